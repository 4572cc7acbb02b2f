/*
 * Shows the cards of one saved deck in the horizontal strip inside each DeckSavedAdapter row: each
 * Model_Unit gets its picture loaded by Glide, its elixir cost and its name. The list is used as
 * given with no copy and no null check, so callers must pass a non-null list.
 */
package com.np.clash_royale.deck.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.appkit.models.Model_Unit;

import java.util.List;

public class DeckSavedItemAdapter extends RecyclerView.Adapter<DeckSavedItemAdapter.ViewHolder> {
    /**
     * Overwritten on every create, so it refers only to the latest holder.
     */
    ViewHolder holder;
    Context ctx;
    boolean isAnimation = true;
    List<Model_Unit> mValues;

    public DeckSavedItemAdapter(List<Model_Unit> data,
                                Context ctx) {
        mValues = data;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.royale_deck_item_saved_item, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setClickable(true);
        holder.model = mValues.get(position);
        // override asks Glide to decode the picture at 60 by 60 pixels rather than its full size.
        Glide.with(ctx).load(holder.model.pic).apply(new RequestOptions().override(60, 60)).into(holder.icon);
        // Concatenating with an empty string turns the cost into text, so setText shows the number
        // itself.
        holder.amount.setText(holder.model.elixir_cost + "");
        holder.txtName.setText(holder.model.name);

        // Turned off through hasAimation(false) when rebinding should not animate.
        if (isAnimation)
            Helper.animateRecy(holder.itemView, position);
    }

    public void hasAimation(boolean fl) {
        this.isAnimation = fl;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView txtName;
        public final ImageView icon;
        public final TextView amount;
        public Model_Unit model;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            txtName = view.findViewById(R.id.txtName);
            amount = view.findViewById(R.id.amount);
            icon = view.findViewById(R.id.icon);
        }
    }
}
