/*
 * Saves one bitmap to the path from ImageFiles.createImagePath on a background thread. If saving
 * succeeds, it opens the share flow for that file. The owner's loading indicator is shown before
 * the work and hidden after it, whatever the outcome. A null bitmap skips both saving and sharing.
 */
package com.daldara.android.picker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.daldara.android.blur.ImageFiles;
import com.daldara.android.share.PhotoShare;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final MainFragment owner;
    final Bitmap bitmap;

    SaveImageTask(MainFragment owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        owner.showLoading();
    }

    @Override
    protected Void doInBackground(Void... params) {
        String path = ImageFiles.createImagePath(owner.appContext);
        if (bitmap != null && ImageFiles.saveBitmap(bitmap, path)) {
            PhotoShare.shareImage(owner.activity, path);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        owner.hideLoading();
    }
}
