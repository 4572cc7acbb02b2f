/*
 * Wrappers around Android SharedPreferences that write with commit(), which blocks until the write
 * is done and returns whether it succeeded. Most methods use the app-wide default preferences.
 * saveStr2 and getStr2 instead use the calling Activity's private preferences, a separate store,
 * so values saved by one pair can't be read by the other. They also need an Activity context, or
 * the cast fails.
 */
package com.np.appkit.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharedPreferencesUtil {

	private SharedPreferencesUtil() {
	}

	/**
	 * Returns null when the key has no stored value.
	 */
	public static String getStr(Context context, String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		String value = null;
		if (sp != null) {
			value = sp.getString(key, null);
		}
		return value;
	}

	public static boolean saveStr(Context context, String key, String value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		boolean isSuccess = false;
		// A null or empty key is not written and is reported as false.
		if (sp != null && !TextUtils.isEmpty(key)) {
			Editor editor = sp.edit();
			editor.putString(key, value);
			isSuccess = editor.commit();
		}
		return isSuccess;
	}
	public static void saveStr2(Context context, String key, String value) {
		SharedPreferences prefs=((Activity)context).getPreferences(Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public static String getStr2(Context context, String key) {
		SharedPreferences prefs=((Activity)context).getPreferences(Context.MODE_PRIVATE);
		return prefs.getString(key, null);
	}

	public static boolean saveBool(Context context, String key, boolean value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		boolean isSuccess = false;
		if (sp != null) {
			Editor editor = sp.edit();
			editor.putBoolean(key, value);
			isSuccess = editor.commit();
		}
		return isSuccess;
	}

	public static boolean getBool(Context context, String key, boolean defValue) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		if (sp != null) {
			defValue = sp.getBoolean(key, defValue);
		}
		return defValue;
	}

	//set path image save
	public static void savePathImg(Context context, String path) {
		// The image folder path is stored and read under the same fixed key through saveStr and
		// getStr.
		saveStr(context, "folder_img_path", path);
	}

	public static String getPathImg(Context context) {
		return getStr(context, "folder_img_path");
	}

	/**
	 * The remove-ads flag lives under a fixed key and reads as false until it has been set.
	 */
	public static void setRemoveAds(Context context, boolean removeAds) {
		saveBool(context, "devname_key_remove_ads_clash_toolkit", removeAds);
	}

	public static boolean getRemoveAds(Context context) {
		return getBool(context, "devname_key_remove_ads_clash_toolkit", false);
	}
}
