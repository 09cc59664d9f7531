package com.daldara.android.photo;

import android.content.Context;

import com.a.a.c_2;
import com.a.a.l;
import com.daldara.android.photo.api.Photo;

import java.io.InputStream;

/**
 * Nothing is set on builder here; the second method pairs Photo with InputStream through a new
 * PhotoLoaderFactory.
 */
public class FlickrGlideModule implements com.a.a.f.a {
	@Override
	public void a(Context context, c_2 builder) {
	}

	@Override
	public void a(Context context, l registry) {
		registry.a(Photo.class, InputStream.class, new PhotoLoaderFactory());
	}
}
