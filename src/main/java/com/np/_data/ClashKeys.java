/*
 * Holds section title strings and image base paths for units, stickers, guides, wallpapers, maps
 * and flags, and builds picture paths from them. Bundled paths point into the app's assets. Each
 * online path can be overridden by a system property of the same name. The get_path_ methods pick
 * between bundled and online by build flavor, and the picture helpers append a file name to the
 * chosen base.
 */
package com.np._data;

import com.np._common.Keys;

public class ClashKeys {
    public static final String strategy = "Strategy";
    public static final String unlocks = "Unlocks";
    public static final String offensive_strategy = "Offensive Strategy";
    public static final String defensive_strategy = "Defensive Strategy";
    public static final String trivia = "Trivia";
    public static final String icon_des = "Icon Descriptions";
    public static final String upgrade_differences = "Upgrade Differences";


    public static final String history = "History";
    public static final String overview = "Overview";
    public static final String summary = "Summary";

    /**
     * Read once when the class loads; later changes to the property are not seen.
     */
    public static final String imgPathItemUnits_Online = System.getProperty("imgPathItemUnits_Online", "http://assets.cdn.example/coc-units/");
    public static final String imgPathItemUnits = "file:///android_asset/images/units/";

    public static final String imgPathItemUnits_Sticker = "file:///android_asset/images/coc_stickers/";
    public static final String imgPathItemGuides = "file:///android_asset/images/guides/";
    public static final String imgPathItem_Wallpapers_Online = System.getProperty("imgPathItem_Wallpapers_Online", "http://assets.cdn.example/coc-wp/");
    public static final String imgPathItem_Wallpapers = "file:///android_asset/wallpapers/";

    public static final String imgPathItem_Maps_Online = System.getProperty("imgPathItem_Maps_Online", "http://assets.cdn.example/coc-maps/");
    public static final String imgPathItem_Maps = "file:///android_asset/maps/";

    public static final String imgPathItem_Flags_Countries = "file:///android_asset/images/flags/";

    /**
     * Only the coc_maps flavor loads unit images online; every other flavor reads them from
     * assets.
     */
    public static String get_path_units() {
        String path = imgPathItemUnits;
        if (Keys.isFlavor_coc_maps())
            path = imgPathItemUnits_Online;
        return path;
    }

    /**
     * Maps, like wallpapers below, go online for both the coc_toolkit and coc_maps flavors.
     */
    public static String get_path_maps() {
        String path = imgPathItem_Maps;
        if (Keys.isFlavor_coc_toolkit() || Keys.isFlavor_coc_maps())
            path = imgPathItem_Maps_Online;
        return path;
    }

    public static String get_path_wp() {
        String pathWp = imgPathItem_Wallpapers;
        if (Keys.isFlavor_coc_toolkit() || Keys.isFlavor_coc_maps())
            pathWp = imgPathItem_Wallpapers_Online;
        return pathWp;
    }

    public static String getTHpic(String title) {
        // Only the "TH " prefix is stripped: "TH 9" gives townhall9.png under the unit base, and a
        // title without the prefix is used whole. A null title throws.
        title = title.replace("TH ", "");
        return get_path_units() + "townhall" + title + ".png";
    }

    public static String getArmyTypePic(String type) {
        return get_path_units() + type + ".png";
    }

    /**
     * thId is appended through its toString, so an Integer 11 with useTh true gives
     * Town_Hall11.png and with false gives Builder_Hall11.png.
     */
    public static String get_Pic_of_TH(Object thId, boolean useTh) {
        if (useTh)
            return get_path_units() + "Town_Hall" + thId + ".png";
        else
            return get_path_units() + "Builder_Hall" + thId + ".png";
    }

    public static String getPic_Unit_Build(String name) {
        String replaceChar = "_";
        // Spaces and slashes become underscores, and dots, hyphens and apostrophes are removed, so
        // "Wall Breaker" becomes Wall_Breaker.png; the sticker base is used whatever the flavor.
        name = name.replace(" ", replaceChar).replace(".", "").replace("-", "").replace("/", replaceChar).replace("'", "");

        return imgPathItemUnits_Sticker + name + ".png";
    }
}
