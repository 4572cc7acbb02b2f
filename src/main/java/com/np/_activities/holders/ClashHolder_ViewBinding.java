/*
 * Connects a ClashHolder to the views of an inflated layout and later releases them. The
 * constructor looks up each resource id under the source view and stores the cast view in the
 * matching holder field. unbind clears the same fields and drops its own reference to the holder.
 * Every lookup is optional, so a layout that lacks an id leaves that field null instead of
 * failing, and one holder can serve layouts that contain different subsets of these views. The
 * constructor runs first, and unbind may run only once.
 */
package com.np._activities.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind when the
 * views go away. The target reference is its only state and is null once unbound.
 */
public class ClashHolder_ViewBinding implements Unbinder {
  private ClashHolder target;

  /**
   * Runs on the main thread. source is the root view that the ids are searched under, and any
   * views already held by target's fields are overwritten.
   */
  @UiThread
  public ClashHolder_ViewBinding(ClashHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception thrown when a view with this id
    // exists but has a different type. A view that is missing just yields null.
    target.nums_builds_content = Utils.findOptionalViewAsType(source, R.id.nums_builds_content, "field 'nums_builds_content'", LinearLayout.class);
    target.txt_num_th_name = Utils.findOptionalViewAsType(source, R.id.txt_num_th_name, "field 'txt_num_th_name'", TextView.class);
    target.table_nums_builds = Utils.findOptionalViewAsType(source, R.id.table_nums_builds, "field 'table_nums_builds'", TableLayout.class);
    target.row_num_th = Utils.findOptionalViewAsType(source, R.id.row_num_th, "field 'row_num_th'", TableRow.class);
    target.row_num_builds = Utils.findOptionalViewAsType(source, R.id.row_num_builds, "field 'row_num_builds'", TableRow.class);
    target.tabs_unit = Utils.findOptionalViewAsType(source, R.id.tabs_unit, "field 'tabs_unit'", TabLayout.class);
    // The field and id names differ here: description is read from R.id.des, and btn_th_levels
    // from R.id.th_level_activity. Renaming either side means changing this line too.
    target.description = Utils.findOptionalViewAsType(source, R.id.des, "field 'description'", TextView.class);
    target.btn_th_levels = Utils.findOptionalViewAsType(source, R.id.th_level_activity, "field 'btn_th_levels'", Button.class);
    target.current_level = Utils.findOptionalViewAsType(source, R.id.current_level, "field 'current_level'", TextView.class);
    target.ability_current_level = Utils.findOptionalViewAsType(source, R.id.ability_current_level, "field 'ability_current_level'", TextView.class);
    target.ability_current_name = Utils.findOptionalViewAsType(source, R.id.ability_current_name, "field 'ability_current_name'", TextView.class);
    target.prev_button = Utils.findOptionalViewAsType(source, R.id.prev_button, "field 'prev_button'", ImageButton.class);
    target.ability_prev_button = Utils.findOptionalViewAsType(source, R.id.ability_prev_button, "field 'ability_prev_button'", ImageButton.class);
    target.next_button = Utils.findOptionalViewAsType(source, R.id.next_button, "field 'next_button'", ImageButton.class);
    target.ability_next_button = Utils.findOptionalViewAsType(source, R.id.ability_next_button, "field 'ability_next_button'", ImageButton.class);
    target.level_grid = Utils.findOptionalViewAsType(source, R.id.level_grid, "field 'level_grid'", RecyclerView.class);
    target.imgGear = Utils.findOptionalViewAsType(source, R.id.imgGear, "field 'imgGear'", ImageView.class);
    target.ability_level_grid = Utils.findOptionalViewAsType(source, R.id.ability_level_grid, "field 'ability_level_grid'", RecyclerView.class);
    target.imgLevel = Utils.findOptionalViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
    target.ability_content = Utils.findOptionalViewAsType(source, R.id.ability_content, "field 'ability_content'", LinearLayout.class);
    target.levels_content = Utils.findOptionalViewAsType(source, R.id.levels_content, "field 'levels_content'", LinearLayout.class);
    target.cocContent = Utils.findOptionalViewAsType(source, R.id.cocContent, "field 'cocContent'", LinearLayout.class);
    target.unitContent = Utils.findOptionalViewAsType(source, R.id.unitContent, "field 'unitContent'", LinearLayout.class);
    target.attribute_grid = Utils.findOptionalViewAsType(source, R.id.attribute_grid, "field 'attribute_grid'", RecyclerView.class);
    target.mapView = Utils.findOptionalViewAsType(source, R.id.mapView, "field 'mapView'", ImageView.class);
    target.llMaps = Utils.findOptionalViewAsType(source, R.id.llMaps, "field 'llMaps'", LinearLayout.class);
    target.btnDesignMap = Utils.findOptionalViewAsType(source, R.id.btnDesignMap, "field 'btnDesignMap'", Button.class);
    target.btnSaveMap = Utils.findOptionalViewAsType(source, R.id.btnSaveMap, "field 'btnSaveMap'", Button.class);
    target.btnAttackMapper = Utils.findOptionalViewAsType(source, R.id.btnAttackMapper, "field 'btnAttackMapper'", Button.class);
    target.btnOpenCoc = Utils.findOptionalViewAsType(source, R.id.btnOpenCoc, "field 'btnOpenCoc'", Button.class);
    target.con_maps_buttons = Utils.findOptionalViewAsType(source, R.id.con_maps_buttons, "field 'con_maps_buttons'", LinearLayout.class);
    // These seek bars are the discrete seek bar library's widget, not the platform's. The layout
    // must declare that class at these ids for the cast to succeed.
    target.seek_bar_unit_level = Utils.findOptionalViewAsType(source, R.id.seek_bar_unit_level, "field 'seek_bar_unit_level'", DiscreteSeekBar.class);
    target.seek_bar_unit_level_abilty = Utils.findOptionalViewAsType(source, R.id.seek_bar_unit_level_abilty, "field 'seek_bar_unit_level_abilty'", DiscreteSeekBar.class);
    target.energy_content = Utils.findOptionalViewAsType(source, R.id.energy_content, "field 'energy_content'", LinearLayout.class);
    target.table_energy = Utils.findOptionalViewAsType(source, R.id.table_energy, "field 'table_energy'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClashHolder target = this.target;
    // A second call finds target already null and throws, so unbinding twice fails at once instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    // Each field set in the constructor is nulled here, so the holder stops pointing at views of a
    // layout that is going away. A field added to the constructor needs a matching line in this
    // list.
    target.nums_builds_content = null;
    target.txt_num_th_name = null;
    target.table_nums_builds = null;
    target.row_num_th = null;
    target.row_num_builds = null;
    target.tabs_unit = null;
    target.description = null;
    target.btn_th_levels = null;
    target.current_level = null;
    target.ability_current_level = null;
    target.ability_current_name = null;
    target.prev_button = null;
    target.ability_prev_button = null;
    target.next_button = null;
    target.ability_next_button = null;
    target.level_grid = null;
    target.imgGear = null;
    target.ability_level_grid = null;
    target.imgLevel = null;
    target.ability_content = null;
    target.levels_content = null;
    target.cocContent = null;
    target.unitContent = null;
    target.attribute_grid = null;
    target.mapView = null;
    target.llMaps = null;
    target.btnDesignMap = null;
    target.btnSaveMap = null;
    target.btnAttackMapper = null;
    target.btnOpenCoc = null;
    target.con_maps_buttons = null;
    target.seek_bar_unit_level = null;
    target.seek_bar_unit_level_abilty = null;
    target.energy_content = null;
    target.table_energy = null;
  }
}
