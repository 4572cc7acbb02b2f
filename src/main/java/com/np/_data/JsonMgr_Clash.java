/*
 * Reads the Clash asset JSON files with Gson and turns every entry into a Model_Unit. Each unit is
 * stamped with rootId, catId, typeId and catName, and all of them are appended to one list in a
 * fixed order. That list is passed to DataMgr_Clash.getSetupGlobalData, and the result is stored
 * in Global_Application.setupItem. The map config is kept in Global_Application.mapCf_Json and is
 * read only while that field is null. Guide lists are read separately through getList_Guide, and
 * each call re-reads the video guides file.
 */
package com.np._data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.maps.data.MapsMgr;
import com.np.appkit.models.GuideModel;
import com.np.appkit.models.MapCf;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.jsons.MagicUnitJson;
import com.np.appkit.models.jsons.MapCf_Json;
import com.np.appkit.models.jsons.THUnitJson;
import com.np.appkit.models.jsons.TmpUnitJson;
import com.np.appkit.models.jsons.VideoGuideJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Clash flavor's full list from the assets: units, maps, video guides and the two
 * calculators, and reads the guide lists.
 */
public class JsonMgr_Clash {
    /**
     * Asset paths handed to DataMgr.loadJson; they are relative to the app's assets.
     */
    static final String JSON_UNITS_HOME = "jsons/units_home_village.json";
    static final String JSON_UNITS_BUILDER = "jsons/units_builder_base.json";
    static final String JSON_UNITS_TMP = "jsons/units_temporary.json";
    static final String JSON_UNITS_MAGIC = "jsons/units_magic_items.json";
    static final String JSON_VIDEO_GUIDES = "jsons/video_guides.json";
    static final String JSON_MAPS_CF = "jsons/maps_cf.json";

    /**
     * Category codes 121 to 129 and unit-type codes 180 to 187 map to display names, so 186 gives
     * "Defenses". Any other code gives "".
     */
    public static String getTypeSr(int typeId) {
        switch (typeId) {
            case 121:
                return "Home Village";
            case 122:
                return "Builder Base";
            case 123:
                return "Temporary";
            case 124:
                return "Magic Items";
            case 125:
                return "Books";
            case 126:
                return "Potions";
            case 127:
                return "Runes";
            case 128:
                return "Rings";
            case 129:
                return "Hammers";
            case 180:
                return "Resources";
            case 181:
                return "Army";
            case 182:
                return "Siege Machines";
            case 183:
                return "Troops";
            case 184:
                return "Heroes";
            case 185:
                return "Spells";
            case 186:
                return "Defenses";
            case 187:
                return "Traps";
            default:
                return "";
        }
    }

    /**
     * The whole list, in this order: builder-base units, home-village units, temporary units,
     * magic items, town-hall maps, builder-base maps, funny maps, video guides, the gem and XP
     * calculators. Each unit's id is then its position (DataMgr_Clash.getSetupGlobalData).
     */
    public static List<Model_Unit> getListAll(Context context) {
        List<Model_Unit> list = new ArrayList<>();
        // If any step throws, every later step is skipped, but the units already added stay in the
        // list.
        try {
            addUnitsTH(list, read(context, JSON_UNITS_BUILDER, THUnitJson.class), 122);
            addUnitsTH(list, read(context, JSON_UNITS_HOME, THUnitJson.class), 121);
            TmpUnitJson tmp = read(context, JSON_UNITS_TMP, TmpUnitJson.class);
            if (tmp != null) {
                addUnits(list, tmp.troops, 123, 183);
                addUnits(list, tmp.traps, 123, 187);
                addUnits(list, tmp.spells, 123, 185);
            }
            MagicUnitJson magic = read(context, JSON_UNITS_MAGIC, MagicUnitJson.class);
            if (magic != null) {
                addUnits(list, magic.Books, 124, 125);
                addUnits(list, magic.Potions, 124, 126);
                addUnits(list, magic.Runes, 124, 127);
                addUnits(list, magic.Rings, 124, 128);
                addUnits(list, magic.Hammers, 124, 129);
            }
            addMaps(context, list);
            addVideoGuides(context, list);
            addTools(list);
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        // This runs outside the try, so setupItem is still computed even from a partial or empty
        // list.
        Global_Application.setupItem = DataMgr_Clash.getSetupGlobalData(list);
        return list;
    }

    /**
     * Returns null when the asset can't be loaded. Malformed JSON makes Gson throw, and that
     * exception reaches getListAll's catch.
     */
    static <T> T read(Context context, String path, Class<T> type) {
        String json = DataMgr.loadJson(path, context);
        if (json == null) return null;
        return new Gson().fromJson(json, type);
    }

    /**
     * A null file adds nothing. The order of these eight groups fixes where each unit lands in the
     * list, and so its later id.
     */
    static void addUnitsTH(List<Model_Unit> list, THUnitJson json, int catId) {
        if (json == null) return;
        addUnits(list, json.troops, catId, 183);
        addUnits(list, json.defense, catId, 186);
        addUnits(list, json.heroes, catId, 184);
        addUnits(list, json.army, catId, 181);
        addUnits(list, json.resources, catId, 180);
        addUnits(list, json.spells, catId, 185);
        addUnits(list, json.siege_machines, catId, 182);
        addUnits(list, json.traps, catId, 187);
    }

    /**
     * Changes each parsed unit in place and adds it to the list; a null group adds nothing. rootId
     * 120 marks game units, and catName comes from typeId, so typeId 185 gives "Spells".
     */
    static void addUnits(List<Model_Unit> list, List<Model_Unit> units, int catId, int typeId) {
        if (units == null) return;
        for (Model_Unit unit : units) {
            unit.rootId = 120;
            unit.catId = catId;
            unit.typeId = typeId;
            unit.catName = getTypeSr(typeId);
            list.add(unit);
        }
    }

    /**
     * Town-hall maps come first from MapsMgr, then builder-hall maps, then funny layouts. A
     * missing config adds only what MapsMgr returns for null.
     */
    static void addMaps(Context context, List<Model_Unit> list) {
        if (Global_Application.mapCf_Json == null) {
            Global_Application.mapCf_Json = read(context, JSON_MAPS_CF, MapCf_Json.class);
        }
        MapCf_Json mapCf = Global_Application.mapCf_Json;
        // This is called before the null check, so MapsMgr also receives a null config.
        list.addAll(MapsMgr.getListMapsTH(mapCf));
        if (mapCf == null) return;
        if (mapCf.builder_base != null) {
            for (MapCf hall : mapCf.builder_base) {
                // There is one entry per image. A hall with id 5 and img_count 3 yields "Builder
                // Hall 5 - #1" to "#3" with pictures 1.jpg to 3.jpg; an img_count of 0 or less
                // adds nothing.
                for (int j = 1; j <= hall.img_count; j++) {
                    list.add(newMap(142, hall.id, j, "Builder Hall " + hall.id + " - #" + j, "Builder Hall " + hall.id));
                }
            }
        }
        if (mapCf.funny_base != null) {
            for (int j = 1; j <= mapCf.funny_base.img_count; j++) {
                // Funny layouts use 143 as both catId and typeId.
                list.add(newMap(143, 143, j, "Funny Layout - #" + j, "Funny Layouts"));
            }
        }
    }

    /**
     * Map entries use rootId 140. The image number j goes into start_gear_level and names the
     * picture file, so j = 4 gives "4.jpg".
     */
    static Model_Unit newMap(int catId, int typeId, int j, String title, String catName) {
        Model_Unit unit = new Model_Unit();
        unit.rootId = 140;
        unit.catId = catId;
        unit.typeId = typeId;
        unit.start_gear_level = j;
        unit.pic = j + ".jpg";
        unit.title = title;
        unit.name = title;
        unit.catName = catName;
        return unit;
    }

    /**
     * A missing asset yields an empty VideoGuideJson, so callers can read its fields without a
     * null check; converGuide handles the null lists.
     */
    static VideoGuideJson getVideoGuideJson(Context context) {
        VideoGuideJson json = read(context, JSON_VIDEO_GUIDES, VideoGuideJson.class);
        return json == null ? new VideoGuideJson() : json;
    }

    /**
     * Town halls 12 down to 8 use catId 161, and builder halls 8 down to 4 use catId 162. The hall
     * level is the typeId.
     */
    static void addVideoGuides(Context context, List<Model_Unit> list) {
        VideoGuideJson json = getVideoGuideJson(context);
        list.addAll(converGuide(json.th_12, 12, 161, "Town Hall 12"));
        list.addAll(converGuide(json.th_11, 11, 161, "Town Hall 11"));
        list.addAll(converGuide(json.th_10, 10, 161, "Town Hall 10"));
        list.addAll(converGuide(json.th_9, 9, 161, "Town Hall 9"));
        list.addAll(converGuide(json.th_8, 8, 161, "Town Hall 8"));
        list.addAll(converGuide(json.bb_8, 8, 162, "Builder Hall 8"));
        list.addAll(converGuide(json.bb_7, 7, 162, "Builder Hall 7"));
        list.addAll(converGuide(json.bb_6, 6, 162, "Builder Hall 6"));
        list.addAll(converGuide(json.bb_5, 5, 162, "Builder Hall 5"));
        list.addAll(converGuide(json.bb_4, 4, 162, "Builder Hall 4"));
    }

    /** Video guides: rootId 160; a guide without a url or a name is left out. */
    static List<Model_Unit> converGuide(List<GuideModel> guides, int typeId, int catId, String catName) {
        List<Model_Unit> temps = new ArrayList<>();
        if (guides == null) return temps;
        for (GuideModel guide : guides) {
            Model_Unit unit = new Model_Unit();
            unit.name = guide.name;
            unit.title = guide.name;
            unit.url = guide.url;
            // getDesStr is called only when des is set.
            unit.des = guide.des == null ? null : guide.getDesStr();
            unit.typeId = typeId;
            unit.catId = catId;
            unit.rootId = 160;
            unit.catName = catName;
            // The unit is built before this check, so an entry with an empty url or name is simply
            // dropped.
            if (!TextUtils.isEmpty(unit.url) && !TextUtils.isEmpty(unit.name))
                temps.add(unit);
        }
        return temps;
    }

    /**
     * Tool entries use rootId 100 and are told apart by catId: 101 for gems and 105 for XP. No
     * typeId is set on them.
     */
    static void addTools(List<Model_Unit> list) {
        Model_Unit gem = new Model_Unit();
        gem.rootId = 100;
        gem.catId = 101;
        gem.title = "Gems Calculator";
        gem.catName = "Tools";
        list.add(gem);
        Model_Unit xp = new Model_Unit();
        xp.rootId = 100;
        xp.catId = 105;
        xp.title = "XP Calculator";
        xp.catName = "Tools";
        list.add(xp);
    }

    // Guides (GuideHomeActivity): typeId and catId are the guide type.

    public static List<Model_Unit> getList_Guide(Context context, int type) {
        VideoGuideJson json = getVideoGuideJson(context);
        List<GuideModel> guides = null;
        // Types 170 to 176 each pick one list. Any other type leaves guides null, so the result is
        // an empty list.
        switch (type) {
            case 170:
                guides = json.guide_free_gems;
                break;
            case 171:
                guides = json.guide_beginer;
                break;
            case 172:
                guides = json.guide_amy_compositions;
                break;
            case 173:
                guides = json.guide_clan_war;
                break;
            case 174:
                guides = json.guide_base_design;
                break;
            case 175:
                guides = json.guide_tactics;
                break;
            case 176:
                guides = json.guide_gameplay;
                break;
        }
        // The guide type is used as both typeId and catId, and catName is left empty.
        return converGuide(guides, type, type, "");
    }
}
