/*
 * Sends each selected photo to the owner's decode handler as message 1. It first removes any
 * pending message 1, so only the newest selection waits in the queue. Selections made while
 * decodeHandler is null are dropped.
 */
package com.daldara.android.picker;

import android.os.Message;

import com.daldara.android.photo.api.Photo;

class PhotoReadyListener implements PhotoSelectListener {
    final MainFragment owner;

    PhotoReadyListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPhotoSelected(Photo photo) {
        if (owner.decodeHandler != null) {
            owner.decodeHandler.removeMessages(1);
            Message message = owner.decodeHandler.obtainMessage(1);
            message.obj = photo;
            message.sendToTarget();
        }
    }
}
