/*
 * Builds the menu entries for the list screens. Each public method creates new HomeModel objects,
 * sets fields such as name, description, id and drawable resource, and returns them in display
 * order in a new ArrayList. getListHomeByType maps a type string to one of the other builders.
 * getListHome also filters its entries through flavor checks in Keys, so its result depends on the
 * build. No state is kept between calls, so a caller can change a returned list or its entries
 * without affecting the next call.
 */
package com.np._manager.home_list;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeListMgr_Clash {

    /**
     * Compares homeType against each literal in turn with case-sensitive equals, and the first
     * match picks the builder. An unmatched value such as "Videos" leaves the empty list created
     * above as the result. A null homeType throws NullPointerException at the first equals call.
     * For example, "videos" routes to getListGuides and returns nine guide entries, and "ranking"
     * returns the three stats entries.
     */
    public static List<HomeModel> getListHomeByType(String homeType) {
        // Fallback result for unmatched types; a matching branch replaces this list rather than
        // adding to it.
        List<HomeModel> listHome = new ArrayList<>();
        if (homeType.equals("home")) {
            listHome = getListHome();
        } else if (homeType.equals("tools")) {
            listHome = getListTools();
        } else if (homeType.equals("more_app")) {
            listHome = getListMoreApps();
        } else if (homeType.equals("maps_th")) {
            listHome = getListMapsTH();
        } else if (homeType.equals("maps")) {
            listHome = getListMaps();
        } else if (homeType.equals("videos")) {
            listHome = getListGuides();
        } else if (homeType.equals("units")) {
            listHome = getListUnits();
        } else if (homeType.equals("ranking")) {
            listHome = getListRankings();
        }
        return listHome;
    }

    /**
     * Returns three entries in this order: clans ranking (id 300), players ranking (id 400) and
     * search by tag (id 500). getListHome rebuilds entries with identical fields as separate
     * objects, so a text change here does not carry over to that list.
     */
    public static List<HomeModel> getListRankings() {
        List<HomeModel> listHome = new ArrayList<>();
        HomeModel md_stats_clan_ranking = new HomeModel();
        md_stats_clan_ranking.name = "Clans Ranking";
        md_stats_clan_ranking.des = "Stats : Trophies, War Win Streak... for Clans";
        md_stats_clan_ranking.id = 300;
        md_stats_clan_ranking.imgResId = R.drawable.ic_home_stats_clan;

        HomeModel md_stats_player_ranking = new HomeModel();
        md_stats_player_ranking.name = "Players Ranking";
        md_stats_player_ranking.des = "Stats : Trophies, War Stars, Exp Level... for Players";
        md_stats_player_ranking.id = 400;
        md_stats_player_ranking.imgResId = R.drawable.ic_home_stats_player;

        HomeModel md_stats_player_clan = new HomeModel();
        md_stats_player_clan.name = "Search Players, Clans";
        md_stats_player_clan.des = "Search any Players, Clans by TAG";
        md_stats_player_clan.id = 500;
        md_stats_player_clan.imgResId = R.drawable.ic_home_stats_search;

        listHome.add(md_stats_clan_ranking);
        listHome.add(md_stats_player_ranking);
        listHome.add(md_stats_player_clan);
        return listHome;
    }

    /**
     * Every candidate entry is built first, and only the flavor blocks at the end decide which
     * ones are returned. An entry defined here appears only if a block adds it. The three blocks
     * are independent and run in a fixed order: wallpapers, maps, toolkit. With only the toolkit
     * check true the list has 15 entries, with only the maps check 7, and with only the wallpapers
     * check 4.
     */
    public static List<HomeModel> getListHome() {
        List<HomeModel> listHome = new ArrayList<>();

        // Units and Tools

        HomeModel md_coc_units = new HomeModel();
        // Umbrella units entry with id 120, as opposed to the per-category entries 121 to 124
        // below. Only the maps flavor block adds it.
        md_coc_units.name = "CoC Units";
        md_coc_units.des = "Home Village, Builder Base, Temporary Units & Magic Items";
        md_coc_units.id = 120;
        md_coc_units.imgResId = R.drawable.ic_home_units_th;

        // Ids 121 to 124 match the entries built by getListUnits, which carry no descriptions.
        // Here each entry has a des text.
        HomeModel md_coc_units_th = new HomeModel();
        md_coc_units_th.name = "Home Village Units";
        md_coc_units_th.id = 121;
        md_coc_units_th.des = "Stats for : Troops, Spells, Buildings, Heroes";
        md_coc_units_th.imgResId = R.drawable.ic_home_units_th;

        HomeModel md_coc_units_bb = new HomeModel();
        md_coc_units_bb.name = "Builder Base Units";
        md_coc_units_bb.id = 122;
        md_coc_units_bb.des = "Stats for : Troops, Buildings, Heroes";
        md_coc_units_bb.imgResId = R.drawable.ic_home_units_bb;

        HomeModel md_coc_units_tmp = new HomeModel();
        md_coc_units_tmp.name = "Temporary Units";
        md_coc_units_tmp.id = 123;
        md_coc_units_tmp.des = "Stats for Spells, Traps, Troops Temporary";
        md_coc_units_tmp.imgResId = R.drawable.ic_home_units_tmp;

        HomeModel md_coc_units_magic_items = new HomeModel();
        md_coc_units_magic_items.name = "Magic Items";
        md_coc_units_magic_items.des = "Stats for Magic Items : Books, Potions, Runes, Rings";
        md_coc_units_magic_items.id = 124;
        md_coc_units_magic_items.imgResId = R.drawable.ic_home_units_magic;

        // Maps
        HomeModel md_maps_layout = new HomeModel();
        // Id 140 reuses the ic_maps_th_home drawable of the Home Village Maps entry, so the two
        // share an icon but not an id.
        md_maps_layout.name = "Maps - Layouts";
        md_maps_layout.des = "Top Maps & Troll Base for Home Village and Builder Base";
        md_maps_layout.id = 140;
        md_maps_layout.imgResId = R.drawable.ic_maps_th_home;

        // COMPARE
        HomeModel md_coc_compare_units = new HomeModel();
        // Id 109 is also used by the compare entry in getListUnits. The toolkit block adds it
        // after the four unit categories.
        md_coc_compare_units.name = "Compare Units";
        md_coc_compare_units.des = "Compare tool for Troops, Defense, Buildings, Heroes";
        md_coc_compare_units.id = 109;
        md_coc_compare_units.imgResId = R.drawable.ic_home_compare;
        // BASE EDITOR
        HomeModel md_base_attack_mapper = new HomeModel();
        // Id 111 and the editor's id 110 are added as a pair, editor first, in the toolkit block.
        // getListMaps builds identical copies.
        md_base_attack_mapper.name = "Attack Mapper";
        md_base_attack_mapper.des = "Design tool for Attack Mapper with Troops, Spells";
        md_base_attack_mapper.id = 111;
        md_base_attack_mapper.imgResId = R.drawable.ic_home_attack_mapper;

        // EDITOR
        HomeModel md_base_editor = new HomeModel();
        md_base_editor.name = "Base Editor";
        md_base_editor.des = "Copy Base with Float Window and Attack Mapper";
        md_base_editor.id = 110;
        md_base_editor.imgResId = R.drawable.ic_home_editor_base;

        // Gem Calculator
        HomeModel md_tool_calc = new HomeModel();
        // Id 100 is separate from the id 102 used by the Gems Calculator entry further down. Both
        // the maps and toolkit blocks add this entry, under id 100.
        md_tool_calc.name = "Calculate Xp - Gem";
        md_tool_calc.des = "Tool : Calculate Gems, Time, Resource, USD";
        md_tool_calc.id = 100;
        md_tool_calc.imgResId = R.drawable.ic_home_calc;

        // Get FREE GEMS
        HomeModel md_guide_free_gems = new HomeModel();
        md_guide_free_gems.name = "Tips: Gems Free";
        md_guide_free_gems.des = "How to get free gems : guide, tips and tricks";
        md_guide_free_gems.id = 170;
        md_guide_free_gems.imgResId = R.drawable.ic_home_free_gems;
        // Gem Calculator
        HomeModel md_tool_gem_calculator_th = new HomeModel();
        md_tool_gem_calculator_th.name = "Gems Calculator";
        md_tool_gem_calculator_th.des = "Tool : Home Village Gems Calculator";
        md_tool_gem_calculator_th.id = 102;
        md_tool_gem_calculator_th.imgResId = R.drawable.ic_gem_calc_th;

        HomeModel md_tool_xp_calculator = new HomeModel();
        md_tool_xp_calculator.name = "XP Calculator";
        md_tool_xp_calculator.des = "Tool : Experience Calculator";
        md_tool_xp_calculator.id = 105;
        md_tool_xp_calculator.imgResId = R.drawable.ic_tool_xp_calc;

        // FUNNY MAPS
        HomeModel md_maps_funny = new HomeModel();
        // Id 143 is the same id that getListMapsTH and getListMaps give their funny maps entries.
        md_maps_funny.name = "Funny Maps";
        md_maps_funny.des = "Top troll Base and funny Maps for Town Hall";
        md_maps_funny.id = 143;
        md_maps_funny.imgResId = R.drawable.ic_maps_funny;
        // BUILDER BASE MAPS
        HomeModel md_maps_bb_home = new HomeModel();
        // Id 142, added by the wallpapers and toolkit blocks. The description's range of builder
        // hall levels is plain text and is not checked anywhere.
        md_maps_bb_home.name = "Builder Base Maps";
        md_maps_bb_home.des = "Top Maps for Builder Hall 4 - Builder Hall 8";
        md_maps_bb_home.id = 142;
        md_maps_bb_home.imgResId = R.drawable.ic_maps_bb_home;
        // HOME VILLAGE MAPS
        HomeModel md_maps_th_home = new HomeModel();
        // Id 141. The description's town hall range of 3 to 12 matches the entries getListMapsTH
        // returns.
        md_maps_th_home.name = "Home Village Maps";
        md_maps_th_home.des = "Top Maps for Town Hall 3 - Town Hall 12";
        md_maps_th_home.id = 141;
        md_maps_th_home.imgResId = R.drawable.ic_maps_th_home;

        // Guides and Tips
        HomeModel md_guide = new HomeModel();
        // Id 160, the general guide entry. It is the last entry appended by both the maps and
        // toolkit blocks.
        md_guide.name = "Guide - Strategy";
        md_guide.des = "Guide : video, beginner, composition, gameplay, clan war, base design";
        md_guide.id = 160;
        md_guide.imgResId = R.drawable.ic_home_guides;

        // GAMEPLAY
        HomeModel md_guide_gameplay = new HomeModel();
        md_guide_gameplay.name = "Gameplay";
        md_guide_gameplay.des = "Guide for Gameplay";
        md_guide_gameplay.id = 176;
        md_guide_gameplay.imgResId = R.drawable.ic_home_gameplay;

        // AMY COMPOSITIONS
        HomeModel md_guide_compositions = new HomeModel();
        md_guide_compositions.name = "Amy Compositions";
        md_guide_compositions.des = "Guide for Amy Compositions and Strategy";
        md_guide_compositions.id = 172;
        md_guide_compositions.imgResId = R.drawable.ic_amy_compositions;

        // Stats
        HomeModel md_stats_clan_player = new HomeModel();
        // Id 299 appears nowhere else in this file. It is set up here but none of the flavor
        // blocks below add it.
        md_stats_clan_player.name = "Top Players, Clans";
        md_stats_clan_player.des = "Stats/Search for Top Players, Clans Ranking";
        md_stats_clan_player.id = 299;
        md_stats_clan_player.imgResId = R.drawable.ic_home_stats_clan;

        HomeModel md_stats_clan_ranking = new HomeModel();
        // Same fields as the first entry of getListRankings, rebuilt as a new object.
        md_stats_clan_ranking.name = "Clans Ranking";
        md_stats_clan_ranking.des = "Stats : Trophies, War Win Streak... for Clans";
        md_stats_clan_ranking.id = 300;
        md_stats_clan_ranking.imgResId = R.drawable.ic_home_stats_clan;

        HomeModel md_stats_player_ranking = new HomeModel();
        md_stats_player_ranking.name = "Players Ranking";
        md_stats_player_ranking.des = "Stats : Trophies, War Stars, Exp Level... for Players";
        md_stats_player_ranking.id = 400;
        md_stats_player_ranking.imgResId = R.drawable.ic_home_stats_player;

        HomeModel md_stats_player_clan = new HomeModel();
        md_stats_player_clan.name = "Search Players, Clans";
        md_stats_player_clan.des = "Search any Players, Clans by TAG";
        md_stats_player_clan.id = 500;
        md_stats_player_clan.imgResId = R.drawable.ic_home_stats_search;

        // Wallpapers
        HomeModel md_coc_wallpaper = new HomeModel();
        // Id 150. It comes first in the wallpapers block and third in the toolkit block.
        md_coc_wallpaper.name = "Clash Wallpapers";
        md_coc_wallpaper.des = "Wallpapers HD for Clash of Clans, Clash Royale";
        md_coc_wallpaper.id = 150;
        md_coc_wallpaper.imgResId = R.drawable.ic_home_clash_wallpapers;

        // If more than one check returns true, the blocks append one after another and the same
        // object can appear twice. For example, with both the wallpapers and toolkit checks true,
        // md_maps_th_home, md_maps_bb_home and md_coc_wallpaper are each listed twice, and the
        // list grows from 4 + 15 to 19 entries.
        if (Keys.isFlavor_coc_wallpapers()) {
            listHome.add(md_coc_wallpaper);
            listHome.add(md_maps_th_home);
            listHome.add(md_maps_bb_home);
            listHome.add(md_maps_funny);
        }
        // The seven entries are appended in this order: layouts, units, player ranking, clan
        // ranking, search, calculator, guide. If the wallpapers check was also true, they follow
        // its four entries.
        if (Keys.isFlavor_coc_maps()) {
            listHome.add(md_maps_layout);
            listHome.add(md_coc_units);
            listHome.add(md_stats_player_ranking);
            listHome.add(md_stats_clan_ranking);
            listHome.add(md_stats_player_clan);
            listHome.add(md_tool_calc);
            listHome.add(md_guide);
        }
        // Appends 15 entries: 2 map entries, wallpaper, 3 stats entries, 4 unit categories,
        // compare, editor, attack mapper, calculator and guide. The order of the add calls is the
        // display order.
        if (Keys.isFlavor_coc_toolkit()) {
            // Home Map
            listHome.add(md_maps_th_home);
            listHome.add(md_maps_bb_home);
            listHome.add(md_coc_wallpaper);
            // Unit
            listHome.add(md_stats_player_ranking);
            listHome.add(md_stats_clan_ranking);
            listHome.add(md_stats_player_clan);
            listHome.add(md_coc_units_th);
            listHome.add(md_coc_units_bb);
            listHome.add(md_coc_units_tmp);
            listHome.add(md_coc_units_magic_items);
            listHome.add(md_coc_compare_units);
            // Attack Mapper - BASE EDITOR
            listHome.add(md_base_editor);
            listHome.add(md_base_attack_mapper);
            // TOOLS
            listHome.add(md_tool_calc);
            listHome.add(md_guide);
        }
        // The result can be empty when none of the three flavor checks returns true.
        return listHome;
    }

    /**
     * Returns five entries: ids 121, 122, 123 and 124, then compare with id 109. The ids match the
     * unit entries in getListHome, but des is left unset here, so a screen showing descriptions
     * gets no text from these entries.
     */
    public static List<HomeModel> getListUnits() {
        List<HomeModel> listHome = new ArrayList<>();

        // Units and Tools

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
        HomeModel md_coc_compare_units = new HomeModel();
        md_coc_compare_units.name = "Compare Units";
        md_coc_compare_units.id = 109;
        md_coc_compare_units.imgResId = R.drawable.ic_home_compare;

        listHome.add(md_coc_units_th);
        listHome.add(md_coc_units_bb);
        listHome.add(md_coc_units_tmp);
        listHome.add(md_coc_units_magic_items);
        listHome.add(md_coc_compare_units);
        return listHome;
    }

    /**
     * Town hall entries use the town hall number as their id and are listed from 12 down to 3. The
     * funny maps entry (id 143, th_fun drawable) goes first only when the toolkit check is true,
     * which makes 11 entries instead of 10.
     */
    public static List<HomeModel> getListMapsTH() {
        List<HomeModel> listHome = new ArrayList<>();

        HomeModel th_funny = new HomeModel();
        th_funny.name = "Funny Maps";
        th_funny.id = 143;
        th_funny.imgResId = R.drawable.th_fun;

        HomeModel th12 = new HomeModel();
        th12.name = "Town Hall 12";
        th12.id = 12;
        th12.imgResId = R.drawable.th12;

        HomeModel th11 = new HomeModel();
        th11.name = "Town Hall 11";
        th11.id = 11;
        th11.imgResId = R.drawable.th11;

        HomeModel th10 = new HomeModel();
        th10.name = "Town Hall 10";
        th10.id = 10;
        th10.imgResId = R.drawable.th10;

        HomeModel th9 = new HomeModel();
        th9.name = "Town Hall 9";
        th9.id = 9;
        th9.imgResId = R.drawable.th9;

        HomeModel th8 = new HomeModel();
        th8.name = "Town Hall 8";
        th8.id = 8;
        th8.imgResId = R.drawable.th8;

        HomeModel th7 = new HomeModel();
        th7.name = "Town Hall 7";
        th7.id = 7;
        th7.imgResId = R.drawable.th7;

        HomeModel th6 = new HomeModel();
        th6.name = "Town Hall 6";
        th6.id = 6;
        th6.imgResId = R.drawable.th6;

        HomeModel th5 = new HomeModel();
        th5.name = "Town Hall 5";
        th5.id = 5;
        th5.imgResId = R.drawable.th5;

        HomeModel th4 = new HomeModel();
        th4.name = "Town Hall 4";
        th4.id = 4;
        th4.imgResId = R.drawable.th4;

        HomeModel th3 = new HomeModel();
        th3.name = "Town Hall 3";
        th3.id = 3;
        th3.imgResId = R.drawable.th3;

        // Adding this entry before the town hall entries puts it at position 0 when present.
        if (Keys.isFlavor_coc_toolkit()) {
            listHome.add(th_funny);
        }

        listHome.add(th12);
        listHome.add(th11);
        listHome.add(th10);
        listHome.add(th9);
        listHome.add(th8);
        listHome.add(th7);
        listHome.add(th6);
        listHome.add(th5);
        listHome.add(th4);
        listHome.add(th3);
        return listHome;
    }

    /**
     * Returns five entries: home village maps 141, builder base maps 142, funny maps 143, then
     * base editor 110 and attack mapper 111. Only the editor and mapper entries carry a
     * description.
     */
    public static List<HomeModel> getListMaps() {
        List<HomeModel> listHome = new ArrayList<>();
        // FUNNY MAPS
        HomeModel md_maps_funny = new HomeModel();
        md_maps_funny.name = "Funny Maps";
        md_maps_funny.id = 143;
        md_maps_funny.imgResId = R.drawable.ic_maps_funny;
        // BUILDER BASE MAPS
        HomeModel md_maps_bb_home = new HomeModel();
        md_maps_bb_home.name = "Builder Base Maps";
        md_maps_bb_home.id = 142;
        md_maps_bb_home.imgResId = R.drawable.ic_maps_bb_home;
        // HOME VILLAGE MAPS
        HomeModel md_maps_th_home = new HomeModel();
        md_maps_th_home.name = "Home Village Maps";
        md_maps_th_home.id = 141;
        md_maps_th_home.imgResId = R.drawable.ic_maps_th_home;

        // Rate App
        HomeModel md_cou_rate_app = new HomeModel();
        md_cou_rate_app.name = "Rate App";
        md_cou_rate_app.id = 1001;
        md_cou_rate_app.imgResId = R.drawable.ic_rate_app;

        HomeModel md_base_attack_mapper = new HomeModel();
        md_base_attack_mapper.name = "Attack Mapper";
        md_base_attack_mapper.des = "Design tool for Attack Mapper with Troops, Spells";
        md_base_attack_mapper.id = 111;
        md_base_attack_mapper.imgResId = R.drawable.ic_home_attack_mapper;
        // EDITOR
        HomeModel md_base_editor = new HomeModel();
        md_base_editor.name = "Base Editor";
        md_base_editor.des = "Copy Base with Float Window and Attack Mapper";
        md_base_editor.id = 110;
        md_base_editor.imgResId = R.drawable.ic_home_editor_base;

        listHome.add(md_maps_th_home);
        listHome.add(md_maps_bb_home);
        listHome.add(md_maps_funny);

        listHome.add(md_base_editor);
        listHome.add(md_base_attack_mapper);
        return listHome;
    }

    /**
     * Returns nine guide entries. Display order follows the add calls below, not the order of
     * construction: videos 161 and 162, beginner 171, free gems 170, compositions 172, gameplay
     * 176, clan war 173, base design 174, tactics 175.
     */
    public static List<HomeModel> getListGuides() {
        List<HomeModel> listHome = new ArrayList<>();
        HomeModel md_guide_bb_video = new HomeModel();
        md_guide_bb_video.name = "Builder Base Videos";
        md_guide_bb_video.des = "Videos Guide for Builder Hall";
        md_guide_bb_video.id = 162;
        // The builder base and home village video entries reuse the map drawables ic_maps_bb_home
        // and ic_maps_th_home rather than guide icons.
        md_guide_bb_video.imgResId = R.drawable.ic_maps_bb_home;

        HomeModel md_guide_th_video = new HomeModel();
        md_guide_th_video.name = "Home Village Videos";
        md_guide_th_video.des = "Videos Guide for Town Hall";
        md_guide_th_video.id = 161;
        md_guide_th_video.imgResId = R.drawable.ic_maps_th_home;

        HomeModel md_guide_compositions = new HomeModel();
        md_guide_compositions.name = "Amy Compositions";
        md_guide_compositions.des = "Guide collection for Attack Compositions";
        md_guide_compositions.id = 172;
        md_guide_compositions.imgResId = R.drawable.ic_amy_compositions;

        HomeModel md_guide_beginner = new HomeModel();
        md_guide_beginner.name = "Guide: Beginner";
        md_guide_beginner.des = "Guides for Newbie";
        md_guide_beginner.id = 171;
        md_guide_beginner.imgResId = R.drawable.ic_guide_beginne;

        HomeModel md_guide_clan_war = new HomeModel();
        md_guide_clan_war.name = "Guide: Clan War";
        md_guide_clan_war.des = "Clan War Guide, tips and tricks";
        md_guide_clan_war.id = 173;
        md_guide_clan_war.imgResId = R.drawable.ic_guide_clan_war;
        // BASE DESIGN
        HomeModel md_guide_base_design = new HomeModel();
        md_guide_base_design.name = "Guide: Base Design";
        md_guide_base_design.des = "Guides for Base Layouts Design";
        md_guide_base_design.id = 174;
        md_guide_base_design.imgResId = R.drawable.ic_guide_base_design;

        HomeModel md_guide_tactics = new HomeModel();
        md_guide_tactics.name = "Guide: Tactics";
        md_guide_tactics.des = "Guides for Tactics, Strategy";
        md_guide_tactics.id = 175;
        md_guide_tactics.imgResId = R.drawable.ic_guide_tactics;

        // GET FREE GEMS
        HomeModel md_guide_free_gems = new HomeModel();
        md_guide_free_gems.name = "Guide: Gems Free";
        md_guide_free_gems.des = "How to get Gems Free";
        md_guide_free_gems.id = 170;
        md_guide_free_gems.imgResId = R.drawable.ic_home_free_gems;

        // GAMEPLAY
        HomeModel md_guide_gameplay = new HomeModel();
        md_guide_gameplay.name = "Gameplay";
        md_guide_gameplay.des = "Guides for Clash of Clans Gameplay";
        md_guide_gameplay.id = 176;
        md_guide_gameplay.imgResId = R.drawable.ic_home_gameplay;

        // Guides
        listHome.add(md_guide_th_video);
        listHome.add(md_guide_bb_video);
        listHome.add(md_guide_beginner);
        listHome.add(md_guide_free_gems);
        listHome.add(md_guide_compositions);
        listHome.add(md_guide_gameplay);
        listHome.add(md_guide_clan_war);
        listHome.add(md_guide_base_design);
        listHome.add(md_guide_tactics);
        return listHome;
    }

    /**
     * Returns five entries in order: village calculator 102, builder base calculator 103, buying
     * gems 104, XP calculator 105 and the free gems guide 170. Ids 102 and 105 match the
     * like-named entries in getListHome, but the names and descriptions differ.
     */
    public static List<HomeModel> getListTools() {
        List<HomeModel> listHome = new ArrayList<>();

        // Gem Calculator
        HomeModel md_tool_gem_calculator_th = new HomeModel();
        md_tool_gem_calculator_th.name = "Village Calculator";
        md_tool_gem_calculator_th.des = "Tool : Calculate Gems, Resource, Time for Home Village";
        md_tool_gem_calculator_th.id = 102;
        md_tool_gem_calculator_th.imgResId = R.drawable.ic_gem_calc_th;

        // Gem Calculator
        HomeModel md_tool_gem_calculator_bb = new HomeModel();
        md_tool_gem_calculator_bb.name = "Builder Base Calculator";
        md_tool_gem_calculator_bb.des = "Tool : Calculate Gems, Resource, Time for Builder Base";
        md_tool_gem_calculator_bb.id = 103;
        md_tool_gem_calculator_bb.imgResId = R.drawable.ic_gem_calc_bb;

        // Gem Calculator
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
        // Sets url, with no des, unlike the entries above. Ids 106 to 108 are set on these url
        // entries.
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

        // The add calls set the display order. The free gems guide is always last.
        listHome.add(md_tool_gem_calculator_th);
        listHome.add(md_tool_gem_calculator_bb);
        listHome.add(md_tool_buy_gems);
        listHome.add(md_tool_xp_calculator);
        listHome.add(md_guide_free_gems);
        return listHome;
    }

    /**
     * Returns three entries in the order 1003, 1004, 1002. Only name and id are set, so des and
     * imgResId keep whatever HomeModel gives them by default.
     */
    public static List<HomeModel> getListMoreApps() {
        List<HomeModel> listHome = new ArrayList<>();

        HomeModel md_maps_clash = new HomeModel();
        md_maps_clash.name = "Maps for Clash of Clans";
        md_maps_clash.id = 1003;

        HomeModel md_clash_wallpapers_hd = new HomeModel();
        md_clash_wallpapers_hd.name = "Clash Wallpapers HD";
        md_clash_wallpapers_hd.id = 1004;

        HomeModel md_clash_more_app = new HomeModel();
        md_clash_more_app.name = "More apps";
        md_clash_more_app.id = 1002;

        listHome.add(md_maps_clash);
        listHome.add(md_clash_wallpapers_hd);
        listHome.add(md_clash_more_app);
        return listHome;
    }

}
