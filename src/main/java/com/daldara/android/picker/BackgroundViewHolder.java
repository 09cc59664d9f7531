/*
 * Holds the item view cast to ImageView, so the root of the inflated item layout must be an
 * ImageView or construction throws ClassCastException.
 */
package com.daldara.android.picker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class BackgroundViewHolder extends RecyclerView.ViewHolder {
    final ImageView imageView;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
