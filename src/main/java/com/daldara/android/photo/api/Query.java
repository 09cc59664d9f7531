/*
 * Marker interface that makes every query Parcelable and adds no methods.
 */
package com.daldara.android.photo.api;

import android.os.Parcelable;

public interface Query extends Parcelable {
}
