// Stand-in for the image loader's BaseGlideUrlLoader (generated name a): subclasses turn a model
// into a URL for a size, and this opens it through the concrete URL loader, falling back to the
// alternate URLs in their order when it can't be opened.
package com.a.a.d.c.a;

import com.a.a.d.c.ah;
import com.a.a.d.c.ak;
import com.a.a.d.c.x;
import com.a.a.d.j;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class a implements ak {
    private final ak concreteLoader;
    private final ah modelCache;

    protected a(ak concreteLoader, ah modelCache) {
        this.concreteLoader = concreteLoader;
        this.modelCache = modelCache;
    }

    /** The URL for model at the size. */
    protected abstract String b(Object model, int width, int height, j options);

    /** Other URLs for model; none unless a subclass gives them. */
    protected List c(Object model, int width, int height, j options) {
        return Collections.emptyList();
    }

    @Override
    public InputStream a(Object model, int width, int height, j options) throws IOException {
        String url = modelCache.get(model, width, height);
        if (url == null) {
            url = b(model, width, height, options);
            modelCache.put(model, width, height, url);
        }
        List urls = new ArrayList();
        urls.add(url);
        urls.addAll(c(model, width, height, options));
        IOException failure = null;
        for (Object each : urls) {
            try {
                return concreteLoader.a(new x((String) each), width, height, options);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}

