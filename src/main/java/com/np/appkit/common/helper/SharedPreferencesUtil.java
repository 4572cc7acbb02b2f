/*
 * Static getters and setters over Android SharedPreferences that catch failures and report them
 * through Keys.reportCrash. Most methods use the app's default preferences. saveStr2 and getStr2
 * use the calling Activity's own private preferences, which are separate storage. Writes use
 * commit, which saves synchronously and returns whether it worked. The image folder keys hold the
 * path that HelperPath.getFilePath caches.
 */
package com.np.appkit.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.np._common.Keys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPreferencesUtil {

	private SharedPreferencesUtil(){
		
	}
	
	public static String getStr(Context context, String key) {
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			if (pref != null) {
				// A missing key gives null, but a failure below gives "", so callers can see
				// either value.
				return pref.getString(key, null);
			}
			return null;
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return "";
	}

	/**
	 * save vào default sharePerencese
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static boolean saveStr(Context context, String key, String value) {
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			// A null or empty key is not written, and the call returns false.
			if (pref != null && !TextUtils.isEmpty(key)) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putString(key, value);
				return editor.commit();
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return false;
	}

	
	/**
	 * save vào sharePerencese của activity
	 * 
	 * @param mActivity
	 * @param key
	 * @param value
	 */
	public static void saveStr2(Context mActivity, String key, String value) {
		try {
			// Activity.getPreferences keeps one file per Activity class, so values written here
			// are read back only by getStr2 from the same Activity; a non-Activity context fails
			// the cast, and the failure is reported.
			SharedPreferences.Editor editor = ((Activity) mActivity).getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString(key, value);
			editor.commit();
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
	}
	
	public static String getStr2(Context context, String key) {
		try {
			return ((Activity) context).getPreferences(Context.MODE_PRIVATE).getString(key, null);
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return "";
	}
	
	public static boolean saveBool(Context context, String key, boolean value) {
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			if (pref != null) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean(key, value);
				return editor.commit();
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return false;
	}

	public static boolean getBool(Context context, String key, boolean def) {
		// Unlike the other accessors this has no try/catch, so a failure propagates to the caller.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		if (pref != null) {
			return pref.getBoolean(key, def);
		}
		return def;
	}

	public static boolean saveList(Context context, String keyName, List<String> data) {
		try {
			// Converting to a set drops duplicates and order, so saving ["b","a","b"] may load
			// back as ["a","b"] in either order.
			Set<String> set = new HashSet<String>(data);
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			if (pref != null) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putStringSet(keyName, set);
				return editor.commit();
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return false;
	}

	/**
	 * load list từ shareprerences ra list string
	 * 
	 * @param context
	 * @param keyName
	 * @return
	 */
	public static List<String> getList(Context context, String keyName) {
		Set<String> data = new HashSet<String>();
		List<String> returnList = new ArrayList<String>();
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			if (pref != null) {
				// A missing key returns the empty default set. The result is copied into a new
				// list, so callers can change it without touching the stored set.
				data = pref.getStringSet(keyName, data);
			}
			returnList.addAll(data);
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return returnList;
	}
	
	public static void savePathImg(Context context, String value) {
		// getFilePath writes "" here to clear a folder that no longer passes its check.
		saveStr(context, "folder_img_path", value);
	}
	
	public static void savePathImgMCPE(Context context, String value) {
		saveStr(context, "folder_img_path_mcpe", value);
	}
	
	
	public static String getPathImg(Context context) {
		return getStr(context, "folder_img_path");
	}
	
	public static String getPathImgMCPE(Context context) {
		return getStr(context, "folder_img_path_mcpe");
	}
	
	public static void setRemoveAds(Context context, boolean isremove) {
		saveBool(context, "key_remove_ads_clash_wp", isremove);
	}
	
	public static boolean getRemoveAds(Context context) {
		return getBool(context, "key_remove_ads_clash_wp", false);
	}
}
