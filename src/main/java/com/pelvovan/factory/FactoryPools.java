package com.pelvovan.factory;

import android.support.v4.util.Pools;

/** Provides factory methods for creating commonly used and default implementations of {@link Pools.Pool}s. */
public final class FactoryPools {
  /**
   * One shared instance serves every pool built through createPool, since NoOpResetter holds no
   * state.
   */
  private static final Resetter noOpResetter = new NoOpResetter();

  /**
   * Returns a {@link Pools.Pool} backed by {@link Pools.SimplePool} that will create and clear {@link java.util.List}s.
   *
   * @param size The maximum buffer size of the pool
   */
  public static Pools.Pool newListPool(int size) {
    // Lists from this pool are cleared by ListResetter when released, so a reacquired list always
    // starts empty.
    return createFactoryPool(new Pools.SimplePool(size), new ListFactory(),
            new ListResetter());
  }

  /**
   * Returns a list pool with a buffer size of 20.
   */
  public static Pools.Pool newDefaultListPool() {
    // Fixes the buffer size at 20; use newListPool to choose another size.
    return newListPool(20);
  }

  private static Pools.Pool createFactoryPool(Pools.Pool pool, PoolFactory factory, Resetter resetter) {
    return new FactoryPool(pool, factory, resetter);
  }

  private static Resetter getNoOpResetter() {
    return noOpResetter;
  }

  /**
   * Objects released to pools built here are returned as they are, with no reset step.
   */
  private static Pools.Pool createPool(Pools.Pool pool, PoolFactory factory) {
    return createFactoryPool(pool, factory, getNoOpResetter());
  }

  /**
   * Returns a {@link Pools.Pool} backed by {@link Pools.SynchronizedPool} that will create instances
   * using the given {@link PoolFactory}.
   * @param size The maximum buffer size of the pool
   * @param factory The pool factory to manage the object
   * @return A new {@link Pools.Pool}.
   */
  public static Pools.Pool newSynchronizedPool(int size,
                                      PoolFactory factory) {
    // Differs from newPool only in wrapping a SynchronizedPool instead of a SimplePool.
    return createPool(new Pools.SynchronizedPool(size), factory);
  }

  /**
   * Returns a {@link Pools.Pool} backed by {@link Pools.SimplePool} that will create instances
   * using the given {@link PoolFactory}.
   * @param size The maximum buffer size of the pool
   * @param factory The pool factory to manage the object
   * @return A new {@link Pools.Pool}.
   */
  public static Pools.Pool newPool(
          int size, PoolFactory factory) {
    return createPool(new Pools.SimplePool(size), factory);
  }
}
