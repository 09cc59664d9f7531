/*
 * Dismisses the dialog when its positive button is pressed. onClick never uses the stored
 * activity.
 */
package com.daldara.android;

import android.content.DialogInterface;

class HelpDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    HelpDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
