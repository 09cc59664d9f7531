/*
 * Gives every list item the same inset on all four sides. Neighbouring items end up two spacing
 * values apart, and the outer items one value from the list's edges.
 */
package com.daldara.android.picker;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    final PhotoListFragment owner;
    final int spacing;

    SpacingItemDecoration(PhotoListFragment owner, int spacing) {
        this.owner = owner;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
