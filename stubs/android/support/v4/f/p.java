// Stand-in for the support library's Pools.SimplePool (generated name p): stores up to its size.
package android.support.v4.f;

public class p implements n {
    private final Object[] pool;
    private int size;

    public p(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    public Object a() {
        if (size == 0) {
            return null;
        }
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    @Override
    public boolean a(Object instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
