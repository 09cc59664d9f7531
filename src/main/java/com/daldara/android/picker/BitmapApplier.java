/*
 * Swaps a newly decoded photo bitmap and its background bitmap into the fragment's scalable view,
 * then passes both to the background fragment through onBitmapReady. It touches views, so it must
 * be run on the UI thread.
 */
package com.daldara.android.picker;

import android.graphics.Bitmap;

import com.daldara.android.photo.api.Photo;

class BitmapApplier implements Runnable {
    final DecodeHandler owner;
    final Photo photo;
    final Bitmap originalBitmap;
    final Bitmap backgroundBitmap;

    BitmapApplier(DecodeHandler owner, Photo photo, Bitmap originalBitmap, Bitmap backgroundBitmap) {
        this.owner = owner;
        this.photo = photo;
        this.originalBitmap = originalBitmap;
        this.backgroundBitmap = backgroundBitmap;
    }

    @Override
    public void run() {
        // These locals shadow the fields. They hold the view's old bitmaps, which are recycled
        // before this.originalBitmap and this.backgroundBitmap are installed below. The view must
        // not draw between these steps.
        Bitmap originalBitmap = owner.fragment.scalableView.getOriginalBitmap();
        if (originalBitmap != null) {
            originalBitmap.recycle();
        }

        Bitmap backgroundBitmap = owner.fragment.scalableView.getBackgroundBitmap();
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }

        owner.fragment.scalableView.setTag(photo);
        owner.fragment.scalableView.setOriginalBitmap(this.originalBitmap);
        owner.fragment.scalableView.setBackgroundBitmap(this.backgroundBitmap);

        owner.fragment.getBackgroundFragment().onBitmapReady(this.originalBitmap, this.backgroundBitmap);
    }
}
