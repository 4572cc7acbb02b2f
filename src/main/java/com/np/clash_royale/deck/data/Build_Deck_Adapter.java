/*
 * RecyclerView adapter for a grid of DeckModel entries in which a null entry stands for a
 * full-width loading row. The constructor installs a span lookup on the given layout manager, so
 * ordinary items take one cell and the loading row takes all colums cells. Rows are bound with
 * only their model and an optional entry animation that hasAimation can switch off. addAll appends
 * to the backing list without notifying, so callers refresh the view themselves.
 */
package com.np.clash_royale.deck.data;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.clash_royale.deck.models.DeckModel;

import java.util.List;

public class Build_Deck_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final List<DeckModel> data;
    /**
     * Overwritten on every create and bind, so it only ever refers to the most recently handled
     * row.
     */
    ViewHolder holder;
    Context ctx;
    /**
     * Default of 2 is replaced by the constructor argument; the span lookup reads this field when
     * laying out.
     */
    int colums = 2;
    boolean isAnimation = true;

    /**
     * The manager is cast to GridLayoutManager, so a plain LinearLayoutManager passed in would
     * throw ClassCastException.
     */
    public Build_Deck_Adapter(Context ctx, List<DeckModel> data, LinearLayoutManager layoutManager, int colums) {
        this.data = data;
        this.ctx = ctx;
        this.colums = colums;
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With colums 3, an item returns span 1 and a loading row returns 3, so the
                // loading row fills a whole line by itself.
                switch (getItemViewType(position)) {
                    case VIEW_TYPE_ITEM:
                        return 1;
                    case VIEW_TYPE_LOADING:
                        return Build_Deck_Adapter.this.colums;
                    default:
                        return -1;
                }
            }
        });
    }

    // A null entry marks a loading row that spans the whole width
    @Override
    public int getItemViewType(int position) {
        return data.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets an anonymous holder around the footer layout, which has no
        // model.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.royale_deck_item_build, parent, false);
            holder = new ViewHolder(view);
            return holder;
        }
        // A null entry shows the loading footer.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loading_footer, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderCommon, final int position) {
        // The instanceof check skips footer holders, so only real deck rows receive a model and
        // click handling.
        if (holderCommon instanceof ViewHolder) {
            this.holder = (ViewHolder) holderCommon;
            holder.itemView.setClickable(true);
            // Never null here, since null entries are routed to the footer view type.
            holder.model = data.get(position);
            if (isAnimation)
                Helper.animateRecy(holder.itemView, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Call with false before a refresh so rebinding rows does not animate them again.
     */
    public void hasAimation(boolean fl) {
        this.isAnimation = fl;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends without calling any notify method; the caller must refresh the RecyclerView
     * afterwards.
     */
    public void addAll(List<DeckModel> list) {
        if (data == null) return;
        data.addAll(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView icon;
        public final TextView txt_cost;
        public final TextView txt_quantity;
        public final TextView txt_time;
        public final Button edit;
        public DeckModel model;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            txt_cost = view.findViewById(R.id.txt_cost);
            txt_time = view.findViewById(R.id.txt_time);
            txt_quantity = view.findViewById(R.id.txt_quantity);
            icon = view.findViewById(R.id.icon);
            edit = view.findViewById(R.id.edit);
        }
    }
}
