// Stand-in for the support library's Pools.SynchronizedPool (generated name o): a p whose calls
// hold one lock.
package android.support.v4.f;

public class o extends p {
    public o(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public synchronized Object a() {
        return super.a();
    }

    @Override
    public synchronized boolean a(Object instance) {
        return super.a(instance);
    }
}
