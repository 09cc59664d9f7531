/*
 * Holds the item view cast to SquareImageView, so the item layout's root must be that type or
 * construction throws ClassCastException.
 */
package com.daldara.android.picker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daldara.android.widget.SquareImageView;

class PhotoViewHolder extends RecyclerView.ViewHolder {
	final SquareImageView imageView;

	public PhotoViewHolder(View itemView) {
		super(itemView);
		imageView = (SquareImageView)itemView;
	}
}
