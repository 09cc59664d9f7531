/*
 * Switches MainFragment's lower pane to the background chooser. It mirrors
 * ShowPhotoListClickListener, differing only in which child fragment is hidden and in the first
 * flag passed to animatePhoto.
 */
package com.daldara.android.picker;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ShowBackgroundsClickListener implements View.OnClickListener {
    final MainFragment owner;

    ShowBackgroundsClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the background list is hidden; then shows it in place of the photos,
        // refreshes it and animates.
        if (!owner.getBackgroundFragment().isVisible()) {
            FragmentTransaction fragmentTransaction = owner.getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(owner.getPhotoListFragment());
            fragmentTransaction.show(owner.getBackgroundFragment());
            // commit() only schedules the hide and show, so refresh and the animation start before
            // the background list is actually visible.
            fragmentTransaction.commit();
            owner.getBackgroundFragment().refresh();
            // true selects the background state. The second argument, false, is the same one the
            // photo-list handler passes.
            owner.animatePhoto(true, false);
        }
    }
}
