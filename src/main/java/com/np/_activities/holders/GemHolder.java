/*
 * Drives several converters on one screen: dark elixir to gems, gold or elixir to gems, time to
 * gems, gems to time, and gems to US dollars. The constructor binds the annotated views, lets
 * initView hide the sections that do not apply to the unit's type, and attaches a seek bar
 * listener and a text watcher per converter. Moving a bar writes its value into the paired text
 * field. Each non-empty edit runs the matching calc method, which parses the input, asks ClashUtil
 * for the result and shows the line built by getMsg. The isBB flag set by initView feeds the time,
 * resource and gems-to-time conversions.
 */
package com.np._activities.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.models.Model_Unit;

import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Not an Activity or Fragment. The caller passes an inflated root view, and the anonymous
 * listeners attached to those views hold a reference to this instance.
 */
public class GemHolder {


    //About Header Part
    @Nullable
    @BindView(R.id.icon)
    ImageView icon;
    //Gem Content
    @Nullable
    @BindView(R.id.gemContent)
    public LinearLayout gemContent;

    //De to Gem
    @Nullable
    @BindView(R.id.seekBarDark)
    DiscreteSeekBar seekBarDark;
    /**
     * Input for the dark elixir converter. seekBarDark writes into it, and each non-empty change
     * recomputes txtResultDark.
     */
    @Nullable
    @BindView(R.id.txtDark)
    EditText txtDark;
    @Nullable
    @BindView(R.id.txtResultDark)
    TextView txtResultDark;

    //about Time to Gem
    @Nullable
    @BindView(R.id.seekBarDay)
    DiscreteSeekBar seekBarDay;
    /**
     * txtDay, txtHour, txtMinutes and txtSeconds are summed into one count of seconds by
     * getDHMSToDouble. An edit in any of them recomputes the whole time-to-gems result.
     */
    @Nullable
    @BindView(R.id.txtDay)
    EditText txtDay;

    @Nullable
    @BindView(R.id.seekBarHour)
    DiscreteSeekBar seekBarHour;
    @Nullable
    @BindView(R.id.txtHour)
    EditText txtHour;

    @Nullable
    @BindView(R.id.seekBarMinutes)
    DiscreteSeekBar seekBarMinutes;
    @Nullable
    @BindView(R.id.txtMinutes)
    EditText txtMinutes;

    @Nullable
    @BindView(R.id.seekBarSeconds)
    DiscreteSeekBar seekBarSeconds;
    @Nullable
    @BindView(R.id.txtSeconds)
    EditText txtSeconds;
    @Nullable
    @BindView(R.id.txtResultTimeToGem)
    TextView txtResultTimeToGem;

    //About Elixir to Gem
    @Nullable
    @BindView(R.id.seekBarGoldElixir)
    DiscreteSeekBar seekBarGoldElixir;
    /**
     * A single input serves both gold and elixir. The txtGE label shows both icons next to it.
     */
    @Nullable
    @BindView(R.id.txtGoldElixir)
    EditText txtGoldElixir;
    @Nullable
    @BindView(R.id.txtResultGoldElixir)
    TextView txtResultGoldElixir;


    //About Gem to Time
    @Nullable
    @BindView(R.id.seekBarGemToTime)
    DiscreteSeekBar seekBarGemToTime;
    @Nullable
    @BindView(R.id.txtGemToTime)
    EditText txtGemToTime;
    @Nullable
    @BindView(R.id.txtResultGemToTime)
    TextView txtResultGemToTime;

    //About Gem to USD
    @Nullable
    @BindView(R.id.seekBarGemToUSD)
    DiscreteSeekBar seekBarGemToUSD;
    /**
     * Input for the dollar converter. calc_gems_to_usd rejects values above a fixed cap before
     * calculating.
     */
    @Nullable
    @BindView(R.id.txtGemToUSD)
    EditText txtGemToUSD;
    @Nullable
    @BindView(R.id.txtResultGemToUSD)
    TextView txtResultGemToUSD;


    /**
     * Each con_ container wraps a whole converter section, so initView can hide that section with
     * one visibility change.
     */
    @Nullable
    @BindView(R.id.con_DE_to_gems)
    LinearLayout con_DE_to_gems;
    @Nullable
    @BindView(R.id.con_GE_to_gems)
    LinearLayout con_GE_to_gems;
    @Nullable
    @BindView(R.id.con_gens_to_time)
    LinearLayout con_gens_to_time;
    @Nullable
    @BindView(R.id.con_time_to_gems)
    LinearLayout con_time_to_gems;
    @Nullable
    @BindView(R.id.con_gems_to_usd)
    LinearLayout con_gems_to_usd;
    /**
     * Label whose left and right compound drawables become the gold and elixir icons. initView
     * swaps in the builder versions when typeId is 103.
     */
    @Nullable
    @BindView(R.id.txtGE)
    TextView txtGE;





    /**
     * Set by the constructor. Only its typeId is read, to choose the sections and icons.
     */
    Model_Unit unit;
    Context ctx;
    /**
     * Stays false unless initView sees typeId 103. It is passed to doCalcTimeToGems,
     * doCalcGemsToTime and doCalcResourceToGems, so those results depend on the unit type.
     */
    boolean isBB;

    /**
     * Needs ctx and the bound views, so it must run after ButterKnife.bind. Type 102 hides the
     * dollar section. Type 103 hides the dollar and dark elixir sections and swaps both icons.
     * Type 104 hides every section except dollars. Other ids hide nothing and leave isBB false. If
     * a container is missing, the resulting NullPointerException reaches the constructor's
     * handler.
     */
    void initView() {
        Drawable iconGold = ctx.getResources().getDrawable(R.drawable.ic_gold_18);
        Drawable iconElxir = ctx.getResources().getDrawable(R.drawable.ic_elixir_18);
        // The three checks are separate ifs on distinct values, so at most one of them applies.
        if (unit.typeId == 102) {
            isBB = false;
            con_gems_to_usd.setVisibility(View.GONE);
        }
        if (unit.typeId == 103) {
            iconGold = ctx.getResources().getDrawable(R.drawable.ic_builder_gold);
            iconElxir = ctx.getResources().getDrawable(R.drawable.ic_builder_elixir);
            isBB = true;
            con_gems_to_usd.setVisibility(View.GONE);
            con_DE_to_gems.setVisibility(View.GONE);
        }

        if (unit.typeId == 104) {
            con_DE_to_gems.setVisibility(View.GONE);
            con_GE_to_gems.setVisibility(View.GONE);
            con_gens_to_time.setVisibility(View.GONE);
            con_time_to_gems.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws each drawable at the bounds already set on it, unlike the
        // intrinsic-bounds variant. These bounds are 24 by 24 raw pixels, not dp.
        iconGold.setBounds(0, 0, 24, 24);
        iconElxir.setBounds(0, 0, 24, 24);
        txtGE.setCompoundDrawables(iconGold, null, iconElxir, null);
    }

    /**
     * The steps depend on each other in order: context, then binding, then initView, then
     * listeners. If any step throws, the crash is reported and the remaining listeners are never
     * attached, so later converters stay inert.
     */
    public GemHolder(View view, Model_Unit unit) {
        try {
            this.unit = unit;
            // Fields are still at their defaults in the constructor, so ctx always comes from
            // view here.
            if (ctx == null) this.ctx = view.getContext();
            ButterKnife.bind(this, view);
            initView();
            // Only non-empty text triggers a calculation, so clearing the field leaves the
            // previous result on screen.
            txtDark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_dark_to_gems();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarDark.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Setting the text fires the watcher above, so dragging the bar recalculates
                    // through the same path as typing. This also happens when fromUser is false.
                    // Typing never moves the bar.
                    txtDark.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
            // Each of the four time watchers calls the same calc_time_to_gems, which rereads all
            // four fields every time.
            txtDay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_time_to_gems();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarDay.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtDay.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
            txtHour.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_time_to_gems();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarHour.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtHour.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
            txtMinutes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_time_to_gems();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarMinutes.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtMinutes.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
            txtSeconds.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_time_to_gems();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarSeconds.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtSeconds.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
            txtGemToTime.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_to_gems_to_time();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarGemToTime.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtGemToTime.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });

            // Feeds calc_gems_to_usd, which applies its cap on every non-empty edit.
            txtGemToUSD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_gems_to_usd();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            seekBarGemToUSD.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtGemToUSD.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });

            txtGoldElixir.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0)
                        calc_gold_elixir_to_gems();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            seekBarGoldElixir.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    txtGoldElixir.setText(value + "");
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                }
            });
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
    }

    /**
     * Rereads the field instead of using the watcher's CharSequence, so it always sees the full
     * current text. Input and result are shown in mode 2.
     */
    void calc_dark_to_gems() {
        try {
            double value = ClashUtil.getDouble(txtDark.getText().toString());
            double result = ClashUtil.doCalcDarkElixirToGems(value);
            String msg = getMsg(value, result, 2);
            txtResultDark.setText(msg);
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
    }

    /**
     * Works in seconds. For example, 1 day and 30 minutes gives 86,400 + 1,800 = 88,200, and mode
     * 5 turns that input back into a time string.
     */
    void calc_time_to_gems() {
        try{
            double time = getDHMSToDouble();
            double result = ClashUtil.doCalcTimeToGems(time, isBB);
            String msg = getMsg(time, result, 5);
            txtResultTimeToGem.setText(msg);
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
    }

    void calc_to_gems_to_time() {
        try{
            double gems = ClashUtil.getDouble(txtGemToTime.getText().toString());
            double result = ClashUtil.doCalcGemsToTime(gems, isBB);
            // In mode 3, getMsg shows the seconds computed here, at the mode's rates, as a time.
            String msg = getMsg(gems, result, 3);
            txtResultGemToTime.setText(msg);
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
    }

    void calc_gems_to_usd() {
        try{
            double gems = ClashUtil.getDouble(txtGemToUSD.getText().toString());
            // Values above 2.918785E08, the 291,878,500 in the message, set an error on the field
            // and skip the calculation. The previous dollar result stays visible.
            if (gems > 2.918785E08)
                txtGemToUSD.setError("Your number must <= 291,878,500");
            else {
                double result = ClashUtil.doCalcGemToCash(gems);
                String msg = getMsg(gems, result, 4);
                txtResultGemToUSD.setText(msg);
            }
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
    }

    /**
     * Takes the same path as the other converters, but passes isBB, so gold and builder gold use
     * whatever rates ClashUtil applies for each.
     */
    void calc_gold_elixir_to_gems() {
        try{
            double resource = ClashUtil.getDouble(txtGoldElixir.getText().toString());
            double result = ClashUtil.doCalcResourceToGems(resource, isBB);
            String msg = getMsg(resource, result, 1);
            txtResultGoldElixir.setText(msg);
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
    }

    /**
     * Formats both numbers with grouping and no decimals, then the mode picks the template. For
     * example, a = 1234567 and b = 89 in mode 1 give "1,234,567 G/E = 89 Gems". A result of
     * exactly -1 shows as N/A in every mode. Any mode other than 1 to 5 keeps the plain "a = b"
     * form. String.format uses the default locale, so separators follow the device. Any exception
     * yields an empty string.
     */
    String getMsg(double a, double b, int mode) {
        try {
            String sA = String.format("%1$,.0f", a), sB = String.format("%1$,.0f", b);
            if (b == -1) sB = "N/A";
            String msg = String.format("%s = %s", sA, sB);
            if (mode == 1) msg = String.format("%s G/E = %s Gems", sA, sB);
            if (mode == 2) msg = String.format("%s DE = %s Gems", sA, sB);
            if (mode == 4) {
                // Redoes the dollar amount with two decimals: b = 4.5 gives "$4.50 USD". Negative
                // values keep the earlier text, so -1 still reads N/A.
                if (b >= 0) sB = String.format("%1$,.2f", b);
                msg = String.format("%s Gems = $%s USD", sA, sB);
            }
            if (mode == 3) {
                // b is treated as a number of seconds, and its time string replaces the
                // whole-number text.
                if (b != -1) sB = ClashUtil.getTimeStringTrim(b);
                msg = String.format("%s Gems = %s", sA, sB);
            }
            // Here a, not b, becomes the time string. b keeps its grouped number or N/A.
            if (mode == 5) msg = String.format("%s = %s Gems", ClashUtil.getTimeStringTrim(a), sB);
            return msg;
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return "";
    }
    /**
     * Sums the four time fields into seconds. The long cast truncates each value, so 1.9 hours
     * counts as 1 hour. Days 1, hours 2, minutes 3, seconds 4 give 86,400 + 7,200 + 180 + 4 =
     * 93,784.
     */
    double getDHMSToDouble(){
        try{
            long day = (long)ClashUtil.getDoubleFromEditText(txtDay);
            long hour = (long) ClashUtil.getDoubleFromEditText(txtHour);
            long min = (long) ClashUtil.getDoubleFromEditText(txtMinutes);
            long sec = (long) ClashUtil.getDoubleFromEditText(txtSeconds);
            // No field is capped to its unit's range, so 30 in the hours field simply counts as
            // 108,000 seconds.
            long daytoSec = TimeUnit.DAYS.toSeconds(day);
            long hourtoSec = TimeUnit.HOURS.toSeconds(hour);
            long mintoSec = TimeUnit.MINUTES.toSeconds(min);
            return daytoSec + hourtoSec + mintoSec + sec;
        }catch (OutOfMemoryError ex){

        }catch (Exception ex){
            Keys.reportCrash(ex);
        }
        // After a failure calc_time_to_gems still runs with this 0 and shows the result for zero
        // seconds.
        return 0;
    }
}
