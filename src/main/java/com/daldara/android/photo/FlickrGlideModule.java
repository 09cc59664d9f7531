/*
 * Registers a loader with Glide so that Photo models can be loaded as image InputStreams; no
 * builder options are changed.
 */
package com.daldara.android.photo;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.daldara.android.photo.api.Photo;

import java.io.InputStream;

public class FlickrGlideModule implements GlideModule {
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
	}

	@Override
	public void registerComponents(Context context, Registry registry) {
		// append places this loader after any loaders already registered for the same model and
		// data types.
		registry.append(Photo.class, InputStream.class, new PhotoLoaderFactory());
	}
}
