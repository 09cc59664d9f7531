// Stand-in for the image loader's ListPreloader.PreloadModelProvider (generated name g_2).
package com.a.a;

import java.util.List;

public interface g_2 {
    /** The items to preload for position. */
    List c(int position);

    /** The request that loads item. */
    q a(Object item);
}
