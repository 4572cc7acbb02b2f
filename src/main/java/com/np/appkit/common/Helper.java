/*
 * Static helpers for the toolkit screens: bullet-list text (plain or HTML, with a star bullet in
 * the coc_toolkit flavor), toasts, list-row entry animations, a width-limited custom dialog, a
 * cached custom font, time-value formatting and a label-to-icon lookup. getDrawElixir picks a
 * per-flavor icon helper and falls back to getDrawElixirClash. getDrawElixirClash calls
 * getDrawElixir again for cost labels, so the two methods work as a pair. setFontCoC keeps the
 * loaded font in Global_Application.fontCoC, which every screen shares.
 */
package com.np.appkit.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.helper.Function;
import com.np.bbeach.HelperBBeach;
import com.np.castle_crush.Helper_CCrush;
import com.np.clash_royale.Helper_Royale;

public class Helper {
    /**
     * Length in milliseconds of the fade used by animateRecy2 and the scale used by animateRecy3.
     */
    private static final int FADE_DURATION = 1000;

    /**
     * True only when the array is non-null, non-empty and its first element is non-empty. Later
     * elements are not checked, so {"", "x"} gives false and {"x", ""} gives true.
     */
    public static boolean checkArrsHasValue(String[] arrs) {
        return arrs != null && arrs.length > 0
                && !TextUtils.isEmpty(arrs[0]);
    }

    /**
     * Joins the items into plain text, putting a space, a bullet and a space before each item and
     * a newline after it. {"a","b"} gives " ● a\n ● b\n", an empty array gives an empty string,
     * and a null array throws.
     */
    public static String getStrArray(String[] arrs) {
        String strData = "";
        for (int i = 0; i < arrs.length; i++) {
            strData = strData + " \u25CF " + arrs[i] + "\n";
        }
        return strData;
    }

    /**
     * Returns an HTML fragment with a yellow bullet before data, so it only looks right where the
     * text is rendered as HTML. The coc_toolkit flavor uses a star glyph instead of the circle.
     */
    public static String getStrDes(String data) {
        if (Keys.isFlavor_coc_toolkit()) {
            return " <font color='yellow'>\u2605</font> " + data + "";
        } else {
            return " <font color='yellow'>\u25CF</font> " + data + "";
        }
    }

    /**
     * HTML form of getStrArray, with the same flavor-dependent yellow bullet as getStrDes. Items
     * are separated by <br> instead of newlines, and the last item is followed by <br> too.
     */
    public static String getStrArray2(String[] arrs) {
        String strbullet = " <font color='yellow'>\u25CF</font> ";
        if (Keys.isFlavor_coc_toolkit()) {
            strbullet = " <font color='yellow'>\u2605</font> ";
        }
        String strData = "";
        for (int i = 0; i < arrs.length; i++) {
            strData = strData + strbullet + arrs[i] + "<br>";
        }
        return strData;
    }


    /**
     * isQuickShow selects the short toast duration; otherwise the long one is used, as in the
     * two-argument overload.
     */
    public static void showToast(Context context, String msg, boolean isQuickShow) {
        if (isQuickShow)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        else Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Entry animation for list rows, staggered by position so each row starts 100 ms after the one
     * before. For example, position 3 waits 300 ms and then runs its 300 ms slide-up and fade-in.
     */
    public static void animateRecy(View view, final int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A recycled view may still be running the previous row's animation. Cancelling it
            // first stops it from overriding the reset values set below.
            view.animate().cancel();
            view.setTranslationY(100);
            view.setAlpha(0);
            // The property animator starts by itself on the next frame, so no start() call is
            // needed. The view slides 100 px back to its laid-out position while fading in.
            view.animate().alpha(1).translationY(0).setDuration(300).setStartDelay(position * 100);
        } else {
            // Below API 14 the property animator is not available, so a plain one-second fade
            // without stagger is used.
            animateRecy2(view);
        }
    }

    public static void animateRecy2(View view) {
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(FADE_DURATION);
        view.startAnimation(fadeImage);
    }

    /**
     * Grows the view from zero to full size around its own centre (pivot 0.5, 0.5 relative to
     * itself) over FADE_DURATION.
     */
    public static void animateRecy3(View view) {
        ScaleAnimation fade_in = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        fade_in.setDuration(FADE_DURATION);
        view.startAnimation(fade_in);
    }


    /**
     * Despite its name, this only reports sizes and never changes ui. It shows a toast and logs,
     * under tag ui_w, the screen widths, the width_ui dimension and several conversions of 420 dp.
     * A null ui returns at once, but a non-null ui must already have layout params or reading
     * getLayoutParams().width throws.
     */
    public static void setUIWidthSmall(Context context, View ui) {
        if (ui == null) return;

        int screen_W = Function.getScreenW(context);
        int screen_W1 = Function.getScreenW1(context);
        int ui_w = (int) context.getResources().getDimension(R.dimen.width_ui);

        int pxUiW = Function.dpToPx(ui_w, context);
        showToast(context, "screen W = " + screen_W + " - ui W= " + ui_w + " layout param W = " + ui.getLayoutParams().width);
        Log.w("ui_w", "screen_W=" + screen_W + ", screen_W1=" + screen_W1 + " layout param W=" + ui.getLayoutParams().width + ", ui W=" + ui_w + ", pxUiW=" + pxUiW);

        float density_420 = context.getResources().getDisplayMetrics().densityDpi;

        float pxUi1 = Function.covertDptoPx(context, 420);
        int pxUi2 = Function.dpToPx2(420, context);
        int pxUi3 = Function.dpToPx3(420, context);
        Log.w("ui_w",
                "dpWidthInPx=" + (int) (420 * density_420) + ", px: " + pxUi1 + ", px2: " + pxUi2
                        + ", dp2: " + Function.pxToDp(420, context) + ", px3: " + pxUi3 + ", densityDpi=" + density_420);
    }


    /**
     * Builds a dialog with no title that cannot be cancelled, holding the inflated layout, and
     * returns it with its root view without showing it. The caller must show it, and because back
     * presses and outside taps don't dismiss it, the caller must close it from its own controls.
     */
    public static DialogView initDialogCustom(final Context context, int layoutRes) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // Inflating with a null root drops the layout's own root layout params. That is why the
        // width is set below through the minimum width and the window layout.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(view);
        int widthview = Function.getScreenW(context);

        // dialog width is capped at 700, otherwise 97% of the screen width
        int width500 = 700;
        if (widthview > width500) {
            widthview = width500;
        } else {
            // (width500 * widthview) / width500 is integer arithmetic and equals widthview, so the
            // result is 97% of the screen width, rounded. For example, 600 gives Math.round(582.0)
            // = 582, while 1080 is above the cap and took the 700 branch.
            widthview = Math.round((width500 * widthview) / width500 * 0.97f);
        }
        view.setMinimumWidth(widthview);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window gets the computed width as pixels and wraps its height to the content.
        dialog.getWindow().setLayout(widthview, height);

        return new DialogView(dialog, view);
    }

    /**
     * The first call loads the font from the fonts/coc.ttf asset and stores it in
     * Global_Application.fontCoC. Later calls from any screen reuse that Typeface instead of
     * loading it again.
     */
    public static void setFontCoC(TextView your_txt) {
        Typeface font = Global_Application.fontCoC;
        if (font == null) {
            font = Typeface.createFromAsset(your_txt.getContext().getAssets(), "fonts/coc.ttf");
            Global_Application.fontCoC = font;
        }
        your_txt.setTypeface(font);
    }

    /**
     * Formats a numeric value as time when tagName contains "time". The value comes back unchanged
     * for tags containing "ability time" or "time to fill", for values that parse to 0, and for
     * values of -1 or below. tagName must be non-null, and matching is case-sensitive.
     */
    public static String getStringTime(String tagName, String currentData) {
        if (tagName.contains("time")) {
            boolean is_time_format = true;
            double double_currentData = ClashUtil.getDouble(currentData);
            if (tagName.contains("ability time") || tagName.contains("time to fill")) {
                is_time_format = false;
            }
            if (is_time_format && double_currentData != 0) {
                // Only these two exact tags are multiplied by 60 before formatting. For example,
                // "brewing time" with "5" is formatted from 300.
                if (tagName.equals("brewing time") || tagName.equals("regen time")) {
                    double_currentData = double_currentData * 60;
                }
                if (double_currentData > -1) {
                    currentData = ClashUtil.getTimeStringTrim(double_currentData);
                }
            }
        }
        return currentData;
    }

    /**
     * Maps a stat label to a 32 x 32 px icon using substring tests run in order, where each later
     * match replaces the one before. For example, "dark elixir cost" first gets the cost icon,
     * then ic_elixir, and ends with ic_dark_elixir. Returns null when no test matches.
     */
    public static Drawable getDrawElixirClash(String label, String elixir_type, Context context) {
        int size32 = 32;
        Drawable draw = null;
        // This is the only test that uses the label's original case. Cost labels get their icon
        // from the resource type through getDrawElixir, and a "boost cost" label always asks for
        // "gem". In the Clash flavor that call comes back here with "gem" as the label, which then
        // matches the gem test.
        if (label.contains("cost") || label.contains("elixir type")) {
            if (label.contains("boost cost")) {
                elixir_type = "gem";
                draw = getDrawElixir(elixir_type, null, context);
            } else {
                // A null type becomes an empty string. In the Clash flavor an empty label matches
                // no test and yields null.
                if (elixir_type == null) elixir_type = "";
                draw = getDrawElixir(elixir_type, null, context);
            }
        }
        if (label.toLowerCase().contains("hitpoints") || label.toLowerCase().contains("hit points") || label.toLowerCase().contains("healing per")) {
            draw = context.getResources().getDrawable(R.drawable.ic_hitpoints);
            // Bounds are set because a Drawable without bounds has an empty drawing area. Every
            // icon below uses the same 32 x 32 box.
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("total heal")) {
            draw = context.getResources().getDrawable(R.drawable.ic_total_healing);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("laboratory")) {
            draw = context.getResources().getDrawable(R.drawable.ic_laboratory);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("movement") || label.toLowerCase().contains("speed increase")) {
            draw = context.getResources().getDrawable(R.drawable.ic_movement2);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("housing") || label.toLowerCase().contains("number")) {
            draw = context.getResources().getDrawable(R.drawable.ic_housing_space);
            draw.setBounds(0, 0, size32, size32);
        }
        // Among barracks labels, "builder barracks" gets its own icon, and "dark barracks level"
        // then overrides the plain barracks icon.
        if (label.toLowerCase().contains("barracks")) {
            if (label.toLowerCase().contains("builder barracks")) {
                draw = context.getResources().getDrawable(R.drawable.ic_builder_barracks);
                draw.setBounds(0, 0, size32, size32);
            } else {
                draw = context.getResources().getDrawable(R.drawable.ic_barracks);
                draw.setBounds(0, 0, size32, size32);
            }
            if (label.toLowerCase().contains("dark barracks level")) {
                draw = context.getResources().getDrawable(R.drawable.ic_dark_barracks);
                draw.setBounds(0, 0, size32, size32);
            }
        }
        if (label.toLowerCase().contains("gem") || label.toLowerCase().contains("selling price")) {
            draw = context.getResources().getDrawable(R.drawable.ic_gem);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("elixir")) {
            draw = context.getResources().getDrawable(R.drawable.ic_elixir);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("gold")) {
            draw = context.getResources().getDrawable(R.drawable.ic_gold);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("dark elixir")) {
            draw = context.getResources().getDrawable(R.drawable.ic_dark_elixir);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("builder elixir")) {
            draw = context.getResources().getDrawable(R.drawable.ic_builder_elixir);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("builder gold")) {
            draw = context.getResources().getDrawable(R.drawable.ic_builder_gold);
            draw.setBounds(0, 0, size32, size32);
        }

        // The trailing spaces in "rage ", "last stand ", "big bomb " and "burst " mean these words
        // only match when followed by a space in the label.
        if (label.toLowerCase().contains("rage ") || label.toLowerCase().contains("special ability")
                || label.toLowerCase().contains("long shots") || label.toLowerCase().contains("last stand ")
                || label.toLowerCase().contains("big bomb ") || label.toLowerCase().contains("burst ")
                || label.toLowerCase().contains("tantrum")) {
            draw = context.getResources().getDrawable(R.drawable.ic_special_ability);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("damage when destroyed") || label.toLowerCase().contains("shockwave")) {
            draw = context.getResources().getDrawable(R.drawable.ic_death_damage);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("experience")) {
            draw = context.getResources().getDrawable(R.drawable.ic_xp);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("push strength")) {
            draw = context.getResources().getDrawable(R.drawable.ic_push_strength);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("town hall")) {
            draw = context.getResources().getDrawable(R.drawable.ic_th_18);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("builder hall")) {
            draw = context.getResources().getDrawable(R.drawable.ic_builder_hall);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("size on board")) {
            draw = context.getResources().getDrawable(R.drawable.ic_size_on_board);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("target")) {
            draw = context.getResources().getDrawable(R.drawable.ic_unit_type_target);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("range")) {
            draw = context.getResources().getDrawable(R.drawable.ic_range);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("radius")) {
            draw = context.getResources().getDrawable(R.drawable.ic_radius);
            draw.setBounds(0, 0, size32, size32);
        }
        // The leading spaces mean " capacity" and " weight" must follow another word. "spring
        // capacity" matches here first and is replaced by the spring capacity test further down.
        if (label.toLowerCase().contains(" capacity") || label.toLowerCase().contains(" weight") || label.toLowerCase().contains("units per")) {
            draw = context.getResources().getDrawable(R.drawable.ic_capacity_troop);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("attack speed")) {
            draw = context.getResources().getDrawable(R.drawable.ic_attack_speed);
            draw.setBounds(0, 0, size32, size32);
        }
        // Labels with "damage per second" or "dps on" also match here, but the per-second test
        // below replaces this icon.
        if (label.toLowerCase().contains("damage") || label.toLowerCase().contains("attack type") || label.toLowerCase().contains("dps on")) {
            draw = context.getResources().getDrawable(R.drawable.ic_damage_type);
            draw.setBounds(0, 0, size32, size32);
        }

        // Any label containing "time", "duration" or "cooldown" keeps this icon unless a later
        // test matches.
        if (label.toLowerCase().contains("time") || label.toLowerCase().contains("duration") || label.toLowerCase().contains("cooldown")) {
            draw = context.getResources().getDrawable(R.drawable.ic_time_18);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("damage per second") || label.toLowerCase().contains("dps on")) {
            draw = context.getResources().getDrawable(R.drawable.ic_damage_per_second);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("spring capacity")) {
            draw = context.getResources().getDrawable(R.drawable.ic_movement);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("star laboratory level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_star_laboratory);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("hv archer tower level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_th_archer_tower);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("bb archer tower level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_bb_archer_tower);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("hv mortar level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_th_motar);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("bb multi mortar level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_bb_multi_mortar);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("workshop level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_th_workshop);
            draw.setBounds(0, 0, size32, size32);
        }
        if (label.toLowerCase().contains("hv cannon level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_th_cannon);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("bb double cannon level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_bb_double_cannon);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("bb double cannon level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_bb_double_cannon);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("health")) {
            draw = context.getResources().getDrawable(R.drawable.ic_boost_heal);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("summoned")) {
            draw = context.getResources().getDrawable(R.drawable.ic_summon_capacity);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("magic")) {
            draw = context.getResources().getDrawable(R.drawable.ic_wall_ring);
            draw.setBounds(0, 0, size32, size32);
        }

        if (label.toLowerCase().contains("gear level")) {
            draw = context.getResources().getDrawable(R.drawable.ic_gear);
            draw.setBounds(0, 0, size32, size32);
        }
        // "skeletons summoned" also matches the "summoned" test above, but this is the last test,
        // so it ends with this icon.
        if (label.toLowerCase().contains("skeletons summoned") || label.toLowerCase().contains("skeletons per summon")) {
            draw = context.getResources().getDrawable(R.drawable.ic_summon_capacity_skeleton);
            draw.setBounds(0, 0, size32, size32);
        }
        return draw;
    }

    /**
     * Chooses the icon helper for the build flavor, checking BBeach, Royale and CCrush in that
     * order. Any other flavor uses getDrawElixirClash, which then treats elixir_type as the label
     * and elixir_price as the resource type.
     */
    public static Drawable getDrawElixir(String elixir_type, String elixir_price, Context context) {
        if (Keys.isFlavor_BBeach())
            return HelperBBeach.getDrawElixir(elixir_type, elixir_price, context);
        if (Keys.isFlavor_Royale())
            return Helper_Royale.getDrawElixir(elixir_type, elixir_price, context);
        if (Keys.isFlavor_CCrush())
            return Helper_CCrush.getDrawElixir(elixir_type, elixir_price, context);
        return getDrawElixirClash(elixir_type, elixir_price, context);
    }
}
