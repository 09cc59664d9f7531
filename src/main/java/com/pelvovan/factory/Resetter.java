package com.pelvovan.factory;

/**
 * Models an object that can be reset, usually to be put into a pool.
 */
public interface Resetter {
  /**
   * Resets the given instance before it is returned to the pool.
   *
   * @param instance The single instance of the object to reset.
   */
  void reset(Object instance);
}
