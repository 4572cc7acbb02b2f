/*
 * Pairs an icon file name and description; getPic turns the icon into an android_asset file URL.
 */
package com.np.appkit.models.sub;

public class IconDesModel {
    public String icon;
    public String des;

    public String getPic() {
        return "file:///android_asset/images/icons_des/" + icon;
    }
}
