package com.daldara.android.photo;

import com.a.a.d.c.ah;
import com.a.a.d.c.ak;
import com.a.a.d.j;
import com.daldara.android.photo.api.Photo;
import com.daldara.android.photo.api.PhotoUrls;

import java.util.List;

/**
 * Adapts Photo models to URL strings; every model must be a Photo, or the casts below throw
 * ClassCastException.
 */
public class PhotoLoader extends com.a.a.d.c.a.a {

	public PhotoLoader(ak concreteLoader, ah cache) {
		super(concreteLoader, cache);
    }
	
	protected String buildUrl(Photo model, int width, int height, j options) {
		return PhotoUrls.getUrlForSize(model, width, height);
	}

	/**
	 * Every Photo is accepted, whatever its fields hold.
	 */
	public boolean accepts(Photo model) {
		return true;
	}

	/**
	 * Gives only sizes larger than the one buildUrl picks, so these never repeat it.
	 */
	protected List buildUrls(Photo model, int width, int height, j options) {
		return PhotoUrls.getUrlsForSizes(model, width, height);
	}
	
	@Override
	protected String b(Object model, int width, int height, j options) {
		return buildUrl((Photo) model, width, height, options);
	}

	@Override
	public boolean a(Object model) {
		return accepts((Photo) model);
	}

	@Override
	protected List c(Object model, int width, int height, j options) {
		return buildUrls((Photo) model, width, height, options);
	}

}
