/*
 * Keeps one process-wide list of external-storage images, newest first, and refreshes it on a
 * dedicated query thread. getInstance starts that HandlerThread and binds a LoadHandler to it.
 * registerObserver hooks up a MediaObserver, so that content changes post code-1 messages, which
 * LoadHandler turns into loadPhotos calls. loadPhotos rebuilds the shared list under its lock and
 * then hands it to the listener on whichever thread ran it. release unregisters the observer,
 * stops the thread and drops the singleton, so the next getInstance builds a fresh thread.
 */
package com.daldara.android.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import com.daldara.android.photo.api.Photo;

import java.util.ArrayList;

public class PhotoLoader {

	private PhotoLoader() {
		thread.start();
		handler = new LoadHandler(this, thread.getLooper());
	}

	private static PhotoLoader instance;

	public static PhotoLoader getInstance() {
		if (instance == null) {
			instance = new PhotoLoader();
		}
		return instance;
	}

	/**
	 * Pending reload messages are removed before the looper quits. Setting instance to null
	 * afterwards means the quit thread is never reused.
	 */
	public static void release(Context context) {
		if (instance != null) {
			if (instance.observer != null) {
				context.getContentResolver().unregisterContentObserver(
						instance.observer);
				instance.observer = null;
			}
			instance.handler.removeMessages(1);
			instance.handler.removeCallbacks(null);
			instance.thread.quit();
			instance.photos.clear();
			instance.listener = null;
		}
		instance = null;
	}

	private HandlerThread thread = new HandlerThread("QueryThread", 1);

	private ArrayList photos = new ArrayList();
	private PhotosLoadedListener listener;
	private MediaObserver observer;

	Handler handler;

	public void setListener(PhotosLoadedListener listener) {
		this.listener = listener;
	}

	public ArrayList getPhotos() {
		synchronized (photos) {
			return photos;
		}
	}

	public void loadPhotos(Context context) {
		final String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
				sortOrder);
		synchronized (photos) {
			// The list is cleared even when the query returns null, so in that case the listener
			// receives an empty list.
			photos.clear();
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						String data;
						int id;
						do {
							id = cursor.getInt(cursor
									.getColumnIndex(MediaStore.Images.Media._ID));
							data = cursor
									.getString(cursor
											.getColumnIndex(MediaStore.Images.Media.DATA));
							Photo photo = new Photo(id, data);
							photos.add(photo);
						} while (cursor.moveToNext());
					}
				} finally {
					cursor.close();
				}
			}
		}
		if (listener != null) {
			listener.onPhotosLoaded(photos);
		}
	}

	/**
	 * Only the first call creates the observer, so its context and handler stay fixed for every
	 * later registration.
	 */
	public void registerObserver(Context context) {
		if (observer == null) {
			observer = new MediaObserver(this, context, handler);
		}
		context.getContentResolver().registerContentObserver(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
	}
}
