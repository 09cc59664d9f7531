// Stand-in for the support library's RecyclerView.Adapter (generated name bv).
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class bv {
    RecyclerView recyclerView;

    /** The item count. */
    public abstract int a();

    /** The view type at position. */
    public int a(int position) {
        return 0;
    }

    public abstract cs a(ViewGroup parent, int viewType);

    public abstract void a(cs holder, int position);

    /** The stable id at position; -1 when there is none. */
    public long b(int position) {
        return -1;
    }

    /** Tells the list that the data changed, so it rebuilds its items. */
    public final void c() {
        if (recyclerView != null) {
            recyclerView.dataChanged();
        }
    }
}
