// Stand-in for the image loader's ListPreloader (generated name b). A preloader works only once it
// listens to a list's scrolling, and the app builds one without attaching it, so it does nothing.
package com.a.a.c.a;

import com.a.a.RequestManager;
import com.a.a.g_2;
import com.a.a.j.f;

public class b {
    public b(RequestManager requestManager, g_2 modelProvider, f sizeProvider, int maxPreload) {
    }
}
