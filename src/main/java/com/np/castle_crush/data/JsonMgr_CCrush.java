/*
 * Builds the CCrush flavor's unit and guide lists from two asset JSON files. getListAll parses
 * units.json into a UnitJson and passes each rarity list to add, which stamps every unit with
 * shared ids and an index in one running sequence. A load or parse failure is reported, and the
 * list comes back with whatever was collected before it. The guide getters each reload guides.json
 * through getGuideJson and hand one list to converGuide, so getAllList_Guide reads the file twice.
 */
package com.np.castle_crush.data;

import android.content.Context;

import com.google.gson.Gson;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.models.GuideModel;
import com.np.appkit.models.Model_Unit;
import com.np.castle_crush.KeysCCrush;
import com.np.castle_crush.models.GuideJson;
import com.np.castle_crush.models.UnitJson;
import com.np.mcpe_crafting.data.JsonMgr_MCPE_Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * The CCrush flavor's units by rarity (typeId 522-525; catId 531 for spells, 521 for troops) and
 * guides, read with Gson from its assets.
 */
public class JsonMgr_CCrush {

    /** Every unit, Common, Rare, Epic then Legendary; never null. */
    public static List<Model_Unit> getListAll(Context context) {
        List<Model_Unit> list = new ArrayList<>();
        try {
            UnitJson units = new Gson().fromJson(DataMgr.loadJson("jsons/ccrush/units.json", context), UnitJson.class);
            if (units != null) {
                add(list, units.Common, KeysCCrush.Type_Rarity_Common, "Common");
                add(list, units.Rare, KeysCCrush.Type_Rarity_Rare, "Rare");
                add(list, units.Epic, KeysCCrush.Type_Rarity_Epic, "Epic");
                add(list, units.Legendary, KeysCCrush.Type_Rarity_Legendary, "Legendary");
            }
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return list;
    }

    static void add(List<Model_Unit> list, List<Model_Unit> units, int typeId, String catName) {
        // A rarity missing from the file leaves its field null and adds nothing, so the later
        // units simply take the next indexes.
        if (units == null) return;
        for (Model_Unit unit : units) {
            // index and id both take the list's current size, so they run 0, 1, 2 across rarities.
            // With three Common units, the first Rare unit gets index and id 3.
            unit.name = unit.title;
            unit.rootId = 120;
            unit.typeId = typeId;
            // Only a type of exactly "Spell" (case-sensitive) files the unit under spells. Any
            // other type, including null or "spell", goes to troops.
            unit.catId = "Spell".equals(unit.type) ? KeysCCrush.Type_Root_Spells : KeysCCrush.Type_Root_Troops;
            unit.catName = catName;
            unit.index = list.size();
            unit.id = unit.index;
            list.add(unit);
        }
    }

    static GuideJson getGuideJson(Context context) {
        GuideJson guides = new Gson().fromJson(DataMgr.loadJson("jsons/ccrush/guides.json", context), GuideJson.class);
        // A null parse result becomes an empty GuideJson, so the getters can read its list fields
        // without a null check.
        return guides == null ? new GuideJson() : guides;
    }

    static List<Model_Unit> converGuide(List<GuideModel> guides, int typeId) {
        // A list absent from the file gives an empty list instead of a call to the shared
        // converter.
        if (guides == null) return new ArrayList<>();
        return JsonMgr_MCPE_Tool.converGuide_CoC(guides, typeId, typeId, KeysCCrush.Type_Root_Guide);
    }

    public static List<Model_Unit> getList_Guide_Beginner(Context context) {
        return converGuide(getGuideJson(context).guide_beginner, KeysCCrush.Type_Root_Guide_Beginner);
    }

    public static List<Model_Unit> getList_Guide_Videos(Context context) {
        return converGuide(getGuideJson(context).guide_videos, KeysCCrush.Type_Root_Guide_Video);
    }

    /** Both guide lists, beginner then videos. */
    public static List<Model_Unit> getAllList_Guide(Context context) {
        List<Model_Unit> list = new ArrayList<>(getList_Guide_Beginner(context));
        list.addAll(getList_Guide_Videos(context));
        return list;
    }
}
