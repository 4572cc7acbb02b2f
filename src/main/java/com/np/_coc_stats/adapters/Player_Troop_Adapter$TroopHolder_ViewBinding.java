/*
 * Binds a troop row holder's icon and level text to their views by id when constructed, and sets
 * both to null on unbind. The stored holder is cleared first, so an unbind that follows another
 * one throws IllegalStateException.
 */
package com.np._coc_stats.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

public class Player_Troop_Adapter$TroopHolder_ViewBinding implements Unbinder {
  private Player_Troop_Adapter.TroopHolder target;

  @UiThread
  public Player_Troop_Adapter$TroopHolder_ViewBinding(Player_Troop_Adapter.TroopHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name when the view is missing or is not of the requested type.
    target.icon_troop = Utils.findRequiredViewAsType(source, R.id.icon_troop, "field 'icon_troop'", ImageView.class);
    target.txt_troop_level = Utils.findRequiredViewAsType(source, R.id.txt_troop_level, "field 'txt_troop_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Player_Troop_Adapter.TroopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_troop = null;
    target.txt_troop_level = null;
  }
}
