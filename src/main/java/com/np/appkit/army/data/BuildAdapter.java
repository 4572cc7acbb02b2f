/*
 * Shows build items in a grid where a null entry in the data list stands for a loading footer. The
 * constructor installs a span lookup on the caller's layout manager, which is cast to
 * GridLayoutManager. Through that lookup a footer spans colums cells and an item spans one. Each
 * item cell shows the formatted total cost with an elixir drawable, the trimmed time, a quantity
 * whose color depends on whether the amount is positive, and a picture. Tapping a cell hands its
 * item to the EditHolder.
 */
package com.np.appkit.army.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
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
import com.np.appkit.army.BuildListFragment;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.common.Helper;

import java.util.List;

public class BuildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * onBindViewHolder assigns each bound item holder here and works through this field.
     */
    ViewHolder holder;
    boolean mTwoPane = true;
    /**
     * Here animation starts off, where the other adapters start with it on.
     */
    boolean isAnimation = false;
    int typeId;
    Context ctx;
    BuildListFragment.EditHolder editHolder;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The caller's list; null elements in it are the loading footers.
     */
    private final List<Model_Build_Item> data;
    /**
     * Span given to a footer; the constructor clamps it to at least 1.
     */
    int colums = 2;

    public BuildAdapter(List<Model_Build_Item> data, boolean mTwoPane, int typeId, Context ctx, LinearLayoutManager manager, int colums,BuildListFragment.EditHolder editHolder) {
        this.data = data;
        this.mTwoPane = mTwoPane;
        this.typeId = typeId;
        this.ctx = ctx;
        this.colums = colums;

        // A zero or negative count becomes 1, so a footer never gets a span below one cell.
        if (this.colums<1)
            this.colums = 1;

        ((GridLayoutManager) manager).
                setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Uses the same null test as getItemViewType, e.g. with colums 3 a footer
                        // takes 3 spans and an item takes 1.
                        switch (getItemViewType(position)) {
                            case VIEW_TYPE_ITEM:
                                return 1;
                            case VIEW_TYPE_LOADING:
                                return BuildAdapter.this.colums; //number of columns of the grid
                            default:
                                return 1;
                        }
                    }
                });
        this.editHolder = editHolder;

    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading footer; any non-null element is a normal cell.
        return data.get(position) == null ? VIEW_TYPE_LOADING: VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_build_item, parent, false);
            holder = new ViewHolder(view);
            return holder;
        }
        // A null entry shows the loading footer.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loading_footer, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

        // Footer holders have no data to show, so only item holders are bound.
        if (holder instanceof ViewHolder) {
            this.holder = (ViewHolder) holder;
            this.holder.itemView.setClickable(true);

            this.holder.model = data.get(pos);


            //show cost
                String strVal = ClashUtil.getDoubleStringFormat(this.holder.model.total_cost);
                // ClashUtil formats the double total_cost for display before it is set.
                this.holder.txt_cost.setText(strVal);


                // The elixir_type is lowercased before Helper picks the drawable, which is then
                // placed to the right of the cost text.
                Drawable drEli = Helper.getDrawElixir(this.holder.model.elixir_type.toLowerCase(),null, ctx);
                this.holder.txt_cost.setCompoundDrawables(null, null, drEli, null);



                // total_time is formatted by ClashUtil's trimmed time string.
                this.holder.txt_time.setText(ClashUtil.getTimeStringTrim(this.holder.model.total_time));

                this.holder.txt_quantity.setText("QTY: " + this.holder.model.amount);
                // A positive amount ends with primaryDark text; zero or less gets secondary.
                if (this.holder.model.amount>0){
                    this.holder.txt_quantity.setTextColor(Color.RED);
                    this.holder.txt_quantity.setTextColor(ctx.getResources().getColor(R.color.primaryDark));
                }else {
                    this.holder.txt_quantity.setTextColor(ctx.getResources().getColor(R.color.secondary));
                }

            //image
            Glide.with(ctx).load(this.holder.model.pic).into(this.holder.icon);

            //anim
            if (isAnimation)
                Helper.animateRecy(this.holder.itemView, pos);


            // When tapped, the listener reads the item at the bound pos from data and passes it to
            // editHolder.show.
            this.holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Model_Build_Item item = data.get(pos);
                    editHolder.show(item);

                }
            });
        }

    }

    public void hasAimation(boolean has) {
        isAnimation = has;
    }

    /**
     * Counts footer entries as well as items, since both live in data.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the item cell's views, looked up once when the layout is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Model_Build_Item model;

        public final TextView txt_cost;
        public final TextView txt_time;
        public final TextView txt_quantity;
        public final ImageView icon;
        public final Button edit;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_cost = view.findViewById(R.id.txt_cost);
            txt_time = view.findViewById(R.id.txt_time);
            txt_quantity = view.findViewById(R.id.txt_quantity);
            icon = view.findViewById(R.id.icon);
            edit = view.findViewById(R.id.edit);

        }
    }


}
