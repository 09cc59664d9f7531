/*
 * Adds the same spacing on all four sides of every item, so neighbours end up two spacings apart.
 * A spacing of 8 px gives 16 px between items and 8 px at the edges.
 */
package com.daldara.android.picker;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final BackgroundFragment fragment;
    final int spacing;

    GridSpacingDecoration(BackgroundFragment fragment, int spacing) {
        super();
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
