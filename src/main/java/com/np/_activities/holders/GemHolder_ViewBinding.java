/*
 * Wires a GemHolder to the views of an inflated layout through ButterKnife and later undoes that
 * wiring. The constructor looks up each view by its resource id inside source and stores it
 * straight into the matching GemHolder field, so the holder's fields are filled as soon as this
 * object exists. Every lookup is optional: an id absent from the layout leaves its field null
 * instead of failing, so code reading these fields must allow for null. unbind may be called once;
 * it drops the holder reference and nulls every field the constructor set.
 */
package com.np._activities.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.np.appkit.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class GemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private GemHolder target;

  /**
   * Must run on the UI thread. A view found under an id but of a different class than the one
   * asked for makes the lookup throw, so the layout's view types have to match these field types.
   */
  @UiThread
  public GemHolder_ViewBinding(GemHolder target, View source) {
    this.target = target;

    // Gold/elixir group: an EditText, a DiscreteSeekBar and a result TextView; the dark,
    // gem-to-time and gem-to-USD groups that follow repeat the same three-view pattern.
    target.txtGoldElixir = Utils.findOptionalViewAsType(source, R.id.txtGoldElixir, "field 'txtGoldElixir'", EditText.class);
    target.seekBarGoldElixir = Utils.findOptionalViewAsType(source, R.id.seekBarGoldElixir, "field 'seekBarGoldElixir'", DiscreteSeekBar.class);
    target.txtResultGoldElixir = Utils.findOptionalViewAsType(source, R.id.txtResultGoldElixir, "field 'txtResultGoldElixir'", TextView.class);
    target.txtDark = Utils.findOptionalViewAsType(source, R.id.txtDark, "field 'txtDark'", EditText.class);
    target.seekBarDark = Utils.findOptionalViewAsType(source, R.id.seekBarDark, "field 'seekBarDark'", DiscreteSeekBar.class);
    target.txtResultDark = Utils.findOptionalViewAsType(source, R.id.txtResultDark, "field 'txtResultDark'", TextView.class);
    target.txtGemToTime = Utils.findOptionalViewAsType(source, R.id.txtGemToTime, "field 'txtGemToTime'", EditText.class);
    target.seekBarGemToTime = Utils.findOptionalViewAsType(source, R.id.seekBarGemToTime, "field 'seekBarGemToTime'", DiscreteSeekBar.class);
    target.txtResultGemToTime = Utils.findOptionalViewAsType(source, R.id.txtResultGemToTime, "field 'txtResultGemToTime'", TextView.class);
    target.txtGemToUSD = Utils.findOptionalViewAsType(source, R.id.txtGemToUSD, "field 'txtGemToUSD'", EditText.class);
    target.seekBarGemToUSD = Utils.findOptionalViewAsType(source, R.id.seekBarGemToUSD, "field 'seekBarGemToUSD'", DiscreteSeekBar.class);
    target.txtResultGemToUSD = Utils.findOptionalViewAsType(source, R.id.txtResultGemToUSD, "field 'txtResultGemToUSD'", TextView.class);
    // The time-to-gem group differs: four EditText inputs and four seek bars for day, hour,
    // minutes and seconds share the single result view txtResultTimeToGem.
    target.txtDay = Utils.findOptionalViewAsType(source, R.id.txtDay, "field 'txtDay'", EditText.class);
    target.txtHour = Utils.findOptionalViewAsType(source, R.id.txtHour, "field 'txtHour'", EditText.class);
    target.txtMinutes = Utils.findOptionalViewAsType(source, R.id.txtMinutes, "field 'txtMinutes'", EditText.class);
    target.txtSeconds = Utils.findOptionalViewAsType(source, R.id.txtSeconds, "field 'txtSeconds'", EditText.class);
    target.seekBarDay = Utils.findOptionalViewAsType(source, R.id.seekBarDay, "field 'seekBarDay'", DiscreteSeekBar.class);
    target.seekBarHour = Utils.findOptionalViewAsType(source, R.id.seekBarHour, "field 'seekBarHour'", DiscreteSeekBar.class);
    target.seekBarMinutes = Utils.findOptionalViewAsType(source, R.id.seekBarMinutes, "field 'seekBarMinutes'", DiscreteSeekBar.class);
    target.seekBarSeconds = Utils.findOptionalViewAsType(source, R.id.seekBarSeconds, "field 'seekBarSeconds'", DiscreteSeekBar.class);
    target.txtResultTimeToGem = Utils.findOptionalViewAsType(source, R.id.txtResultTimeToGem, "field 'txtResultTimeToGem'", TextView.class);
    target.gemContent = Utils.findOptionalViewAsType(source, R.id.gemContent, "field 'gemContent'", LinearLayout.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.txtGE = Utils.findOptionalViewAsType(source, R.id.txtGE, "field 'txtGE'", TextView.class);
    // Container layouts, one per group, alongside the gemContent layout bound above.
    target.con_GE_to_gems = Utils.findOptionalViewAsType(source, R.id.con_GE_to_gems, "field 'con_GE_to_gems'", LinearLayout.class);
    target.con_DE_to_gems = Utils.findOptionalViewAsType(source, R.id.con_DE_to_gems, "field 'con_DE_to_gems'", LinearLayout.class);
    target.con_gens_to_time = Utils.findOptionalViewAsType(source, R.id.con_gens_to_time, "field 'con_gens_to_time'", LinearLayout.class);
    target.con_gems_to_usd = Utils.findOptionalViewAsType(source, R.id.con_gems_to_usd, "field 'con_gems_to_usd'", LinearLayout.class);
    target.con_time_to_gems = Utils.findOptionalViewAsType(source, R.id.con_time_to_gems, "field 'con_time_to_gems'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GemHolder target = this.target;
    // The reference is read into a local and the field cleared before the views are nulled, so a
    // second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop holding the view hierarchy once the bindings are
    // released.
    target.txtGoldElixir = null;
    target.seekBarGoldElixir = null;
    target.txtResultGoldElixir = null;
    target.txtDark = null;
    target.seekBarDark = null;
    target.txtResultDark = null;
    target.txtGemToTime = null;
    target.seekBarGemToTime = null;
    target.txtResultGemToTime = null;
    target.txtGemToUSD = null;
    target.seekBarGemToUSD = null;
    target.txtResultGemToUSD = null;
    target.txtDay = null;
    target.txtHour = null;
    target.txtMinutes = null;
    target.txtSeconds = null;
    target.seekBarDay = null;
    target.seekBarHour = null;
    target.seekBarMinutes = null;
    target.seekBarSeconds = null;
    target.txtResultTimeToGem = null;
    target.gemContent = null;
    target.icon = null;
    target.txtGE = null;
    target.con_GE_to_gems = null;
    target.con_DE_to_gems = null;
    target.con_gens_to_time = null;
    target.con_gems_to_usd = null;
    target.con_time_to_gems = null;
  }
}
