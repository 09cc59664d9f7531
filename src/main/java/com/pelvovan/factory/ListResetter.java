package com.pelvovan.factory;

import java.util.List;

/**
 * Clears {@link List}s before they are put back into a pool.
 */
final class ListResetter implements Resetter {

  @Override public void reset(Object object) {
    // Throws ClassCastException if the pool holds anything other than a List.
    clearList((List) object);
  }

  public void clearList(List list) {
    list.clear();
  }
}
