/*
 * Gesture callbacks for ScalableView: a double tap refits the image to the view, and the
 * superclass result is then returned.
 */
package com.daldara.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScalableGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ScalableView view;

	ScalableGestureListener(ScalableView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		view.fitToView();
		return super.onDoubleTap(e);
	}
}
