package com.daldara.android.picker;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cc;
import android.support.v7.widget.cp;
import android.view.View;

class GridSpacingDecoration extends cc {
    final BackgroundFragment fragment;
    final int spacing;

    GridSpacingDecoration(BackgroundFragment fragment, int spacing) {
        super();
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void a(Rect outRect, View view,
                               RecyclerView parent, cp state) {
        // Equal spacing on all sides puts twice the spacing between neighbours, which matches the
        // imageSize + 2 * margin used for the span count.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
