/*
 * Checks that Photo, SearchQuery and RecentQuery come back equal after being written to a Parcel
 * and read again through their CREATOR, and which JSON fields a Photo needs. roundTrip carries out
 * the write, rewind and read that every parcel check below shares.
 */
package com.daldara.android.photo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    private static Object roundTrip(Parcelable parcelable, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel must be rewound before
        // the creator can read anything.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelablesComeBackEqual() throws JSONException {
        Photo photo = new Photo(new JSONObject(
                "{id: 42, owner: 'o', title: 't', server: 's', farm: 'f', secret: 'x'}"));
        assertEquals(photo, roundTrip(photo, Photo.CREATOR));
        Photo fromStore = new Photo(7, "/sdcard/DCIM/7.jpg");
        assertEquals(fromStore, roundTrip(fromStore, Photo.CREATOR));

        // The query is built through its own creator from a parcel that holds only a string, so
        // the round trip below must write that same layout back.
        Parcel text = Parcel.obtain();
        text.writeString("sunset");
        text.setDataPosition(0);
        SearchQuery query = (SearchQuery) SearchQuery.CREATOR.createFromParcel(text);
        assertEquals(query, roundTrip(query, SearchQuery.CREATOR));

        // assertSame, not assertEquals: the creator must hand back the one shared instance, not a
        // copy.
        assertSame(RecentQuery.INSTANCE, roundTrip(RecentQuery.INSTANCE, RecentQuery.CREATOR));
    }

    @Test
    public void photoJsonNeedsAllButTheTitle() throws JSONException {
        // A missing title reads as an empty one, so these two photos compare equal.
        assertEquals(new Photo(new JSONObject(
                        "{id: 1, owner: 'o', title: '', server: 's', farm: 'f', secret: 'x'}")),
                new Photo(new JSONObject("{id: 1, owner: 'o', server: 's', farm: 'f', secret: 'x'}")));
        // Dropping server, unlike title, makes the constructor throw.
        assertThrows(JSONException.class, () -> new Photo(new JSONObject(
                "{id: 1, owner: 'o', title: 't', farm: 'f', secret: 'x'}")));
    }
}
