/*
 * A fixed table filled once in the constructor, keyed by the longest side in pixels. SparseArray
 * keeps its keys sorted, so lookups can walk the sizes in ascending order.
 */
package com.daldara.android.photo.api;

import android.util.SparseArray;

/**
 * Longest side in pixels to URL suffix, after the photo-URL size scheme of the Flickr API
 * (www.flickr.com/services/api/misc.urls.html).
 */
final class SizeSuffixMap extends SparseArray {
    SizeSuffixMap() {
        put(100, "_t");
        put(240, "_m");
        put(320, "_n");
        put(640, "_z");
        put(800, "_c");
        put(1024, "_b");
    }
}
