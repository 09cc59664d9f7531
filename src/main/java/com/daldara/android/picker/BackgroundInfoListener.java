/*
 * Forwards each selected background spec straight to the owning fragment's scalableView through
 * setBackgroundInfo, with no filtering.
 */
package com.daldara.android.picker;

import com.daldara.android.background.BackgroundSpec;

class BackgroundInfoListener implements BackgroundSelectListener {
    final MainFragment owner;

    BackgroundInfoListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackgroundSelected(BackgroundSpec backgroundSpec) {
        owner.scalableView.setBackgroundInfo(backgroundSpec);
    }
}
