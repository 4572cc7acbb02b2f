/*
 * Supplies Clash unit and build data backed by static caches in Global_Application. getListAll
 * loads units from JsonMgr_Clash once and keeps that list for the process. The type and map
 * filters scan it, with type 2000 replaced by the saved favorites. getSetupGlobalData numbers a
 * unit list by position, fills pictures and records the army-setup buildings and heroes. The
 * build-item methods turn units of four type ids into cached build items, then narrow them by
 * base, TH10 exclusions or category.
 */
package com.np._data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.army.data.BuildMgr;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.army.models.SetupGlobalData;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataMgr_Clash {

    public static List<Model_Unit> getListAll(Context context) {
        // The cached list itself is returned, not a copy, so a caller that changes it changes it
        // for every later caller.
        if (Global_Application.listUnitsDone != null)
            return Global_Application.listUnitsDone;
        Global_Application.listUnitsDone = JsonMgr_Clash.getListAll(context);
        return Global_Application.listUnitsDone;
    }

    public static List<Model_Unit> getListMapsTH(Context context, int pos) {
        List<Model_Unit> list = new ArrayList<>();
        // 2000 selects the favorites list
        if (pos == 2000) {
            list = FavoriteMgr.getListFavorite(context);
        } else {
            List<Model_Unit> listAll = getListAll(context);
            for (Model_Unit unit : listAll) {
                // Keeps units of type pos whose mapCoCTypeId is 141 and applies no other filter.
                if (unit.typeId == pos && unit.mapCoCTypeId == 141)
                    list.add(unit);
            }
        }
        return list;
    }

    public static List<Model_Unit> getListByType(Context context, int typeId, int catId) {
        List<Model_Unit> list = new ArrayList<>();
        // Type 2000 returns the favorites whatever catId is.
        if (typeId == 2000) {
            list = FavoriteMgr.getListFavorite(context);
            return list;
        } else {
            List<Model_Unit> listAll = getListAll(context);
            for (Model_Unit unit : listAll) {
                // There are three modes. With catId above 0 and typeId 0 or more, both must match.
                // With catId 0 or below and typeId 0 or more, only the type must match. With
                // typeId below 0 and catId 0 or more, only the category must match. So (183, 0)
                // filters by type, (-1, 5) by category 5, and both negative gives an empty list.
                if (catId > 0 && typeId >= 0) {
                    if (unit.typeId == typeId && unit.catId == catId) {
                        list.add(unit);
                    }
                } else if (catId <= 0 && typeId >= 0) {
                    if (unit.typeId == typeId) {
                        list.add(unit);
                    }
                } else if (catId >= 0 && typeId < 0) {
                    if (unit.catId == catId) {
                        list.add(unit);
                    }
                }
            }
        }
        return list;
    }

    public static List<Model_Unit> getListUnitsFilter(Context context, int rootId) {
        List<Model_Unit> units = new ArrayList<>();
        // Copied into a new list, so the caller may change it without touching getListByRoot's
        // result.
        units.addAll(DataMgr.getListByRoot(context, rootId));
        return units;
    }

    public static boolean isMapsOrWallpapers(int id) {
        return id == 150
                || id == 140
                || id == 151
                || id == 152
                || id == 141
                || id == 143
                || id == 142;
    }

    public static SetupGlobalData getSetupGlobalData(List<Model_Unit> listUnits) {
        SetupGlobalData setupItem = new SetupGlobalData();
        // Each unit's id and index become its position in listUnits, so the third unit gets 2;
        // level and gear pictures are filled before the unit's own, and name is overwritten with
        // title.
        int index = 0;
        for (Model_Unit unit : listUnits) {
            if (unit.levels != null)
                for (Model_Unit_Level unit_level : unit.levels) {
                    if (unit != null)
                        unit_level.picture = unit_level.getPic(unit, false);
                }
            if (unit.levels_gear != null)
                for (Model_Unit_Level unit_level : unit.levels_gear) {
                    if (unit != null)
                        unit_level.picture = unit_level.getPic(unit, false);
                }
            unit.picture = unit.getPic();
            unit.name = unit.title;
            unit.index = index;
            unit.id = index;
            index++;
            // Checked before the null-title skip, so untitled units still count; if several units
            // share a catId the last one wins.
            if (unit.catId == 101) {
                Global_Application.ToolGemCalcID = unit.id;
            }
            if (unit.catId == 105) {
                Global_Application.ToolXPCalcID = unit.id;
            }
            if (unit.title == null)
                continue;
            // Titles are matched exactly; a later unit with the same title replaces an earlier one
            // in setupItem.
            if (unit.title.equals("Army Camp"))
                setupItem.cam = unit;
            if (unit.title.equals("Barracks"))
                setupItem.barrack = unit;
            if (unit.title.equals("Dark Barracks"))
                setupItem.barrackDark = unit;
            if (unit.title.equals("Spell Factory"))
                setupItem.spell = unit;
            if (unit.title.equals("Dark Spell Factory"))
                setupItem.spellDark = unit;
            if (unit.title.equals("Barbarian King"))
                setupItem.king = unit;
            if (unit.title.equals("Archer Queen"))
                setupItem.queen = unit;
            if (unit.title.equals("Grand Warden"))
                setupItem.warden = unit;
        }
        // Stores the caller's list itself, now renumbered, as the shared list of all units.
        Global_Application.listUnitsAll = listUnits;
        return setupItem;
    }

    public static List<Model_Build_Item> getList_Build_All(Context context) {
        // An empty cached list counts as not loaded, so the build is retried on the next call.
        if (Global_Application.list_build_all != null
                && Global_Application.list_build_all.size() > 0)
            return Global_Application.list_build_all;
        List<Model_Build_Item> list = new ArrayList<>();
        try {
            // The order here sets the order of the result: every item of type 183 first, then 185,
            // 182 and 184.
            int[] typeIds = new int[]{183, 185, 182, 184};
            for (int typeId : typeIds) {
                List<Model_Unit> listAll = DataMgr.getListByType(context, typeId, 0);
                for (Model_Unit unit : listAll) {
                    // Child units are left out, and BuildMgr.getBuild is given null as its first
                    // argument.
                    if (unit.is_child)
                        continue;
                    Model_Build_Item buildItem = BuildMgr.getBuild(null, unit);
                    list.add(buildItem);
                }
            }
            // Cached only when the loop finishes; after an exception the partial list is returned
            // but not kept.
            Global_Application.list_build_all = list;

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return list;
    }

    public static List<Model_Build_Item> getList_Build(Context context, boolean isBase, boolean is_th10) {
        String[] ignore = new String[]{
                "Battle Ram",
                "Pumpkin Barbarian"};

        List<Model_Build_Item> list = new ArrayList<>();
        List<Model_Build_Item> listAll = getList_Build_All(context);
        try {

            for (Model_Build_Item item : listAll) {
                // With is_th10 the named titles are dropped, and with isBase false every type 184
                // item is dropped too; so isBase false with is_th10 true removes Battle Ram,
                // Pumpkin Barbarian and all type 184 items.
                boolean isLegendExcept = is_th10 && Arrays.asList(ignore).contains(item.title);
                boolean keepGoing = !isLegendExcept;
                keepGoing = keepGoing && (isBase || item.typeId != 184);
                if (!keepGoing) continue;
                list.add(item);
            }
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return list;
    }

    public static List<Model_Build_Item> getListBuildAll_Stickers(Context context, int type) {
        List<Model_Build_Item> list = new ArrayList<>();
        // Passes isBase true and is_th10 true, so type 184 items stay but the named titles are
        // gone; then keeps only items whose catId equals type.
        List<Model_Build_Item> listAll = getList_Build(context, true, true);
        try {
            for (Model_Build_Item item : listAll) {
                if (item.catId != type) continue;
                list.add(item);
            }

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return list;
    }
}
