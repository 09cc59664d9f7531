/*
 * Holds one photo record built from a JSON object, a parcel, or just an id and server, and can be
 * written back to a parcel. Equality and hashing cover the six stored fields. The URL is computed
 * on demand through PhotoUrls and cached in the object, and it is left out of both equality and
 * the parcel.
 */
package com.daldara.android.photo.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Photo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new PhotoCreator();

	private final int photoId;
	private final String owner;
	private final String title;
	private final String server;
	private final String farm;
	private final String secret;
	/**
	 * Cached result of getUrl; it stays null until the first call and is never parcelled.
	 */
	private String url = null;

	/**
	 * Every field other than id and server is set to an empty string, so equals and hashCode never
	 * meet a null.
	 */
	public Photo(int id, String server) {
		photoId = id;
		this.server = server;
		owner = "";
		title = "";
		farm = "";
		secret = "";
	}

	/**
	 * owner, server, farm and secret must be present or getString throws JSONException; only title
	 * falls back to an empty string.
	 */
	public Photo(JSONObject jsonObject) throws JSONException {
		photoId = jsonObject.getInt("id");
		owner = jsonObject.getString("owner");
		title = jsonObject.optString("title", "");
		server = jsonObject.getString("server");
		farm = jsonObject.getString("farm");
		secret = jsonObject.getString("secret");
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so the two methods must
	 * change together.
	 */
	Photo(Parcel parcel) {
		photoId = parcel.readInt();
		owner = parcel.readString();
		title = parcel.readString();
		server = parcel.readString();
		farm = parcel.readString();
		secret = parcel.readString();
	}

	/**
	 * Computed lazily; PhotoUrls.getServer returns the server field, so this URL is the server
	 * string itself.
	 */
	public String getUrl() {
		if (url == null)
			url = PhotoUrls.getServer(this);
		return url;
	}

	public int getPhotoId() {
		return photoId;
	}

	public String getServer() {
		return server;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Photo photo = (Photo) o;

		if (!farm.equals(photo.farm))
			return false;
		if (photoId != photo.photoId)
			return false;
		if (!owner.equals(photo.owner))
			return false;
		if (!secret.equals(photo.secret))
			return false;
		if (!server.equals(photo.server))
			return false;
		if (!title.equals(photo.title))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the id's decimal string rather than the int, then folds in each other field with
		// the usual multiplier of 31.
		int result = Integer.toString(photoId).hashCode();
		result = 31 * result + owner.hashCode();
		result = 31 * result + title.hashCode();
		result = 31 * result + server.hashCode();
		result = 31 * result + farm.hashCode();
		result = 31 * result + secret.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return getUrl();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(photoId);
		parcel.writeString(owner);
		parcel.writeString(title);
		parcel.writeString(server);
		parcel.writeString(farm);
		parcel.writeString(secret);
	}
}
