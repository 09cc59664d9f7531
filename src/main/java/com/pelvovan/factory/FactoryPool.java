package com.pelvovan.factory;

import android.support.v4.f.n;
import android.util.Log;

/**
 * Implements {@link n} using a {@link n} and a {@link
 * PoolFactory} to generate instances of the object on pool misses.
 */
final class FactoryPool implements n {
  private final n pool;
  private final PoolFactory factory;
  private final Resetter resetter;

  FactoryPool(n pool, PoolFactory factory, Resetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  // Acquires an instance, creating one when the pool is empty.
  @Override
  public Object a() {
    // A null result means the pool had nothing stored, so a new instance is made from the factory.
    Object result = pool.a();
    if (result == null) {
      result = factory.create();
      // Checking the log level first skips building the message when verbose logging is off.
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    // Runs for reused and newly created objects alike, so every acquired Poolable is marked as not
    // released.
    if (result instanceof Poolable) {
      ((Poolable) result).getStateVerifier().setReleased(false);
    }
    return result;
  }

  // Resets the instance and returns it to the pool.
  @Override
  public boolean a(Object instance) {
    // The released flag is set before the reset and before the object goes back to the pool. If
    // the resetter throws, the object is never returned to the pool.
    if (instance instanceof Poolable) {
      ((Poolable) instance).getStateVerifier().setReleased(true);
    }
    resetter.reset(instance);
    // Passes on the result of the wrapped pool's a(Object) unchanged.
    return pool.a(instance);
  }
}
