/*
 * Static helpers that convert between game resources, time and gems, render seconds as text, and
 * launch related screens. The conversion methods look up an amount in paired breakpoint tables and
 * interpolate linearly between neighbours, using the HV tables unless isBB selects the BB ones.
 * Resource amounts above a storage cap are split into full storages plus a remainder through
 * recursion. doCalcGemsToTime and doCalcTimeToGems convert in opposite directions, and
 * getTimeString/getTimeStringTrim turn their seconds into text. The doCalc methods return -1 when
 * they catch an error, while openAttackMapper, showNotFoundMsg and openClashofClans2 ignore
 * OutOfMemoryError and pass other exceptions to Keys.reportCrash.
 */
package com.np.appkit.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.np._activities.ImageDownloadActivity;
import com.np._coc_mapper.Mapper_Activity;
import com.np._common.Keys;
import com.np.appkit.R;

public class ClashUtil {


    /**
     * Storage caps per mode: doCalcResourceToGems prices amounts above the chosen cap as whole
     * storages plus a remainder.
     */
    private static final double Storage_Max_BB = 3000000;
    private static final double Storage_Max_HV = 10000000;

    public static final String Domain_DreamUs = "http://coc-api.toolkit-partner.example";
    /**
     * Breakpoints shared by both resource gem tables; entry k here pairs with entry k of the
     * chosen gem table, so these arrays must stay the same length and ascending.
     */
    private static final double[] Resource_Ranges;
    private static final double[] Resource_Ranges_Gems_HV;
    private static final double[] Resource_Ranges_Gems_BB;
    /**
     * Time breakpoints in seconds (minute, hour, day, week), paired index by index with
     * Time_Ranges_Gems_HV or Time_Ranges_Gems_BB.
     */
    private static final double[] Time_Ranges_Gems;
    private static final double[] Time_Ranges_Gems_HV;
    private static final double[] Time_Ranges_Gems_BB;

    public static final int TYPE_GEM_ALL = 0;
    public static final int TYPE_GE_TO_GEM = 1;
    public static final int TYPE_DE_TO_GEM = 2;
    public static final int TYPE_GEM_TO_TIME = 3;
    public static final int TYPE_GEM_TO_USD = 4;
    public static final int TYPE_TIME_TO_GEM = 5;

    /**
     * Returns the first policy address when either Keys flavor check holds, otherwise the second.
     */
    public static String getPolicyUrl() {
        if (Keys.isFlavor_coc_toolkit() || Keys.isFlavor_Royale())
            return url_dreamUS_policy;
        else
            return url_nextspace_policy;
    }

    static final String url_dreamUS_policy = "http://www.toolkit-partner.example/privacy-policy";
    static final String url_nextspace_policy = "https://policy-pages.example/privacy-policy.html";

    static {
        Resource_Ranges = new double[]{100, 1000, 10000, 100000, 1000000, Storage_Max_HV};
        Resource_Ranges_Gems_HV = new double[]{1, 5, 25, 125, 600, 3000};
        Resource_Ranges_Gems_BB = new double[]{1, 10, 50, 250, 1200, 6000};
        Time_Ranges_Gems = new double[]{60, 3600, 86400, 604800};
        Time_Ranges_Gems_HV = new double[]{1, 20, 260, 1000};
        Time_Ranges_Gems_BB = new double[]{1, 50, 500, 2000};
    }

    /**
     * The receiving activity reads the extras under the keys "img_path" and "text". No new-task
     * flag is set, so context should be an Activity.
     */
    public static void goDownloadDone(Context context, String imgPath, String txt) {
        Intent intent = new Intent(context, ImageDownloadActivity.class);
        intent.putExtra("img_path", imgPath);
        intent.putExtra("text", txt);
        context.startActivity(intent);
    }

    public static void openAttackMapper(String imgPath, Context context) {
        try {
            // A null or empty path starts nothing.
            if (TextUtils.isEmpty(imgPath)) return;
            Intent intent = new Intent(context, Mapper_Activity.class);
            intent.putExtra("img", imgPath);
            context.startActivity(intent);
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    public static void showNotFoundMsg(Context context) {
        try {
            new MaterialDialog.Builder(context)
                    .iconRes(R.mipmap.ic_launcher)
                    .limitIconToDefaultSize()
                    .title("Game Not found")
                    .content("Clash of Clans game - not found on your device")
                    .positiveText(context.getString(R.string.ok_label))
                    .show();
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    public static void openClashofClans(Context context) {
        Keys.openUrlWeb(context, "https://link.clashofclans.com/");
    }

    public static void openClashofClans2(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, and that case shows the not-found dialog.
            Intent intent = manager.getLaunchIntentForPackage("com.supercell.clashofclans");
            if (intent != null) {
                context.startActivity(intent);
            } else {
                showNotFoundMsg(context);
            }
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }


    /**
     * Converts a resource amount to gems by interpolating between the neighbouring breakpoints and
     * rounding to the nearest gem. Example, HV, 5000: it lies between 1000 and 10000 (gems 5 and
     * 25), so 5 + 4000 / (9000 / 20) = 13.9, rounded to 14.
     */
    public static double doCalcResourceToGems(double amount, boolean isBB) {
        double[] ranges = ClashUtil.Resource_Ranges;
        double[] ranges_gems = ClashUtil.Resource_Ranges_Gems_HV;
        double storage = ClashUtil.Storage_Max_HV;

        if (isBB) {
            ranges_gems = ClashUtil.Resource_Ranges_Gems_BB;
            storage = ClashUtil.Storage_Max_BB;
        }

        try {
            // Zero or negative amounts cost nothing, and anything above 0 up to the first
            // breakpoint costs the first table entry.
            if (amount <= 0) {
                return 0;
            } else if (amount <= ranges[0]) {
                return ranges_gems[0];
            }
            // The loop stops before the last segment, which is handled below because it is bounded
            // by the mode's cap. For BB that cap (3000000) lies inside the last segment, so larger
            // BB amounts take the recursive split.
            for (int i = 1; i < ranges.length - 1; i++) {
                if (amount <= ranges[i]) {
                    double ret = ranges_gems[i - 1] + (amount - ranges[i - 1]) / ((ranges[i] - ranges[i - 1]) / (ranges_gems[i] - ranges_gems[i - 1]));
                    return Math.round(ret);
                }
            }
            // Example above the cap, HV 25,000,000: two full storages at 3000 each plus the
            // 5,000,000 remainder at 1667 gives 7667. An exact multiple adds 0 for the remainder.
            if (amount <= storage) {
                System.out.println("2" + ranges.length);
                // Last segment, extended up to the cap. Example, HV 5,000,000: 600 + 4,000,000 /
                // (9,000,000 / 2400) = 1666.7, rounded to 1667.
                double ret = ranges_gems[ranges_gems.length - 2] + (amount - ranges[ranges.length - 2]) / ((ranges[ranges.length - 1] - ranges[ranges.length - 2]) / (ranges_gems[ranges_gems.length - 1] - ranges_gems[ranges_gems.length - 2]));
                return Math.round(ret);
            }

            // Amounts above the storage cap are priced as full storages plus the remainder
            return doCalcResourceToGems(amount % storage, isBB)
                    + Math.floor(amount / storage) * doCalcResourceToGems(storage, isBB);
        } catch (StackOverflowError e) {
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Turns gems into seconds by interpolating from the chosen gem table onto Time_Ranges_Gems.
     * Each branch tests amount + 1 and subtracts 1 after Math.ceil, so a value exactly on a gem
     * breakpoint falls into the segment above it.
     */
    public static double doCalcGemsToTime(double amount, boolean isBB) {
        double[] ranges = ClashUtil.Time_Ranges_Gems;
        double[] ranges_gems = ClashUtil.Time_Ranges_Gems_HV;

        double ret = 0D;
        if (isBB) {
            ranges_gems = ClashUtil.Time_Ranges_Gems_BB;
        }
        try {
            // Only exactly 0 gives 0. Any other value up to the first gem breakpoint, negatives
            // included, gives the fixed 246.
            if (amount == 0d) {
                ret = 0d;
            } else if (amount <= ranges_gems[0]) {
                ret = 246d;
            } else if (amount + 1 <= ranges_gems[1]) {
                // Example, HV, 10 gems: ceil((11 - 1) * (3540 / 19) + 60) - 1 = ceil(1923.2) - 1 =
                // 1923 seconds.
                ret = Math.ceil((amount + 1 - ranges_gems[0])
                        * ((ranges[1] - ranges[0]) / (ranges_gems[1] - ranges_gems[0]))
                        + ranges[0]) - 1;
            } else if (amount + 1 <= ranges_gems[2]) {
                ret = Math.ceil((amount + 1 - ranges_gems[1])
                        * ((ranges[2] - ranges[1]) / (ranges_gems[2] - ranges_gems[1]))
                        + ranges[1]) - 1;
            } else {
                // Values past the last gem breakpoint keep this segment's slope, so the result has
                // no upper cap.
                ret = Math.ceil((amount + 1 - ranges_gems[2])
                        * ((ranges[3] - ranges[2]) / (ranges_gems[3] - ranges_gems[2]))
                        + ranges[2]) - 1;
            }

        } catch (StackOverflowError e) {
            ret = -1;
        } catch (Exception e) {
            ret = -1;
        }
        return ret;
    }

    /**
     * Converts seconds to gems, the opposite direction to doCalcGemsToTime, rounding up after
     * interpolating within the segment that contains amount.
     */
    public static double doCalcTimeToGems(double amount, boolean isBB) {
        double[] ranges = Time_Ranges_Gems;
        double[] ranges_gems = Time_Ranges_Gems_HV;
        double ret = 0F;
        if (isBB) {
            ranges_gems = Time_Ranges_Gems_BB;
        }
        try {
            if (amount <= 0) {
                ret = 0D;
            } else if (amount <= 246d) {
                ret = ranges_gems[0];
            } else {
                // Times beyond the last range are extrapolated from the last segment
                int i = 3;
                // Finds the first breakpoint at or above amount. Since amount already exceeds 246
                // and ranges[0] is 60, starting at j = 1 skips no reachable case.
                for (int j = 1; j < ranges.length; j++) {
                    if (amount <= ranges[j]) {
                        i = j;
                        break;
                    }
                }
                // Example, HV, 7200 s: i = 2, so ceil((7200 + 1 - 3600) * 240 / 82800) + 20 - 1 =
                // ceil(10.44) + 19 = 30.
                ret = Math.ceil((amount
                        + 1 - ranges[i - 1])
                        * (ranges_gems[i] - ranges_gems[i - 1])
                        / (ranges[i] - ranges[i - 1])
                ) + ranges_gems[i - 1] - 1;
            }
        } catch (StackOverflowError e) {
            ret = -1;
        } catch (Exception e) {
            ret = -1;
        }
        return ret;
    }

    /**
     * Same interpolation and over-cap split as doCalcResourceToGems, but with its own local tables
     * and a 200000 cap that stretches the last segment. Example, 150000: 600 + 140000 / (90000 /
     * 2400) = 4333.3, rounded to 4333.
     */
    public static double doCalcDarkElixirToGems(double amount) {

        double[] ranges = {1, 10, 100, 1000, 10000, 100000};
        double[] ranges_gems = {1, 5, 25, 125, 600, 3000};
        double storage = 200000;

        try {
            if (amount <= 0) {
                return 0;
            } else if (amount <= ranges[0]) {
                return ranges_gems[0];
            }
            for (int i = 1; i < ranges.length - 1; i++) {
                if (amount <= ranges[i]) {
                    double ret = ranges_gems[i - 1] + (amount - ranges[i - 1]) / ((ranges[i] - ranges[i - 1]) / (ranges_gems[i] - ranges_gems[i - 1]));
                    return Math.round(ret);
                }
            }
            if (amount <= storage) {
                double ret = ranges_gems[ranges_gems.length - 2] + (amount - ranges[ranges.length - 2]) / ((ranges[ranges.length - 1] - ranges[ranges.length - 2]) / (ranges_gems[ranges_gems.length - 1] - ranges_gems[ranges_gems.length - 2]));
                return Math.round(ret);
            }

            // Example, 450000: 2 full caps at 5667 each plus 1667 for the 50000 remainder gives
            // 13001.
            return Math.floor(amount / storage) * doCalcDarkElixirToGems(storage)
                    + doCalcDarkElixirToGems(amount % storage);
        } catch (StackOverflowError e) {
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Prices gems by greedily taking bundles from the paired cash and gems arrays and recursing on
     * what is left. Bundle i is taken when value exceeds twice the next smaller bundle, otherwise
     * the smallest. Example, 3000: not above 13000 or 5000 but above 2400, so 19.99 is taken, and
     * the remaining 500 takes 4.99, totalling 24.98.
     */
    public static double doCalcGemToCash(double value) {
        double[] cash = new double[]{4.99, 9.99, 19.99, 49.99, 99.99};
        double[] gems = new double[]{500, 1200, 2500, 6500, 14000};

        try {
            if (value <= 0) return 0;
            for (int i = gems.length - 1; i > 0; i--) {
                if (value > gems[i - 1] * 2) {
                    double remain = doCalcGemToCash(value - gems[i]);
                    // An overshoot leaves a value at or below 0, which costs nothing more; a
                    // negative result here can only be the -1 error value, clamped to 0.
                    if (remain < 0) remain = 0;
                    return cash[i] + remain;
                }
            }
            double remain = doCalcGemToCash(value - gems[0]);
            if (remain < 0) remain = 0;
            return remain + cash[0];
        } catch (StackOverflowError e) {
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * HV-only gems-to-time with the same branches as doCalcGemsToTime, rendered through
     * getTimeStringTrim; any exception gives "N/A".
     */
    public static String doCalcGemsToTimeString(double amount) {
        try {
            double[] ranges = new double[]{60, 3600, 24 * 3600, 7 * 24 * 3600};
            double[] ranges_gems = new double[]{1, 20, 260, 1000};

            double ret = 0D;
            if (amount == 0d) {
                ret = 0d;
            } else if (amount <= ranges_gems[0]) {
                ret = 246d;
            } else if (amount + 1 <= ranges_gems[1]) {
                ret = Math.ceil((amount + 1 - ranges_gems[0])
                        * ((ranges[1] - ranges[0]) / (ranges_gems[1] - ranges_gems[0]))
                        + ranges[0]) - 1;
            } else if (amount + 1 <= ranges_gems[2]) {
                ret = Math.ceil((amount + 1 - ranges_gems[1])
                        * ((ranges[2] - ranges[1]) / (ranges_gems[2] - ranges_gems[1]))
                        + ranges[1]) - 1;
            } else {
                ret = Math.ceil((amount + 1 - ranges_gems[2])
                        * ((ranges[3] - ranges[2]) / (ranges_gems[3] - ranges_gems[2]))
                        + ranges[2]) - 1;
            }
            return getTimeStringTrim(ret);
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds by floor and remainder. Each part is
     * printed with no decimals and the default locale's grouping, so 90061 becomes "1d 1h 1m 1s".
     */
    public static String getTimeString(double value) {
        try {
            double d = Math.floor(value / (24 * 3600));
            value = value % (24 * 3600);
            double h = Math.floor(value / 3600);
            value = value % 3600;
            double m = Math.floor(value / 60);
            double s = value % 60;

            return String.format("%sd %sh %sm %ss", String.format("%1$,.0f", d), String.format("%1$,.0f", h), String.format("%1$,.0f", m), String.format("%1$,.0f", s));
        } catch (Exception e) {
            return "N/A";
        }
    }

    public static String getTimeStringTrim(double value) {
        String ret = ClashUtil.getTimeString(value);

        // Longest patterns go first. If "0d " ran first on "0d 0h 5m 0s", it would leave "0h 5m
        // 0s", and no later pattern removes a leading "0h ". The leading ones match only at the
        // start, so "10d 0h 0m 0s" keeps its days. Example 7200 s becomes "2h".
        ret = ret.replaceFirst("^0d 0h 0m ", "");
        ret = ret.replaceFirst("^0d 0h ", "");
        ret = ret.replaceFirst("^0d ", "");
        // Trailing zero units are removed, so "1d 0h 0m 0s" becomes "1d", while a middle zero
        // stays, as in "1d 0h 5m". A value of 0 ends as "0s", since no pattern removes it.
        ret = ret.replace(" 0h 0m 0s", "");
        ret = ret.replace(" 0m 0s", "");
        ret = ret.replace(" 0s", "");

        return ret;
    }

    /**
     * Any parse failure, including null, empty or grouped text such as "1,000", gives 0, so 0 also
     * stands for unreadable input.
     */
    public static double getDouble(String str) {
        double ret = 0;
        try {
            ret = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return ret;
    }

    public static double getDoubleFromEditText(EditText editText) {
        // editText must be non-null; only the parse is guarded.
        return ClashUtil.getDouble(editText.getText().toString());
    }
    public static String getDoubleStringFormat(double value) {
        // Rounds to a whole number with the default locale's digit grouping, e.g. 1234567.6 gives
        // "1,234,568" where commas group.
        return String.format("%1$,.0f", value);
    }

    public static final boolean confirm_float_window = false;
}
