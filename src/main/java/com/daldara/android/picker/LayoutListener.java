/*
 * One-shot layout callback. On the first global layout pass it removes itself from indicatorView's
 * observer, so later layouts don't repeat the animation, then calls animatePhoto(false, true).
 */
package com.daldara.android.picker;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainFragment owner;

    LayoutListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.indicatorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.animatePhoto(false, true);
    }
}
