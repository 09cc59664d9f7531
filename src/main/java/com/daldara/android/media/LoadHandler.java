/*
 * Runs photo queries on the looper it is given: a message with code 1 carries a Context in obj and
 * triggers PhotoLoader.loadPhotos, and other codes are ignored.
 */
package com.daldara.android.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoadHandler extends Handler {
	final PhotoLoader loader;

	LoadHandler(PhotoLoader loader, Looper looper) {
		super(looper);
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Context context = (Context) msg.obj;
			loader.loadPhotos(context);
			break;
		default:
			break;
		}
	}

}
