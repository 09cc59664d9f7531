// Stand-in for the image loader's ModelCache (generated name ah): the URL built for a model at a
// size, kept in an LRU cache of the given size.
package com.a.a.d.c;

import com.a.a.j.h;

import java.util.Arrays;

public class ah {
    private final h cache;

    public ah(int size) {
        cache = new h(size);
    }

    public String get(Object model, int width, int height) {
        return (String) cache.b(Arrays.asList(model, width, height));
    }

    public void put(Object model, int width, int height, String url) {
        cache.b(Arrays.asList(model, width, height), url);
    }
}
