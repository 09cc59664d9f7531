/*
 * Turns each media-store change notification into a code-1 message on the loader's handler.
 * PhotoLoader then reloads the photo list on its query thread, using the context captured when
 * this observer was built.
 */
package com.daldara.android.media;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

class MediaObserver extends ContentObserver {
	final PhotoLoader loader;

	public MediaObserver(PhotoLoader loader, Context context, Handler handler) {
		super(handler);
		this.loader = loader;
		this.context = context;
	}

	private Context context;

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Message message = loader.handler
				.obtainMessage(1);
		message.obj = context;
		message.sendToTarget();
	}
}
