// Stand-in for the image loader's GlideModule interface (generated name a): a module named in the
// manifest configures the builder and registers its loaders.
package com.a.a.f;

import android.content.Context;

import com.a.a.c_2;
import com.a.a.l;

public interface a {
    void a(Context context, c_2 builder);

    void a(Context context, l registry);
}
