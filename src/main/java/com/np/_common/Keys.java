/*
 * Static helpers used across the app: flavor tests against BuildConfig.FLAVOR, ad switches that
 * combine global flags with the user's remove-ads preference, and crash logging. It also opens a
 * unit's detail in one or two panes, works out grid columns and builds intents for store, web and
 * share links. Apart from the public ad flags, the only state it touches is the view counters in
 * Global_Application.
 */
package com.np._common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.np._activities.DetailActivity;
import com.np._activities.DetailFragment;
import com.np.appkit.BuildConfig;
import com.np.appkit.R;
import com.np.appkit.common.SharedPreferencesUtil;
import com.np.appkit.models.Model_Unit;

import java.io.File;

/**
 * App-wide switches and shortcuts: the flavor checks, ad switches, crash reporting, navigation to
 * a unit's detail and the store and web links.
 */
public class Keys {
    private static final String TAG = "Keys";

    // Ads are on for this install unless removed; the ad service itself decides what fills.
    public static Boolean isADS = true;
    public static boolean isADSInterClick = true;
    public static boolean isADSInGrid = false;
    // One interstitial at most every this many item views.
    static final int ADS_INTER_EVERY = 3;

    static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    static final String STORE_DEV_URL = "https://play.google.com/store/apps/developer?id=";
    static final String DEV_NAME = "NP";

    // Flavors

    public static boolean isFlavor_Clash() {
        // True for every flavor named with the coc_ prefix, which includes coc_maps, coc_toolkit
        // and coc_wallpapers.
        return BuildConfig.FLAVOR.startsWith("coc_");
    }

    public static boolean isFlavor_coc_maps() {
        return BuildConfig.FLAVOR.equals("coc_maps");
    }

    public static boolean isFlavor_coc_toolkit() {
        return BuildConfig.FLAVOR.equals("coc_toolkit");
    }

    public static boolean isFlavor_coc_wallpapers() {
        return BuildConfig.FLAVOR.equals("coc_wallpapers");
    }

    public static boolean isFlavor_BBeach() {
        return BuildConfig.FLAVOR.equals("bbeach");
    }

    public static boolean isFlavor_Royale() {
        return BuildConfig.FLAVOR.equals("royale");
    }

    public static boolean isFlavorMCPE_Tool() {
        return BuildConfig.FLAVOR.equals("mcpe_tool");
    }

    public static boolean isFlavor_Gun() {
        return BuildConfig.FLAVOR.equals("gun");
    }

    public static boolean isFlavor_CCrush() {
        return BuildConfig.FLAVOR.equals("ccrush");
    }

    // Crashes are logged, never thrown.

    public static void reportCrash(Exception e) {
        // Both overloads only write to logcat at error level under the Keys tag.
        Log.e(TAG, "reportCrash", e);
    }

    public static void reportCrash(String message) {
        Log.e(TAG, "reportCrash: " + message);
    }

    // Ads

    public static boolean checkIsAds(Context context) {
        // Ads show only when the global switch is on and the stored remove-ads preference is not
        // set.
        return isADS && !SharedPreferencesUtil.getRemoveAds(context);
    }

    public static boolean checkAdsInter() {
        // With ADS_INTER_EVERY at 3, a count of 2 gives false and 3 or more gives true; this
        // method does not reset the count.
        return Global_Application.ViewItemCount >= ADS_INTER_EVERY;
    }

    /** Counts detail views; nothing is promoted in this program. */
    public static void checkPromote(Context context) {
        Global_Application.ViewItemCountPromote++;
    }

    // Navigation

    /**
     * One pane: DetailActivity with the unit's id, which is its position in DataMgr.getListAll.
     * Two panes: the unit's DetailFragment replaces the sidebar's content.
     */
    public static void goDetail(boolean twoPane, Model_Unit unit, Context context) {
        if (unit == null) return;
        // The two-pane branch casts context to FragmentActivity, so callers must pass one whose
        // layout holds R.id.sidebar.
        if (twoPane) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sidebar, DetailFragment.newInstance(unit.id, true)).commit();
            return;
        }
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("item_id", unit.id);
        context.startActivity(intent);
    }

    /**
     * Divides the screen width in dp by cellDp and truncates, never going below one: 360 dp with
     * 160 dp cells gives 2, and 150 dp gives 1.
     */
    public static int getColumnForGrid(Context context, int cellDp, boolean twoPane) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float widthDp = dm.widthPixels / dm.density;
        return Math.max(1, (int) (widthDp / cellDp));
    }

    public static String getRootName(int rootId) {
        // Ids 140 to 143 all map to Maps; any id not listed gives an empty string.
        switch (rootId) {
            case 120:
                return "Units";
            case 140:
            case 141:
            case 142:
            case 143:
                return "Maps";
            case 160:
                return "Video Guides";
            case 100:
                return "Tools";
            default:
                return "";
        }
    }

    // Links

    public static void openUrlWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so it is
        // added only then.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goAppInStore(Context context, String pkg) {
        // Appends the package name to the store's app-page address.
        openUrlWeb(context, STORE_URL + pkg);
    }

    public static void showMoreAPP(Context context) {
        // Opens the developer's page in the store, named by DEV_NAME.
        openUrlWeb(context, STORE_DEV_URL + DEV_NAME);
    }

    public static void shareThisApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // Shares this build's own application id as a store link, so each flavor shares its own
        // page.
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + BuildConfig.APPLICATION_ID);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void go_CoCMapWP(Context context) {
        // Each go_ helper opens the store page of one fixed package id.
        goAppInStore(context, "com.np.maps.clashofclans");
    }

    public static void go_App_MCPE_Crafting(Context context) {
        goAppInStore(context, "com.np.mcpe.crafting");
    }

    public static void go_RoyaleTool(Context context) {
        goAppInStore(context, "com.np.royale.tool");
    }

    public static void go_BoomBeachTool(Context context) {
        goAppInStore(context, "com.np.bbeach.tool");
    }

    // Saving

    /** Creates the folder when missing; true when it is a writable folder. */
    public static boolean checkFolder(String path) {
        // Null or empty paths return false without touching the file system.
        if (path == null || path.length() == 0) return false;
        File folder = new File(path);
        // The result of mkdirs is not checked; the isDirectory and canWrite test below decides the
        // answer.
        if (!folder.exists()) folder.mkdirs();
        return folder.isDirectory() && folder.canWrite();
    }

    public static String getFolderName() {
        // A fixed folder name, the same for every flavor.
        return "ClashMaps";
    }
}
