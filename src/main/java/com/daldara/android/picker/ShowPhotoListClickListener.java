/*
 * Switches MainFragment's lower pane back to the photo list by hiding the background list in one
 * child transaction. It mirrors ShowBackgroundsClickListener, with the roles and animatePhoto's
 * first flag swapped.
 */
package com.daldara.android.picker;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ShowPhotoListClickListener implements View.OnClickListener {
    final MainFragment owner;

    ShowPhotoListClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the photo list is hidden; then shows it in place of the backgrounds,
        // refreshes it and animates.
        if (!owner.getPhotoListFragment().isVisible()) {
            FragmentTransaction fragmentTransaction = owner.getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(owner.getBackgroundFragment());
            fragmentTransaction.show(owner.getPhotoListFragment());
            // commit() only schedules the change, so refresh and animatePhoto run before the photo
            // list is actually shown.
            fragmentTransaction.commit();
            owner.getPhotoListFragment().refresh();
            // false selects the photo-list state, the counterpart of the true passed when the
            // backgrounds are shown.
            owner.animatePhoto(false, false);
        }
    }
}
