package com.daldara.android.picker;

import android.support.v7.widget.ck;
import android.support.v7.widget.cs;

import com.a.a.b_2;

class ViewRecycledListener implements ck {
    final BackgroundFragment fragment;

    ViewRecycledListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(cs holder) {
        // Valid only on the background list; any other holder type fails this cast.
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        b_2.a(fragment).a(viewHolder.imageView);
    }
}
