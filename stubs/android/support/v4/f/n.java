// Stand-in for the support library's Pools.Pool (generated name n).
package android.support.v4.f;

public interface n {
    /** Takes a stored instance, or null when none is stored. */
    Object a();

    /** Stores the instance; false when the pool is full. */
    boolean a(Object instance);
}
