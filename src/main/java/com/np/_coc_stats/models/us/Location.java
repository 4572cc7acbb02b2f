/*
 * Location of a clan or ranking row. getPic maps countryCode to a bundled flag image.
 */
package com.np._coc_stats.models.us;

import android.text.TextUtils;

public class Location {
    public String id;
    public Boolean isCountry;
    public String name;
    public String countryCode;

    public long _id;


    public String getPic() {
        // An empty or null code gives an empty string; code US gives US.png in the asset flags
        // folder.
        if (TextUtils.isEmpty(countryCode)) return "";
        return "file:///android_asset/images/flags/" + countryCode + ".png";
    }
}
