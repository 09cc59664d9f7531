package com.pelvovan.factory;

/**
 * A no-op {@link Resetter}.
 */
final class NoOpResetter implements Resetter {
  /**
   * Leaves the object unchanged, so any state it holds survives a trip through the pool.
   */
  @Override public void reset(Object object) {
    // Do nothing.
  }
}
