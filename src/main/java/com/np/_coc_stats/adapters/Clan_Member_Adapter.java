/*
 * Shows a clan's members in a RecyclerView, with a loading footer row wherever the list holds a
 * null entry. getItemViewType picks the row type from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills member rows through
 * bind_player, which also makes a tap open Rank_Detail_Activity for that player. The list passed
 * in is kept by reference and extended by addAll, and neither notifies the RecyclerView, so the
 * caller must signal changes. Exceptions in creation and binding are passed to Keys.reportCrash
 * and then dropped.
 */
package com.np._coc_stats.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.np._coc_stats.Rank_Detail_Activity;
import com.np._coc_stats.mgr.Stats_Category_Mgr;
import com.np._coc_stats.mgr.Stats_Helper;
import com.np._coc_stats.models.TrendingRs;
import com.np._coc_stats.models.us.Player;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.helper.Function;
import com.pnikosis.materialishprogress.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Clan_Member_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cached in the constructor and handed to Stats_Helper.getTrending to resolve trend colours
     * and icons.
     */
    Resources rs;
    /**
     * The constructor replaces this initial list with the caller's list, which may be null;
     * getItemViewType, getItemCount and addAll each guard against that.
     */
    private List<Player> data = new ArrayList<>();
    private Context context;
    /**
     * View type 0 is a member row and 1 is the loading footer; getItemViewType chooses between
     * them.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public Clan_Member_Adapter(Context context, List<Player> data) {
        this.context = context;
        this.data = data;
        rs = context.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When inflation fails or the view type is neither 0 nor 1, control falls through to the
        // final return of null.
        try {
            if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rank_clan_content_member_item, parent, false);
                return new StatRankHolder(v);
            } else if (viewType == VIEW_TYPE_LOADING) {
                // The footer is inflated with the adapter's context, while member rows use the
                // parent's context.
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
            // A null entry marks the footer slot, for example [p1, p2, null] gives rows item,
            // item, loading.
            return data.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }
    }

    /**
     * Sets every view of the row on each call, because a recycled holder still shows the previous
     * player until it is overwritten.
     */
    void bind_player(StatRankHolder holder, final Player player) {
        //top
        holder.txt_top.setText(player.clanRank + "");
        // A previous rank of 0 hides the trend icon. Any other value goes to getTrending together
        // with the current rank, and the returned colour and icon are applied to the circle.
        if (player.previousClanRank == 0) {
            holder.icon_top.setVisibility(View.GONE);
        } else {
            holder.icon_top.setVisibility(View.VISIBLE);
            TrendingRs trendingRs = Stats_Helper.getTrending(player.clanRank, player.previousClanRank, rs);
            holder.icon_top.setCircleBackgroundColor(trendingRs.trending_color);
            holder.icon_top.setImageResource(trendingRs.trending_icon);
        }
        // A new listener is attached on every bind and captures this row's player, so a recycled
        // row opens the player it currently shows. The intent carries tag, name and catId set to
        // Stats_Category_Mgr.id_player_stat.
        holder.con_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Rank_Detail_Activity.class);
                intent.putExtra("tag", player.tag);
                intent.putExtra("name", player.name);
                intent.putExtra("catId", Stats_Category_Mgr.id_player_stat);
                context.startActivity(intent);
            }
        });
        // Concatenation shows a null name as the text "null" instead of passing null to setText.
        holder.txt_player_name.setText(player.name + "");
        holder.txt_player_tag.setText(player.tag);
        holder.txt_player_role.setText(player.role);
        // Experience level, trophies and donations are all displayed through
        // Function.getNumberFormat.
        holder.txt_exp_level.setText(Function.getNumberFormat(player.expLevel));
        // The league name and icon are set only when the player has a league, and cleared
        // otherwise, since holders are recycled.
        if (player.league != null) {
            holder.txt_league.setText(player.league.name);
            Glide.with(context).load(player.league.iconUrls.small).into(holder.icon_league);
        } else {
            holder.txt_league.setText("");
            Glide.with(context).clear(holder.icon_league);
        }
        holder.txt_trophies.setText(Function.getNumberFormat(player.trophies));
        holder.txt_trophies_versus.setText(Function.getNumberFormat(player.versusTrophies));
        holder.txt_donations.setText(Function.getNumberFormat(player.donations));
        holder.txt_donations_received.setText(Function.getNumberFormat(player.donationsReceived));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Dispatch is by holder class, so a null holder returned from onCreateViewHolder
            // matches neither branch.
            if (holder instanceof StatRankHolder) {
                bind_player((StatRankHolder) holder, data.get(position));
            } else if (holder instanceof VHLoading) {
                VHLoading loading = (VHLoading) holder;
                // The footer's progress wheel is made visible on every bind.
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
     * An index past the end or a null list is reported and answered with a new empty Player
     * instead of an exception. A footer slot still returns its null entry.
     */
    public Player getItem(int pos) {
        try {
            return data.get(pos);
        } catch (Exception e) {
            Keys.reportCrash(e);
            return new Player();
        }
    }

    /**
     * Appends to the same list the caller passed in, creating a list first if there is none; no
     * notify call follows.
     */
    public void addAll(List<Player> datas) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(datas);
    }

    /**
     * item view holder class
     */
    class StatRankHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills these fields through the generated StatRankHolder ViewBinding
         * class. icon_top is bound to the icon_trending id.
         */
        @BindView(R.id.icon_trending)
        CircleImageView icon_top;
        @BindView(R.id.txt_top)
        TextView txt_top;
        @BindView(R.id.con_player)
        LinearLayout con_player;
        @BindView(R.id.txt_player_name)
        TextView txt_player_name;
        @BindView(R.id.txt_player_tag)
        TextView txt_player_tag;
        @BindView(R.id.txt_player_role)
        TextView txt_player_role;
        @BindView(R.id.txt_exp_level)
        TextView txt_exp_level;
        @BindView(R.id.icon_league)
        ImageView icon_league;
        @BindView(R.id.txt_league)
        TextView txt_league;
        @BindView(R.id.txt_trophies)
        TextView txt_trophies;
        @BindView(R.id.txt_trophies_versus)
        TextView txt_trophies_versus;
        @BindView(R.id.txt_donations)
        TextView txt_donations;
        @BindView(R.id.txt_donations_received)
        TextView txt_donations_received;

        public StatRankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's ProgressWheel, found by id, so that onBindViewHolder can show it.
     */
    class VHLoading extends RecyclerView.ViewHolder {
        public ProgressWheel progressBar;

        public VHLoading(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
