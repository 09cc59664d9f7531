/*
 * Pushes the owner's photos field into its adapter, reading both when run rather than when
 * constructed.
 */
package com.daldara.android.picker;

class AdapterUpdateRunnable implements Runnable {
	final PhotoListFragment owner;

	AdapterUpdateRunnable(PhotoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.setPhotos(owner.photos);
	}
}
