/*
 * Parcel creator for SearchQuery. The untyped createFromParcel and newArray forward to typed
 * helpers, which build a query from the parcel or return an empty array.
 */
package com.daldara.android.photo.api;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchQueryCreator implements Parcelable.Creator {
	public SearchQuery createSearchQuery(Parcel parcel) {
		return new SearchQuery(parcel);
	}

	public SearchQuery[] newSearchQueryArray(int size) {
		return new SearchQuery[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return createSearchQuery(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newSearchQueryArray(size);
	}
}
