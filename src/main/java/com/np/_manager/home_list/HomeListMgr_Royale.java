/*
 * Builds the menu lists for the card-game build. It mirrors the structure of the other home list
 * managers, with one builder per type string and a new list and new HomeModel objects on every
 * call. getListHomeByType picks the builder. The home and units lists are much smaller here than
 * in the other managers, and the home list is always empty.
 */
package com.np._manager.home_list;

import com.np.appkit.R;
import com.np.appkit.models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeListMgr_Royale {

    /**
     * Recognizes only "home", "tools", "videos" and "units", compared case-sensitively. Anything
     * else, such as "maps" or "ranking", returns an empty list, and null throws
     * NullPointerException. For example, "units" returns two entries and "home" returns none.
     */
    public static List<HomeModel> getListHomeByType(String homeType) {
        List<HomeModel> listHome = new ArrayList<>();
        if (homeType.equals("home")) {
            listHome = getListHome();
        } else if (homeType.equals("tools")) {
            listHome = getListTools();
        } else if (homeType.equals("videos")) {
            listHome = getListGuides();
        } else if (homeType.equals("units")) {
            listHome = getListUnits();
        }
        return listHome;
    }

    /**
     * Always returns a new empty list, so the "home" type yields no entries in this build.
     */
    public static List<HomeModel> getListHome() {
        List<HomeModel> listHome = new ArrayList<>();
        return listHome;
    }

    /**
     * Returns two entries: temporary units (id 123), then magic items (id 124). The other entries
     * built here do not reach the result.
     */
    public static List<HomeModel> getListUnits() {
        List<HomeModel> listHome = new ArrayList<>();

        // Cards
        HomeModel md_coc_units_th = new HomeModel();
        md_coc_units_th.name = "Home Village Units";
        md_coc_units_th.id = 121;
        md_coc_units_th.imgResId = R.drawable.ic_home_units_th;

        HomeModel md_coc_units_bb = new HomeModel();
        md_coc_units_bb.name = "Builder Base Units";
        md_coc_units_bb.id = 122;
        md_coc_units_bb.imgResId = R.drawable.ic_home_units_bb;

        HomeModel md_coc_units_tmp = new HomeModel();
        md_coc_units_tmp.name = "Temporary Units";
        md_coc_units_tmp.id = 123;
        md_coc_units_tmp.imgResId = R.drawable.ic_home_units_tmp;

        HomeModel md_coc_units_magic_items = new HomeModel();
        md_coc_units_magic_items.name = "Magic Items";
        md_coc_units_magic_items.id = 124;
        md_coc_units_magic_items.imgResId = R.drawable.ic_home_units_magic;

        // COMPARE
        HomeModel md_card_compare_units = new HomeModel();
        md_card_compare_units.name = "Compare Cards";
        md_card_compare_units.id = 109;
        md_card_compare_units.imgResId = R.drawable.ic_home_compare;

        listHome.add(md_coc_units_tmp);
        listHome.add(md_coc_units_magic_items);

        return listHome;
    }

    /**
     * Returns two entries in order: beginner guide 171, then gameplay 176. Both have descriptions.
     */
    public static List<HomeModel> getListGuides() {
        List<HomeModel> listHome = new ArrayList<>();

        HomeModel md_guide_beginner = new HomeModel();
        md_guide_beginner.name = "Guide: Beginner";
        md_guide_beginner.des = "Guides for Newbie";
        md_guide_beginner.id = 171;
        md_guide_beginner.imgResId = R.drawable.ic_home_guides;

        // HIDE ##### GET FREE GEMS
        HomeModel md_guide_free_gems = new HomeModel();
        md_guide_free_gems.name = "Guide: Gems Free";
        md_guide_free_gems.des = "How to get Gems Free";
        md_guide_free_gems.id = 170;
        md_guide_free_gems.imgResId = R.drawable.ic_home_free_gems;

        // GAMEPLAY
        HomeModel md_guide_gameplay = new HomeModel();
        md_guide_gameplay.name = "Gameplay";
        md_guide_gameplay.des = "Guides for Clash Royale Gameplay";
        md_guide_gameplay.id = 176;
        md_guide_gameplay.imgResId = R.drawable.ic_home_gameplay;

        // Guides
        listHome.add(md_guide_beginner);
        listHome.add(md_guide_gameplay);
        return listHome;
    }

    /**
     * Returns the same five entries, with the same ids and texts, as the tools list in
     * HomeListMgr_Clash: 102, 103, 104, 105 and 170, in that order.
     */
    public static List<HomeModel> getListTools() {
        List<HomeModel> listHome = new ArrayList<>();

        // Gem ROYALE Calculator
        HomeModel md_tool_gem_calculator_th = new HomeModel();
        md_tool_gem_calculator_th.name = "Village Calculator";
        md_tool_gem_calculator_th.des = "Tool : Calculate Gems, Resource, Time for Home Village";
        md_tool_gem_calculator_th.id = 102;
        md_tool_gem_calculator_th.imgResId = R.drawable.ic_gem_calc_th;

        // Gem ROYALE Calculator
        HomeModel md_tool_gem_calculator_bb = new HomeModel();
        md_tool_gem_calculator_bb.name = "Builder Base Calculator";
        md_tool_gem_calculator_bb.des = "Tool : Calculate Gems, Resource, Time for Builder Base";
        md_tool_gem_calculator_bb.id = 103;
        md_tool_gem_calculator_bb.imgResId = R.drawable.ic_gem_calc_bb;

        // Gem ROYALE Calculator
        HomeModel md_tool_buy_gems = new HomeModel();
        md_tool_buy_gems.name = "Buying Gems";
        md_tool_buy_gems.des = "Tool : Calculate Buying Gems";
        md_tool_buy_gems.id = 104;
        md_tool_buy_gems.imgResId = R.drawable.ic_gem_calc_usd;

        HomeModel md_tool_xp_calculator = new HomeModel();
        md_tool_xp_calculator.name = "XP Calculator";
        md_tool_xp_calculator.des = "Tool : Experience Calculator";
        md_tool_xp_calculator.id = 105;
        md_tool_xp_calculator.imgResId = R.drawable.ic_tool_xp_calc;

        // GET FREE GEMS
        HomeModel md_guide_free_gems = new HomeModel();
        md_guide_free_gems.name = "Guide: Gems Free";
        md_guide_free_gems.des = "How to Gems Free - tips and tricks";
        md_guide_free_gems.id = 170;
        md_guide_free_gems.imgResId = R.drawable.ic_home_free_gems;

        HomeModel md_tool_th_units_calculator = new HomeModel();
        md_tool_th_units_calculator.name = "Units Calculator";
        md_tool_th_units_calculator.url = "http://clashofclans.wikia.com/wiki/Unit_Calculators";
        md_tool_th_units_calculator.id = 106;
        md_tool_th_units_calculator.imgResId = R.drawable.ic_tool_th_unit_calculator;

        HomeModel md_tool_th_cost_calculator = new HomeModel();
        md_tool_th_cost_calculator.url = "http://clashofclans.wikia.com/wiki/Cumulative_Costs/Home_Village";
        md_tool_th_cost_calculator.name = "HV Cumulative Costs";
        md_tool_th_cost_calculator.id = 107;
        md_tool_th_cost_calculator.imgResId = R.drawable.ic_tool_th_cost_calculator;

        HomeModel md_tool_bb_cost_calculator = new HomeModel();
        md_tool_bb_cost_calculator.url = "http://clashofclans.wikia.com/wiki/Cumulative_Costs/Builder_Base";
        md_tool_bb_cost_calculator.name = "BB Cumulative Costs";
        md_tool_bb_cost_calculator.id = 108;
        md_tool_bb_cost_calculator.imgResId = R.drawable.ic_tool_bb_cost_calculator;

        // The add order sets the display order, and the free gems guide comes last.
        listHome.add(md_tool_gem_calculator_th);
        listHome.add(md_tool_gem_calculator_bb);
        listHome.add(md_tool_buy_gems);
        listHome.add(md_tool_xp_calculator);
        listHome.add(md_guide_free_gems);
        return listHome;
    }


}
