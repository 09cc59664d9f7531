/*
 * Parcel creator that ignores the parcel's contents and returns the single RecentQuery.INSTANCE
 * each time, so unparcelling never makes a new object. The untyped overrides forward to typed
 * helpers.
 */
package com.daldara.android.photo.api;

import android.os.Parcel;
import android.os.Parcelable;

final class RecentQueryCreator implements Parcelable.Creator {
    public RecentQuery createRecentQuery(Parcel parcel) {
        return RecentQuery.INSTANCE;
    }

    public RecentQuery[] newRecentQueryArray(int size) {
        return new RecentQuery[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createRecentQuery(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newRecentQueryArray(size);
    }
}
