/*
 * Keeps the released flag in a volatile field, so a release made on one thread is seen by
 * throwIfReleased on another. throwIfReleased throws IllegalStateException while the flag is true.
 */
package com.pelvovan.factory;

class DefaultStateVerifier extends StateVerifier {
  private volatile boolean released;

  DefaultStateVerifier() {
    super();
  }

  @Override
  public void setReleased(boolean isReleased) {
    released = isReleased;
  }

  @Override
  public void throwIfReleased() {
    if (released) {
      throw new IllegalStateException("Already released");
    }
  }
}
