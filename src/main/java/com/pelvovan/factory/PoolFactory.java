package com.pelvovan.factory;

/** Creates objects for a {@link android.support.v4.util.Pools.Pool}. */
public interface PoolFactory {
  /**
   * Allocates a new instance.
   */
  Object create();
}
