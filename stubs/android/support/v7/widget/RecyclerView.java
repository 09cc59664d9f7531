// Stand-in for the support library's RecyclerView, for the horizontal lists the app shows: a
// HorizontalScrollView holding one row of the adapter's items, each with its decorations' offsets
// as margins. The row is built when the view is laid out, as the real list fills itself in layout;
// a data change drops every holder (telling the recycler listener), pools it and builds anew.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends HorizontalScrollView {

    /** Keeps dropped holders by view type, up to a size per type, for the next build. */
    public static class RecycledViewPool {
        private final SparseArray<List<cs>> holders = new SparseArray<>();
        private final SparseIntArray maxSizes = new SparseIntArray();

        public void a(int viewType, int max) {
            maxSizes.put(viewType, max);
        }

        void put(cs holder) {
            List<cs> list = holders.get(holder.viewType);
            if (list == null) {
                list = new ArrayList<>();
                holders.put(holder.viewType, list);
            }
            if (list.size() < maxSizes.get(holder.viewType, 5)) {
                list.add(holder);
            }
        }

        cs take(int viewType) {
            List<cs> list = holders.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }
    }

    private final LinearLayout row;
    private final List<cc> decorations = new ArrayList<>();
    private final List<cs> holders = new ArrayList<>();
    private final RecycledViewPool pool = new RecycledViewPool();
    private bv adapter;
    private ck recyclerListener;
    private boolean dirty;
    private int pendingPosition = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void setAdapter(bv adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        dataChanged();
    }

    public void a(cc decoration) {
        decorations.add(decoration);
        dataChanged();
    }

    public void setRecyclerListener(ck listener) {
        recyclerListener = listener;
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    /** This list keeps no off-screen cache: every dropped holder goes to the pool. */
    public void setItemViewCacheSize(int size) {
    }

    /** Scrolls so that the item at position is the first shown. */
    public void a(int position) {
        pendingPosition = position;
        requestLayout();
    }

    void dataChanged() {
        dirty = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dirty && adapter != null) {
            dirty = false;
            rebuild();
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        super.onLayout(changed, l, t, r, b);
        if (pendingPosition >= 0 && pendingPosition < row.getChildCount()) {
            View child = row.getChildAt(pendingPosition);
            scrollTo(child.getLeft() - ((MarginLayoutParams) child.getLayoutParams()).leftMargin, 0);
            pendingPosition = -1;
        }
    }

    private void rebuild() {
        for (cs holder : holders) {
            if (recyclerListener != null) {
                recyclerListener.a(holder);
            }
            pool.put(holder);
        }
        holders.clear();
        row.removeAllViews();
        cp state = new cp();
        Rect margins = new Rect();
        Rect offsets = new Rect();
        for (int position = 0; position < adapter.a(); position++) {
            int viewType = adapter.a(position);
            cs holder = pool.take(viewType);
            if (holder == null) {
                holder = adapter.a(row, viewType);
                holder.viewType = viewType;
            }
            adapter.a(holder, position);
            margins.setEmpty();
            for (cc decoration : decorations) {
                offsets.setEmpty();
                decoration.a(offsets, holder.itemView, this, state);
                margins.set(margins.left + offsets.left, margins.top + offsets.top,
                        margins.right + offsets.right, margins.bottom + offsets.bottom);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            params.setMargins(margins.left, margins.top, margins.right, margins.bottom);
            holders.add(holder);
            row.addView(holder.itemView, params);
        }
    }

    /** The position of the first item that shows, or -1 when none does. */
    int firstVisiblePosition() {
        for (int position = 0; position < holders.size(); position++) {
            if (holders.get(position).itemView.getRight() > getScrollX()) {
                return position;
            }
        }
        return -1;
    }
}
