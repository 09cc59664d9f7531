/*
 * Closes the dialog on any button click and ignores which button it was; no other action follows.
 */
package com.daldara.android.picker;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainFragment owner;

    DismissClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
