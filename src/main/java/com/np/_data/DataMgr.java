/*
 * Front door for unit data across the app's flavors. getListAll and getListByType check the build
 * flavor in a fixed order and hand off to that flavor's manager, with DataMgr_Clash as the
 * default. The category, root and name lookups filter the full list from getListAll. It also turns
 * a model object's fields into display rows through reflection and reads json text from assets.
 * Nothing here caches, so each lookup calls getListAll again and relies on the flavor managers'
 * own caching, such as DataMgr_Clash's static list.
 */
package com.np._data;

import android.content.Context;
import android.text.TextUtils;

import com.np._common.Keys;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;
import com.np.appkit.models.SimpleModel;
import com.np.bbeach.data.DataMgr_BBeach;
import com.np.castle_crush.data.DataMgr_CCrush;
import com.np.clash_royale.data.DataMgr_Royale;
import com.np.gun_sound.data.DataMgr_Gun;
import com.np.mcpe_crafting.KeysMCPE_Tool;
import com.np.mcpe_crafting.data.DataMgr_MCPE_Tool;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataMgr {

    /**
     * Builds label and value rows from obj's declared fields, skipping null or empty values and
     * any name in exclude. Names are rewritten (hitpoints to hit_points, after_1_5s to
     * after_1.5_seconds, after_5_25s to after_5.25_seconds), then underscores become spaces and
     * the whole is upper-cased, so damage_after_1_5s shows as DAMAGE AFTER 1.5 SECONDS. Only
     * Integer, Boolean and String values can produce a row; values of other types are dropped.
     */
    public static List<SimpleModel> getAttrList(String[] exclude, Object obj, int minValue) {
        List<SimpleModel> listAttr = new ArrayList<>();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field f : fields) {
                String name = f.getName();
                // f.get on a field this class cannot reach throws; the catch below reports it, and
                // the rows gathered so far are returned.
                Object valueObj = f.get(obj);
                if (valueObj == null || TextUtils.isEmpty(valueObj.toString()))
                    continue;
                if (!Arrays.asList(exclude).contains(name)) {
                    if (name.equals("hitpoints")) {
                        name = "hit_points";
                    }
                    if (obj instanceof Model_Unit_Level) {
                        Model_Unit_Level unitLevel = (Model_Unit_Level) obj;
                        // A level whose value is "=" reuses its damage_per_second, which then goes
                        // through the type checks below like any other value.
                        if (name.equals("damage_per_attack") && valueObj.equals("="))
                            valueObj = unitLevel.damage_per_second;
                        if (name.equals("damage_per_shot") && valueObj.equals("="))
                            valueObj = unitLevel.damage_per_second;
                    }
                    if (name.contains("after_1_5s"))
                        name = name.replace("1_5s", "1.5_seconds");
                    if (name.contains("after_5_25s"))
                        name = name.replace("5_25s", "5.25_seconds");

                    name = name.replace("_", " ").toUpperCase();
                    SimpleModel simple = new SimpleModel();
                    simple.name = name;
                    simple.value = valueObj.toString();
                    if (valueObj instanceof Integer) {
                        simple.isNumber = true;
                        // Integers at or below minValue are dropped, so a minValue of 0 hides zero
                        // and negative values.
                        if ((int) valueObj > minValue) {
                            listAttr.add(simple);
                        }
                    }
                    if (valueObj instanceof Boolean) {
                        simple.isNumber = false;
                        simple.value = (Boolean) valueObj ? "Yes" : "No";
                        listAttr.add(simple);
                    }
                    if (valueObj instanceof String) {
                        // Commas are removed before the numeric test, so "1,200" becomes the
                        // number 1200; text that is still not numeric is kept as a plain string.
                        String valueTemp = simple.value.replace(",", "");
                        if (Function.isNumeric(valueTemp)) {
                            simple.isNumber = true;
                            simple.value = valueTemp;
                            listAttr.add(simple);
                        } else {
                            simple.isNumber = false;
                            if (valueObj != null)
                                listAttr.add(simple);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Keys.reportCrash(e);
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return listAttr;
    }

    /**
     * The Model_Unit fields of a json holder class (one field a unit), in declaration order,
     * with each unit's title taken from its field name where the json gives none. Null fields
     * are skipped; a null holder gives an empty list.
     */
    public static List<Model_Unit> getUnitFields(Object json) {
        List<Model_Unit> list = new ArrayList<>();
        if (json == null) return list;
        try {
            for (Field f : json.getClass().getDeclaredFields()) {
                Object value = f.get(json);
                if (!(value instanceof Model_Unit)) continue;
                Model_Unit unit = (Model_Unit) value;
                if (TextUtils.isEmpty(unit.title)) unit.title = f.getName().replace("_", " ");
                list.add(unit);
            }
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return list;
    }

    public static Model_Unit getDefaultUnit() {
        Model_Unit unit = new Model_Unit();
        // id -2 marks the placeholder shown when nothing is selected.
        unit.id = -2;
        unit.title = "Select an item to view detail";
        unit.name = "Select an item to view detail";
        return unit;
    }

    public static Model_Unit getItemByIndex(Context context, int index) {
        Model_Unit unit;
        // A negative index gives the placeholder; any other index is a position in getListAll's
        // list and must lie inside it.
        if (index < 0) {
            unit = getDefaultUnit();
        } else {
            List<Model_Unit> list = getListAll(context);
            unit = list.get(index);
        }
        return unit;
    }

    public static List<Model_Unit> getListAll(Context context) {
        List<Model_Unit> listAll;
        // The first matching flavor wins; a build matching none of these uses the Clash data.
        if (Keys.isFlavor_BBeach())
            listAll = DataMgr_BBeach.getListAll(context);
        else if (Keys.isFlavor_Royale())
            listAll = DataMgr_Royale.getListAll(context);
        else if (Keys.isFlavorMCPE_Tool())
            listAll = DataMgr_MCPE_Tool.getListAll(context);
        else if (Keys.isFlavor_CCrush())
            listAll = DataMgr_CCrush.getListAll(context);
        else if (Keys.isFlavor_Gun())
            listAll = DataMgr_Gun.getListAll(context);
        else
            listAll = DataMgr_Clash.getListAll(context);
        return listAll;
    }

    public static Model_Unit getItemByName(Context context, String name) {
        // Returns the first unit whose name equals name exactly, case-sensitive, and null for an
        // empty name or no match; units with a null name are skipped.
        if (name == null || name.length() == 0)
            return null;
        List<Model_Unit> listAll = getListAll(context);
        for (Model_Unit unit : listAll) {
            if (unit.name == null)
                continue;
            if (unit.name.equals(name))
                return unit;
        }
        return null;
    }

    public static Model_Unit getItemByName(Context context, String name, int catId) {
        if (name == null || name.length() == 0)
            return null;
        // Same search, limited to the units getListByCat returns for catId.
        List<Model_Unit> listAll = getListByCat(context, catId);
        for (Model_Unit unit : listAll) {
            if (unit.name == null)
                continue;
            if (unit.name.equals(name))
                return unit;
        }
        return null;
    }

    public static List<Model_Unit> getListByType(Context context, int typeId, int catId) {
        List<Model_Unit> list;
        // Flavors without a branch here, Royale among them, use DataMgr_Clash.getListByType.
        if (Keys.isFlavor_BBeach())
            list = DataMgr_BBeach.getListByType(context, typeId, catId);
        else if (Keys.isFlavorMCPE_Tool())
            list = DataMgr_MCPE_Tool.getListByType(context, typeId, catId);
        else if (Keys.isFlavor_CCrush())
            list = DataMgr_CCrush.getListByType(context, typeId, catId);
        else if (Keys.isFlavor_Gun())
            list = DataMgr_Gun.getListByType(context, typeId, catId);
        else
            list = DataMgr_Clash.getListByType(context, typeId, catId);
        return list;
    }

    public static List<Model_Unit> getListByCat(Context context, int catId) {
        // Filters the full list by exact catId; an unknown id gives an empty list, not null.
        List<Model_Unit> list = new ArrayList<>();
        List<Model_Unit> allList = getListAll(context);
        for (Model_Unit unit : allList) {
            if (unit.catId == catId)
                list.add(unit);
        }
        return list;
    }

    public static List<Model_Unit> getListByRoot(Context context, int rootId) {
        List<Model_Unit> list = new ArrayList<>();
        List<Model_Unit> allList = getListAll(context);
        for (Model_Unit unit : allList) {
            if (unit.rootId == rootId)
                list.add(unit);
        }
        return list;
    }

    public static List<Model_Unit> getListItemByCatName(Context context, String txt) {
        List<Model_Unit> list = new ArrayList<>();
        // Searches only the MCPE item category and matches unit.type exactly against txt.
        List<Model_Unit> listUnit = getListByCat(context, KeysMCPE_Tool.Cat_Unit_Item);
        for (Model_Unit unit : listUnit) {
            if (unit.type.equals(txt))
                list.add(unit);
        }
        return list;
    }

    public static String loadJson(String pathJson, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(pathJson);
            // Reads the asset in one go into a buffer sized by available() and decodes it as
            // UTF-8; a missing or unreadable asset gives null after printing the stack trace.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static boolean checkHasJson(String pathJson, Context context) {
        // True when loadJson can open and read the asset; the whole file is read to find this out.
        String json = loadJson(pathJson, context);
        return json != null;
    }

    public static List<Model_Unit> getListUnitsFilter(Context context, int rootId) {
        List<Model_Unit> units;
        // Only BBeach has its own filter; other flavors filter the full list by rootId.
        if (Keys.isFlavor_BBeach())
            units = DataMgr_BBeach.getListUnitsFilter(context, rootId);
        else
            units = getListByRoot(context, rootId);
        return units;
    }

    public static boolean isItemLarge(int itemId) {
        // Clash treats the ids of DataMgr_Clash.isMapsOrWallpapers plus 160, 161 and 162 as large,
        // BBeach only 440, and every other flavor none.
        if (Keys.isFlavor_Clash())
            return DataMgr_Clash.isMapsOrWallpapers(itemId) || itemId == 160 || itemId == 162 || itemId == 161;
        if (Keys.isFlavor_BBeach())
            return itemId == 440;
        return false;
    }
}
