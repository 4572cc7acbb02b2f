/*
 * Shows a ranked list of players or clans in a RecyclerView, with a progress footer for each null
 * entry in the list. A tap on a player or clan block opens a detail screen, sometimes after an
 * interstitial ad. onBindViewHolder fills the parts every row shares (rank, trend, wins, clan,
 * country) and then hands off to bind_player or bind_clan, chosen by rootId. Those two fill a pair
 * of value slots from the category chosen by catId. A tap stores an Intent in the shared intent
 * field and calls checkAdsGo. go then starts that Intent either at once or when the ad closes.
 */
package com.np._coc_stats.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.np._coc_stats.Rank_Detail_Activity;
import com.np._coc_stats.mgr.Stats_Category_Mgr;
import com.np._coc_stats.mgr.Stats_Helper;
import com.np._coc_stats.mgr.Stats_Json_Mgr;
import com.np._coc_stats.models.StatModel;
import com.np._coc_stats.models.TrendingRs;
import com.np._coc_stats.models.us.Clan;
import com.np._coc_stats.models.us.Location;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.HomeModel;
import com.pnikosis.materialishprogress.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Stats_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null entry in data is the loading footer and gets VIEW_TYPE_LOADING. Every other entry is
     * a rank row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * catId picks the category shown in the value slots. rootId picks player or clan layout in
     * onBindViewHolder.
     */
    int catId = 0;
    int rootId = 0;
    /**
     * The constructor replaces this default with the caller's list object itself, and addAll
     * appends into that same object.
     */
    private List<StatModel> data = new ArrayList<StatModel>();

    private Context context;

    /**
     * Holds the Intent from the latest tap only. It is shared between the click listeners and the
     * ad-close callback, so go() can start it after the ad has been shown.
     */
    Intent intent;

    /**
     * rs is assigned before startAds, and startAds may create the interstitial and begin loading
     * it during construction.
     */
    public Stats_Adapter(Context context, List<StatModel> data, int catId, int rootId) {
        this.context = context;
        this.data = data;
        rs = context.getResources();
        this.catId = catId;
        this.rootId = rootId;
        startAds();
    }

    /**
     * Returns null for an unknown view type or when inflation throws. An OutOfMemoryError is
     * swallowed without a report, while other exceptions go to Keys.reportCrash.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == VIEW_TYPE_ITEM) {
                View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_item_list_stat, parent, false);
                return new StatRankHolder(vi);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_loading_footer, parent, false);
                return new VHLoading(view);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount returns 0 when data is null, so this guard matters only for direct calls.
        if (data == null) return VIEW_TYPE_ITEM;
        if (data.get(position) == null)
            return VIEW_TYPE_LOADING;
        else
            return VIEW_TYPE_ITEM;
    }

    /**
     * Holders are reused between positions, so most sections are set to VISIBLE or GONE on every
     * bind instead of relying on their last state.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof StatRankHolder) {
                final StatRankHolder rankHolder = (StatRankHolder) holder;
                final StatModel m = data.get(position);
                // root 400 lists players, everything else lists clans
                boolean isByPlayer = false;
                if (rootId == Stats_Category_Mgr.id_player_ranking) isByPlayer = true;
                rankHolder.txt_top.setText(m.rank + "");
                // A previousRank of 0 or below means there is no earlier rank, so the trend icon
                // is hidden. Otherwise Stats_Helper picks the icon's color and image from the
                // current and previous rank.
                if (m.previousRank <= 0) {
                    rankHolder.icon_top.setVisibility(View.GONE);
                } else {
                    rankHolder.icon_top.setVisibility(View.VISIBLE);
                    TrendingRs trendingRs = Stats_Helper.getTrending(m.rank, m.previousRank, rs);
                    rankHolder.icon_top.setCircleBackgroundColor(trendingRs.trending_color);
                    rankHolder.icon_top.setImageResource(trendingRs.trending_icon);
                }
                // The larger of attackWins and versusBattleWins is shown, with a label for
                // whichever is larger. For example, 120 and 300 gives 300 labelled "Versus Battle
                // Wins". A tie also takes the versus label, and 0 for both hides the block.
                int attack_total = 0;
                if (m.attackWins > m.versusBattleWins) attack_total = m.attackWins;
                else attack_total = m.versusBattleWins;
                if (attack_total > 0) {
                    rankHolder.con_attackWins.setVisibility(View.VISIBLE);
                    rankHolder.txt_attackWins.setText(Function.getNumberFormat(attack_total));
                    if (m.attackWins > m.versusBattleWins)
                        rankHolder.name_attackWins.setText("Attack Wins");
                    else rankHolder.name_attackWins.setText("Versus Battle Wins");
                } else rankHolder.con_attackWins.setVisibility(View.GONE);
                if (m.defenseWins > 0) {
                    rankHolder.con_defenseWins.setVisibility(View.VISIBLE);
                    rankHolder.txt_defenseWins.setText(Function.getNumberFormat(m.defenseWins));
                } else rankHolder.con_defenseWins.setVisibility(View.GONE);
                // A tap on the clan block opens the detail screen with the clan-stat category,
                // whether the row is a player or a clan.
                final Clan clan = m.getClan();
                if (clan != null) {
                    rankHolder.con_clans.setVisibility(View.VISIBLE);
                    rankHolder.txt_clan_name.setText(clan.name + "");
                    rankHolder.txt_clan_tag.setText(clan.tag);
                    Glide.with(context).load(clan.get_pic()).into(rankHolder.icon_clan);
                    rankHolder.con_clans.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent = new Intent(context, Rank_Detail_Activity.class);
                            intent.putExtra("tag", clan.tag);
                            intent.putExtra("name", clan.name);
                            intent.putExtra("imgUrl", clan.get_pic());
                            intent.putExtra("catId", Stats_Category_Mgr.id_clan_stat);
                            checkAdsGo();
                        }
                    });
                } else {
                    rankHolder.con_clans.setVisibility(View.GONE);
                }
                if (isByPlayer) bind_player(rankHolder, m);
                else bind_clan(rankHolder, m);
                final Location rowLocation = m.location;
                if (rowLocation != null) {
                    rankHolder.con_country.setVisibility(View.VISIBLE);
                    // The location is looked up again by id to get its name and picture. If the
                    // lookup returns null, the row is hidden.
                    Location location = Stats_Json_Mgr.get_location_by_id_string(rowLocation.id, context);
                    if (location != null) {
                        Glide.with(context).load(location.getPic()).into(rankHolder.icon_country);
                        rankHolder.txt_top_country.setText(location.name);
                    } else rankHolder.con_country.setVisibility(View.GONE);
                } else rankHolder.con_country.setVisibility(View.GONE);
            } else if (holder instanceof VHLoading) {
                // The footer only needs its progress wheel made visible. It carries no data.
                VHLoading loadingViewHolder = (VHLoading) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (data == null) return 0;
        return data.size();
    }

    /**
     * Resources from the constructor's context, passed to Stats_Helper.getTrending for the trend
     * color and icon.
     */
    Resources rs;

    /**
     * Fills the player name, tag and picture, makes the player block open the player-stat detail
     * screen, and hides the clan member count. Both value slots are filled only for the three
     * trophy ranking categories. Any other catId hides both slots.
     */
    void bind_player(final StatRankHolder holder, final StatModel m) {
        // An empty name clears the TextView, so a recycled row shows no earlier name.
        holder.txt_player_name.setText(TextUtils.isEmpty(m.name) ? "" : m.name);
        holder.txt_player_tag.setText(m.tag);
        holder.con_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, Rank_Detail_Activity.class);
                intent.putExtra("tag", m.tag);
                intent.putExtra("name", m.name);
                intent.putExtra("imgUrl", m.getPic());
                intent.putExtra("catId", Stats_Category_Mgr.id_player_stat);
                checkAdsGo();
            }
        });
        // The member count belongs only to clan rows.
        holder.con_clan_members.setVisibility(View.GONE);
        // The bitmap is requested at 48x48 and set by hand in onResourceReady. Returning true
        // there tells Glide the result is handled. The request is tied to icon_player, so a
        // rebind cancels the row's earlier request and clears its picture.
        Glide.with(context).asBitmap().load(m.getPic()).apply(new RequestOptions().override(48, 48)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                holder.icon_player.setImageBitmap(resource);
                return true;
            }
        }).into(holder.icon_player);

        HomeModel category = null;
        HomeModel category_2 = null;
        // For trophy rankings, slot 1 shows the category with the larger of trophies and
        // versusTrophies: 4200 and 3100 gives 4200. Slot 2 shows the player level.
        if (catId == Stats_Category_Mgr.id_player_legend_trophies_ranking || catId == Stats_Category_Mgr.id_player_trophies_ranking
                || catId == Stats_Category_Mgr.id_player_versus_trophies_ranking) {
            category = Stats_Category_Mgr.get_category_by_id(catId);
            int val0 = 0;
            if (m.trophies > m.versusTrophies) val0 = m.trophies;
            else val0 = m.versusTrophies;
            category.value = val0;
            category_2 = new HomeModel();
            category_2.name = "Player Level";
            category_2.imgResId = R.drawable.ic_stats_xp;
            category_2.value = m.expLevel;
        }
        if (category != null) {
            holder.txt_name1.setText(category.name);
            holder.txt_value_1.setText(Function.getNumberFormat(category.value));
            // An empty pic_name means a bundled drawable given by imgResId. Otherwise pic_name is
            // loaded with Glide.
            if (TextUtils.isEmpty(category.pic_name)) holder.icon_value1.setImageResource(category.imgResId);
            else Glide.with(context).load(category.pic_name).into(holder.icon_value1);
        } else holder.con_value1.setVisibility(View.GONE);
        if (category_2 != null) {
            holder.txt_name2.setText(category_2.name);
            holder.txt_value_2.setText(Function.getNumberFormat(category_2.value));
            if (TextUtils.isEmpty(category_2.pic_name)) holder.icon_value2.setImageResource(category_2.imgResId);
            else Glide.with(context).load(category_2.pic_name).into(holder.icon_value2);
        } else holder.con_value2.setVisibility(View.GONE);
    }

    /**
     * Hides the player block and shows the member count. Slot 1 takes the category for catId and
     * the larger of clanPoints and clanVersusPoints, so 5000 and 2100 gives 5000. Slot 2 always
     * shows the clan level.
     */
    void bind_clan(final StatRankHolder holder, final StatModel m) {
        holder.con_player.setVisibility(View.GONE);
        holder.txt_clan_members_value.setText(m.members + "");
        HomeModel category = Stats_Category_Mgr.get_category_by_id(catId);
        int val0 = 0;
        if (m.clanPoints > m.clanVersusPoints) val0 = m.clanPoints;
        else val0 = m.clanVersusPoints;
        category.value = val0;
        HomeModel category_2 = new HomeModel();
        category_2.name = "Clan Level";
        category_2.value = m.clanLevel;
        category_2.imgResId = R.drawable.ic_stats_xp;
        if (category != null) {
            holder.txt_name1.setText(category.name);
            holder.txt_value_1.setText(Function.getNumberFormat(category.value));
            if (TextUtils.isEmpty(category.pic_name)) holder.icon_value1.setImageResource(category.imgResId);
            else Glide.with(context).load(category.pic_name).into(holder.icon_value1);
        } else holder.con_value1.setVisibility(View.GONE);
        // The clan-level slot is built here on every call, so it is filled without a null check.
        holder.txt_name2.setText(category_2.name);
        holder.txt_value_2.setText(Function.getNumberFormat(category_2.value));
        if (TextUtils.isEmpty(category_2.pic_name)) holder.icon_value2.setImageResource(category_2.imgResId);
        else Glide.with(context).load(category_2.pic_name).into(holder.icon_value2);
    }

    /**
     * A bad position or a null list is reported, and a new empty StatModel is returned instead of
     * an exception. A footer position returns its null entry.
     */
    public StatModel getItem(int pos) {
        try {
            return data.get(pos);
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return new StatModel();
    }

    /**
     * Creates the list if it is null. Nothing is notified here, so the rows on screen change only
     * after the caller notifies the adapter.
     */
    public void addAll(List<StatModel> lst) {
        if (data == null) data = new ArrayList<StatModel>();
        data.addAll(lst);
    }

    void startAds() {
        if (Keys.checkIsAds(context)) {
            initAdInter();
        }
    }

    /**
     * Stays null when Keys.checkIsAds turns ads off. checkAdsGo and loadInterAd then go straight
     * on without it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * If an ad is loaded it is shown, and the intent waits for onAdClosed to call go(). Otherwise
     * the intent starts at once.
     */
    void checkAdsGo() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            go();
        }
    }

    /**
     * Counts each call in Global_Application.ViewItemCount. It shows the ad only when one is
     * loaded and Keys.checkAdsInter also agrees, and then resets the count to 0.
     */
    void checkAdsGo2() {
        Global_Application.ViewItemCount++;
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && Keys.checkAdsInter()) {
            mInterstitialAd.show();
            Global_Application.ViewItemCount = 0;
        } else {
            go();
        }
    }

    /**
     * Requests a new ad only when none is loaded, so an already loaded ad is never reloaded.
     */
    void loadInterAd() {
        try {
            if (mInterstitialAd == null) return;
            if (!mInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();
                mInterstitialAd.loadAd(adRequest);
            }
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * Load success and failure are ignored. If an ad never loads, taps open the detail screen
     * directly. Closing an ad requests the next one and then starts the pending intent.
     */
    void initAdInter() {
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(R.string.ad_interstitial_id));
            AdListener ad = new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                    loadInterAd();
                    go();
                }
            };
            mInterstitialAd.setAdListener(ad);
            loadInterAd();
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * Starts whatever intent the last tap stored. It does nothing before the first tap.
     */
    void go() {
        if (intent != null) context.startActivity(intent);
    }

    class VHLoading extends RecyclerView.ViewHolder {
        public ProgressWheel progressBar;

        public VHLoading(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, through the view-binding class,
     * before the adapter first uses the holder.
     */
    class StatRankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_trending)
        CircleImageView icon_top;
        @BindView(R.id.txt_top)
        TextView txt_top;
        @BindView(R.id.icon_player)
        CircleImageView icon_player;
        @BindView(R.id.txt_player_name)
        TextView txt_player_name;
        @BindView(R.id.txt_player_tag)
        TextView txt_player_tag;
        @BindView(R.id.icon_clan)
        ImageView icon_clan;
        @BindView(R.id.txt_clan_name)
        TextView txt_clan_name;
        @BindView(R.id.txt_clan_tag)
        TextView txt_clan_tag;
        @BindView(R.id.icon_value1)
        ImageView icon_value1;
        @BindView(R.id.txt_name1)
        TextView txt_name1;
        @BindView(R.id.txt_value_1)
        TextView txt_value_1;
        @BindView(R.id.icon_value2)
        ImageView icon_value2;
        @BindView(R.id.txt_name2)
        TextView txt_name2;
        @BindView(R.id.txt_value_2)
        TextView txt_value_2;
        @BindView(R.id.icon_country)
        ImageView icon_country;
        @BindView(R.id.txt_top_country)
        TextView txt_top_country;
        @BindView(R.id.con_clans)
        LinearLayout con_clans;
        @BindView(R.id.con_player)
        LinearLayout con_player;
        @BindView(R.id.con_value1)
        LinearLayout con_value1;
        @BindView(R.id.con_value2)
        LinearLayout con_value2;
        @BindView(R.id.con_country)
        LinearLayout con_country;
        @BindView(R.id.con_clan_members)
        LinearLayout con_clan_members;
        @BindView(R.id.txt_clan_members_value)
        TextView txt_clan_members_value;
        @BindView(R.id.con_defenseWins)
        LinearLayout con_defenseWins;
        @BindView(R.id.txt_defenseWins)
        TextView txt_defenseWins;
        @BindView(R.id.name_defenseWins)
        TextView name_defenseWins;
        @BindView(R.id.con_attackWins)
        LinearLayout con_attackWins;
        @BindView(R.id.txt_attackWins)
        TextView txt_attackWins;
        @BindView(R.id.name_attackWins)
        TextView name_attackWins;

        public StatRankHolder(View vi) {
            super(vi);
            ButterKnife.bind(this, vi);
        }
    }
}
