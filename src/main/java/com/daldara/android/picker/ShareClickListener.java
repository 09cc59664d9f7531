/*
 * A stateless bridge from a click to MainFragment.onShareClicked. The clicked view is ignored, so
 * one instance can serve any number of views.
 */
package com.daldara.android.picker;

import android.view.View;

/**
 * Click handler that leaves the whole share action to the owner fragment.
 */
class ShareClickListener implements View.OnClickListener {
    final MainFragment owner;

    ShareClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onShareClicked();
    }
}
