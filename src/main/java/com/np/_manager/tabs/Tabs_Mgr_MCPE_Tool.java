/*
 * Builds item, mob, biome and Favorites tabs on the given TabLayout. The item and mob labels
 * depend on whether rootId equals KeysMCPE_Tool.Type_Home_Unit_MC.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

import com.np.appkit.R;
import com.np.mcpe_crafting.KeysMCPE_Tool;

public class Tabs_Mgr_MCPE_Tool {

    public static void getTabs(int rootId, TabLayout tabLayout) {
        tab_for_cat(tabLayout, rootId);
    }

    /////////////////////////////// TABS ///////////////////////////////
    static void tab_for_cat(TabLayout tabLayout, int rootId) {
        // 1 ////
        final TabLayout.Tab tab_biomes = tabLayout.newTab();
        tab_biomes.setCustomView(R.layout.item_tab);
        tab_biomes.setText("Biomes");
        tab_biomes.setIcon(R.drawable.ic_tab_biome);

        // 2 ////
        final TabLayout.Tab tab_items = tabLayout.newTab();
        tab_items.setCustomView(R.layout.item_tab);
        // Any other rootId gets the PE label; the mob tab below repeats the same test.
        if (rootId == KeysMCPE_Tool.Type_Home_Unit_MC)
            tab_items.setText("Items");
        else
            tab_items.setText("Items PE");
        tab_items.setIcon(R.drawable.ic_tab_item);

        // 3 ////
        final TabLayout.Tab tab_mobs = tabLayout.newTab();
        tab_mobs.setCustomView(R.layout.item_tab);
        if (rootId == KeysMCPE_Tool.Type_Home_Unit_MC)
            tab_mobs.setText("Mobs");
        else
            tab_mobs.setText("Mobs PE");
        tab_mobs.setIcon(R.drawable.ic_tab_mobs);

        // Favorites ////
        final TabLayout.Tab tab_cat_favorites = tabLayout.newTab();
        tab_cat_favorites.setCustomView(R.layout.item_tab);
        tab_cat_favorites.setText("Favorites");
        tab_cat_favorites.setIcon(R.drawable.ic_action_favourite_solid);

        // Tabs are built biome first but added items, mobs, biomes, then Favorites; the addTab
        // order is what shows, and it keeps Favorites last.
        tabLayout.addTab(tab_items);
        tabLayout.addTab(tab_mobs);
        tabLayout.addTab(tab_biomes);

        tabLayout.addTab(tab_cat_favorites);
    }

}
