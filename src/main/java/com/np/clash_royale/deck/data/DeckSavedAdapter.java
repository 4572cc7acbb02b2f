/*
 * Binds each saved deck to a row showing its name, average elixir cost, build type and TH
 * requirement with icons loaded by Glide, plus a horizontal strip of its cards through
 * DeckSavedItemAdapter. Each row's Load button copies that deck into the current build and selects
 * the first tab; Delete asks for confirmation, then removes the deck from both storage and the
 * displayed list. Both actions reload the stored list and match entries by id, because loadArmy
 * deserialises fresh objects rather than returning the ones shown here.
 */
package com.np.clash_royale.deck.data;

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
import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.clash_royale.Keys_Royale;
import com.np.clash_royale.deck.models.DeckSavedModel;

import java.util.ArrayList;
import java.util.List;

public class DeckSavedAdapter extends RecyclerView.Adapter<DeckSavedAdapter.ViewHolder> {
    ViewHolder holder;
    Context ctx;
    boolean isAnimation = true;
    /**
     * Holds the list passed in, not a copy, so removals here also change the caller's list.
     */
    List<DeckSavedModel> mValues;
    boolean mTwoPane;
    TabLayout tabLayout;

    public DeckSavedAdapter(List<DeckSavedModel> data,
                            boolean twoAvailable,
                            int typeId,
                            Context ctx,
                            TabLayout tabLayout) {
        mValues = data;
        // A null list is replaced with an empty one so getItemCount and get never see null.
        if (data == null) mValues = new ArrayList<>();
        mTwoPane = twoAvailable;
        this.ctx = ctx;
        this.tabLayout = tabLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.royale_deck_item_saved, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setClickable(true);
        holder.model = mValues.get(position);
        holder.txtName.setText(holder.model.deckName);
        holder.txtCost.setText("Average Elixir Cost: " + holder.model.deckModel.average_elixir_cost);
        holder.txtType.setText(holder.model.buildType);
        holder.txtTH.setText(holder.model.buildTHNeed);
        // Keys_Royale maps the TH requirement text to an image source that Glide loads into the
        // row.
        String pic = Keys_Royale.getTHpic(holder.model.buildTHNeed);
        Glide.with(ctx).load(pic).into(holder.iconTH);


        pic = Keys_Royale.getArmyTypePic(holder.model.buildType);
        Glide.with(ctx).load(pic).into(holder.iconType);

        // A new layout manager and card adapter are set on every bind, replacing whatever a
        // recycled row showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
        holder.gridList.setLayoutManager(layoutManager);
        DeckSavedItemAdapter adapter = new DeckSavedItemAdapter(holder.model.deckModel.list_cards, ctx);
        holder.gridList.setAdapter(adapter);

        // Skipped after hasAimation(false), so refreshes do not replay the entry animation.
        if (isAnimation)
            Helper.animateRecy(holder.itemView, position);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ctx)
                        .setTitle("Delete Deck")
                        .setMessage("Do you really want to delete deck: '" + holder.model.deckName + "' ?")
                        .setIcon(R.drawable.ic_delete_forever_black_24dp)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Uses the position captured when this row was bound;
                                // notifyDataSetChanged after each change rebinds rows with current
                                // positions.
                                delete(position);
                            }

                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        holder.btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load(position);
            }
        });
    }

    public void hasAimation(boolean fl) {
        this.isAnimation = fl;
    }

    /**
     * Finds the stored entry whose id equals the shown one; for a shown deck with id 7, the stored
     * deck with id 7 becomes the current build and tab 0 is selected, and nothing happens if no id
     * matches.
     */
    void load(int position) {
        DeckSavedModel model = mValues.get(position);
        List<DeckSavedModel> listData = Build_Deck_Mgr.loadArmy(ctx);
        for (DeckSavedModel item :
                listData) {
            if (model.id == item.id) {
                Build_Deck_Mgr.saveCurrBuild(item.deckModel, ctx);
                tabLayout.getTabAt(0).select();
                break;
            }
        }
        // Writes the stored list back exactly as it was read.
        Build_Deck_Mgr.saveArmy(listData, ctx);
        notifyDataSetChanged();
    }

    void delete(int position) {
        DeckSavedModel model = mValues.get(position);
        List<DeckSavedModel> listData = Build_Deck_Mgr.loadArmy(ctx);
        for (DeckSavedModel item :
                listData) {
            if (model.id == item.id) {
                // The break right after these removals matters: advancing the for-each iterator
                // after removing from the list would throw ConcurrentModificationException.
                listData.remove(item);
                // The shown object is removed from mValues while its stored copy, matched by id,
                // is removed from listData.
                mValues.remove(model);
                break;
            }
        }
        Build_Deck_Mgr.saveArmy(listData, ctx);
        // A full refresh rebinds every visible row, so click listeners pick up the shifted
        // positions after a removal.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RecyclerView gridList;
        public final TextView txtName;
        public final TextView txtCost;
        public final TextView txtTH;
        public final TextView txtType;
        public final Button btnLoad;
        public final Button btnDelete;
        public final ImageView iconTH;
        public final ImageView iconType;
        public DeckSavedModel model;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            gridList = view.findViewById(R.id.gridList);
            txtName = view.findViewById(R.id.txtName);
            txtCost = view.findViewById(R.id.txtCost);
            txtTH = view.findViewById(R.id.txtTH);
            txtType = view.findViewById(R.id.txtType);
            btnLoad = view.findViewById(R.id.btnLoad);
            btnDelete = view.findViewById(R.id.btnDelete);
            iconTH = view.findViewById(R.id.iconTH);
            iconType = view.findViewById(R.id.iconType);
        }
    }
}
