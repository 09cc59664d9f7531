package com.pelvovan.factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates new {@link List}s for a pool.
 */
final class ListFactory implements PoolFactory {

  @Override
  public Object create() {
    // Each call allocates a fresh, empty ArrayList.
    return newList();
  }

  public List newList() {
    return new ArrayList();
  }
}
