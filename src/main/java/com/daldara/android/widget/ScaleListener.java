/*
 * Callback interface with one method that receives a new scale factor.
 */
package com.daldara.android.widget;

public interface ScaleListener {
	void onScaleChanged(float scaleFactor);
}
