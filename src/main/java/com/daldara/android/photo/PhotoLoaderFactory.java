package com.daldara.android.photo;

import android.content.Context;

import com.a.a.d.c.ah;
import com.a.a.d.c.ak;
import com.a.a.d.c.am;
import com.a.a.d.c.at;
import com.a.a.d.c.x;

import java.io.InputStream;

/**
 * Each call builds a new PhotoLoader, but all of them get the one cache field below.
 */
public class PhotoLoaderFactory implements am {
	// Shared by every loader this factory builds
	private final ah cache = new ah(500);
	
	@Override
	public ak a(Context context, at multiFactory) {
        return new PhotoLoader(multiFactory.a(x.class, InputStream.class), cache);
	}
}
