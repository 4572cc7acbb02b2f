/*
 * Binds the seven view fields of DetailFragment.TitleHolder to views looked up by id in a given
 * root view, and clears them again on unbind. Each lookup is a required one, so a missing id or a
 * view of the wrong type fails while binding rather than leaving a null field behind.
 */
package com.np._activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

public class DetailFragment$TitleHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private DetailFragment.TitleHolder target;

  @UiThread
  public DetailFragment$TitleHolder_ViewBinding(DetailFragment.TitleHolder target, View source) {
    this.target = target;

    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", LinearLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    target.btnAddCompare = Utils.findRequiredViewAsType(source, R.id.btnAddCompare, "field 'btnAddCompare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment.TitleHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favourite = null;
    target.icon = null;
    target.subtitle = null;
    target.title = null;
    target.relativeTitle = null;
    target.linearContent = null;
    target.btnAddCompare = null;
  }
}
