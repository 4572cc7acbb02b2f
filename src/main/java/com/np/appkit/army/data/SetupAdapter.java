/*
 * Shows setup items in a grid, each with an icon and a level spinner, and saves the chosen level
 * into the stored setup config. A null entry in the data list is drawn as a loading footer that
 * spans the whole row. Binding fills the spinner from the item's level labels and tags the spinner
 * with its setup key. The selection listener updates the capacity or regen text and the icon, then
 * writes the level through BuildMgr. Only a selection made after the first callback that follows a
 * bind is saved.
 */
package com.np.appkit.army.data;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.army.models.SetupConfig;
import com.np.appkit.army.models.SetupModel;
import com.np.appkit.common.Helper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit_Level;

import java.util.List;

public class SetupAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int typeId;
    ViewHolder holder;
    Context ctx;
    boolean mTwoPane;
    private final List<SetupModel> data;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    int colums = 2;

    public SetupAdapter(List<SetupModel> data, boolean mTwoPane, int typeId, Context context, LinearLayoutManager layoutManager, int colums) {
        this.data = data;
        this.mTwoPane = mTwoPane;
        this.typeId = typeId;
        this.ctx = context;
        this.colums = colums;

        // Clamping to at least 1 keeps the footer span positive; for example, 0 becomes 1.
        if(this.colums < 1) this.colums = 1;
        // The layout manager passed in must really be a GridLayoutManager, or this cast throws.
        GridLayoutManager glm = ((GridLayoutManager) layoutManager);
        // Ordinary items take one cell each, and the footer takes all colums cells. With 3
        // columns, for example, three items share a row and the footer fills a row alone.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (getItemViewType(position)) {
                    case VIEW_TYPE_ITEM:
                        return 1;
                    case VIEW_TYPE_LOADING:
                        return SetupAdapter.this.colums;
                    default:
                        return 1;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any null entry, anywhere in the list, is treated as the loading footer.
        if (data.get(position) == null) {
            return VIEW_TYPE_LOADING;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // If inflation fails, the error is reported and null is returned for this view
                // type.
                try {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_setup_item, parent, false);
                    vh = new ViewHolder(view);
                    holder = (ViewHolder) vh;
                } catch (Exception e) {
                    Keys.reportCrash(e);
                }
                break;

            case VIEW_TYPE_LOADING:
                // A null entry shows the loading footer.
                vh = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading_footer, parent, false)) {
                };
                break;
        }
        return vh;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        try {
            // Only item holders are bound; the footer holder needs no data.
            if (vh instanceof ViewHolder) {
                ViewHolder viewHolder = ((ViewHolder) vh);
                viewHolder.itemView.setClickable(true);

                SetupModel m = data.get(position);
                viewHolder.loadData(m);

                Helper.animateRecy(viewHolder.itemView, position);
            }
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (data == null) return 0;
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public SetupModel mItem;
        public final Spinner spinner_level;
        /**
         * The txt_level field is looked up but is not written anywhere in this class.
         */
        public final TextView txt_capacity, capacity_label,txt_level;
        public final ImageView icon;
        public boolean isFirst = true;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            spinner_level = view.findViewById(R.id.spinner_level);
            txt_capacity =  view.findViewById(R.id.txt_capacity);
            capacity_label =  view.findViewById(R.id.capacity_label);
            txt_level =  view.findViewById(R.id.txt_level);
            icon = view.findViewById(R.id.icon);

        }

        void loadData(SetupModel item) {
            this.mItem = item;

            // The item icon starts as the unit's base picture; the selection callback may replace
            // it later.
            Glide.with(ctx).load(mItem.coc.picture).into(icon);

            loadSpinnerLevel();

        }

        void loadSpinnerLevel(){
            try{
                // The spinner's labels are parsed back to integers on selection, so each label
                // must hold a level number.
                final List<String> list =  mItem.coc.getListLevelStr(true);
                ArrayAdapter<String> adp = new ArrayAdapter<>(ctx, R.layout.item_spinner, list);
                adp.setDropDownViewResource(android.R.layout.select_dialog_item);
                spinner_level.setAdapter(adp);
                // The tag carries the setup key, so the listener reads it from the view rather
                // than from mItem.
                spinner_level.setTag(mItem.setupKey);
                // setupLevel is used as a position in the label list and is applied only when it
                // is in range. For example, with 5 labels and setupLevel 7, no selection is set
                // and the spinner keeps its default.
                if(mItem.setupLevel < list.size())  spinner_level.setSelection(mItem.setupLevel);
                // Every bind fires the initial selection again, so a rebound holder skips it too.
                isFirst = true;

                spinner_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        try {
                            // The level comes from the label text, not from the position, so the
                            // labels do not have to start at 0.
                            int level = Function.getInt(list.get(position));

                            Model_Unit_Level itemlevel = mItem.coc.getLevel(level);

                            if(itemlevel != null){
                                // Type 200 shows a regen time in minutes instead of a capacity,
                                // and it keeps its current icon.
                                if(mItem.setupType != 200) {
                                    int capacity = itemlevel.getCapacity();
                                    capacity_label.setText("Capacity");
                                    txt_capacity.setText("" + capacity);
                                }
                                else {
                                    capacity_label.setText("Regen");
                                    txt_capacity.setText( "" + itemlevel.regen_time + " Min");

                                }

                                // set Big Pic
                                if(mItem.setupType != 200) {
                                    // At level 0, the picture is computed from the unit itself
                                    // before it is loaded.
                                    if (level == 0) {
                                        itemlevel.picture = itemlevel.getPic(mItem.coc, false);
                                    }

                                    Glide.with(ctx).load(itemlevel.picture).into(icon);
                                }

                            }

                            // save setup
                            String key = spinner_level.getTag().toString();
                            saveConfig(key, level);
                           // isFirst is set to true at each bind, so only the first selection
                           // callback after a bind skips saving. After that every pick is saved.
                           isFirst = false;
                        } catch (Exception e) {
                            Keys.reportCrash(e);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }catch (Exception e){Keys.reportCrash(e);}
        }

        /**
         * This returns before loading anything while isFirst is true, so the initial selection
         * after a bind never writes.
         */
        void saveConfig(String key, int level){
            try {
                if(isFirst) return;

                // The stored config is loaded again on each save, and only the one field named by
                // the key is changed.
                SetupConfig config = BuildMgr.loadSetup(ctx);

                // If the key equals none of the keys listed here, the loaded config is saved back
                // with no field changed.
                if (key == "setup_barrack1Key") {
                    config.barrack1Level = level;
                } else if (key == "setup_barrack2Key") {
                    config.barrack2Level = level;
                } else if (key == "setup_barrack3Key") {
                    config.barrack3Level = level;
                } else if (key == "setup_barrack4Key") {
                    config.barrack4Level = level;
                }// DARK
                else if (key == "setup_barrackDark1Key") {
                    config.barrackDark1Level = level;
                } else if (key == "setup_barrackDark2Key") {
                    config.barrackDark2Level = level;
                }
                //HERO
                else if (key == "setup_kingKey") {
                    config.kingLevel = level;
                } else if (key == "setup_queenKey") {
                    config.queenLevel = level;
                } else if (key == "setup_wardenKey") {
                    config.wardenLevel = level;
                }
                // SPELL
                else if (key == "setup_spellKey") {
                    config.spellLevel = level;
                } else if (key == "setup_spellDarkKey") {
                    config.spellDarkLevel = level;
                }
                // CAM
                else if (key == "setup_cam1Key") {
                    config.cam1Level = level;
                } else if (key == "setup_cam2Key") {
                    config.cam2Level = level;
                } else if (key == "setup_cam3Key") {
                    config.cam3Level = level;
                } else if (key == "setup_cam4Key") {
                    config.cam4Level = level;
                }


                // The whole config object is written back in one call.
                BuildMgr.saveSetup(config, ctx);
            } catch (Exception ex) {
                Keys.reportCrash(ex);
            }
        }

    }


}
