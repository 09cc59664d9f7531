/*
 * Reads the Photo that bindPhoto stored under R.id.glide_tag_id and selects it with showToast
 * true, so a cell whose image has not loaded shows a toast instead.
 */
package com.daldara.android.picker;

import android.view.View;

import com.daldara.android.photo.api.Photo;
import com.daldara.android.widget.SquareImageView;
import com.shamble.instapic.R;

class PhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;

	PhotoClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Photo photo = (Photo) v.getTag(R.id.glide_tag_id);
		adapter.selectPhoto(photo, (SquareImageView) v, true);
	}
}
