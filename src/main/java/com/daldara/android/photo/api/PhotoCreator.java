/*
 * Parcelable creator for Photo. The untyped createFromParcel and newArray overrides forward to
 * typed helpers, so a parcel is read by Photo's own constructor and arrays come back typed as
 * Photo[].
 */
package com.daldara.android.photo.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to Photo's package-private Parcel constructor.
 */
final class PhotoCreator implements Parcelable.Creator {
	public Photo createPhoto(Parcel parcel) {
		return new Photo(parcel);
	}

	public Photo[] newPhotoArray(int size) {
		return new Photo[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return createPhoto(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newPhotoArray(size);
	}
}
