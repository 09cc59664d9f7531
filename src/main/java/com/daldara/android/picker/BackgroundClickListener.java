/*
 * Binds a click on one background cell to selectBackground with showToast true, which makes
 * clicking the already selected cell a no-op.
 */
package com.daldara.android.picker;

import android.view.View;

import com.daldara.android.background.BackgroundSpec;

class BackgroundClickListener implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final BackgroundSpec background;
    final BackgroundViewHolder holder;

    BackgroundClickListener(BackgroundAdapter adapter,
                            BackgroundSpec background, BackgroundViewHolder holder) {
        this.adapter = adapter;
        this.background = background;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectBackground(background, holder, true);
    }
}
