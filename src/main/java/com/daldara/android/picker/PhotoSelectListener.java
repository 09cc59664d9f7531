/*
 * Callback fired by PhotoGridAdapter when a photo becomes the selected one, including the
 * automatic first selection.
 */
package com.daldara.android.picker;

import com.daldara.android.photo.api.Photo;

public interface PhotoSelectListener {
    public void onPhotoSelected(Photo photo);
}
