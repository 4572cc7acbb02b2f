/*
 * Fills a TabLayout with the tabs for one screen, and getTabs picks the builder. A positive hall
 * id gives map-category tabs from MapsMgr, root ids 121 to 123 give unit tabs, 124 gives magic
 * tabs, and any other id falls to the maps builder. Each builder makes TabLayout.Tab objects with
 * the shared item_tab custom view, a label and an icon, then adds them in a fixed order. In every
 * builder Favorites is added last. Labels come from JsonMgr_Clash.getTypeSr, fixed strings or
 * MapsMgr data, and some text depends on Keys.isFlavor_coc_maps.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

import com.np._common.Keys;
import com.np._data.JsonMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.maps.data.MapsMgr;
import com.np.appkit.maps.model.MapCatModel;

import java.util.List;

public class Tabs_Mgr_Clash {

    public static void getTabs(int town_hall_id, int rootId, TabLayout tabLayout) {
        // The hall id is tested first, so any positive hall id overrides rootId; zero or negative
        // hall ids fall through to the rootId tests.
        if (town_hall_id > 0) tab_for_maps_th(tabLayout);
        else if (rootId == 121 || rootId == 122 ||
                rootId == 123) {
            // Roots 141, 142, 143, 150, 161 and 162 are all handled inside tab_for_maps, as is any
            // unmatched id.
            tab_for_units(tabLayout, rootId);
        } else if (rootId == 124) tab_for_magic(tabLayout);
        else tab_for_maps(tabLayout, rootId);
    }

    /**
     * The order of the addTab calls sets the display order: labels for type ids 125, 126, 127, 128
     * and 129, then Favorites.
     */
    static void tab_for_magic(TabLayout tabLayout) {
        // newTab only creates the tab; it is not shown until the matching addTab call at the end.
        final TabLayout.Tab tab_magic_books = tabLayout.newTab();
        tab_magic_books.setCustomView(R.layout.item_tab);
        tab_magic_books.setText(JsonMgr_Clash.getTypeSr(125));
        tab_magic_books.setIcon(R.drawable.ic_tab_magic_book);

        final TabLayout.Tab tab_magic_potions = tabLayout.newTab();
        tab_magic_potions.setCustomView(R.layout.item_tab);
        tab_magic_potions.setText(JsonMgr_Clash.getTypeSr(126));
        tab_magic_potions.setIcon(R.drawable.ic_tab_magic_potion);

        final TabLayout.Tab tab_magic_runes = tabLayout.newTab();
        tab_magic_runes.setCustomView(R.layout.item_tab);
        tab_magic_runes.setText(JsonMgr_Clash.getTypeSr(127));
        tab_magic_runes.setIcon(R.drawable.ic_tab_magic_rune);

        final TabLayout.Tab tab_magic_rings = tabLayout.newTab();
        tab_magic_rings.setCustomView(R.layout.item_tab);
        tab_magic_rings.setText(JsonMgr_Clash.getTypeSr(128));
        tab_magic_rings.setIcon(R.drawable.ic_tab_magic_ring);

        final TabLayout.Tab tab_magic_hammers = tabLayout.newTab();
        tab_magic_hammers.setCustomView(R.layout.item_tab);
        tab_magic_hammers.setText(JsonMgr_Clash.getTypeSr(129));
        tab_magic_hammers.setIcon(R.drawable.ic_tab_magic_hammer);

        // Favorites ////
        final TabLayout.Tab tab_magic_favorites = tabLayout.newTab();
        tab_magic_favorites.setCustomView(R.layout.item_tab);
        // A fixed English label, unlike the getTypeSr labels above.
        tab_magic_favorites.setText("Favorites");
        tab_magic_favorites.setIcon(R.drawable.ic_action_favourite_solid);

        // add Tab ////
        tabLayout.addTab(tab_magic_books);
        tabLayout.addTab(tab_magic_potions);
        tabLayout.addTab(tab_magic_runes);
        tabLayout.addTab(tab_magic_rings);
        tabLayout.addTab(tab_magic_hammers);
        tabLayout.addTab(tab_magic_favorites);
    }

    /**
     * Builds eight labeled tabs plus Tools, then adds a subset whose members and order depend on
     * rootId and the coc_maps flavor.
     */
    static void tab_for_units(TabLayout tabLayout, int rootId) {
        // Siege ////
        final TabLayout.Tab tab_units_siege = tabLayout.newTab();
        tab_units_siege.setCustomView(R.layout.item_tab);
        // Labels use getTypeSr ids 180 to 187, one per tab kind; building order differs from
        // display order, which the addTab block decides.
        tab_units_siege.setText(JsonMgr_Clash.getTypeSr(182));
        if (rootId == 121) tab_units_siege.setIcon(R.drawable.ic_tab_siege_th);
        else tab_units_siege.setIcon(R.drawable.ic_tab_siege_th);

        // Army ////
        final TabLayout.Tab tab_units_army = tabLayout.newTab();
        tab_units_army.setCustomView(R.layout.item_tab);
        tab_units_army.setText(JsonMgr_Clash.getTypeSr(181));
        // Most icons use the _th drawable for root 121 and _bb otherwise; spells, traps and troops
        // add a _tmp branch for root 123.
        if (rootId == 121) tab_units_army.setIcon(R.drawable.ic_tab_army_th);
        else tab_units_army.setIcon(R.drawable.ic_tab_army_bb);

        // Defenses ////
        final TabLayout.Tab tab_units_defenses = tabLayout.newTab();
        tab_units_defenses.setCustomView(R.layout.item_tab);
        tab_units_defenses.setText(JsonMgr_Clash.getTypeSr(186));
        if (rootId == 121) tab_units_defenses.setIcon(R.drawable.ic_tab_defense_th);
        else tab_units_defenses.setIcon(R.drawable.ic_tab_defense_bb);

        // Spells ////
        final TabLayout.Tab tab_units_spells = tabLayout.newTab();
        tab_units_spells.setCustomView(R.layout.item_tab);
        tab_units_spells.setText(JsonMgr_Clash.getTypeSr(185));
        // Spells are added only for roots 121 and 123.
        if (rootId == 121) tab_units_spells.setIcon(R.drawable.ic_tab_spells_th);
        else if (rootId == 123) tab_units_spells.setIcon(R.drawable.ic_tab_spells_tmp);
        else tab_units_spells.setIcon(R.drawable.ic_tab_spells_th);

        // Favorites ////
        final TabLayout.Tab tab_units_favorites = tabLayout.newTab();
        tab_units_favorites.setCustomView(R.layout.item_tab);
        tab_units_favorites.setText("Favorites");
        tab_units_favorites.setIcon(R.drawable.ic_action_favourite_solid);

        // Resources ////
        final TabLayout.Tab tab_units_resource = tabLayout.newTab();
        tab_units_resource.setCustomView(R.layout.item_tab);
        tab_units_resource.setText(JsonMgr_Clash.getTypeSr(180));
        if (rootId == 121) tab_units_resource.setIcon(R.drawable.ic_tab_resource_th);
        else tab_units_resource.setIcon(R.drawable.ic_tab_resource_bb);

        // Heroes ////
        final TabLayout.Tab tab_units_hero = tabLayout.newTab();
        tab_units_hero.setCustomView(R.layout.item_tab);
        tab_units_hero.setText(JsonMgr_Clash.getTypeSr(184));
        if (rootId == 121) tab_units_hero.setIcon(R.drawable.ic_tab_hero_th);
        else tab_units_hero.setIcon(R.drawable.ic_tab_hero_bb);

        // Traps ////
        final TabLayout.Tab tab_units_traps = tabLayout.newTab();
        tab_units_traps.setCustomView(R.layout.item_tab);
        tab_units_traps.setText(JsonMgr_Clash.getTypeSr(187));
        if (rootId == 121) tab_units_traps.setIcon(R.drawable.ic_tab_traps_th);
        else if (rootId == 123) tab_units_traps.setIcon(R.drawable.ic_tab_traps_tmp);
        else tab_units_traps.setIcon(R.drawable.ic_tab_traps_bb);

        // Troops ////
        final TabLayout.Tab tab_units_troops = tabLayout.newTab();
        tab_units_troops.setCustomView(R.layout.item_tab);
        tab_units_troops.setText(JsonMgr_Clash.getTypeSr(183));
        if (rootId == 121) tab_units_troops.setIcon(R.drawable.ic_tab_troops_th);
        else if (rootId == 123) tab_units_troops.setIcon(R.drawable.ic_tab_troops_tmp);
        else tab_units_troops.setIcon(R.drawable.ic_tab_troops_bb);

        // Tools (built but not added) ////
        final TabLayout.Tab tab_units_tools = tabLayout.newTab();
        tab_units_tools.setCustomView(R.layout.item_tab);
        tab_units_tools.setText("Tools");
        tab_units_tools.setIcon(R.drawable.ic_build_white_24dp);

        // Root 123 gets just troops, traps and spells; roots 121 and 122 take the longer else
        // path.
        if (rootId == 123) {
            tabLayout.addTab(tab_units_troops);
            tabLayout.addTab(tab_units_traps);
            tabLayout.addTab(tab_units_spells);
        } else {
            // With isFlavor_coc_maps true, troops come before defenses, otherwise after, so the
            // first tab differs by flavor; TabLayout selects the first tab added to an empty
            // layout.
            if (Keys.isFlavor_coc_maps()) {
                tabLayout.addTab(tab_units_troops);
                tabLayout.addTab(tab_units_defenses);
            } else {
                tabLayout.addTab(tab_units_defenses);
                tabLayout.addTab(tab_units_troops);
            }
            tabLayout.addTab(tab_units_hero);
            tabLayout.addTab(tab_units_army);
            tabLayout.addTab(tab_units_resource);
            // Example: root 121 with the flag false yields defenses, troops, hero, army,
            // resources, spells, siege, traps, Favorites, nine tabs; root 122 gives the same
            // without spells and siege, seven.
            if (rootId == 121) {
                tabLayout.addTab(tab_units_spells);
                tabLayout.addTab(tab_units_siege);
            }
            tabLayout.addTab(tab_units_traps);
        }
        // Reached on both paths, so Favorites is always the last unit tab.
        tabLayout.addTab(tab_units_favorites);
    }

    /**
     * Adds one tab per MapsMgr category, in list order, using its name and iconId, then Favorites;
     * an empty list leaves just Favorites.
     */
    static void tab_for_maps_th(TabLayout tabLayout) {
        List<MapCatModel> list_map_cat = MapsMgr.getListMapCats();
        for (MapCatModel item : list_map_cat) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_tab);
            tab.setText(item.name);
            tab.setIcon(item.iconId);
            // Each tab is added as soon as it is built, so list order is display order.
            tabLayout.addTab(tab);
        }

        // Maps Favorites ////
        final TabLayout.Tab tab_maps_favorites = tabLayout.newTab();
        tab_maps_favorites.setCustomView(R.layout.item_tab);
        tab_maps_favorites.setText("Favorites");
        tab_maps_favorites.setIcon(R.drawable.ic_action_favourite_solid);

        // add Tab ////
        tabLayout.addTab(tab_maps_favorites);
    }

    /**
     * Builds level tabs 12 down to 3, a funny-maps tab and Favorites, then adds only those that
     * rootId selects.
     */
    static void tab_for_maps(TabLayout tabLayout, int rootId) {

        // 12 ////
        final TabLayout.Tab tab_maps_twelve = tabLayout.newTab();
        tab_maps_twelve.setCustomView(R.layout.item_tab);
        tab_maps_twelve.setText("TH 12");
        // The short TH label is set first and replaced by the long form when isFlavor_coc_maps is
        // true; each level tab repeats this overwrite.
        if (Keys.isFlavor_coc_maps()) tab_maps_twelve.setText("Town Hall 12");
        if (rootId == 141) tab_maps_twelve.setIcon(R.drawable.ic_th12);
        else tab_maps_twelve.setIcon(R.drawable.ic_th12);

        // 11 ////
        final TabLayout.Tab tab_maps_eleven = tabLayout.newTab();
        tab_maps_eleven.setCustomView(R.layout.item_tab);
        tab_maps_eleven.setText("TH 11");
        if (Keys.isFlavor_coc_maps()) tab_maps_eleven.setText("Town Hall 11");
        if (rootId == 141) tab_maps_eleven.setIcon(R.drawable.ic_th11);
        else tab_maps_eleven.setIcon(R.drawable.ic_th11);

        // 10////
        final TabLayout.Tab tab_maps_ten = tabLayout.newTab();
        tab_maps_ten.setCustomView(R.layout.item_tab);
        tab_maps_ten.setText("TH 10");
        if (Keys.isFlavor_coc_maps()) tab_maps_ten.setText("Town Hall 10");
        if (rootId == 141) tab_maps_ten.setIcon(R.drawable.ic_th10);
        else tab_maps_ten.setIcon(R.drawable.ic_th10);

        // 9 ////
        final TabLayout.Tab tab_maps_nine = tabLayout.newTab();
        tab_maps_nine.setCustomView(R.layout.item_tab);
        tab_maps_nine.setText("TH 9");
        if (Keys.isFlavor_coc_maps()) tab_maps_nine.setText("Town Hall 9");
        if (rootId == 141) tab_maps_nine.setIcon(R.drawable.ic_th9);
        else tab_maps_nine.setIcon(R.drawable.ic_th9);

        // 8 ////
        final TabLayout.Tab tab_maps_eight = tabLayout.newTab();
        tab_maps_eight.setCustomView(R.layout.item_tab);
        // Level 8 takes the TH label and icon for roots 141 and 161 and the BH ones for any other
        // root; levels 7 to 3 switch on 141 alone.
        if (rootId == 141 || rootId == 161) {
            tab_maps_eight.setIcon(R.drawable.ic_th8);
            tab_maps_eight.setText("TH 8");
            if (Keys.isFlavor_coc_maps()) tab_maps_eight.setText("Town Hall 8");
        } else {
            tab_maps_eight.setIcon(R.drawable.ic_bb8);
            tab_maps_eight.setText("BH 8");
            if (Keys.isFlavor_coc_maps()) tab_maps_eight.setText("Builder Hall 8");
        }

        // 7 ////
        final TabLayout.Tab tab_maps_seven = tabLayout.newTab();
        tab_maps_seven.setCustomView(R.layout.item_tab);
        if (rootId == 141) {
            tab_maps_seven.setIcon(R.drawable.ic_th7);
            tab_maps_seven.setText("TH 7");
            if (Keys.isFlavor_coc_maps()) tab_maps_seven.setText("Town Hall 7");
        } else {
            tab_maps_seven.setIcon(R.drawable.ic_bb7);
            tab_maps_seven.setText("BH 7");
            if (Keys.isFlavor_coc_maps()) tab_maps_seven.setText("Builder Hall 7");
        }

        // 6 ////
        final TabLayout.Tab tab_maps_six = tabLayout.newTab();
        tab_maps_six.setCustomView(R.layout.item_tab);
        if (rootId == 141) {
            tab_maps_six.setIcon(R.drawable.ic_th6);
            tab_maps_six.setText("TH 6");
            if (Keys.isFlavor_coc_maps()) tab_maps_six.setText("Town Hall 6");
        } else {
            tab_maps_six.setIcon(R.drawable.ic_bb6);
            tab_maps_six.setText("BH 6");
            if (Keys.isFlavor_coc_maps()) tab_maps_six.setText("Builder Hall 6");
        }

        // 5 ////
        final TabLayout.Tab tab_maps_five = tabLayout.newTab();
        tab_maps_five.setCustomView(R.layout.item_tab);
        if (rootId == 141) {
            tab_maps_five.setIcon(R.drawable.ic_th5);
            tab_maps_five.setText("TH 5");
            if (Keys.isFlavor_coc_maps()) tab_maps_five.setText("Town Hall 5");
        } else {
            tab_maps_five.setIcon(R.drawable.ic_bb5);
            tab_maps_five.setText("BH 5");
            if (Keys.isFlavor_coc_maps()) tab_maps_five.setText("Builder Hall 5");
        }

        // 4 ////
        final TabLayout.Tab tab_maps_four = tabLayout.newTab();
        tab_maps_four.setCustomView(R.layout.item_tab);
        if (rootId == 141) {
            tab_maps_four.setIcon(R.drawable.ic_th4);
            tab_maps_four.setText("TH 4");
            if (Keys.isFlavor_coc_maps()) tab_maps_four.setText("Town Hall 4");
        } else {
            tab_maps_four.setIcon(R.drawable.ic_bb4);
            tab_maps_four.setText("BH 4");
            if (Keys.isFlavor_coc_maps()) tab_maps_four.setText("Builder Hall 4");
        }

        // 3 ////
        final TabLayout.Tab tab_maps_three = tabLayout.newTab();
        tab_maps_three.setCustomView(R.layout.item_tab);
        if (rootId == 141) {
            tab_maps_three.setIcon(R.drawable.ic_th3);
            tab_maps_three.setText("TH 3");
            if (Keys.isFlavor_coc_maps()) tab_maps_three.setText("Town Hall 3");
        } else {
            tab_maps_three.setIcon(R.drawable.ic_bb5);
            tab_maps_three.setText("BH 3");
            if (Keys.isFlavor_coc_maps()) tab_maps_three.setText("Builder Hall 5");
        }
        // Funny ////
        final TabLayout.Tab tab_maps_funny = tabLayout.newTab();
        tab_maps_funny.setCustomView(R.layout.item_tab);
        tab_maps_funny.setIcon(R.drawable.ic_maps_funny);
        tab_maps_funny.setText("Funny Maps");
        // This tab is added only for root 143.
        if (Keys.isFlavor_coc_maps()) tab_maps_funny.setText("Funny Layouts");

        // Maps Favorites ////
        final TabLayout.Tab tab_maps_favorites = tabLayout.newTab();
        tab_maps_favorites.setCustomView(R.layout.item_tab);
        tab_maps_favorites.setText("Favorites");
        tab_maps_favorites.setIcon(R.drawable.ic_action_favourite_solid);

        // add Tab ////
        if (rootId == 141 || rootId == 161) {
            tabLayout.addTab(tab_maps_twelve);
            tabLayout.addTab(tab_maps_eleven);
            tabLayout.addTab(tab_maps_ten);
            tabLayout.addTab(tab_maps_nine);
        }
        // Root 161 gets level 8 here because the next block leaves 161 out.
        if (rootId == 161) tabLayout.addTab(tab_maps_eight);
        if (rootId == 141 || rootId == 142 ||
                rootId == 162) {
            tabLayout.addTab(tab_maps_eight);
            tabLayout.addTab(tab_maps_seven);
            tabLayout.addTab(tab_maps_six);
            tabLayout.addTab(tab_maps_five);
            tabLayout.addTab(tab_maps_four);
        }
        if (rootId == 141) {
            tabLayout.addTab(tab_maps_three);
        }
        if (rootId == 143) tabLayout.addTab(tab_maps_funny);

        // Wallpapers ////
        if (rootId == 150) {
            // Wallpaper tabs are built and added only for root 150, after any level tabs and
            // before Favorites.
            final TabLayout.Tab tab_waps_coc = tabLayout.newTab();
            tab_waps_coc.setCustomView(R.layout.item_tab);
            tab_waps_coc.setIcon(R.drawable.ic_tab_wp_coc);
            tab_waps_coc.setText("CoC Wallpapers");

            final TabLayout.Tab tab_waps_cr = tabLayout.newTab();
            tab_waps_cr.setCustomView(R.layout.item_tab);
            tab_waps_cr.setIcon(R.drawable.ic_tab_wp_royale);
            tab_waps_cr.setText("Royale Wallpapers");

            tabLayout.addTab(tab_waps_coc);
            tabLayout.addTab(tab_waps_cr);
        }
        // Added for every root, so even an unmatched root shows one tab.
        tabLayout.addTab(tab_maps_favorites);
    }

}
