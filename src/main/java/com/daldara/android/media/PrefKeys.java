/*
 * Names the preferences file and the key that records whether the add-caption dialog should still
 * be shown.
 */
package com.daldara.android.media;

public class PrefKeys {
	public static String prefFileName = "pref";
	public static String showAddCaptionKey = "ShowAddCaptionDialog";
}
