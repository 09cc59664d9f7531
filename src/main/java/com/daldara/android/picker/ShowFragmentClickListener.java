package com.daldara.android.picker;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ShowFragmentClickListener implements View.OnClickListener {
    final MainFragment owner;

    ShowFragmentClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Acts only when the image loader's check is false; then commits the fragment change,
        // refreshes the loader and animates.
        if (!owner.getImageLoader().isVisible()) {
            FragmentTransaction fragmentTransaction = owner.getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(owner.getBackgroundFragment());
            fragmentTransaction.show(owner.getImageLoader());
            fragmentTransaction.commit();
            owner.getImageLoader().refresh();
            owner.animatePhoto(false, false);
        }
    }
}
