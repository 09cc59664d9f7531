/*
 * Declares a final class that has no members and no behaviour.
 */
package com.daldara.android;

public final class AppConstants {
}
