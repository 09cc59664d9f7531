package com.pelvovan.factory;

/**
 * Tracks whether an object has been released and fails requests made
 * on an object that is already released.
 */
public abstract class StateVerifier {

  /**
   * Every verifier made here is a DefaultStateVerifier.
   */
  public static StateVerifier create() {
    return new DefaultStateVerifier();
  }

  /**
   * The package-private constructor keeps subclasses inside this package.
   */
  StateVerifier() {
    // Do nothing.
  }
  /**
   * Throws an {@link IllegalStateException} if {@link #setReleased(boolean)} was last called
   * with {@code true}.
   */
  public abstract void throwIfReleased();

  /**
   * Marks the object as returned to a pool ({@code true}) or as handed out again ({@code false}).
   *
   * @param isReleased {@code true} to mark the object as released and {@code
   *     false} to mark the object as no longer released.
   */
  abstract void setReleased(boolean isReleased);

}
