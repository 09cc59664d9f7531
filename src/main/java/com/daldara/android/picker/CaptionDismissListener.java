/*
 * When its dialog is dismissed, by any means, it shows the add_caption_content toast. It then
 * passes the scalable view's export bitmap to the owner's saveBitmapAsync.
 */
package com.daldara.android.picker;

import android.content.DialogInterface;

import com.daldara.android.blur.ToastHelper;
import com.shamble.instapic.R;

class CaptionDismissListener implements DialogInterface.OnDismissListener {
    final MainFragment owner;

    CaptionDismissListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ToastHelper.show(owner.appContext, owner.getString(R.string.add_caption_content));
        owner.saveBitmapAsync(owner.scalableView.getExportBitmap());
    }
}
