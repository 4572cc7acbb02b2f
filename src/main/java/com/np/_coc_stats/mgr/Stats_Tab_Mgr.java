/*
 * Fills a TabLayout with tabs. Ranking tabs come from the Stats_Category_Mgr children of a parent
 * id. Troop and achievement tabs come from fixed type ids labelled by JsonMgr_Clash. getTabs
 * stores the layout in a static field before building tabs, because create_tab reads that field
 * rather than taking the layout as an argument.
 */
package com.np._coc_stats.mgr;

import android.support.design.widget.TabLayout;

import com.np._data.JsonMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.models.HomeModel;

import java.util.List;

public class Stats_Tab_Mgr {
    static TabLayout tab_layout;
    static int layout_tab_id = R.layout.rank_item_tab;

    public static void getTabs(int parent_id, TabLayout tab_layout) {
        Stats_Tab_Mgr.tab_layout = tab_layout;
        Stats_Tab_Mgr.tab_for_stats_ranking(tab_layout, parent_id);
    }

    static TabLayout.Tab create_tab(int id) {
        // Gets only ids taken from the category list, so the lookup finds a match there; an
        // unknown id would make the next lines throw on a null category.
        HomeModel category = Stats_Category_Mgr.get_category_by_id(id);
        TabLayout.Tab tab = tab_layout.newTab();
        tab.setCustomView(layout_tab_id);
        // The tag carries the category id so the selected tab can be mapped back to its category.
        tab.setTag(category.id);
        tab.setText(category.name);
        tab.setIcon(category.imgResId);
        return tab;
    }

    /*
     * 300 and + are for Clan Stats Categories Ranking
     * 400 and + are for Player Stats Categories Ranking
     * */
    static void tab_for_stats_ranking(TabLayout tabLayout, int parentId) {
        List<HomeModel> list = Stats_Category_Mgr.get_list_stats_categories_by_parentId(parentId);
        for (HomeModel model : list) {
            TabLayout.Tab tab = create_tab(model.id);
            tabLayout.addTab(tab);
        }
    }

    public static void tab_for_player_troop(TabLayout tab_layout) {
        // Tabs appear in array order, 183, 185, 184, each tagged with its type id.
        int typeIds[] = {183, 185, 184};
        for (int i = 0; i < typeIds.length; i++) {
            int typeId = typeIds[i];
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setCustomView(R.layout.item_tab_small);
            tab.setText(JsonMgr_Clash.getTypeSr(typeId));
            tab.setTag(typeId);
            tab_layout.addTab(tab);
        }
    }

    public static void tab_for_player_achiements(TabLayout tab_layout) {
        int typeIds[] = {121, 122};
        for (int i = 0; i < typeIds.length; i++) {
            int typeId = typeIds[i];
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setCustomView(R.layout.item_tab_small);
            tab.setText(JsonMgr_Clash.getTypeSr(typeId));
            tab.setTag(typeId);
            tab_layout.addTab(tab);
        }
    }

    public static String getTypeSr(int id) {
        // Throws NullPointerException for an id that is not a known category, because the lookup
        // returns null.
        return Stats_Category_Mgr.get_category_by_id(id).name;
    }

}
