package com.daldara.android.background;

/**
 * Tells which BackgroundSpec fields hold meaning for a background.
 */
public enum BackgroundType {
    Bitmap,
    Color,        // a solid color background
    Resource
}
