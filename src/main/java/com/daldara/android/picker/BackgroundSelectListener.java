/*
 * Callback fired by BackgroundAdapter whenever a background becomes the selected one.
 */
package com.daldara.android.picker;

import com.daldara.android.background.BackgroundSpec;

public interface BackgroundSelectListener {
    public void onBackgroundSelected(BackgroundSpec backgroundSpec);
}
