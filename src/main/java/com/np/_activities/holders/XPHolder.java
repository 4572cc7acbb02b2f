/*
 * Wires two level-to-XP calculators inside an inflated view, each with its own formula. Each side
 * is a chain: dragging a seekbar writes its value into its level field, that field's text watcher
 * runs the matching calculation, and the result is written to the paired result view. Calculation
 * errors go to Keys.reportCrash rather than propagating to the UI, and OutOfMemoryError is caught
 * without reporting.
 */
package com.np._activities.holders;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.ClashUtil;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class XPHolder {

    Context ctx;
    public LinearLayout xpContent;

    DiscreteSeekBar seekBar1, seekBar2;
    EditText txtLevel1, txtLevel2;
    TextView txtResult1, txtResult2;

    ImageView icon;

    public XPHolder(View v) {
        try {
            // ctx is only assigned here, from the view passed in.
            if (ctx == null) {
                ctx = v.getContext();
            }

            // The layout must contain all these ids; if a seekbar or level field is missing, the
            // listener setup below throws, the exception is reported, and the listeners after it
            // stay unbound.
            xpContent = v.findViewById(R.id.xpContent);
            txtLevel1 = v.findViewById(R.id.txtLevel1);
            txtLevel2 = v.findViewById(R.id.txtLevel2);
            txtResult1 = v.findViewById(R.id.txtResult1);
            txtResult2 = v.findViewById(R.id.txtResult2);

            seekBar1 = v.findViewById(R.id.seekBar1);
            seekBar2 = v.findViewById(R.id.seekBar2);

            //seekbar

            seekBar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Setting the text fires txtLevel1's watcher, so dragging the bar recomputes
                    // the first result without a separate call.
                    txtLevel1.setText("" + value);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });

            seekBar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Likewise fires txtLevel2's watcher, which runs xpCal2.
                    txtLevel2.setText("" + value);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });


            txtLevel1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                    // this is invoked before text is modified
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // this is invoked while text is modified
                    if (s.length() != 0) {
                        xpCal1();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // this is invoked after the text is modified
                }
            });


            txtLevel2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                    // this is invoked before text is modified
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // this is invoked while text is modified
                    if (s.length() != 0) {
                        xpCal2();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // this is invoked after the text is modified
                }
            });


        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            // Views found before the failing step stay assigned; later listeners are not attached.
            Keys.reportCrash(e);
        }
    }

    // Piecewise XP formula for the level in txtLevel2 (quadratic up to 300, then a second curve)
    void xpCal2() {
        try {
            double input = ClashUtil.getDoubleFromEditText(txtLevel2);

            // Reads the level as a double; parsing is left to ClashUtil, and a thrown exception is
            // reported below.
            double xp = 0;

            if (input <= 300) {
                // The second term only counts above level 200, since max clamps it to 0 below; for
                // 10: 25*10*9 = 2250; for 250: 25*250*249 + 225*(50*51) = 1,556,250 + 573,750 =
                // 2,130,000; for 300: 2,242,500 + 2,272,500 = 4,515,000.
                xp = 25 * input * (input - 1) + 225 * Math.max(0,
                        (input - 200)
                                * Math.abs(input - 199));
            } else {
                // Shifts the level so 300 becomes 1 for the second curve; for 301, input is 2 and
                // xp = 4,456,000 + 117,000 + 2,000 = 4,575,000.
                input -= 299;
                xp = 4456000 + 58500 * input + 500
                        * Math.pow(input, 2);
            }
            String result = ClashUtil.getDoubleStringFormat(xp);

            txtResult2.setText(result);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    // Piecewise linear XP formula for the level in txtLevel1, by level range
    void xpCal1() {
        try {
            double input = ClashUtil.getDoubleFromEditText(txtLevel1);

            double xp = 0;

            // 50 per level up to 199, reaching 9950, which is the base the next range builds on; a
            // fractional level strictly between 199 and 200 matches no branch and leaves xp at 0.
            if (input <= 199) {
                xp = 50 * input;
            } else if (input >= 200 && input <= 299) {
                // For 250: 9950 + 500*51 = 35,450.
                xp = 9950 + 500 * (input - 199);
            } else if (input >= 300) {
                // For 300: 59,000 + 1000*1 = 60,000.
                xp = 59000 + 1000 * (input - 299);
            }


            String result = ClashUtil.getDoubleStringFormat(xp);

            txtResult1.setText(result);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }


}
