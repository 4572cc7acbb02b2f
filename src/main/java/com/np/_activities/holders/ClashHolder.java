/*
 * Builds the detail screen for one unit model inside a view that is already inflated: the
 * constructor binds the widgets, then fills the sections the model's data calls for. Unit models
 * get optional tabs of text panels, a per-level attribute pager with a gear switch, an
 * ability-level pager, a hall-level count or training-time table, and a button that opens a
 * hall-level panel. Custom models show the maps block with a relabelled save button, and an energy
 * table is filled whenever the model has entries. The level and ability pagers each keep a current
 * index and the list it points into; seek bars, prev/next buttons and the gear icon change that
 * state, and each change is followed by a reload of that pager's widgets. Many steps catch their
 * own errors, so one failing section leaves the rest of the screen in place.
 */
package com.np._activities.holders;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.adapters.AttrRecAdapter;
import com.np.appkit.adapters.Unit_IconDes_Adapter;
import com.np.appkit.common.Helper;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;
import com.np.appkit.models.SimpleModel;
import com.np.appkit.models.sub.AbilityLevel;
import com.np.appkit.models.sub.EnergyModel;
import com.np.appkit.models.sub.TrainTimeSub;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ClashHolder {
    /**
     * Cleared by getTabs when only the Overview panel exists; load_clash_detail then skips
     * attaching the tab listener.
     */
    boolean is_unit_tab = true;
    /**
     * HTML colour for hall-level text in table headers and first-row cells; colorNum is the
     * matching colour for counts and times.
     */
    String colorTH = "#ffee01";
    String colorNum = "#92ff97";
    /**
     * Panels switched by the tabs, with Overview first. Each panel's tag equals the text of its
     * tab, which is how the selection listener finds the one to show.
     */
    List<View> listViewOfTabs = new ArrayList<>();
    @BindView(R.id.unitContent)
    @Nullable LinearLayout unitContent;
    @BindView(R.id.btnOpenCoc)
    @Nullable public Button btnOpenCoc;

    @BindView(R.id.cocContent)
    @Nullable LinearLayout cocContent;

    Context ctx;

    @BindView(R.id.tabs_unit)
    @Nullable
    TabLayout tabs_unit;
    @BindView(R.id.mapView)
    @Nullable public ImageView mapView;
    @BindView(R.id.llMaps)
    @Nullable public LinearLayout llMaps;
    @BindView(R.id.con_maps_buttons)
    @Nullable public LinearLayout con_maps_buttons;
    @BindView(R.id.btnDesignMap)
    @Nullable public Button btnDesignMap;

    @BindView(R.id.btnSaveMap)
    @Nullable public Button btnSaveMap;

    @BindView(R.id.btnAttackMapper)
    @Nullable public Button btnAttackMapper;

    @BindView(R.id.level_grid)
    @Nullable RecyclerView level_grid;
    @BindView(R.id.attribute_grid)
    @Nullable RecyclerView attribute_grid;


    @BindView(R.id.levels_content)
    @Nullable LinearLayout levels_content;

    @BindView(R.id.des)
    @Nullable TextView description;

    @BindView(R.id.nums_builds_content)
    @Nullable LinearLayout nums_builds_content;
    @BindView(R.id.table_nums_builds)
    @Nullable TableLayout table_nums_builds;
    @BindView(R.id.row_num_th)
    @Nullable TableRow row_num_th;
    @BindView(R.id.row_num_builds)
    @Nullable TableRow row_num_builds;

    @BindView(R.id.txt_num_th_name)
    @Nullable TextView txt_num_th_name;

    @BindView(R.id.energy_content)
    @Nullable
    public LinearLayout energy_content;

    @BindView(R.id.table_energy)
    @Nullable
    public TableLayout table_energy;

    @BindView(R.id.th_level_activity)
    @Nullable Button btn_th_levels;

    @BindView(R.id.prev_button)
    @Nullable ImageButton prev_button;
    @BindView(R.id.next_button)
    @Nullable ImageButton next_button;   @BindView(R.id.ability_prev_button)
    @Nullable ImageButton ability_prev_button;
    @BindView(R.id.ability_next_button)
    @Nullable ImageButton ability_next_button;

    @BindView(R.id.ability_level_grid)
    @Nullable RecyclerView ability_level_grid;
    @BindView(R.id.ability_content)
    @Nullable LinearLayout ability_content;
    @BindView(R.id.ability_current_name)
    @Nullable
    TextView ability_current_name;
    @BindView(R.id.ability_current_level)
    @Nullable TextView ability_current_level;
    @BindView(R.id.seek_bar_unit_level_abilty)
    @Nullable DiscreteSeekBar seek_bar_unit_level_abilty;
    @BindView(R.id.current_level) @Nullable TextView current_level;
    @BindView(R.id.imgLevel) @Nullable ImageView imgLevel;
    @BindView(R.id.imgGear) @Nullable ImageView imgGear;
    @BindView(R.id.seek_bar_unit_level)
    @Nullable DiscreteSeekBar seek_bar_unit_level;

    /**
     * Both fields hold the same model object passed to the constructor, and methods read through
     * either name.
     */
    Model_Unit coc;
    Model_Unit item;

    /**
     * Index into listLevels, not a level number; it is set from the seek bar (value minus one) or
     * wrapped by the prev/next buttons.
     */
    int currentLevelIndex = 0;
    /**
     * Same role for list_AbilityLevels, which may contain null ad slots.
     */
    int current_Ability_LevelIndex = 0;

    /**
     * Chooses whether listLevels points at the gear levels or the normal levels; the gear icon
     * flips it.
     */
    boolean isGearMode = false;

    /**
     * Taken once from the model's level list in load_clash_detail; zero hides the levels section.
     */
    int levelsCount;
    /**
     * Counted before any ad slots are inserted into the ability list, so it stays the plain number
     * of ability levels.
     */
    int levels_Ability_Count;
    View rootView;
    /**
     * Binding must come before loadUI_Clash because every loader writes to the bound fields; the
     * model reference is stored, not copied.
     */
    public ClashHolder(View view, Model_Unit model) {
        item = model;
        coc = model;
        rootView = view;
        ButterKnife.bind(this, view);
        ctx = view.getContext();
        loadUI_Clash();

    }

    void loadUI_Clash() {
        // A model may pass both checks, so the unit and custom blocks are not exclusive; the
        // energy table is handled after both in every case.
        if (coc.isUnits()) {
            load_clash_detail();
            // Both tables below write into the same two rows and the same header. When both are
            // present, the training-time header replaces the count header and its cells are
            // appended after the count cells.
            if (coc.nums_of_TH_level != null) {
                load_clash_numbs_builds();
            }
            if(coc.training_time!=null){
                load_clash_train_time();
            }
        }
        if (coc.isCustoms()) {
            llMaps.setVisibility(View.VISIBLE);

            // Video guides and wallpapers reuse the save button with a new label; the wallpaper
            // label is set last, so it wins if a model passes both checks.
            if(coc.isVideoGuide()){
                btnSaveMap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_white_24dp,0,0,0);
                if(coc.isYoutube()){
                    btnSaveMap.setText("Show Video");
                }else{
                    btnSaveMap.setText("Show Guide");
                }

            }
            if(coc.isWallpapers()){
                btnSaveMap.setText("Save Wallpaper");

            }
        }
        load_Energy_BBeach();
    }

    void addTabSum(LayoutInflater inflater, final TabLayout tab, final String[] arrs, final String title) {
        // The panel starts hidden and is tagged with the tab title, so only selecting the tab with
        // that exact text can show it.
        final View viewSum = inflater.inflate(R.layout.content_coc_detail_des_summary, unitContent,false);
        viewSum.setVisibility(View.GONE);
        TextView txtSum = viewSum.findViewWithTag("txt_sum_des");
        String arrsTxt = Helper.getStrArray2(arrs);
        txtSum.setText(Html.fromHtml(arrsTxt));
        viewSum.setTag(title);
        unitContent.addView(viewSum);
        TabLayout.Tab tabSum = tab.newTab();
        tabSum.setCustomView(R.layout.item_tab_small);
        tabSum.setText(title);
        tab.addTab(tabSum);
        listViewOfTabs.add(viewSum);
    }

    void load_Energy_BBeach() {
        try {
            // A null or empty list hides the whole energy section; otherwise one inflated row per
            // entry is appended in list order.
            if (coc.energyList == null) {
                energy_content.setVisibility(View.GONE);
                return;
            }
            if (coc.energyList.size() <= 0) {
                energy_content.setVisibility(View.GONE);
                return;
            }
            energy_content.setVisibility(View.VISIBLE);
            // The child at index 1 is removed before rows are added. Any exception in this block
            // is swallowed, which leaves the section visible with whatever rows were added up to
            // that point.
            table_energy.removeViewAt(1);
            for (EnergyModel energy : coc.energyList) {
                TableRow row = (TableRow) LayoutInflater.from(ctx).inflate(R.layout.item_tbl_row_energy, null);
                TextView num = row.findViewById(R.id.txt_energy_num);
                num.setText(energy.number_of_shots);
                TextView cost = row.findViewById(R.id.txt_energy_cost);
                cost.setText(energy.energy_cost);
                TextView cumulative = row.findViewById(R.id.txt_energy_cumulative);
                cumulative.setText(energy.cumulative_energy_cost);
                table_energy.addView(row);
            }
            table_energy.requestLayout();
        } catch (Exception ex) {
        }
    }

    void getTabs() {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The Overview tab wraps the existing cocContent rather than an inflated panel, so that
        // panel keeps its current visibility while the added panels start hidden.
        TabLayout.Tab tabFirst = tabs_unit.newTab();
        tabFirst.setCustomView(R.layout.item_tab_small);
        tabFirst.setText("Overview");
        tabs_unit.addTab(tabFirst);
        cocContent.setTag("Overview");
        listViewOfTabs.add(cocContent);

        // Each optional text array becomes a panel and tab only when the helper reports a value,
        // and the tabs appear in this fixed order.
        if (Helper.checkArrsHasValue(item.summary))
            addTabSum(inflater, tabs_unit, item.summary, "Summary");
        if (Helper.checkArrsHasValue(item.defensive_strategy))
            addTabSum(inflater, tabs_unit, item.defensive_strategy, "Defensive Strategy");
        if (Helper.checkArrsHasValue(item.offensive_strategy))
            addTabSum(inflater, tabs_unit, item.offensive_strategy, "Offensive Strategy");
        if (Helper.checkArrsHasValue(item.upgrade_differences))
            addTabSum(inflater, tabs_unit, item.upgrade_differences, "Upgrade Differences");
        if (Helper.checkArrsHasValue(item.trivia))
            addTabSum(inflater, tabs_unit, item.trivia, "Trivia");
        if (Helper.checkArrsHasValue(item.unlocks))
            addTabSum(inflater, tabs_unit, item.unlocks, "Unlocks");
        if (Helper.checkArrsHasValue(item.history))
            addTabSum(inflater, tabs_unit, item.history, "History");


        // Icon descriptions get a grid panel instead of text, but keep the same rule that the tag
        // equals the tab text.
        if (item.icon_des != null && item.icon_des.size() > 0) {
            final View viewSum_2 = inflater.inflate(R.layout.content_coc_detail_des_icons, unitContent, false);
            viewSum_2.setVisibility(View.GONE);

            RecyclerView grid_icons_des = viewSum_2.findViewWithTag("grid-icons-des");
            grid_icons_des.setAdapter(new Unit_IconDes_Adapter(ctx, item.icon_des));
            viewSum_2.setTag("Icon Descriptions");
            unitContent.addView(viewSum_2);
            TabLayout.Tab tabSum_icon_descriptions = tabs_unit.newTab();
            tabSum_icon_descriptions.setCustomView(R.layout.item_tab_small);
            tabSum_icon_descriptions.setText("Icon Descriptions");
            tabs_unit.addTab(tabSum_icon_descriptions);
            listViewOfTabs.add(viewSum_2);
        }


        // A count of one means only Overview was added, so the tab strip is hidden and no listener
        // is needed.
        if (listViewOfTabs.size() == 1) {
            is_unit_tab = false;
            tabs_unit.setVisibility(View.GONE);
        } else {
            tabs_unit.setVisibility(View.VISIBLE);
        }
    }

    void initTabs() {
        try {
            tabs_unit.setTabGravity(TabLayout.GRAVITY_FILL);
            // The listener is attached after all tabs exist. Overview stays shown at first because
            // every other panel was created hidden.
            tabs_unit.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Shows the panel whose tag equals the tab text and hides all the others,
                        // so tab titles must be unique for exactly one panel to show.
                        String tag = tab.getText().toString();
                        for (View v : listViewOfTabs) {

                            if (v.getTag().toString().equals(tag)) {
                                v.setVisibility(View.VISIBLE);
                            } else {
                                v.setVisibility(View.GONE);
                            }
                        }

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    void load_clash_numbs_builds() {
        int[] nums = item.nums_of_TH_level;

        // A null or empty array hides the table section and adds no cells.
        if (nums == null || nums.length <= 0) {
            nums_builds_content.setVisibility(View.GONE);
            return;
        }

        // The header starts as Builder Hall and is changed by flavour. Clash uses Town Hall except
        // for category 122, the other flavour uses Headquarters, and any other flavour keeps the
        // default.
        String txtTH = String.format("<font color='%1$s'>Builder Hall Level</font>", colorTH);
        String txtBuilds = String.format(" / <font color='%1$s'>Number Available</font>", colorNum);

        if (Keys.isFlavor_Clash()) {
            // Builder-base units (catId 122) also switch the Army Camp label in reload_Level_Atrrs.
            if (item.catId == 122) {
                txtTH = String.format("<font color='%1$s'>Builder Hall Level</font>", colorTH);
            } else {
                txtTH = String.format("<font color='%1$s'>Town Hall Level</font>", colorTH);
            }

        } else if (Keys.isFlavor_BBeach()) {
            txtTH = String.format("<font color='%1$s'>Headquarters Level</font>", colorTH);
        }
        String txtHeader = txtTH + txtBuilds;
        txt_num_th_name.setText(Html.fromHtml(txtHeader));

        // Weight 1 on each cell makes the columns share the row width evenly.
        TableRow.LayoutParams lpCell = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        lpCell.weight = 1;
        nums_builds_content.setVisibility(View.VISIBLE);
        for (int i = 0; i < nums.length; i++) {

            // Format arguments are positional: %1$s is the text and %2$s the colour. Column i
            // shows hall level i+1 over nums[i], so nums {1, 2, 2} gives the columns 1/1, 2/2 and
            // 3/2.
            String txtCellTH = String.format("<font color='%2$s'>%1$s</font>", (i + 1) + "", colorTH);
            String txtCellNum = String.format("<font color='%2$s'>%1$s</font>", nums[i] + "", colorNum);

            TextView cellTH = (TextView) LayoutInflater.from(ctx).inflate(R.layout.item_tbl_cell_coc_nums_builds, null);
            cellTH.setText(Html.fromHtml(txtCellTH));
            row_num_th.addView(cellTH, lpCell);

            TextView cellNum = (TextView) LayoutInflater.from(ctx).inflate(R.layout.item_tbl_cell_coc_nums_builds, null);
            cellNum.setText(Html.fromHtml(txtCellNum));
            row_num_builds.addView(cellNum, lpCell);
        }
    }

    void load_clash_train_time(){
        if(item.training_time == null){
            nums_builds_content.setVisibility(View.GONE);
            return;
        }

        List<TrainTimeSub> numbers = item.training_time.numbers;

        // An empty list returns without touching visibility, so the section keeps whatever state
        // the count table gave it.
        if (numbers == null || numbers.size() <= 0) {
            return;
        }

        // The first half of the header comes from the model's own title and the second half is
        // fixed text.
        String txtTH = String.format("<font color='%1$s'>%2$s</font>", colorTH,item.training_time.title_tt);
        String txtBuilds = String.format(" / <font color='%1$s'>%2$s</font>", colorNum,"Training Time");

        String txtHeader = txtTH + txtBuilds;
        txt_num_th_name.setText(Html.fromHtml(txtHeader));

        TableRow.LayoutParams lpCell = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        lpCell.weight = 1;
        nums_builds_content.setVisibility(View.VISIBLE);
        for (int i = 0; i < numbers.size(); i++) {

            TrainTimeSub trainTimeSub = numbers.get(i);
            // Each column pairs an entry's num with its time, in list order.
            String txtCellTH = String.format("<font color='%2$s'>%1$s</font>", trainTimeSub.num, colorTH);
            String txtCellNum = String.format("<font color='%2$s'>%1$s</font>", trainTimeSub.time, colorNum);

            TextView cellTH = (TextView) LayoutInflater.from(ctx).inflate(R.layout.item_tbl_cell_coc_nums_builds, null);
            cellTH.setText(Html.fromHtml(txtCellTH));
            row_num_th.addView(cellTH, lpCell);

            TextView cellNum = (TextView) LayoutInflater.from(ctx).inflate(R.layout.item_tbl_cell_coc_nums_builds, null);
            cellNum.setText(Html.fromHtml(txtCellNum));
            row_num_builds.addView(cellNum, lpCell);
        }
    }
    void load_clash_detail() {

        // Tabs exist only in the Clash flavour; elsewhere the tab strip is hidden and is_unit_tab
        // is never read.
        if (Keys.isFlavor_Clash()) {
            getTabs();
            if (is_unit_tab)
                initTabs();
        } else {
            tabs_unit.setVisibility(View.GONE);
        }


        // Counts are taken here, before load_Levels and load_Ability read them; a null list counts
        // as zero.
        levelsCount = coc.levels == null ? 0 : coc.levels.size();
        levels_Ability_Count = coc.objAbility == null || coc.objAbility.ability_levels == null ? 0 : coc.objAbility.ability_levels.size();

        //load attr
        List<SimpleModel> atrrs_units = coc.getAttrList();

        // Model-wide attributes fill the top grid once; per-level attributes go to level_grid on
        // each reload.
        attribute_grid.setAdapter(new AttrRecAdapter(ctx, atrrs_units, coc));
        if (description != null) {
            // In the toolkit flavour the text goes through the helper and is rendered as HTML;
            // otherwise it is shown as plain text.
            if (!TextUtils.isEmpty(coc.des)) {
                if (Keys.isFlavor_coc_toolkit())
                    description.setText(Html.fromHtml(Helper.getStrDes(coc.des)));
                else
                    description.setText(coc.des);
            } else {
                description.setVisibility(View.GONE);
            }
        }
        // Town Hall gets its own button label, everything else the lab label
         if(coc.title.equals("Town Hall")){
             btn_th_levels.setText(ctx.getString(R.string.th_level_button_text));
         }else{
             btn_th_levels.setText(ctx.getString(R.string.lab_level_button_text));
         }
        // The hall-level panel holder is built once, and only when the model has new level items.
        // The button swaps to that panel by showing its content and hiding the detail content.
        // Without such items the button keeps the visibility set by its layout.
        if(coc.new_level_items!=null){
            final THHolder thHolder = new THHolder(rootView,coc);
            btn_th_levels.setVisibility(View.VISIBLE);
            btn_th_levels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thHolder.thContent.setVisibility(View.VISIBLE);
                    cocContent.setVisibility(View.GONE);
                }
            });
        }

        // Levels load before abilities, and each hides its own section when its count is zero.
        load_Levels();
        load_Ability();

    }
    boolean checkGear(){
        // Gear levels are used only when their list is as long as the normal one. The same index
        // then names the same position in both lists, so switching lists never moves the index out
        // of range.
        return coc.has_gear && coc.levels_gear!=null && coc.levels.size() == coc.levels_gear.size();
    }
    List<Model_Unit_Level> listLevels;
    /** The last level picture's load; a newer level cancels it. */
    SimpleTarget levelTarget;
    void load_Levels() {
        try {
            if (levelsCount <= 0) {
                levels_content.setVisibility(View.GONE);
                return;
            }

            // With a single level the seek bar is hidden but still wired. Its max is the level
            // count and a value v selects index v-1, so value 3 of 5 shows the third entry.
            int seekVisible = levelsCount > 1 ? View.VISIBLE : View.GONE;
            seek_bar_unit_level.setVisibility(seekVisible);
            seek_bar_unit_level.setMax(levelsCount);

            seek_bar_unit_level.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    currentLevelIndex = value - 1;
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    // Attributes reload only when the drag ends, not on every progress step.
                    reload_Level_Atrrs();
                }
            });
            // The gear listener is wired only when gear data matches; the icon's visibility is
            // decided per level in reload_Level_Atrrs.
            if(checkGear()){
                imgGear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is kept when switching lists, which stays in range because
                        // checkGear requires equal sizes.
                        isGearMode = !isGearMode;
                        if(isGearMode)
                            listLevels = coc.levels_gear;

                        else
                            listLevels = coc.levels;
                        reload_Level_Atrrs();
                    }
                });
            }
            // isGearMode is false on the first load, so the normal levels are shown first.
            if( isGearMode)
                listLevels = coc.levels_gear;
            else
                listLevels = coc.levels;

            levels_content.setVisibility(View.VISIBLE);
            currentLevelIndex = 0;
            reload_Level_Atrrs();

            prev_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prev and next wrap around: with five levels, prev from index 0 goes to 4 and
                    // next from 4 goes to 0. These buttons do not move the seek bar.
                    if (currentLevelIndex == 0) {
                        currentLevelIndex = listLevels.size() - 1;
                        } else {
                        currentLevelIndex--;
                    }
                    reload_Level_Atrrs();
                }
            });

            next_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentLevelIndex == listLevels.size() - 1) {
                        currentLevelIndex = 0;
                        } else {
                        currentLevelIndex++;
                    }
                    reload_Level_Atrrs();
                }
            });
        } catch (OutOfMemoryError oex) {

        } catch (Exception ex) {
            // An out-of-memory error is swallowed without a report; other failures are reported
            // and can leave the section partly wired.
            Keys.reportCrash(ex);
        }

    }

    void reload_Level_Atrrs() {
        try {
            // An index outside listLevels throws here, before any widget changes, and the catch
            // below reports it, so the previous level stays on screen.
            Model_Unit_Level unitLevel = listLevels.get(currentLevelIndex);
            // The image is hidden until the new load finishes, and the previous level's load is
            // cancelled, so its picture is not shown under the new level number.
            imgLevel.setVisibility(View.GONE);
            Glide.with(ctx).clear(levelTarget);
            // a null level is an ads slot
            if (unitLevel != null) {

                //gear icon
                if(checkGear() && coc.start_gear_level <= unitLevel.level){
                    imgGear.setVisibility(View.VISIBLE);
                } else{
                    imgGear.setVisibility(View.GONE);
                }

                String strLevel = "Level " + unitLevel.level;
                // Builder-base Army Camps show their level as a camp count instead.
                if (coc.title.equals("Army Camp") && coc.catId == 122) {
                    strLevel = "Number of Army Camps " + unitLevel.level;
                }
                current_level.setText(strLevel);

                //change image
                String image_url = coc.picture;
                // A level's own non-empty picture wins; otherwise the model's picture is loaded.
                if(unitLevel.picture!=null && unitLevel.picture.length()>0)
                    image_url = unitLevel.picture;


                // The cast to BitmapDrawable acts as a check: any other drawable type throws and
                // is reported, and the image stays hidden.
                SimpleTarget target = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady( Drawable resource, Transition<? super Drawable>  transition) {
                        try {
                            ((BitmapDrawable) (resource)).getBitmap();
                            imgLevel.setImageDrawable(resource);
                            imgLevel.setVisibility(View.VISIBLE);
                        } catch (OutOfMemoryError e) {

                        } catch (Exception e) {
                            Keys.reportCrash(e);
                        }

                    }
                };
                // Stored before loading so that the next reload can cancel this request.
                levelTarget = target;
                Glide.with(ctx)
                        .load(image_url)
                        .into(target);

                //load attr
                List<SimpleModel> atrrs = unitLevel.getAttrList(coc);

                // A fresh adapter replaces the old one on each reload, built from attributes that
                // the level derives with the model passed in.
                level_grid.setAdapter(new AttrRecAdapter(ctx, atrrs, coc));
                level_grid.setVisibility(View.VISIBLE);

            } else {
                // Ad slots show only a label; the image and the attribute grid stay hidden.
                current_level.setText("Ads");
                imgLevel.setVisibility(View.GONE);
                level_grid.setVisibility(View.GONE);


            }

        } catch (OutOfMemoryError oex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    List<AbilityLevel> list_AbilityLevels;

    void load_Ability() {
        try {
            if (levels_Ability_Count <= 0) {
                ability_content.setVisibility(View.GONE);
                return;
            }
            // As with levels, the max is the count from before ad slots are inserted, while the
            // prev/next buttons below wrap over the list size including any inserted slots.
            int seekVisible = levels_Ability_Count > 1 ? View.VISIBLE : View.GONE;
            seek_bar_unit_level_abilty.setVisibility(seekVisible);
            seek_bar_unit_level_abilty.setMax(levels_Ability_Count);
            seek_bar_unit_level_abilty.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    current_Ability_LevelIndex = value - 1;
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    reload_AbilityLevel_Atrrs();
                }
            });


            //end seek bar
            ability_content.setVisibility(View.VISIBLE);
            // The list is the model's own object, so null slots inserted below stay in the model.
            list_AbilityLevels = coc.objAbility.ability_levels;
            ability_current_name.setText(coc.objAbility.ability_name);

            if (list_AbilityLevels == null)
                list_AbilityLevels = new ArrayList<>();

            if(list_AbilityLevels.size() == 0)
                return;

            if(Keys.checkIsAds(ctx))
            {
                // Ad slots are only inserted when the list holds no null entry yet and has not
                // grown past the original count.
                boolean hasAllAdsAbility = false;
                for(AbilityLevel abilityLevel:list_AbilityLevels){
                    if(abilityLevel == null){
                        hasAllAdsAbility=true;
                        break;
                    }
                }

                if(list_AbilityLevels.size() <= levels_Ability_Count && !hasAllAdsAbility){
                    // Slots go at index 3, then at index 8 counted after the first insert. Ten
                    // levels grow to twelve entries with nulls at 3 and 8, while five levels get a
                    // slot only at index 3.
                    if(list_AbilityLevels.size() > 3){
                        list_AbilityLevels.add(3,null);
                    }

                    if(list_AbilityLevels.size() > 8){
                        list_AbilityLevels.add(8,null);
                    }
                }
            }


            // Starts at the first entry, which is never an ad slot because slots begin at index 3.
            current_Ability_LevelIndex = 0;
            reload_AbilityLevel_Atrrs();

            ability_prev_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current_Ability_LevelIndex == 0) {
                        current_Ability_LevelIndex = list_AbilityLevels.size() - 1;
                    } else {
                        current_Ability_LevelIndex--;
                    }
                    reload_AbilityLevel_Atrrs();
                }
            });

            ability_next_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current_Ability_LevelIndex == list_AbilityLevels.size() - 1) {
                        current_Ability_LevelIndex = 0;
                    } else {
                        current_Ability_LevelIndex++;
                    }
                    reload_AbilityLevel_Atrrs();
                }
            });
        } catch (OutOfMemoryError oex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    void reload_AbilityLevel_Atrrs() {
        try {
            // A null entry is an ad slot and shows only the label; a real level gets a new
            // attribute adapter each time.
            AbilityLevel abilityLevel = list_AbilityLevels.get(current_Ability_LevelIndex);

            //load attr
            if(abilityLevel!=null){
                ability_current_level.setText("Ability Level " + abilityLevel.level);
                List<SimpleModel> atrrs = abilityLevel.getAttrList();
                ability_level_grid.setAdapter(new AttrRecAdapter(ctx, atrrs, coc));
                ability_level_grid.setVisibility(View.VISIBLE);
            }else{
                ability_current_level.setText("Ads");
                ability_level_grid.setVisibility(View.GONE);
            }

        } catch (OutOfMemoryError oex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }
}
