/*
 * Guide entry with display helpers for its name and local picture.
 */
package com.np.appkit.models;

import android.text.TextUtils;

import com.np.appkit.common.Helper;

public class GuideModel {
	public String url;
	public String[] des;
	public String name;
	public String type;
	public String pic;
	public String pic_name;// pic in local folder

	public String getDesStr() {

		return Helper.getStrArray(des);
	}

	public String getName() {

		// For example, 'town_hall' becomes 'TOWN HALL'.
		return name.replace("_", " ").toUpperCase();
	}

	public String getPic() {
		// A null or empty pic_name yields an empty string rather than a bare folder path.
		if(TextUtils.isEmpty(pic_name)){
			return "";
		}
		return "file:///android_asset/images/guides/" + pic_name;
	}
}
