package com.daldara.android.picker;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ShowOtherFragmentClickListener implements View.OnClickListener {
    final MainFragment owner;

    ShowOtherFragmentClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Acts only when the background fragment's check is false; then commits the fragment
        // change, refreshes it and animates.
        if (!owner.getBackgroundFragment().isVisible()) {
            FragmentTransaction fragmentTransaction = owner.getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(owner.getImageLoader());
            fragmentTransaction.show(owner.getBackgroundFragment());
            fragmentTransaction.commit();
            owner.getBackgroundFragment().refresh();
            owner.animatePhoto(true, false);
        }
    }
}
