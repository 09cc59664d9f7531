// Stand-in for the image loader's FixedPreloadSizeProvider (generated name f), which gives the
// preloader one size for every item; nothing here reads it.
package com.a.a.j;

public class f {
    public f(int width, int height) {
    }
}
