// Stand-in for the image loader's ModelLoader (generated name ak): opens a model's data as a
// stream at a size.
package com.a.a.d.c;

import com.a.a.d.j;

import java.io.IOException;
import java.io.InputStream;

public interface ak {
    /** Whether this loader handles model. */
    boolean a(Object model);

    InputStream a(Object model, int width, int height, j options) throws IOException;
}
