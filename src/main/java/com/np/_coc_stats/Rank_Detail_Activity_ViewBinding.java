/*
 * Looks up the views of a rank-detail screen and stores them in the package-visible fields of a
 * Rank_Detail_Activity, then clears those fields again on request. A constructor searches a root
 * view for each resource id, casts the match to the field's type and assigns it to the activity.
 * unbind() reverses this by nulling the same fields and dropping its own reference to the
 * activity. Binding must happen after the activity's layout is in place, and unbind() may run only
 * once per binding.
 */
package com.np._coc_stats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class Rank_Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; non-null from construction until the first unbind(), which
   * uses null to mark the binding as spent.
   */
  private Rank_Detail_Activity target;

  @UiThread
  public Rank_Detail_Activity_ViewBinding(Rank_Detail_Activity target) {
    // Searches the whole window's decor view, so every id below must already be inflated, for
    // example by setContentView, before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Rank_Detail_Activity_ViewBinding(Rank_Detail_Activity target, View source) {
    // Kept so unbind() can later reach the same activity without being passed it again.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; a missing view or a
    // wrong type throws an exception whose message uses the quoted field description, so binding
    // fails on the first absent view instead of leaving a field null.
    target.con_legend_stats = Utils.findRequiredViewAsType(source, R.id.con_legend_stats, "field 'con_legend_stats'", LinearLayout.class);
    target.con_legend_stats_sub = Utils.findRequiredViewAsType(source, R.id.con_legend_stats_sub, "field 'con_legend_stats_sub'", LinearLayout.class);
    target.txt_legend_stat_title = Utils.findRequiredViewAsType(source, R.id.txt_legend_stat_title, "field 'txt_legend_stat_title'", TextView.class);
    target.con_content_clan = Utils.findRequiredViewAsType(source, R.id.con_content_clan, "field 'con_content_clan'", LinearLayout.class);
    target.con_content_player = Utils.findRequiredViewAsType(source, R.id.con_content_player, "field 'con_content_player'", LinearLayout.class);
    target.txt_clan_des = Utils.findRequiredViewAsType(source, R.id.txt_clan_des, "field 'txt_clan_des'", TextView.class);
    // The field's declared type decides the cast, so this id must refer to a NestedScrollView in
    // the layout whatever the field is called.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", NestedScrollView.class);
    // Field and id names differ here and in the next two lines: icon_rank, txt_rank_name and
    // txt_rank_tag come from the icon_stat, txt_stat_name and txt_stat_tag ids.
    target.icon_rank = Utils.findRequiredViewAsType(source, R.id.icon_stat, "field 'icon_rank'", ImageView.class);
    target.txt_rank_name = Utils.findRequiredViewAsType(source, R.id.txt_stat_name, "field 'txt_rank_name'", TextView.class);
    target.txt_rank_tag = Utils.findRequiredViewAsType(source, R.id.txt_stat_tag, "field 'txt_rank_tag'", TextView.class);
    target.btn_open_in_game = Utils.findRequiredViewAsType(source, R.id.btn_open_in_game, "field 'btn_open_in_game'", Button.class);
    target.icon_stat_clan = Utils.findRequiredViewAsType(source, R.id.icon_stat_clan, "field 'icon_stat_clan'", ImageView.class);
    target.txt_stat_name_clan = Utils.findRequiredViewAsType(source, R.id.txt_stat_name_clan, "field 'txt_stat_name_clan'", TextView.class);
    target.txt_stat_tag_clan = Utils.findRequiredViewAsType(source, R.id.txt_stat_tag_clan, "field 'txt_stat_tag_clan'", TextView.class);
    target.con_stat_clan = Utils.findRequiredViewAsType(source, R.id.con_stat_clan, "field 'con_stat_clan'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_error_msg = Utils.findRequiredViewAsType(source, R.id.txt_error_msg, "field 'txt_error_msg'", TextView.class);
    target.btn_error_reload = Utils.findRequiredViewAsType(source, R.id.btn_error_reload, "field 'btn_error_reload'", Button.class);
    target.tabs_troops = Utils.findRequiredViewAsType(source, R.id.tabs_troops, "field 'tabs_troops'", TabLayout.class);
    target.grid_troops = Utils.findRequiredViewAsType(source, R.id.grid_troops, "field 'grid_troops'", RecyclerView.class);
    target.grid_stats = Utils.findRequiredViewAsType(source, R.id.grid_stats, "field 'grid_stats'", RecyclerView.class);
    target.con_troops = Utils.findRequiredViewAsType(source, R.id.con_troops, "field 'con_troops'", LinearLayout.class);
    target.tabs_achievements = Utils.findRequiredViewAsType(source, R.id.tabs_achievements, "field 'tabs_achievements'", TabLayout.class);
    target.grid_achievements = Utils.findRequiredViewAsType(source, R.id.grid_achievements, "field 'grid_achievements'", RecyclerView.class);
    target.con_achievements = Utils.findRequiredViewAsType(source, R.id.con_achievements, "field 'con_achievements'", LinearLayout.class);
    target.grid_clan_members = Utils.findRequiredViewAsType(source, R.id.grid_clan_members, "field 'grid_clan_members'", RecyclerView.class);
    // ProgressWheel comes from an external library, so the layout must declare that view class for
    // the cast to succeed.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressWheel.class);
    target.errorContent = Utils.findRequiredViewAsType(source, R.id.errorContent, "field 'errorContent'", LinearLayout.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.noInternetView, "field 'noInternetView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rank_Detail_Activity target = this.target;
    // A second call, or a call after construction failed to set target, lands here because target
    // is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked spent and any later unbind() throws.
    this.target = null;

    // Nulling every field releases the activity's references to the view hierarchy; the list must
    // match the fields assigned in the constructor, or some views stay referenced.
    target.con_legend_stats = null;
    target.con_legend_stats_sub = null;
    target.txt_legend_stat_title = null;
    target.con_content_clan = null;
    target.con_content_player = null;
    target.txt_clan_des = null;
    target.swipeRefreshLayout = null;
    target.icon_rank = null;
    target.txt_rank_name = null;
    target.txt_rank_tag = null;
    target.btn_open_in_game = null;
    target.icon_stat_clan = null;
    target.txt_stat_name_clan = null;
    target.txt_stat_tag_clan = null;
    target.con_stat_clan = null;
    target.toolbar = null;
    target.txt_error_msg = null;
    target.btn_error_reload = null;
    target.tabs_troops = null;
    target.grid_troops = null;
    target.grid_stats = null;
    target.con_troops = null;
    target.tabs_achievements = null;
    target.grid_achievements = null;
    target.con_achievements = null;
    target.grid_clan_members = null;
    target.progressBar = null;
    target.errorContent = null;
    target.noInternetView = null;
  }
}
