/*
 * Looks up each view of a rank row by resource id, stores it in the matching field of a
 * Stats_Adapter.StatRankHolder, and later sets those fields back to null. The holder's constructor
 * reaches this class through ButterKnife.bind(this, vi), so every field is filled before the
 * adapter first binds data to the row. unbind can succeed once per instance, because it drops the
 * holder reference and a second call finds it gone.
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

public class Stats_Adapter$StatRankHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this instance filled. It is null once unbind has run, and unbind uses
   * that to detect a repeat call.
   */
  private Stats_Adapter.StatRankHolder target;

  /**
   * Runs on the UI thread. Each lookup searches source for the id and casts the view to the given
   * class. If the id is absent or the view has another type, the call throws, and the message
   * names the field through the quoted string.
   */
  @UiThread
  public Stats_Adapter$StatRankHolder_ViewBinding(Stats_Adapter.StatRankHolder target, View source) {
    this.target = target;

    // The field and id names differ here: icon_top is bound from R.id.icon_trending. Renaming
    // either one means changing this line and the @BindView in the holder together.
    target.icon_top = Utils.findRequiredViewAsType(source, R.id.icon_trending, "field 'icon_top'", CircleImageView.class);
    target.txt_top = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txt_top'", TextView.class);
    target.icon_player = Utils.findRequiredViewAsType(source, R.id.icon_player, "field 'icon_player'", CircleImageView.class);
    target.txt_player_name = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txt_player_name'", TextView.class);
    target.txt_player_tag = Utils.findRequiredViewAsType(source, R.id.txt_player_tag, "field 'txt_player_tag'", TextView.class);
    target.icon_clan = Utils.findRequiredViewAsType(source, R.id.icon_clan, "field 'icon_clan'", ImageView.class);
    target.txt_clan_name = Utils.findRequiredViewAsType(source, R.id.txt_clan_name, "field 'txt_clan_name'", TextView.class);
    target.txt_clan_tag = Utils.findRequiredViewAsType(source, R.id.txt_clan_tag, "field 'txt_clan_tag'", TextView.class);
    target.icon_value1 = Utils.findRequiredViewAsType(source, R.id.icon_value1, "field 'icon_value1'", ImageView.class);
    target.txt_name1 = Utils.findRequiredViewAsType(source, R.id.txt_name1, "field 'txt_name1'", TextView.class);
    target.txt_value_1 = Utils.findRequiredViewAsType(source, R.id.txt_value_1, "field 'txt_value_1'", TextView.class);
    target.icon_value2 = Utils.findRequiredViewAsType(source, R.id.icon_value2, "field 'icon_value2'", ImageView.class);
    target.txt_name2 = Utils.findRequiredViewAsType(source, R.id.txt_name2, "field 'txt_name2'", TextView.class);
    target.txt_value_2 = Utils.findRequiredViewAsType(source, R.id.txt_value_2, "field 'txt_value_2'", TextView.class);
    target.icon_country = Utils.findRequiredViewAsType(source, R.id.icon_country, "field 'icon_country'", ImageView.class);
    target.txt_top_country = Utils.findRequiredViewAsType(source, R.id.txt_top_country, "field 'txt_top_country'", TextView.class);
    // The con_* containers are bound as well as their child views, so the adapter can hide a whole
    // section with GONE instead of hiding each child.
    target.con_clans = Utils.findRequiredViewAsType(source, R.id.con_clans, "field 'con_clans'", LinearLayout.class);
    target.con_player = Utils.findRequiredViewAsType(source, R.id.con_player, "field 'con_player'", LinearLayout.class);
    target.con_value1 = Utils.findRequiredViewAsType(source, R.id.con_value1, "field 'con_value1'", LinearLayout.class);
    target.con_value2 = Utils.findRequiredViewAsType(source, R.id.con_value2, "field 'con_value2'", LinearLayout.class);
    target.con_country = Utils.findRequiredViewAsType(source, R.id.con_country, "field 'con_country'", LinearLayout.class);
    target.con_clan_members = Utils.findRequiredViewAsType(source, R.id.con_clan_members, "field 'con_clan_members'", LinearLayout.class);
    target.txt_clan_members_value = Utils.findRequiredViewAsType(source, R.id.txt_clan_members_value, "field 'txt_clan_members_value'", TextView.class);
    target.con_defenseWins = Utils.findRequiredViewAsType(source, R.id.con_defenseWins, "field 'con_defenseWins'", LinearLayout.class);
    target.txt_defenseWins = Utils.findRequiredViewAsType(source, R.id.txt_defenseWins, "field 'txt_defenseWins'", TextView.class);
    target.name_defenseWins = Utils.findRequiredViewAsType(source, R.id.name_defenseWins, "field 'name_defenseWins'", TextView.class);
    target.con_attackWins = Utils.findRequiredViewAsType(source, R.id.con_attackWins, "field 'con_attackWins'", LinearLayout.class);
    target.txt_attackWins = Utils.findRequiredViewAsType(source, R.id.txt_attackWins, "field 'txt_attackWins'", TextView.class);
    target.name_attackWins = Utils.findRequiredViewAsType(source, R.id.name_attackWins, "field 'name_attackWins'", TextView.class);
  }

  /**
   * The holder is read into a local and the field is nulled before any view field is cleared. A
   * second call therefore sees null and throws IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Stats_Adapter.StatRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is set back to null, so the holder keeps no reference to
    // this row's views after unbinding.
    target.icon_top = null;
    target.txt_top = null;
    target.icon_player = null;
    target.txt_player_name = null;
    target.txt_player_tag = null;
    target.icon_clan = null;
    target.txt_clan_name = null;
    target.txt_clan_tag = null;
    target.icon_value1 = null;
    target.txt_name1 = null;
    target.txt_value_1 = null;
    target.icon_value2 = null;
    target.txt_name2 = null;
    target.txt_value_2 = null;
    target.icon_country = null;
    target.txt_top_country = null;
    target.con_clans = null;
    target.con_player = null;
    target.con_value1 = null;
    target.con_value2 = null;
    target.con_country = null;
    target.con_clan_members = null;
    target.txt_clan_members_value = null;
    target.con_defenseWins = null;
    target.txt_defenseWins = null;
    target.name_defenseWins = null;
    target.con_attackWins = null;
    target.txt_attackWins = null;
    target.name_attackWins = null;
  }
}
