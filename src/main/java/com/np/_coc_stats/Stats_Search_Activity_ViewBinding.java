/*
 * Connects the four view fields of Stats_Search_Activity to views found by id under a given root,
 * and clears them again on unbind. Utils.findRequiredViewAsType checks that each view exists and
 * has the expected type, and fails with the field name otherwise.
 */
package com.np._coc_stats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

public class Stats_Search_Activity_ViewBinding implements Unbinder {
    private Stats_Search_Activity target;

    @UiThread
    public Stats_Search_Activity_ViewBinding(Stats_Search_Activity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Stats_Search_Activity_ViewBinding(Stats_Search_Activity target, View source) {
        this.target = target;

        target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txt_search'", EditText.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is set to null on the first.
        Stats_Search_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_search = null;
        target.btn_search = null;
        target.toolbar = null;
        target.radio_group = null;
    }
}
