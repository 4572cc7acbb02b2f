/*
 * Static helpers that turn loosely typed values into numbers, format numbers, and convert between
 * dp and pixels. getInt, getDouble and getFloat parse an object's toString and fall back to 0 on
 * null or bad input. The formatting and digit helpers build on these parsers. Number formatting
 * follows the default locale. The suffix table is static state, filled once in a static
 * initializer and only read after that. The display helpers read window metrics through
 * getDisplay, which needs an Activity context.
 */
package com.np.appkit.common.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.np._common.Keys;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class Function {
    /**
     * Capitalizes the first character and lowercases the rest, so "hELLO" gives "Hello".
     */
    public static String upper_first_string(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
    }

    //lấy số cuối cùng của 1 chuỗi
    public static int getInt_LastOfString(String s) {
        // The digit test looks anywhere in the string, but only the last character is parsed, so
        // "ab7" gives 7 and "a5b" gives 0 because getInt falls back to 0.
        if (Pattern.compile("[0-9]").matcher(s).find()) {
            return Function.getInt(s.substring(s.length() - 1));
        }
        return 0;
    }

    //kiem tra chuoi truyen vao co phai la so ko
    public static boolean isNumeric(String str) {
        // Three checks run in order: Double.parseDouble, then a plain signed-decimal pattern, then
        // a default-locale NumberFormat parse that must consume the whole string, which accepts
        // grouped input such as "1,234" in an English locale.
        boolean ret = false;
        try {
            Double.parseDouble(str);
            ret = true;
        } catch (Exception e) {
            ret = str.matches("-?\\d+(\\.\\d+)?");
            if (ret == false) {//checking for currency
                NumberFormat formatter = NumberFormat.getInstance();
                ParsePosition pos = new ParsePosition(0);
                formatter.parse(str, pos);
                ret = (str.length() == pos.getIndex());
            }
        }
        return ret;
    }

    /**
     * Accepts an optional leading minus followed only by ASCII digits, so "-", "", "+5" and "1.0"
     * all return false.
     */
    public static boolean isInteger(String s) {
        if (s == null) {
            return false;
        }
        if (s.isEmpty()) {
            return false;
        }
        int length = s.length();
        int start;
        if (s.charAt(0) == '-') {
            if (length == 1) {
                return false;
            }
            start = 1;
        } else {
            start = 0;
        }
        for (int i = start; i < length; i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static String getNumberFormat1(String s) {
        // Input containing a dot is returned untouched, while "1234" is parsed and becomes
        // "1,234"; a null input concatenates to "null", which parses to 0 and gives "0".
        String value = "" + s;
        if (value.contains(".")) {
            return value;
        } else {
            return Function.getNumberFormat(Function.getDouble(s));
        }
    }

    public static String getNumberFormat(Object obj) {
        double value = 0;
        try {
            value = getDouble(obj);
            // Zero skips formatting, so 0 and unparseable input, which getDouble turns into 0,
            // both give "0".
            if (value == 0) {
                return "0";
            } else {
                String str = String.format("%,.2f", value);
                // Whole values drop the decimal separator and "00", so 1234.0 gives "1,234" while
                // 1234.5 keeps "1,234.50". Separators follow the default locale.
                if (str.endsWith("00")) {
                    return str.substring(0, str.length() - 3);
                }
                return str;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNumberFormat3(double value) {
        // The pattern has no fraction digits, so DecimalFormat rounds half-even to a whole number:
        // 1234.5 gives "1,234" and 1235.5 gives "1,236".
        final DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(value);
    }

    public static String getNumberFormat2(double value) {
        // Always keeps two decimals, so 1234.0 gives "1,234.00" where getNumberFormat would give
        // "1,234".
        return String.format("%,.2f", value);
    }

    //dinh dang so
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    static {
        // Each key is the lower bound of its unit; coolFormat2 uses floorEntry to pick the largest
        // key not above the value.
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static String coolFormat2(long n) {
        // Long.MIN_VALUE has no positive counterpart, so it is moved up by one before the sign is
        // split off.
        if (n == Long.MIN_VALUE) return coolFormat2(Long.MIN_VALUE + 1);
        if (n < 0) return "-" + coolFormat2(-n);
        if (n < 1000) return Long.toString(n); //deal with easy case
        // n is at least 1000 here, so floorEntry always finds the "k" entry or a larger one.
        Map.Entry<Long, String> e = suffixes.floorEntry(n);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the unit keeps one decimal digit: 1234 with unit 1000 gives 12,
        // and 123456 gives 1234.
        long truncated = n / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only below ten units and only when it is nonzero: 12 gives "1.2k", 10
        // gives "1k", and 1234 gives "123k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    //chuyển số vd 17000 sang 17k
    static private char[] suffixLetters = {'k', 'm', 'b', 't'};

    /**
     * iteration indexes suffixLetters, so callers start at 0 for 'k'. n is cut to whole hundreds
     * and expressed in thousands: 17000 gives "17k", 1500 gives "1.5k", and 12345 gives 12.3,
     * which prints "12k" because values above 9.99 drop the decimal.
     */
    static public String coolFormat(double n, int iteration) {
        double d = ((long) n / 100) / 10.0;
        boolean isRound = (d * 10) % 10 == 0;//true if the decimal part is equal to 0 (then it's trimmed anyway)
        // At 1000 or more the value is rescaled and the next letter is tried: 1500000 becomes
        // 1500.0, which recurses to 1.5 and "1.5m".
        return (d < 1000 ? //this determines the class, i.e. 'k', 'm' etc
                ((d > 99.9 || isRound || (!isRound && d > 9.99) ? //this decides whether to trim the decimals
                        (int) d * 10 / 10 : d + "" // (int) d * 10 / 10 drops the decimal
                ) + "" + suffixLetters[iteration])
                : coolFormat(d, iteration + 1));

    }

    public static Float getFloat(Object obj) {
        if (obj == null) {
            return Float.valueOf(0);
        }
        Float realFloat = Float.valueOf(0);
        try {
            realFloat = Float.valueOf(obj.toString());
        } catch (Exception e) {
            realFloat = Float.valueOf(0);
        }
        return realFloat;
    }

    public static int getInt(Object obj) {
        if (obj == null) return 0;
        int realInt = 0;
        try {
            // Integer.parseInt accepts no decimal point, so "12.5" and the Double 12.0 (toString
            // "12.0") both give 0.
            realInt = Integer.parseInt(obj.toString());
        } catch (Exception e) {
            realInt = 0;
        }
        return realInt;
    }

    public static Double getDouble(Object obj) {
        if (obj == null) {
            return Double.valueOf(0);
        }
        Double realDouble = Double.valueOf(0);
        try {
            realDouble = Double.parseDouble(obj.toString());
        } catch (Exception e) {
            realDouble = Double.valueOf(0);
        }
        return realDouble;
    }

    /**
     * Out-of-memory yields null with no report, while other exceptions are reported before null is
     * returned.
     */
    public static Bitmap getBitmapFromFile(String file_path) {
        try {
            return BitmapFactory.decodeFile(file_path);
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e ) {
            Keys.reportCrash(e);
            return null;
        }
    }

    public static DisplayMetrics getDisplay(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenH(Context context) {
        DisplayMetrics displayMetrics = getDisplay(context);
        final float scale = context.getResources().getDisplayMetrics().density;
        // Dividing pixels by density gives dp: 2400 px at density 2.625 is about 914.3, which
        // rounds to 914.
        return Math.round(displayMetrics.heightPixels/scale);
    }

    public static float covertDptoPx(Context context, float dp) {
        // Returns the unrounded float, scaled by the resources' density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenW(Context context) {
        DisplayMetrics displayMetrics = getDisplay(context);

        final float scale = context.getResources().getDisplayMetrics().density;

        return Math.round(displayMetrics.widthPixels/scale);
    }

    public static int getScreenW1(Context context) {
        DisplayMetrics displayMetrics = getDisplay(context);

        // Raw pixels, not divided by density as in getScreenW.
        return displayMetrics.widthPixels;
    }

    public static int getScreenH1(Context context) {
        DisplayMetrics displayMetrics = getDisplay(context);

        return displayMetrics.heightPixels;
    }

    //chuyen dp to px dv
    public static int dpToPx(int dp, Context context) {
        // Scales by the physical horizontal dpi (xdpi) instead of the density bucket, so results
        // can differ from dpToPx2 and dpToPx3 on the same device: 10 dp at an xdpi of 320 gives
        // 20.
        float px = getDisplay(context).xdpi;
        px = px/160 * dp;

        return Math.round(px);
    }

    //chuyen dp to px dv
    public static int dpToPx2(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Reads the resources' density, so unlike dpToPx and dpToPx3 no Activity is needed.
        int px = Math.round(dp * (displayMetrics.density));
        return px;
    }

    //chuyen dp to px dv
    public static int dpToPx3(int dp, Context context) {
        DisplayMetrics metrics = getDisplay(context);
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * chuyển thành dp (theo mật độ rộng)
     */
    public static int pxToDp(int px, Context context) {
        float dp = 0;

        // This is the inverse of dpToPx and uses the same xdpi factor: 20 px at an xdpi of 320
        // gives 10.
        dp = px/(getDisplay(context).xdpi/160);
        return Math.round(dp);
    }

}
