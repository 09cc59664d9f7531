/*
 * When the background list recycles a row, cancels that row's pending Glide load and frees its
 * image, so that a late result can't land in a reused view.
 */
package com.daldara.android.picker;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

class BackgroundRecycledListener implements RecyclerView.RecyclerListener {
    /**
     * Scopes the Glide request manager used by clear to this fragment.
     */
    final BackgroundFragment fragment;

    BackgroundRecycledListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Valid only on the background list; any other holder type fails this cast.
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        Glide.with(fragment).clear(viewHolder.imageView);
    }
}
