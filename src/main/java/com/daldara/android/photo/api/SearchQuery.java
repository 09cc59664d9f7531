/*
 * Parcelable query holding one search text. Instances are made only from a parcel through the
 * creator, and two queries are equal when their texts are equal.
 */
package com.daldara.android.photo.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchQuery implements Query {
    public static final Parcelable.Creator CREATOR = new SearchQueryCreator();

    private final String text;

    /**
     * Reads the single string that writeToParcel writes.
     */
    SearchQuery(Parcel parcel) {
        text = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchQuery)) {
            return false;
        } else {
            SearchQuery query = (SearchQuery) o;
            return text.equals(query.text);
        }
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
    }
}
