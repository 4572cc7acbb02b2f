/*
 * Binds the thirteen view fields of a clan member row holder to views in the row layout, found by
 * id, and sets them back to null on unbind. The constructor looks up each view through
 * ButterKnife's Utils helper, which checks both that the view exists and that it has the expected
 * type. unbind drops the stored holder before clearing its fields, so an unbind that follows
 * another one throws.
 */
package com.np._coc_stats.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Clan_Member_Adapter$StatRankHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private Clan_Member_Adapter.StatRankHolder target;

  @UiThread
  public Clan_Member_Adapter$StatRankHolder_ViewBinding(Clan_Member_Adapter.StatRankHolder target,
      View source) {
    // The holder is kept so that unbind can later clear the same fields this constructor fills.
    this.target = target;

    // icon_top is looked up under R.id.icon_trending, not under an id named after the field. The
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.icon_top = Utils.findRequiredViewAsType(source, R.id.icon_trending, "field 'icon_top'", CircleImageView.class);
    target.txt_top = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txt_top'", TextView.class);
    target.con_player = Utils.findRequiredViewAsType(source, R.id.con_player, "field 'con_player'", LinearLayout.class);
    target.txt_player_name = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txt_player_name'", TextView.class);
    target.txt_player_tag = Utils.findRequiredViewAsType(source, R.id.txt_player_tag, "field 'txt_player_tag'", TextView.class);
    target.txt_player_role = Utils.findRequiredViewAsType(source, R.id.txt_player_role, "field 'txt_player_role'", TextView.class);
    target.txt_exp_level = Utils.findRequiredViewAsType(source, R.id.txt_exp_level, "field 'txt_exp_level'", TextView.class);
    target.icon_league = Utils.findRequiredViewAsType(source, R.id.icon_league, "field 'icon_league'", ImageView.class);
    target.txt_league = Utils.findRequiredViewAsType(source, R.id.txt_league, "field 'txt_league'", TextView.class);
    target.txt_trophies = Utils.findRequiredViewAsType(source, R.id.txt_trophies, "field 'txt_trophies'", TextView.class);
    target.txt_trophies_versus = Utils.findRequiredViewAsType(source, R.id.txt_trophies_versus, "field 'txt_trophies_versus'", TextView.class);
    target.txt_donations = Utils.findRequiredViewAsType(source, R.id.txt_donations, "field 'txt_donations'", TextView.class);
    target.txt_donations_received = Utils.findRequiredViewAsType(source, R.id.txt_donations_received, "field 'txt_donations_received'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the instance reference be nulled first while the holder's fields are
    // still reachable for clearing.
    Clan_Member_Adapter.StatRankHolder target = this.target;
    // A second unbind on the same binding fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_top = null;
    target.txt_top = null;
    target.con_player = null;
    target.txt_player_name = null;
    target.txt_player_tag = null;
    target.txt_player_role = null;
    target.txt_exp_level = null;
    target.icon_league = null;
    target.txt_league = null;
    target.txt_trophies = null;
    target.txt_trophies_versus = null;
    target.txt_donations = null;
    target.txt_donations_received = null;
  }
}
