/*
 * Looks up the activity's grid list and its arena, category and sort spinners by id in a view tree
 * and assigns them to the activity's fields, then nulls those fields again on unbind. The
 * one-argument constructor searches the window's whole decor view. unbind works once per binding,
 * because a second call throws.
 */
package com.np.clash_royale.popular_decks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.np.appkit.R;

public class PopularDecksActivity_ViewBinding implements Unbinder {
  private PopularDecksActivity target;

  @UiThread
  public PopularDecksActivity_ViewBinding(PopularDecksActivity target) {
    // The decor view is the root of the window, so all four ids are searched across the activity's
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularDecksActivity_ViewBinding(PopularDecksActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming this field if the id is absent or the view is not
    // a RecyclerView.
    target.gridList = Utils.findRequiredViewAsType(source, R.id.gridList, "field 'gridList'", RecyclerView.class);
    target.spinner_decks_arena = Utils.findRequiredViewAsType(source, R.id.spinner_decks_arena, "field 'spinner_decks_arena'", MaterialSpinner.class);
    target.spinner_decks_category = Utils.findRequiredViewAsType(source, R.id.spinner_decks_category, "field 'spinner_decks_category'", MaterialSpinner.class);
    target.spinner_decks_sort = Utils.findRequiredViewAsType(source, R.id.spinner_decks_sort, "field 'spinner_decks_sort'", MaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularDecksActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any repeated unbind call hit the exception above.
    this.target = null;

    target.gridList = null;
    target.spinner_decks_arena = null;
    target.spinner_decks_category = null;
    target.spinner_decks_sort = null;
  }
}
