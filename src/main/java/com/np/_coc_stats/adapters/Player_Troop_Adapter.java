/*
 * Shows a player's leveled items as icon-plus-level rows, and turns null entries in the list into
 * a loading footer. getItemViewType picks the row type, onCreateViewHolder inflates the troop or
 * footer layout, and onBindViewHolder loads each item's picture through Glide and colours its
 * level badge by whether the item has reached its maximum level. The list passed in is kept by
 * reference and extended by addAll without notifying the RecyclerView. Failures are passed to
 * Keys.reportCrash.
 */
package com.np._coc_stats.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.np._coc_stats.models.us.PlayerItemLevel;
import com.np._common.Keys;
import com.np.appkit.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class Player_Troop_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources rs;
    int catId = 0, typeId = 0;
    private List<PlayerItemLevel> data = new ArrayList<>();
    private Context context;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public Player_Troop_Adapter(Context context, List<PlayerItemLevel> data) {
        this.context = context;
        this.data = data;
        // Resources are cached once from the context given to the constructor.
        rs = context.getResources();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            // When inflation fails or the view type is unknown, control falls through to the final
            // return of null.
            if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rank_player_content_troop_item, parent, false);
                return new TroopHolder(v);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_loading_footer, parent, false);
                return new VHLoading(v);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount reports 0 for a null list, so this branch only guards against a call that
        // has no data behind it.
        if (data == null) {
            return VIEW_TYPE_ITEM;
        } else {
            // A null entry becomes the loading footer and any other entry becomes a troop row.
            return data.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof TroopHolder) {
                TroopHolder troopHolder = (TroopHolder) holder;
                PlayerItemLevel item = data.get(position);
                // The image is reloaded on every bind, which replaces whatever the recycled view
                // showed before.
                Glide.with(context).load(item.get_pic()).into(troopHolder.icon_troop);
                String pCaption = item.level + "";
                troopHolder.txt_troop_level.setText(pCaption);
                // The badge is gray below the maximum level and green otherwise, for example level
                // 5 of 7 is gray and 7 of 7 is green.
                int bg = item.level < item.maxLevel ? R.drawable.circle_drawable_gray : R.drawable.circle_drawable_green;
                troopHolder.txt_troop_level.setBackgroundResource(bg);

            } else if (holder instanceof VHLoading) {
                VHLoading loading = (VHLoading) holder;
                loading.progressBar.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A failed lookup is reported and answered with a new empty PlayerItemLevel; a footer slot
     * still returns its null entry.
     */
    public PlayerItemLevel getItem(int pos) {
        try {
            return data.get(pos);
        } catch (Exception e) {
            Keys.reportCrash(e);
            return new PlayerItemLevel();
        }
    }

    /**
     * Appends to the caller's list, creating one first if there is none; the RecyclerView is not
     * notified.
     */
    public void addAll(List<PlayerItemLevel> datas) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(datas);
    }

    /**
     * item view holder class
     */
    class TroopHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind through the generated TroopHolder ViewBinding class.
         */
        @BindView(R.id.icon_troop)
        ImageView icon_troop;
        @BindView(R.id.txt_troop_level)
        TextView txt_troop_level;

        public TroopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder; onBindViewHolder makes its ProgressWheel visible.
     */
    class VHLoading extends RecyclerView.ViewHolder {
        public ProgressWheel progressBar;

        public VHLoading(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }

    }
}
