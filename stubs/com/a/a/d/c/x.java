// Stand-in for the image loader's GlideUrl (generated name x): a URL, and the loader that opens it
// as a stream.
package com.a.a.d.c;

import com.a.a.d.j;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class x {
    /** Opens any x as the stream at its URL. */
    public static final am STREAM_FACTORY = (context, multiFactory) -> new ak() {
        @Override
        public boolean a(Object model) {
            return model instanceof x;
        }

        @Override
        public InputStream a(Object model, int width, int height, j options) throws IOException {
            return new URL(model.toString()).openStream();
        }
    };

    private final String url;

    public x(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
