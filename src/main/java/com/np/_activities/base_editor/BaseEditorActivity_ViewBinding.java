/*
 * Binds BaseEditorActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under a root view and writes the cast result straight into the
 * activity's fields, so those fields must be reachable from this package. unbind() nulls the same
 * six fields and succeeds only once.
 */
package com.np._activities.base_editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

public class BaseEditorActivity_ViewBinding implements Unbinder {
  private BaseEditorActivity target;

  @UiThread
  public BaseEditorActivity_ViewBinding(BaseEditorActivity target) {
    // With no explicit root, it searches the whole window through the decor view, so the content
    // view must already be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseEditorActivity_ViewBinding(BaseEditorActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", ImageView.class);
    target.btnDesignMap = Utils.findRequiredViewAsType(source, R.id.btnDesignMap, "field 'btnDesignMap'", Button.class);
    target.btnAttackMapper = Utils.findRequiredViewAsType(source, R.id.btnAttackMapper, "field 'btnAttackMapper'", Button.class);
    target.btnOpenCoc = Utils.findRequiredViewAsType(source, R.id.btnOpenCoc, "field 'btnOpenCoc'", Button.class);
    target.llMaps = Utils.findRequiredViewAsType(source, R.id.llMaps, "field 'llMaps'", LinearLayout.class);
    target.conAll = Utils.findRequiredViewAsType(source, R.id.conAll, "field 'conAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEditorActivity target = this.target;
    // Clearing target first makes any later unbind() call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btnDesignMap = null;
    target.btnAttackMapper = null;
    target.btnOpenCoc = null;
    target.llMaps = null;
    target.conAll = null;
  }
}
