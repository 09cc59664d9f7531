/*
 * Callback that receives the loader's rebuilt photo list after each loadPhotos run.
 */
package com.daldara.android.media;

import java.util.ArrayList;

public interface PhotosLoadedListener {
	public void onPhotosLoaded(ArrayList photos);
}
