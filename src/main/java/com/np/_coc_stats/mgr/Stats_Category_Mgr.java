/*
 * Defines fixed stats category ids and one cached flat list of HomeModel entries that encodes a
 * two-level tree through parent ids. The two ranking headers (300, 400) have parent 0. The ranking
 * children point at their header's id. The two stat entries use parent -1. Lookups by parent or by
 * id scan the cached list, so any id used elsewhere must appear in it.
 */
package com.np._coc_stats.mgr;

import com.np.appkit.R;
import com.np.appkit.models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class Stats_Category_Mgr {
    // 300 and + are for Clan Stats Categories Ranking

    // categories: parent
    public static final int id_clan_ranking = 300; // Ranking
    public static final int id_clan_trophies_ranking = 301; // Trophies
    public static final int id_clan_versus_trophies_ranking = 302; // Versus Trophies

    // 400 and + are for Player Stats Categories Ranking
    // categories: parent
    public static final int id_player_ranking = 400;
    public static final int id_player_trophies_ranking = 402;
    public static final int id_player_versus_trophies_ranking = 401;

    public static final int id_player_legend_trophies_ranking = 403;

    // categories: clans and players stats, not for ranking
    public static final int id_player_stat = 408;
    public static final int id_clan_stat = 306;

    // cached list of all categories
    private static List<HomeModel> listCategories;

    public static List<HomeModel> get_list_stats_categories() {
        if (listCategories != null) {
            return listCategories;
        }
        // id, name, img_res_id, parent_id
        List<HomeModel> list = new ArrayList<HomeModel>();
        // categories: clan
        list.add(new HomeModel(id_clan_ranking, "Clans Ranking", 0, 0));
        list.add(new HomeModel(id_clan_trophies_ranking, "Trophies", R.drawable.ic_stats_trophy, id_clan_ranking));
        list.add(new HomeModel(id_clan_versus_trophies_ranking, "Versus Trophies", R.drawable.ic_stats_versus_trophy, id_clan_ranking));

        // categories: player
        list.add(new HomeModel(id_player_ranking, "Players Ranking", 0, 0));
        // Tab and list order follow insertion order, not numeric id, so Trophies (402) comes
        // before Versus Trophies (401) here.
        list.add(new HomeModel(id_player_trophies_ranking, "Trophies", R.drawable.ic_stats_trophy, id_player_ranking));
        list.add(new HomeModel(id_player_versus_trophies_ranking, "Versus Trophies", R.drawable.ic_stats_versus_trophy, id_player_ranking));
        list.add(new HomeModel(id_player_legend_trophies_ranking, "Legend Trophies", R.drawable.ic_stats_legend_trophy, id_player_ranking));

        // TOP COMPONENTS
        list.add(new HomeModel(id_player_stat, "Player Stats", 0, -1));
        list.add(new HomeModel(id_clan_stat, "Clan Stats", 0, -1));
        // From now on every caller gets this same list object, so changing it changes it for all
        // later lookups.
        listCategories = list;
        return list;
    }

    /**
     * Linear filter on parentId. For example, 0 gives the two ranking headers, 300 gives 301 and
     * 302, 400 gives 402, 401 and 403, and -1 gives the two stat entries.
     */
    public static List<HomeModel> get_list_stats_categories_by_parentId(int pid) {
        List<HomeModel> category = Stats_Category_Mgr.get_list_stats_categories();
        List<HomeModel> list = new ArrayList<HomeModel>();
        for (HomeModel model : category) {
            if (model.parentId == pid) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Returns null for an id not in the list; create_tab and getTypeSr use the result without a
     * null check.
     */
    public static HomeModel get_category_by_id(int id) {
        List<HomeModel> category = Stats_Category_Mgr.get_list_stats_categories();
        for (HomeModel model : category) {
            if (model.id == id) {
                return model;
            }
        }
        return null;
    }
}
