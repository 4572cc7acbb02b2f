/*
 * Shows the builds of one type in a grid and lets the user change one build's level and amount in
 * a dialog, then saves the change. The fragment reads its type and pane mode from its arguments,
 * loads the build list in onCreate, and in onCreateView hands that list and a single EditHolder to
 * BuildAdapter. EditHolder owns the dialog. show copies the chosen item into a working clone, the
 * spinners recompute that clone through BuildMgr for live cost and space, and Save writes level
 * and amount back to both the stored list and the displayed list. EditHolder reads ctx, which
 * onCreate sets, so it must be built after onCreate.
 */
package com.np.appkit.army;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.army.data.BuildAdapter;
import com.np.appkit.army.data.BuildMgr;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.army.models.SetupConfig;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.common.DialogView;
import com.np.appkit.common.Helper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class BuildListFragment extends Fragment {
    private boolean mTwoPane;
    private int typeId;
    List<Model_Build_Item> listData;
    BuildAdapter adapter;

    /**
     * Packs the type id and pane flag into the arguments bundle, which onCreate reads back, so the
     * values are kept when the framework recreates the fragment.
     */
    public static BuildListFragment newInstance(int typeId, boolean mTwoPane) {
        BuildListFragment fragment = new BuildListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("typeId", typeId);
        arguments.putBoolean("mTwoPane", mTwoPane);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeId = getArguments().getInt("typeId", 0);
        mTwoPane = getArguments().getBoolean("mTwoPane");
        ctx = getContext();
        // listData is loaded once here; saveBuild edits these same objects in place, so the
        // adapter shows the new values without a reload.
        listData = BuildMgr.getListBuildByTypeId(getContext(), typeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_build, container, false);

        // The tablet layout is recognised by the presence of the tablet_list view, and the result
        // is only passed on to the adapter.
        boolean mIsLargeLayout = rootView.findViewById(R.id.tablet_list) != null;

        RecyclerView recyclerView = rootView.findViewById(R.id.gridList);
        // Column count comes from Keys.getColumnForGrid with 300 as its size argument and the pane
        // flag.
        int column = Keys.getColumnForGrid(getContext(), 300, mTwoPane);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
        // One EditHolder, and so one dialog, is created per view and shared by every grid cell
        // through the adapter.
        EditHolder holder =  new EditHolder();

         adapter = new BuildAdapter(listData, mIsLargeLayout, typeId, getContext(), layoutManager, column, holder);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }


    Context ctx;
    /**
     * Capacity the edited type may fill. EditHolder's constructor sets it from the saved setup,
     * and it is the upper bound in loadSpinnerAmount and in the total label.
     */
    int maxSpace;

    /**
     * Holds the edit dialog's views and the item being edited. show must run before any load
     * method, because those methods read item, itemClone and coc.
     */
    public class EditHolder {
        final Dialog dialog;
        TextView title, txt_cost, txt_space, txt_total;
        ImageView icon, img_close;
        Spinner spinnerLevel, spinnerAmount;
        Button btnSave, btnClose;
        Model_Build_Item item;
        Model_Build_Item itemClone;
        Model_Unit coc;

        View v;

        public EditHolder() {
            DialogView view = Helper.initDialogCustom(ctx, R.layout.dialog_calculator_item_edit);
            v = view.view;
            dialog = view.dialog;

            icon = v.findViewById(R.id.icon);
            title = v.findViewById(R.id.title);
            txt_cost = v.findViewById(R.id.txt_cost);
            txt_space = v.findViewById(R.id.txt_space);
            txt_total = v.findViewById(R.id.txt_total);
            spinnerLevel = v.findViewById(R.id.spinnerLevel);

            spinnerAmount = v.findViewById(R.id.spinnerAmount);
            btnSave = v.findViewById(R.id.btnSave);
            btnClose = v.findViewById(R.id.btnClose);
            img_close = v.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The setup is read only when the holder is built, so maxSpace keeps that capacity for
            // the holder's lifetime.
            SetupConfig setup = BuildMgr.loadSetup(ctx);
            // type 185 is the spell list, which uses the spell capacity
            if (typeId == 185) {
                maxSpace = setup.getMaxSpellCapacity();
            } else {
                maxSpace = setup.getMaxTroopsCapacity();
            }
        }

        /**
         * Fills the fixed parts of the dialog, sets the button listeners, then rebuilds both
         * spinners for the current item.
         */
        void loadData() {
            title.setText(item.title);
            Drawable drawElixir = Helper.getDrawElixir(item.elixir_type.toLowerCase(), null, ctx);
            txt_cost.setCompoundDrawables(null, null, drawElixir, null);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save reads the values shown in the spinners rather than itemClone, and
                    // passes coc.index as the build id.
                    int level = Function.getInt(spinnerLevel.getSelectedItem().toString());
                    int amount = Function.getInt(spinnerAmount.getSelectedItem().toString());
                    saveBuild(coc.index, level, amount);
                    dialog.dismiss();
                }
            });

            loadSpinnerLevel();
            loadSpinnerAmount();

        }

        void loadSpinnerLevel() {
            List<String> listLevel = coc.getListLevelStr(false);

            // Levels are matched as text, so the current level is preselected only when its string
            // is in the list; otherwise the spinner stays on its first entry.
            int index = listLevel.indexOf("" + item.level);
            ArrayAdapter<String> adapterSpiner = new ArrayAdapter<String>(ctx, R.layout.item_spinner, listLevel);
            adapterSpiner.setDropDownViewResource(android.R.layout.select_dialog_item);
            spinnerLevel.setAdapter(adapterSpiner);
            if (index >= 0 && index < listLevel.size()) spinnerLevel.setSelection(index);

            spinnerLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each level change recomputes the clone through BuildMgr.getBuild and keeps
                    // the returned object, so cost and picture follow the new level while the
                    // original item stays untouched.
                    int level = Function.getInt(spinnerLevel.getSelectedItem().toString());
                    itemClone.level = level;
                    itemClone = BuildMgr.getBuild(itemClone, ctx);

                    String cost = ClashUtil.getDoubleStringFormat(itemClone.total_cost);
                    txt_cost.setText(cost);
                    Glide.with(ctx).load(itemClone.pic).into(icon);


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {


                }
            });
        }

        void loadSpinnerAmount() {
            // caculator space
            int totalBuildSpace = BuildMgr.getTotalSpace(typeId, ctx);
            // Example: a maxSpace of 200 with 150 already used leaves a freeSpace of 50.
            int freeSpace = maxSpace - totalBuildSpace;

            // Adding back the item's own space keeps its current amount selectable: with
            // real_total_space 20, the free space of 50 becomes 70.
            if (item.amount > 0) {
                freeSpace += item.real_total_space; // trư đi the amount item trước đó
            }

            // maxSpace / housing_space is integer division, so housing_space must be non-zero;
            // with 200 and 5 the loop tries counts 0 to 40.
            int totalCapa = Math.round(maxSpace / item.housing_space);
            List<String> list = new ArrayList<>();
            for (int i = 0; i <= totalCapa; i++) {
                int value = i * item.housing_space;

                // Both branches keep a count only when its total housing fits in freeSpace; with
                // 70 free and a housing size of 5, that gives counts 0 to 14.
                if (item.amount <= 0) {

                    if (value <= freeSpace) {
                        list.add("" + i);
                    }
                } else {
                    if (value <= freeSpace) {
                        list.add("" + i);
                    }
                }

            }
            // The list can be empty only when freeSpace is negative, since a count of 0 needs no
            // space; a lone 0 keeps the spinner usable.
            if (list.size() == 0) list.add("0");
            // When the current amount is not offered, no selection is set and the spinner shows
            // its first entry.
            int index = list.indexOf("" + item.amount);
            ArrayAdapter<String> adapterSpiner = new ArrayAdapter<String>(ctx, R.layout.item_spinner, list);
            adapterSpiner.setDropDownViewResource(android.R.layout.select_dialog_item);
            spinnerAmount.setAdapter(adapterSpiner);

            if (index >= 0) spinnerAmount.setSelection(index);
            spinnerAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    int amount = Function.getInt(spinnerAmount.getSelectedItem().toString());

                    itemClone.amount = amount;
                    // The old space is read from item rather than the clone, so every change is
                    // measured against the stored amount.
                    int real_total_space_temp = item.real_total_space;
                    itemClone = BuildMgr.getBuild(itemClone, ctx);
                    // The projected total swaps the item's stored space for the clone's new one:
                    // 150 used, old 20 and new 30 show 160/200.
                    int totalBuildSpace = BuildMgr.getTotalSpace(typeId, ctx) + itemClone.real_total_space - real_total_space_temp;
                    String space = totalBuildSpace + "/" + maxSpace;

                    txt_total.setText(space);
                    String cost = ClashUtil.getDoubleStringFormat(itemClone.total_cost);
                    txt_cost.setText(cost);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        /**
         * The clone copies only amount, level and cocId, so spinner edits never change the
         * displayed item until Save.
         */
        public void show(Model_Build_Item item) {
            this.item = item;
            itemClone = new Model_Build_Item();
            itemClone.amount = item.amount;
            itemClone.level = item.level;
            itemClone.cocId = item.cocId;
            // coc supplies the level list for the level spinner and the index that Save passes to
            // saveBuild.
            coc = DataMgr.getItemByIndex(ctx, item.cocId);
            loadData();
            dialog.show();
        }

        //Update Level and Amount By cocId
        void saveBuild(int cocId, int level, int amount) {
            // The list of builds of every type is the one saved. The fragment's own list is
            // updated separately so the grid shows the same values.
            List<Model_Build_Item> listAll = BuildMgr.getListBuildAll(ctx);

            for (Model_Build_Item item : listAll) {
                if (item.cocId == cocId) {
                    item.level = level;
                    item.amount = amount;
                }
            }
            // Guards against a null list by loading it again for this type.
            if (listData == null)
                listData = BuildMgr.getListBuildByTypeId(ctx, typeId);

            for (Model_Build_Item item : listData) {

                if (item != null) {
                    if (item.cocId == cocId) {
                        item.level = level;
                        item.amount = amount;
                        // Only displayed entries are recomputed through getBuild, so their cost
                        // and space refresh in the grid; entries in listAll get only the new level
                        // and amount here.
                        BuildMgr.getBuild(item, ctx);
                    }

                }
            }

            // Animation is switched off before the adapter is notified, and the full list is saved
            // after the grid refresh.
            adapter.hasAimation(false);
            adapter.notifyDataSetChanged();
            BuildMgr.saveCurrBuild(listAll, ctx);
        }

    }
}
