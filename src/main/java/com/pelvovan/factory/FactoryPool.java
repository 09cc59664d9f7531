package com.pelvovan.factory;

import android.support.v4.util.Pools;
import android.util.Log;

/**
 * Implements {@link Pools.Pool} using a {@link Pools.Pool} and a {@link
 * PoolFactory} to generate instances of the object on pool misses.
 */
final class FactoryPool implements Pools.Pool {
  private final Pools.Pool pool;
  private final PoolFactory factory;
  private final Resetter resetter;

  FactoryPool(Pools.Pool pool, PoolFactory factory, Resetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  // Acquires an instance, creating one when the pool is empty.
  @Override
  public Object acquire() {
    // A null result means the pool had nothing stored, so a new instance is made from the factory.
    Object result = pool.acquire();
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
  public boolean release(Object instance) {
    // The released flag is set before the reset and before the object goes back to the pool. If
    // the resetter throws, the object is never returned to the pool.
    if (instance instanceof Poolable) {
      ((Poolable) instance).getStateVerifier().setReleased(true);
    }
    resetter.reset(instance);
    // Passes on the result of the wrapped pool's release(Object) unchanged.
    return pool.release(instance);
  }
}
