/*
 * Cancels and clears the Glide load of each photo row as the list recycles it. It goes through the
 * owning fragment's request manager, so the clear uses the same lifecycle scope that issued the
 * load.
 */
package com.daldara.android.picker;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A simple view recycled listener to cancel the image loading task.
 */
class PhotoRecycledListener implements RecyclerView.RecyclerListener {
    /**
     * The fragment whose Glide request manager is used to clear recycled rows.
     */
    final PhotoListFragment owner;

    PhotoRecycledListener(PhotoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Assumes every holder this list recycles is a PhotoViewHolder; any other type throws
        // ClassCastException.
        PhotoViewHolder viewHolder = (PhotoViewHolder)holder;
        Glide.with(owner).clear(viewHolder.imageView);
    }
}
