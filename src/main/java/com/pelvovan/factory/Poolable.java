package com.pelvovan.factory;

/**
 * Interface for objects whose released state is tracked by the pool.
 */
public interface Poolable {
  /** Returns the verifier that tracks whether this object has been released. */
  StateVerifier getStateVerifier();
}
