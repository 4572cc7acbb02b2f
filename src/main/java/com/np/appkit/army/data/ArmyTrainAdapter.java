/*
 * Fills the nested horizontal list with one army build's items. When typeId is 200, each cell
 * shows the level, total_time with an m suffix and the item's pic. For any other typeId, the item
 * is first refreshed through BuildMgr.getBuild from the unit data, and only the amount and picture
 * are shown.
 */
package com.np.appkit.army.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np.appkit.R;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.common.Helper;

import java.util.List;

public class ArmyTrainAdapter extends RecyclerView.Adapter<ArmyTrainAdapter.ViewHolder> {


    ViewHolder holder;
    /**
     * Used as given, with no null replacement, so the caller must pass a list.
     */
    List<Model_Build_Item> mValues;
    boolean mTwoPane = true;
    boolean isAnimation = true;
    int typeId;
    Context ctx;
    public ArmyTrainAdapter(List<Model_Build_Item> items, boolean twoPane, int typeId, Context ctx) {
        mValues = items;
        this.mTwoPane = twoPane;
        this.typeId = typeId;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_army_train_item, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setClickable(true);

        holder.model = mValues.get(position);

        // Default text is the amount, e.g. 3 shows x3; the typeId 200 branch then replaces it with
        // the level.
        holder.amount.setText("x"+holder.model.amount);

        if (typeId ==200){
            holder.amount.setText("Lv "+holder.model.level);
            holder.txtName.setText(holder.model.total_time +" m");
            // txtName is made visible only in this branch; for other types it keeps whatever
            // visibility it already had.
            holder.txtName.setVisibility(View.VISIBLE);
            Glide.with(ctx).load(holder.model.pic).into(holder.icon);
        }else {
            // getBuild fills the item from unit data and returns it, so the holder keeps the
            // refreshed model and its pic is current before loading.
            holder.model = BuildMgr.getBuild(holder.model, ctx);
            Glide.with(ctx).load(holder.model.pic).into(holder.icon);
        }
        //anim
        if (isAnimation)
            Helper.animateRecy(holder.itemView,position);
    }

    /**
     * Applies only to rows bound after the call.
     */
    public void hasAimation(boolean has){
        isAnimation = has;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Model_Build_Item model;
        public final TextView txtName;
        public final TextView amount;
        public final ImageView icon;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtName = view.findViewById(R.id.txtName);
            amount = view.findViewById(R.id.amount);
            icon = view.findViewById(R.id.icon);
        }
    }


}
