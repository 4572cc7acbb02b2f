/*
 * Helpers for the stats screens. They build a game profile link from a clan or player tag, pick a
 * trending icon and colour by comparing two ranking values, inflate legend-season rows into a
 * LinearLayout, and map a raw stat key to a readable label and icon. load_legend needs
 * Stats_Json_Mgr for the current season id. getDrawStats rewrites the SimpleModel it receives in
 * place and returns that same object.
 */
package com.np._coc_stats.mgr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.np._coc_stats.models.TrendingRs;
import com.np._coc_stats.models.us.Legend_Stat;
import com.np._coc_stats.models.us.Legend_Stat_Sub;
import com.np._coc_stats.models.us.Player;
import com.np.appkit.R;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.SimpleModel;

public class Stats_Helper {
    public static final String CoC_Link = "https://link.clashofclans.com/";

    /**
     * Every '#' is stripped and one is added back, so "ABC" and "#ABC" both end in "&tag=#ABC".
     * Each call also writes the link to the error log.
     */
    public static String get_link_stat(String tag, boolean isClan) {
        // web
        String link = CoC_Link + "?action=" + (isClan ? "OpenClanProfile" : "OpenPlayerProfile") + "&tag=#" + tag.replace("#", "");
        Log.e("get_link_stat", "get_link_stat================> " + link);
        return link;
    }

    // return icon and color trending
    public static TrendingRs getTrending(int ranking_current, int ranking_pre, Resources res) {
        int color = 0;
        int icon = 0;

        // The three comparisons are exclusive and together cover every case, so exactly one sets
        // the colour and icon. For example, current 5 and previous 3 pick trending_up, and 3 and 3
        // pick trending_flat.
        if (ranking_current > ranking_pre) {
            color = res.getColor(R.color.trending_up);
            icon = R.drawable.ic_trending_up_white_48x48;
        }
        if (ranking_current < ranking_pre) {
            color = res.getColor(R.color.trending_down);
            icon = R.drawable.ic_trending_down_white_48x48;
        }
        if (ranking_current == ranking_pre) {
            color = res.getColor(R.color.trending_flat);
            icon = R.drawable.ic_trending_flat_white_48x48;
        }

        return new TrendingRs(icon, color);
    }

    public static void load_legend(Player player, LinearLayout stats_legend, Context c) {
        Legend_Stat legendStatistics = player.legendStatistics;
        if (legendStatistics == null) {
            return;
        }
        // Fills an empty current-season id with get_curr_season, which is the month before the
        // present one. This changes the player's model, not a copy.
        if (legendStatistics.currentSeason != null && TextUtils.isEmpty(legendStatistics.currentSeason.id)) {
            legendStatistics.currentSeason.id = Stats_Json_Mgr.get_curr_season();
        }

        // 3 rows
        add_ledgend(legendStatistics.previousSeason, c, "Previous Season", stats_legend);
        add_ledgend(legendStatistics.bestSeason, c, "Best Season", stats_legend);
        add_ledgend(legendStatistics.currentSeason, c, "Current Season", stats_legend);
        // Asks the container to re-measure after rows were added to it.
        stats_legend.requestLayout();
    }

    static void add_ledgend(Legend_Stat_Sub legend_stat_sub, Context c, String title, LinearLayout stats_legend) {
        if (legend_stat_sub == null) {
            return;
        }
        // Inflated with no parent, so the layout's own root params are not applied; the params are
        // set explicitly below.
        LinearLayout row = (LinearLayout) LayoutInflater.from(c).inflate(R.layout.rank_player_content_legend_stat_item, null);
        TextView txt_title = row.findViewById(R.id.txt_legend_title);
        TextView txt_id = row.findViewById(R.id.txt_legend_id);
        TextView txt_rank = row.findViewById(R.id.txt_legend_rank);
        TextView txt_trophy = row.findViewById(R.id.txt_legend_trophies);

        txt_title.setText(title);
        txt_id.setText(legend_stat_sub.id);
        // Rank and trophies go through Function.getNumberFormat before the label prefix is added.
        txt_rank.setText("Rank: " + Function.getNumberFormat(legend_stat_sub.rank));
        txt_trophy.setText("Trophies: " + Function.getNumberFormat(legend_stat_sub.trophies));
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        stats_legend.addView(row);
    }

    public static SimpleModel getDrawStats(SimpleModel model, Context c) {
        // Lowercasing lets keys match in any case; for example, "expLevel" becomes "explevel" and
        // is renamed "Exp Level". The checks are independent ifs. A key with no match keeps its
        // name and gets no drawable.
        String name = model.name.toLowerCase();
        Resources resources = c.getResources();
        Drawable drawable = null;
        if (name.equals("explevel")) {
            drawable = resources.getDrawable(R.drawable.ic_xp);
            model.name = "Exp Level";
        }
        if (name.equals("clanlevel")) {
            drawable = resources.getDrawable(R.drawable.ic_clan_level);
            model.name = "Clan Level";
        }
        if (name.equals("trophies")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_trophy);
            model.name = "Trophies";
        }
        if (name.equals("requiredtrophies")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_trophy);
            model.name = "Required Trophies";
        }
        if (name.equals("clanpoints")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_trophy);
            model.name = "Clan Points";
        }
        if (name.equals("besttrophies")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_trophy_best);
            model.name = "Best Trophies";
        }
        if (name.equals("clanversuspoints")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_versus_trophy);
            model.name = "Clan Versus Trophies";
        }
        if (name.equals("versustrophies")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_versus_trophy);
            model.name = "Versus Trophies";
        }
        if (name.equals("bestversustrophies")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_versus_trophy);
            model.name = "Best Versus Trophies";
        }
        if (name.equals("attackwins")) {
            drawable = resources.getDrawable(R.drawable.ic_attack_speed);
            model.name = "Attack Wins";
        }
        if (name.equals("warfrequency")) {
            drawable = resources.getDrawable(R.drawable.ic_unit_type_target);
            model.name = "War Frequency";
        }
        if (name.equals("defensewins")) {
            drawable = resources.getDrawable(R.drawable.ic_shield);
            model.name = "Defense Wins";
        }
        if (name.equals("donations")) {
            drawable = resources.getDrawable(R.drawable.ic_housing_space);
            model.name = "Donations";
        }
        if (name.equals("donationsreceived")) {
            drawable = resources.getDrawable(R.drawable.ic_housing_space);
            model.name = "Donations Received";
        }
        if (name.equals("versusbattlewins")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_clans_wars);
            model.name = "Versus Battle Wins";
        }
        if (name.equals("warstars")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_war_stars);
            model.name = "War Stars";
        }
        if (name.equals("townhalllevel")) {
            // The icon is looked up by resource name, so value 12 resolves "ic_th12". If no such
            // drawable exists, getIdentifier gives 0 and getDrawable throws
            // Resources.NotFoundException.
            drawable = resources.getDrawable(resources.getIdentifier("ic_th" + model.value, "drawable", c.getPackageName()));
            model.name = "Town Hall";
        }
        if (name.equals("builderhalllevel")) {
            // Same name lookup for builder hall icons, for example value 5 gives "ic_bb5".
            drawable = resources.getDrawable(resources.getIdentifier("ic_bb" + model.value, "drawable", c.getPackageName()));
            model.name = "Builder Hall";
        }
        if (name.equals("role")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_clans_wars);
            model.name = "Role";
        }
        if (name.equals("members")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_clan_members);
            model.name = "Members";
        }
        if (name.equals("type")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_clans_wars);
            model.name = "Clan Type";
        }
        if (name.equals("warwinstreak")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_clans_wars);
            model.name = "War Win Streak";
        }
        if (name.equals("warwins")) {
            drawable = resources.getDrawable(R.drawable.ic_attack_speed);
            model.name = "War Win";
        }
        if (name.equals("warties")) {
            drawable = resources.getDrawable(R.drawable.ic_tab_map_war);
            model.name = "War Ties";
        }
        if (name.equals("warlosses")) {
            drawable = resources.getDrawable(R.drawable.ic_movement2);
            model.name = "War Losses";
        }
        if (name.equals("iswarlogpublic")) {
            drawable = resources.getDrawable(R.drawable.ic_stats_clan_members);
            model.name = "Is War Log Public";
        }
        // Bounds are fixed at 32 by 32 pixels, so the icon has a size wherever it is drawn from
        // its bounds rather than its intrinsic size.
        if (drawable != null) {
            drawable.setBounds(0, 0, 32, 32);
            model.drawable = drawable;
        }
        return model;
    }
}
