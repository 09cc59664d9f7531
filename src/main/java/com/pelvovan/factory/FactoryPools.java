package com.pelvovan.factory;

import android.support.v4.f.n;
import android.support.v4.f.o;
import android.support.v4.f.p;

/** Provides factory methods for creating commonly used and default implementations of {@link n}s. */
public final class FactoryPools {
  /**
   * One shared instance serves every pool built through createPool, since NoOpResetter holds no
   * state.
   */
  private static final Resetter noOpResetter = new NoOpResetter();

  /**
   * Returns a {@link n} backed by {@link p} that will create and clear {@link java.util.List}s.
   *
   * @param size The maximum buffer size of the pool
   */
  public static n newListPool(int size) {
    // Lists from this pool are cleared by ListResetter when released, so a reacquired list always
    // starts empty.
    return createFactoryPool(new p(size), new ListFactory(),
            new ListResetter());
  }

  /**
   * Returns a list pool with a buffer size of 20.
   */
  public static n newDefaultListPool() {
    // Fixes the buffer size at 20; use newListPool to choose another size.
    return newListPool(20);
  }

  private static n createFactoryPool(n pool, PoolFactory factory, Resetter resetter) {
    return new FactoryPool(pool, factory, resetter);
  }

  private static Resetter getNoOpResetter() {
    return noOpResetter;
  }

  /**
   * Objects released to pools built here are returned as they are, with no reset step.
   */
  private static n createPool(n pool, PoolFactory factory) {
    return createFactoryPool(pool, factory, getNoOpResetter());
  }

  /**
   * Returns a {@link n} backed by {@link o} that will create instances
   * using the given {@link PoolFactory}.
   * @param size The maximum buffer size of the pool
   * @param factory The pool factory to manage the object
   * @return A new {@link n}.
   */
  public static n newSynchronizedPool(int size,
                                      PoolFactory factory) {
    // Differs from newPool only in wrapping an o instead of a p.
    return createPool(new o(size), factory);
  }

  /**
   * Returns a {@link n} backed by {@link p} that will create instances
   * using the given {@link PoolFactory}.
   * @param size The maximum buffer size of the pool
   * @param factory The pool factory to manage the object
   * @return A new {@link n}.
   */
  public static n newPool(
          int size, PoolFactory factory) {
    return createPool(new p(size), factory);
  }
}
