// Stand-in for the support library's RecyclerView.ItemDecoration (generated name cc): the offsets
// it sets become each item's margins.
package android.support.v7.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class cc {
    public void a(Rect outRect, View view, RecyclerView parent, cp state) {
        outRect.set(0, 0, 0, 0);
    }
}
