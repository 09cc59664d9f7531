/*
 * Builds PhotoLoader instances for Glide. Each one wraps the GlideUrl-to-InputStream loader taken
 * from the multi-factory and uses this factory's single model cache.
 */
package com.daldara.android.photo;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class PhotoLoaderFactory implements ModelLoaderFactory {
	// Shared by every loader this factory builds
	private final ModelCache cache = new ModelCache(500);
	
	@Override
	public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Asking multiFactory for the GlideUrl loader reuses whatever network loader Glide has
        // registered for URLs.
        return new PhotoLoader(multiFactory.build(GlideUrl.class, InputStream.class), cache);
	}

	@Override
	public void teardown() {
	}
}
