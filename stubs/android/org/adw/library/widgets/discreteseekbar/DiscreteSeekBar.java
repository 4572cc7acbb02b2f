// Stand-in for the DiscreteSeekBar library (not served by any registry here): a small working
// seek bar usable from XML (app:dsb_min, app:dsb_max, app:dsb_value), built on the platform
// SeekBar, with the library's progress listener.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The library's bar extends View, but this one extends the platform SeekBar. setMin therefore
 * needs API 26, and every SeekBar method is open to callers.
 */
public class DiscreteSeekBar extends SeekBar {

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // app:dsb_max, app:dsb_min, app:dsb_value; obtainStyledAttributes wants ascending ids
        String[] names = {"dsb_max", "dsb_min", "dsb_value"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        if (attrs == null || ids[0] == 0) return;
        int[] sorted = ids.clone();
        java.util.Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        int max = a.getInt(java.util.Arrays.binarySearch(sorted, ids[0]), 100);
        int min = a.getInt(java.util.Arrays.binarySearch(sorted, ids[1]), 0);
        int value = a.getInt(java.util.Arrays.binarySearch(sorted, ids[2]), min);
        a.recycle();
        setMax(max);
        setMin(min);
        setProgress(value);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }
}
