/*
 * Binds the overlay layout's views into MapDesignService's fields and clears them again. initView
 * calls ButterKnife.bind(this, mView) with the inflated overlay root, which reaches the
 * two-argument constructor here; unlike the activity binding there is no window-based constructor.
 * All eleven lookups are required, so a layout missing one of these ids fails at bind time, and
 * initView catches and reports that failure.
 */
package com.np._activities.base_editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.np.appkit.R;

public class MapDesignService_ViewBinding implements Unbinder {
  private MapDesignService target;

  @UiThread
  public MapDesignService_ViewBinding(MapDesignService target, View source) {
    this.target = target;

    // titlebar and bottombar are looked up as plain Views, so any view type with these ids is
    // accepted.
    target.titlebar = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.bottombar = Utils.findRequiredView(source, R.id.bottombar, "field 'bottombar'");
    target.btnResize = Utils.findRequiredViewAsType(source, R.id.corner, "field 'btnResize'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'btnClose'", ImageView.class);
    target.btnFullScreen = Utils.findRequiredViewAsType(source, R.id.maximize, "field 'btnFullScreen'", ImageView.class);
    target.btnLock = Utils.findRequiredViewAsType(source, R.id.imgLock, "field 'btnLock'", ImageView.class);
    target.btnAlphaUp = Utils.findRequiredViewAsType(source, R.id.transparency_controller_up, "field 'btnAlphaUp'", ImageView.class);
    target.btnAlphaDown = Utils.findRequiredViewAsType(source, R.id.transparency_controller_down, "field 'btnAlphaDown'", ImageView.class);
    // Each lookup throws if its id is missing or has another type.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_fw_photo, "field 'photoView'", PhotoView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDesignService target = this.target;
    // A second unbind() throws here; the fields are nulled only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.bottombar = null;
    target.btnResize = null;
    target.btnClose = null;
    target.btnFullScreen = null;
    target.btnLock = null;
    target.btnAlphaUp = null;
    target.btnAlphaDown = null;
    target.photoView = null;
    target.txtTitle = null;
    target.icon = null;
  }
}
