/*
 * Lets Glide fetch a Photo over HTTP. Glide's BaseGlideUrlLoader calls the untyped getUrl, handles
 * and getAlternateUrls. These cast the model to Photo and hand it to typed helpers, which ask
 * PhotoUrls for the main URL and for the URLs of larger sizes. The wrapped GlideUrl loader then
 * downloads whichever URL Glide picks.
 */
package com.daldara.android.photo;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.daldara.android.photo.api.Photo;
import com.daldara.android.photo.api.PhotoUrls;

import java.util.List;

public class PhotoLoader extends BaseGlideUrlLoader {

	public PhotoLoader(ModelLoader concreteLoader, ModelCache cache) {
		super(concreteLoader, cache);
    }
	
	protected String buildUrl(Photo model, int width, int height, Options options) {
		return PhotoUrls.getUrlForSize(model, width, height);
	}

	public boolean accepts(Photo model) {
		return true;
	}

	protected List buildUrls(Photo model, int width, int height, Options options) {
		return PhotoUrls.getUrlsForSizes(model, width, height);
	}
	
	@Override
	protected String getUrl(Object model, int width, int height, Options options) {
		return buildUrl((Photo) model, width, height, options);
	}

	@Override
	public boolean handles(Object model) {
		// The model is cast before answering, so it must be a Photo; the module registers this
		// loader only for Photo.class.
		return accepts((Photo) model);
	}

	@Override
	protected List getAlternateUrls(Object model, int width, int height, Options options) {
		// The list holds the URLs of sizes larger than the one getUrl chose, and may be empty.
		return buildUrls((Photo) model, width, height, options);
	}

}
