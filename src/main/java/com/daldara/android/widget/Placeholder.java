/*
 * Empty package-private class with no fields or methods.
 */
package com.daldara.android.widget;

class Placeholder {
}
