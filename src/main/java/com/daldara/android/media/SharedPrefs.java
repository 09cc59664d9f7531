/*
 * Wraps one preferences file with an editor taken at construction. Booleans are stored as strings
 * and parsed back when read.
 */
package com.daldara.android.media;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	private SharedPrefs(Context c, String fileName) {
		prefs = c.getSharedPreferences(fileName,
				Context.MODE_MULTI_PROCESS);
		editor = prefs.edit();
	}

	/**
	 * Builds a new wrapper, with its own editor, on every call.
	 */
	public static SharedPrefs getInstance(Context context) {
		return new SharedPrefs(context, PrefKeys.prefFileName);
	}

	private String toStringOrNull(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	private String checkString(String s) {
		if (s == null) {
			return null;
		} else {
			return s;
		}
	}

	public SharedPrefs putBoolean(String key, boolean value) {
		editor.putString(toStringOrNull(key), toStringOrNull(value));
		return this;
	}

	public boolean commit() {
		return editor.commit();
	}

	/**
	 * Reads the stored string and parses it: "true" in any letter case gives true, any other
	 * stored text gives false, and a missing key returns defValue.
	 */
	public boolean getBoolean(String key, boolean defValue) {
		String result = prefs.getString(toStringOrNull(key), null);
		if (result != null) {
			try {
				defValue = Boolean.parseBoolean(checkString(result));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return defValue;
	}
}
