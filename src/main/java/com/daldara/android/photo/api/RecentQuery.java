/*
 * A field-free Query singleton. Because it has no state, parcelling it writes nothing, and reading
 * it back is left to a separate creator class.
 */
package com.daldara.android.photo.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The query for recent photos; it has no fields, so the single INSTANCE writes nothing.
 */
public final class RecentQuery implements Query {
    public static final RecentQuery INSTANCE = new RecentQuery();
    public static final Parcelable.Creator CREATOR = new RecentQueryCreator();

    /**
     * Private, so INSTANCE is the only object this class ever creates.
     */
    private RecentQuery() {
    }

    @Override
    public int describeContents() {
        // Reports no file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
