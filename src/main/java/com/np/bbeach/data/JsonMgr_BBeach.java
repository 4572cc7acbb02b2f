/*
 * Reads twelve asset files under jsons/bbeach/, each into its own Gson class.
 * DataMgr.getUnitFields flattens each result into Model_Units, which are tagged with rootId 120
 * and the given catId, typeId and catName. Troops come first, with catId 421 and types 422 to 427,
 * then buildings with catId 431 and types 432 to 437. After loading, each unit's index and id are
 * set to its position. Guides come from guides.json, which every guide getter re-reads, and are
 * converted by JsonMgr_MCPE_Tool.converGuide_CoC.
 */
package com.np.bbeach.data;

import android.content.Context;

import com.google.gson.Gson;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.models.GuideModel;
import com.np.appkit.models.Model_Unit;
import com.np.bbeach.models.jsons.GuideJson;
import com.np.bbeach.models.jsons.buildings.DefenseJson;
import com.np.bbeach.models.jsons.buildings.EconomyJson;
import com.np.bbeach.models.jsons.buildings.OtherJson;
import com.np.bbeach.models.jsons.buildings.PrototypeJson;
import com.np.bbeach.models.jsons.buildings.SupplyJson;
import com.np.bbeach.models.jsons.buildings.SupportJson;
import com.np.bbeach.models.jsons.troops.GunboatAbilityJson;
import com.np.bbeach.models.jsons.troops.GunboatWeaponryJson;
import com.np.bbeach.models.jsons.troops.HeroAbilityJson;
import com.np.bbeach.models.jsons.troops.HeroJson;
import com.np.bbeach.models.jsons.troops.PrototypeTroopsJson;
import com.np.bbeach.models.jsons.troops.TroopJson;
import com.np.mcpe_crafting.data.JsonMgr_MCPE_Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * The BBeach flavor's troops (root 421, pages 422-427), buildings (root 431, pages 432-437) and
 * guides, read with Gson from its assets.
 */
public class JsonMgr_BBeach {

    /** Every unit, troops then buildings; never null. */
    public static List<Model_Unit> getListAll(Context context) {
        List<Model_Unit> list = new ArrayList<>();
        // A failure in one file stops the remaining files, but the units already added are kept.
        try {
            add(context, list, "troops", TroopJson.class, 421, 422, "Troops");
            add(context, list, "heroes", HeroJson.class, 421, 423, "Heroes");
            add(context, list, "hero_abilities", HeroAbilityJson.class, 421, 424, "Hero Abilities");
            add(context, list, "gunboat_weaponry", GunboatWeaponryJson.class, 421, 425, "Gunboat Weaponry");
            add(context, list, "gunboat_abilities", GunboatAbilityJson.class, 421, 426, "Gunboat Abilities");
            add(context, list, "prototype_troops", PrototypeTroopsJson.class, 421, 427, "Prototype Troops");
            add(context, list, "defense", DefenseJson.class, 431, 432, "Defense");
            add(context, list, "economy", EconomyJson.class, 431, 433, "Economy");
            add(context, list, "support", SupportJson.class, 431, 434, "Support");
            add(context, list, "prototype_defenses", PrototypeJson.class, 431, 435, "Prototype Defenses");
            add(context, list, "other", OtherJson.class, 431, 436, "Other");
            add(context, list, "supplies", SupplyJson.class, 431, 437, "Supplies");
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        // Numbering happens after all loading, so even a partial list gets ids 0, 1, 2 and so on
        // in list order. The third unit, for example, gets id 2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).index = i;
            list.get(i).id = i;
        }
        return list;
    }

    static void add(Context context, List<Model_Unit> list, String file, Class<?> type, int catId, int typeId, String catName) {
        String json = DataMgr.loadJson("jsons/bbeach/" + file + ".json", context);
        for (Model_Unit unit : DataMgr.getUnitFields(new Gson().fromJson(json, type))) {
            unit.name = unit.title;
            unit.rootId = 120;
            unit.catId = catId;
            unit.typeId = typeId;
            unit.catName = catName;
            list.add(unit);
        }
    }

    static GuideJson getGuideJson(Context context) {
        // If parsing yields null, an empty GuideJson is returned so the getters can read its
        // fields directly.
        GuideJson guides = new Gson().fromJson(DataMgr.loadJson("jsons/bbeach/guides.json", context), GuideJson.class);
        return guides == null ? new GuideJson() : guides;
    }

    static List<Model_Unit> converGuide(List<GuideModel> guides, int typeId) {
        // A null list returns an empty list before the shared converter is called. The converter
        // receives the type id twice and 470.
        if (guides == null) return new ArrayList<>();
        return JsonMgr_MCPE_Tool.converGuide_CoC(guides, typeId, typeId, 470);
    }

    /**
     * Each guide getter reads guides.json again and picks one list. The type ids run 471 (loot) to
     * 477 (strategy).
     */
    public static List<Model_Unit> getList_Guide_Loot(Context context) {
        return converGuide(getGuideJson(context).guide_loot, 471);
    }

    public static List<Model_Unit> getList_Guide_Beginner(Context context) {
        return converGuide(getGuideJson(context).guide_beginer, 472);
    }

    public static List<Model_Unit> getList_Guide_Artifacts(Context context) {
        return converGuide(getGuideJson(context).guide_artifacts, 473);
    }

    public static List<Model_Unit> getList_Guide_Opponents(Context context) {
        return converGuide(getGuideJson(context).guide_opponents, 474);
    }

    public static List<Model_Unit> getList_Guide_Socials(Context context) {
        return converGuide(getGuideJson(context).guide_social, 475);
    }

    public static List<Model_Unit> getList_Guide_Calc(Context context) {
        return converGuide(getGuideJson(context).guide_calc, 476);
    }

    public static List<Model_Unit> getList_Guide_Strategy(Context context) {
        return converGuide(getGuideJson(context).guide_strategy, 477);
    }
}
