/*
 * Dismisses the thanks dialog when its positive button is pressed. onClick ignores both the stored
 * activity and the button index.
 */
package com.daldara.android;

import android.content.DialogInterface;

class ThanksDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ThanksDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
