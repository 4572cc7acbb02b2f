/*
 * Fills ImageDownloadActivity's annotated view fields from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window decor view. Each
 * lookup throws if a view is missing or has the wrong type.
 */
package com.np._activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

public class ImageDownloadActivity_ViewBinding implements Unbinder {
  private ImageDownloadActivity target;

  @UiThread
  public ImageDownloadActivity_ViewBinding(ImageDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDownloadActivity_ViewBinding(ImageDownloadActivity target, View source) {
    this.target = target;

    target.txtPath = Utils.findRequiredViewAsType(source, R.id.txtPath, "field 'txtPath'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDownloadActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPath = null;
    target.toolbar = null;
    target.txtText = null;
  }
}
