/*
 * Declares a package-private class that has no members and no behaviour.
 */
package com.pelvovan.factory;

class PoolConstants {
}
