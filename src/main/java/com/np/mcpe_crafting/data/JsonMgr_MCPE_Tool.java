/*
 * Loads the app's reference data from JSON assets with Gson and turns it into Model_Unit entries.
 * getListFromJson builds one combined list from fixed item-type roots, biomes, mobs and items. It
 * tags each group with a category, a catName and an edition in rootId, and getListAll keeps the
 * result in Global_Application.listUnitsAll so it is built once. Guide data takes a separate path:
 * getVideoGuideJson parses and caches the guides file, and converGuide_CoC turns its entries into
 * units. The map methods copy model fields onto a unit and derive its picture path under the asset
 * images folder.
 */
package com.np.mcpe_crafting.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.np._common.Global_Application;
import com.np._data.DataMgr;
import com.np.appkit.models.GuideModel;
import com.np.appkit.models.Model_Unit;
import com.np.mcpe_crafting.KeysMCPE_Tool;
import com.np.mcpe_crafting.models.Biome;
import com.np.mcpe_crafting.models.GuideJson_MCPE_Tool;
import com.np.mcpe_crafting.models.Item;
import com.np.mcpe_crafting.models.Mob;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonMgr_MCPE_Tool {

    public static List<Model_Unit> getListAll(Context context) {
        // Once set, the cache is returned as is, even when it is empty because the biomes file
        // check failed, so the JSON is not read again.
        if (Global_Application.listUnitsAll != null)
            return Global_Application.listUnitsAll;
        List<Model_Unit> temps = new ArrayList<>();
        temps.addAll(getListFromJson(context));
        Global_Application.listUnitsAll = temps;
        return temps;
    }

    public static List<Model_Unit> getListFromJson(Context context) {
        List<Model_Unit> temps = new ArrayList<>();
        // The biomes file gates the whole build: without it no roots, mobs or items are loaded
        // either, and an empty list comes back.
        if (!DataMgr.checkHasJson("jsons/biomes.json", context))
            return temps;
        {
            // Groups are appended in a fixed order: roots, biomes, MCPE mobs, MC mobs, MC items,
            // MCPE items. Each unit's index is its position in the combined list, so with the 12
            // roots first, the first biome gets index 12.
            for (Model_Unit unit : getListItemsRoot()) {
                unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
                unit.index = temps.size();
                unit.catName = "Type";
                // rootId 0 marks a unit shared by both editions, which getListAllBy_MC_Edition
                // keeps whatever edition is asked for.
                unit.rootId = 0;
                // typeId mirrors rootId, and it is typeId that getListByType tests against its
                // rootId argument.
                unit.typeId = unit.rootId;
                temps.add(unit);
            }
        }
        {
            for (Biome biome : getListBiome(context)) {
                Model_Unit unit = mapBiometoCraft(null, biome);
                unit.catId = KeysMCPE_Tool.Cat_Unit_Biome;
                unit.index = temps.size();
                unit.catName = "Biomes";
                unit.rootId = 0;
                unit.typeId = unit.rootId;
                temps.add(unit);
            }
        }
        // mobs
        {
            for (Mob mob : getListMobPe(context)) {
                // mapMobtoCraft sets catId to the item category, and the next line replaces it
                // with the mob category.
                Model_Unit unit = mapMobtoCraft(null, mob);
                unit.catId = KeysMCPE_Tool.Cat_Unit_Mob;
                unit.index = temps.size();
                unit.catName = "Mobs";
                // Mobs from mobs_pe.json get the MCPE key, and those from mobs.json below get the
                // MC key.
                unit.rootId = KeysMCPE_Tool.Type_Home_Unit_MCPE;
                unit.typeId = unit.rootId;
                temps.add(unit);
            }
        }
        {
            for (Mob mob : getListMob(context)) {
                Model_Unit unit = mapMobtoCraft(null, mob);
                unit.catId = KeysMCPE_Tool.Cat_Unit_Mob;
                unit.index = temps.size();
                unit.catName = "Mobs";
                unit.rootId = KeysMCPE_Tool.Type_Home_Unit_MC;
                unit.typeId = unit.rootId;
                temps.add(unit);
            }
        }
        // items
        {
            // Items from items.json get the MC key and items_pe.json ones get the MCPE key, the
            // reverse of the mob order.
            for (Item item : getListItems(context)) {
                Model_Unit unit = mapItemtoCraft(null, item);
                unit.catId = KeysMCPE_Tool.Cat_Unit_Item;
                unit.index = temps.size();
                unit.catName = "Items";
                unit.rootId = KeysMCPE_Tool.Type_Home_Unit_MC;
                unit.typeId = unit.rootId;
                temps.add(unit);
            }
        }
        {
            for (Item item : getListItemsPe(context)) {
                Model_Unit unit = mapItemtoCraft(null, item);
                unit.catId = KeysMCPE_Tool.Cat_Unit_Item;
                unit.index = temps.size();
                unit.catName = "Items";
                unit.rootId = KeysMCPE_Tool.Type_Home_Unit_MCPE;
                unit.typeId = unit.rootId;
                temps.add(unit);
            }
        }
        return temps;
    }

    public static List<Model_Unit> converGuide_CoC(List<GuideModel> listGuides, int typeId, int catId, int rootId) {
        List<Model_Unit> temps = new ArrayList<>();
        // Only the beginner category gets a label; any other catId leaves catName empty.
        String catName = "";
        if (catId == KeysMCPE_Tool.Cat_Guide_Beginner)
            catName = "Guide: Beginner";
        for (GuideModel guide : listGuides) {
            Model_Unit unit = new Model_Unit();
            unit.name = guide.name;
            unit.title = guide.name;
            unit.url = guide.url;
            unit.typeId = typeId;
            unit.catId = catId;
            unit.picture = guide.getPic();
            unit.rootId = rootId;
            unit.catName = catName;
            // Guides lacking a url or a name are dropped, so the result can be shorter than
            // listGuides.
            if (!TextUtils.isEmpty(unit.url) && !TextUtils.isEmpty(unit.name))
                temps.add(unit);
        }
        return temps;
    }

    public static GuideJson_MCPE_Tool getVideoGuideJson(Context context) {
        // A null parse result is not cached, so a later call reads and parses the file again.
        if (Global_Application.guideJson_mcpe_tool != null)
            return Global_Application.guideJson_mcpe_tool;
        GuideJson_MCPE_Tool guideJson = new GuideJson_MCPE_Tool();
        String json = DataMgr.loadJson("jsons/guides.json", context);
        Type listType = new TypeToken<GuideJson_MCPE_Tool>() {
        }.getType();
        // The empty object made above is discarded. Gson returns null for empty input, which
        // getList_Guide_Beginner checks for.
        guideJson = new Gson().fromJson(json, listType);
        Global_Application.guideJson_mcpe_tool = guideJson;
        return guideJson;
    }

    public static List<Model_Unit> getList_Guide_Beginner(Context context) {
        List<Model_Unit> tempObjs = new ArrayList<>();
        GuideJson_MCPE_Tool guideJson = getVideoGuideJson(context);
        // A missing or empty guides file gives no guides.
        if (guideJson == null) return tempObjs;
        List<GuideModel> listGuides = guideJson.guide_beginner;
        // The three numbers are passed through as typeId, catId and rootId, in that order.
        tempObjs.addAll(converGuide_CoC(listGuides, 12, 12, 10));
        return tempObjs;
    }

    public static List<Biome> getListBiome(Context context) {
        List<Biome> temps = new ArrayList<>();
        String json = DataMgr.loadJson("jsons/biomes.json", context);
        Type listType = new TypeToken<List<Biome>>() {
        }.getType();
        // The ArrayList made above is replaced by whatever Gson returns. The TypeToken subclass is
        // needed because List<Biome> loses its element type at runtime.
        temps = new Gson().fromJson(json, listType);
        return temps;
    }

    public static List<Mob> getListMob(Context context) {
        List<Mob> temps = new ArrayList<>();
        String json = DataMgr.loadJson("jsons/mobs.json", context);
        Type listType = new TypeToken<List<Mob>>() {
        }.getType();
        temps = new Gson().fromJson(json, listType);
        return temps;
    }

    public static List<Mob> getListMobPe(Context context) {
        List<Mob> temps = new ArrayList<>();
        String json = DataMgr.loadJson("jsons/mobs_pe.json", context);
        Type listType = new TypeToken<List<Mob>>() {
        }.getType();
        temps = new Gson().fromJson(json, listType);
        return temps;
    }

    public static List<Item> getListItems(Context context) {
        List<Item> temps = new ArrayList<>();
        String json = DataMgr.loadJson("jsons/items.json", context);
        Type listType = new TypeToken<List<Item>>() {
        }.getType();
        temps = new Gson().fromJson(json, listType);

        return temps;
    }

    public static List<Item> getListItemsPe(Context context) {
        List<Item> temps = new ArrayList<>();
        String json = DataMgr.loadJson("jsons/items_pe.json", context);
        Type listType = new TypeToken<List<Item>>() {
        }.getType();
        temps = new Gson().fromJson(json, listType);
        return temps;
    }


    /**
     * Builds twelve fixed category entries shown as item types. Each has a type string and a
     * picture taken from a representative item's image in the assets. index, rootId and typeId are
     * left for getListFromJson to set.
     */
    public static List<Model_Unit> getListItemsRoot() {
        List<Model_Unit> temps = new ArrayList<>();
        Model_Unit unit;
        unit = new Model_Unit();
        unit.name = "Weapons";
        unit.type = "weapon";
        unit.picture = "file:///android_asset/images/items/" + "Diamond Sword" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Armor";
        unit.type = "armor";
        unit.picture = "file:///android_asset/images/items/" + "Diamond Chestplate" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Tools";
        unit.type = "tool";
        unit.picture = "file:///android_asset/images/items/" + "Diamond Pickaxe" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Materials";
        unit.type = "material";
        unit.picture = "file:///android_asset/images/items/" + "Grass" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Food";
        unit.type = "food";
        unit.picture = "file:///android_asset/images/items/" + "Raw Chicken" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Redstone";
        unit.type = "redstone";
        unit.picture = "file:///android_asset/images/items/" + "Red Wool" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Potions";
        unit.type = "potion";
        unit.picture = "file:///android_asset/images/items/" + "Mundane Potion" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Transport";
        unit.type = "transportation";
        unit.picture = "file:///android_asset/images/items/" + "Minecart" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Music Discs";
        unit.type = "music-disc";
        unit.picture = "file:///android_asset/images/items/" + "Music Disc (13)" + ".png";
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Decoration";
        unit.type = "decoration";
        unit.picture = "file:///android_asset/images/items/" + "Item Frame" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Eggs";
        unit.type = "egg";
        unit.picture = "file:///android_asset/images/items/" + "Spawn Egg (Ocelot)" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        unit = new Model_Unit();
        unit.name = "Other";
        unit.type = "other";
        unit.picture = "file:///android_asset/images/items/" + "Name Tag" + ".png";
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item_Root;
        temps.add(unit);
        return temps;
    }

    /**
     * Copies biome fields onto unit, creating one when unit is null; a passed unit keeps any field
     * not set here. The picture uses the biome id rather than its name, so id X gives
     * images/biomes/X.png.
     */
    public static Model_Unit mapBiometoCraft(Model_Unit unit, Biome biome) {
        if (unit == null)
            unit = new Model_Unit();
        unit.ids = biome.id;
        unit.name = biome.name;
        unit.temperature = biome.temperature;
        unit.links = biome.links;
        unit.des = biome.description;
        unit.catId = KeysMCPE_Tool.Cat_Unit_Biome;
        unit.picture = "file:///android_asset/images/biomes/" + biome.id + ".png";
        return unit;
    }

    /**
     * Same reuse rule as mapBiometoCraft. The picture file name is the item name with every + . ^
     * : , removed, so "A.B:C" gives images/items/ABC.png. Inside the character class ^ is not
     * first, so it is a literal caret.
     */
    public static Model_Unit mapItemtoCraft(Model_Unit unit, Item item) {
        if (unit == null)
            unit = new Model_Unit();
        unit.ids = item.id;
        unit.name = item.name;
        unit.text_id = item.text_id;
        unit.des = item.description;
        unit.smelting = item.smelting;
        unit.brewing = item.brewing;
        unit.crafting = item.crafting;
        unit.type = item.type;
        unit.crafting_gives = item.crafting_gives;
        unit.translations = item.translations;
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item;
        unit.picture = "file:///android_asset/images/items/" + item.name.replaceAll("[+.^:,]", "") + ".png";
        return unit;
    }

    /**
     * The mob name doubles as ids. The picture name drops hyphens as well as + . ^ : , so
     * "Zombie-Pigman" becomes ZombiePigman.png. The leading hyphen in the class is literal.
     */
    public static Model_Unit mapMobtoCraft(Model_Unit unit, Mob mob) {
        if (unit == null)
            unit = new Model_Unit();
        unit.ids = mob.name;
        unit.name = mob.name;
        unit.des = mob.description;
        unit.health = mob.health;
        unit.strength = mob.strength;
        unit.spawn = mob.spawn;
        unit.drops = mob.drops;
        unit.type = mob.type;
        unit.experience = mob.experience;
        unit.translations = mob.translations;
        unit.catId = KeysMCPE_Tool.Cat_Unit_Item;
        unit.picture = "file:///android_asset/images/mobs/" + mob.name.replaceAll("[-+.^:,]", "") + ".png";
        return unit;
    }
}
