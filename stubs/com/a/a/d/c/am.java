// Stand-in for the image loader's ModelLoaderFactory (generated name am).
package com.a.a.d.c;

import android.content.Context;

public interface am {
    ak a(Context context, at multiFactory);
}
