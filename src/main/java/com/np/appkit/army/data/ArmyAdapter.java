/*
 * Shows the saved army builds as a list. Each row gives the build's name, type and buildTHNeed
 * text, two icons that ClashKeys picks from those same values, and a nested horizontal list of the
 * build's items drawn by ArmyTrainAdapter. Load and Delete both re-read the stored list through
 * BuildMgr.loadArmy, match the row's model by id, write the list back with saveArmy and refresh
 * every row. Load copies the matched build's items into the current build and selects the first
 * tab. Delete first asks for confirmation, then removes the entry from storage and from this
 * adapter's own list.
 */
package com.np.appkit.army.data;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._data.ClashKeys;
import com.np.appkit.R;
import com.np.appkit.army.models.ArmyModel;
import com.np.appkit.common.Helper;

import java.util.ArrayList;
import java.util.List;

public class ArmyAdapter extends RecyclerView.Adapter<ArmyAdapter.ViewHolder> {


    /**
     * Last holder made by onCreateViewHolder; binding uses its own holder parameter instead.
     */
    ViewHolder holder;
    /**
     * A null list passed to the constructor becomes an empty one, so getItemCount never sees null;
     * delete removes rows from this list directly.
     */
    List<ArmyModel> mValues;
    /**
     * Not read by this adapter; passed unchanged into every nested ArmyTrainAdapter, as is typeId.
     */
    boolean mTwoPane = true;
    boolean isAnimation = true;
    int typeId;
    Context ctx;
    /**
     * load selects the tab at index 0 of this layout when it finds a match, so that tab must
     * exist.
     */
    TabLayout tabLayout;
    public ArmyAdapter(List<ArmyModel> items, boolean twoPane, int typeId, Context ctx, TabLayout tabs) {
        mValues = items;
        if (items == null)
            mValues = new ArrayList<>();
        this.mTwoPane = twoPane;
        this.typeId = typeId;
        this.ctx = ctx;
        tabLayout = tabs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_army_saved_item, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setClickable(true);

        // The model is stored on the holder so each row keeps its data next to its views.
        holder.model = mValues.get(position);
        holder.txtName.setText(holder.model.buildName);
        holder.txtType.setText(holder.model.buildType);
        holder.txtTH.setText(holder.model.buildTHNeed);
        //image
        String pic = ClashKeys.getTHpic(holder.model.buildTHNeed);
        Glide.with(ctx).load(pic).into(holder.iconTH);

        pic = ClashKeys.getArmyTypePic(holder.model.buildType);
        Glide.with(ctx).load(pic).into(holder.iconType);


        //gridList army train
        LinearLayoutManager lnManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
        holder.gridList.setLayoutManager(lnManager);
        ArmyTrainAdapter adapter = new ArmyTrainAdapter(holder.model.getlistTrain(), mTwoPane,typeId,ctx);
        holder.gridList.setAdapter(adapter);

        //anim
        if (isAnimation)
            Helper.animateRecy(holder.itemView,position);


        // delete runs only from the dialog's positive button; the negative button has no listener
        // and just closes the dialog.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ctx)
                        .setTitle("Delete Army Build")
                        .setMessage("Do you really want to delete?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                delete(position);
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });


        // Unlike delete, load runs at once with no confirmation.
        holder.btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load(position);
            }
        });
    }

    /**
     * Changes only rows bound after the call; rows already on screen are not animated again.
     */
    public void hasAimation(boolean has){
        isAnimation = has;
    }


    /**
     * Matches against a fresh copy from storage, so the items saved as current come from the
     * stored build; the first match wins. The list is saved back even when no id matches.
     */
    void load(int position){
        ArmyModel armyModel = mValues.get(position);
        List<ArmyModel> listAll = BuildMgr.loadArmy(ctx);

        for (ArmyModel item: listAll) {
            if (armyModel.id == item.id){
                BuildMgr.saveCurrBuild(item.listBuild,ctx);
                tabLayout.getTabAt(0).select();
                break;
            }
        }
        BuildMgr.saveArmy(listAll,ctx);
        notifyDataSetChanged();
    }

    /**
     * Removes the first stored entry with the same id and removes the row's model from mValues,
     * then rewrites storage and refreshes every row. If no id matches, neither list changes, but
     * storage is still rewritten.
     */
    void delete(int position){
        ArmyModel armyModel = mValues.get(position);
        List<ArmyModel> listAll = BuildMgr.loadArmy(ctx);

        for (ArmyModel item: listAll) {
            if (armyModel.id == item.id){
                // The break right after the removal stops the for-each before its iterator
                // advances over the changed list.
                listAll.remove(item);
                mValues.remove(armyModel);
                break;
            }
        }
        BuildMgr.saveArmy(listAll,ctx);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ArmyModel model;
        public final RecyclerView gridList;
        public final TextView txtName;
        public final TextView txtType;
        public final TextView txtTH;
        public final ImageView iconTH;
        public final ImageView iconType;
        public final Button btnLoad;
        public final Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            gridList = view.findViewById(R.id.gridList);
            txtName = view.findViewById(R.id.txtName);
            txtTH = view.findViewById(R.id.txtTH);
            txtType = view.findViewById(R.id.txtType);
            btnLoad = view.findViewById(R.id.btnLoad);
            btnDelete = view.findViewById(R.id.btnDelete);

            iconTH = view.findViewById(R.id.iconTH);
            iconType = view.findViewById(R.id.iconType);
        }
    }


}
