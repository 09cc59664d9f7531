/*
 * Off-UI-thread half of showing a picked photo. A message is handled on the looper given at
 * construction, and the heavy work of decoding and blurring happens there. Only the finished
 * bitmaps are posted to the activity's UI thread through a BitmapApplier. It reads the fragment's
 * scalableView, appContext and activity fields, so these must be set before any message is sent.
 */
package com.daldara.android.picker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.daldara.android.blur.ImageBlur;
import com.daldara.android.photo.api.Photo;

/**
 * Message 1 carries a Photo in obj: its file is decoded on this handler's looper, no larger than
 * the canvas needs, blurred into the background, and both are applied on the UI thread. Other codes
 * are ignored.
 */
class DecodeHandler extends Handler {
    final MainFragment fragment;

    DecodeHandler(MainFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        Photo photo = (Photo) msg.obj;
        // The canvas spans the screen's width, which stands in before it is laid out.
        int side = fragment.scalableView.getWidth();
        if (side <= 0) {
            side = fragment.appContext.getResources().getDisplayMetrics().widthPixels;
        }
        // The photo's server string is used as the local file path to decode.
        Bitmap originalBitmap = decode(photo.getServer(), side);
        Activity activity = fragment.activity;
        // A file that can't be decoded, or a fragment already detached, leaves the canvas as it is.
        if (originalBitmap != null && activity != null) {
            // Blurring also runs on this looper; only the finished pair of bitmaps crosses to the
            // UI thread.
            Bitmap backgroundBitmap = ImageBlur.blurBitmap(fragment.appContext, originalBitmap);
            activity.runOnUiThread(new BitmapApplier(this, photo, originalBitmap, backgroundBitmap));
        }
    }

    /**
     * Subsamples by powers of two while the longer side stays at least side, since the photo is
     * fitted whole into the square canvas.
     */
    private static Bitmap decode(String path, int side) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // If the file can't be read, both sizes stay at zero or below. The loop is then skipped,
        // and the second decode returns null, which handleMessage treats as no change.
        int longerSide = Math.max(options.outWidth, options.outHeight);
        // Example: a 4000 px longer side and a 1080 px canvas. 4000/2 = 2000 is at least 1080, so
        // inSampleSize becomes 2; 4000/4 = 1000 is less than 1080, so the loop stops and a 2000 px
        // bitmap is decoded.
        while (longerSide / (options.inSampleSize * 2) >= side) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
