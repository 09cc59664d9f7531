/*
 * Applies a generated palette to the background list: the bitmap goes into slot 0 as in
 * onBitmapReady, and the vibrant swatch colour takes slot 1. An existing colour entry is replaced,
 * or removed when the palette has no vibrant swatch. Otherwise a colour is inserted only when a
 * swatch exists. From [white, black] with a swatch, the list becomes [bitmap, colour, white,
 * black]; a later bitmap without a swatch gives [bitmap, white, black].
 */
package com.daldara.android.picker;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.daldara.android.background.BackgroundSpec;
import com.daldara.android.background.BackgroundType;

class PaletteCallback implements Palette.PaletteAsyncListener {
    final BackgroundFragment fragment;
    final Bitmap bitmap;

    PaletteCallback(BackgroundFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (((BackgroundSpec) fragment.backgrounds.get(0)).getType() == BackgroundType.Bitmap) {
            fragment.backgrounds.set(0, new BackgroundSpec(bitmap));
        } else {
            fragment.backgrounds.add(0, new BackgroundSpec(bitmap));
        }
        if (((BackgroundSpec) fragment.backgrounds.get(1)).getType() == BackgroundType.Color) {
            if (swatch != null) {
                fragment.backgrounds.set(1, new BackgroundSpec(swatch.getRgb(),
                        true));
            } else {
                fragment.backgrounds.remove(1);
            }
        } else if (swatch != null) {
            fragment.backgrounds.add(1, new BackgroundSpec(swatch.getRgb(),
                    true));
        }
        if (fragment.backgroundAdapter != null) {
            fragment.backgroundAdapter
                    .setBackgrounds(fragment.backgrounds);
        }
    }
}
