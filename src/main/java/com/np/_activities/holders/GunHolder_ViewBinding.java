/*
 * Binds GunHolder's five nullable view fields to views looked up by id in a source layout, leaving
 * a field null when its id is missing, and clears them again in unbind.
 */
package com.np._activities.holders;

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

public class GunHolder_ViewBinding implements Unbinder {
  private GunHolder target;

  @UiThread
  public GunHolder_ViewBinding(GunHolder target, View source) {
    this.target = target;

    target.btnSaveGunSound = Utils.findOptionalViewAsType(source, R.id.btnSaveGunSound, "field 'btnSaveGunSound'", Button.class);
    target.btnSaveGunImage = Utils.findOptionalViewAsType(source, R.id.btnSaveGunImage, "field 'btnSaveGunImage'", Button.class);
    target.gunImage = Utils.findOptionalViewAsType(source, R.id.gunImage, "field 'gunImage'", ImageView.class);
    target.gunDes = Utils.findOptionalViewAsType(source, R.id.gunDes, "field 'gunDes'", TextView.class);
    target.llGuns = Utils.findOptionalViewAsType(source, R.id.llGuns, "field 'llGuns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GunHolder target = this.target;
    // A second unbind throws here, since the holder reference was already dropped; the first one
    // nulls the fields so the holder no longer keeps the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSaveGunSound = null;
    target.btnSaveGunImage = null;
    target.gunImage = null;
    target.gunDes = null;
    target.llGuns = null;
  }
}
