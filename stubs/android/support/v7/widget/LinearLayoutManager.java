// Stand-in for the support library's LinearLayoutManager: answers the first visible position of
// the list it is set on, which lays its items out in one horizontal row.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;

    RecyclerView recyclerView;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** The first visible item position. */
    public int g() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }
}
