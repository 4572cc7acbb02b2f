/*
 * Holds one guide entry as public fields, most of them raw strings, and derives display values
 * from them. The entry can be a unit, a building, a map, a wallpaper, a guide or an item. Picture
 * paths come from ClashKeys base paths and are chosen by the active build flavor in Keys and by
 * the rootId, catId and mapCoCTypeId codes. getPic routes to getPic_clash, which may defer to
 * getMapsPath, which may in turn defer to getPic_Map_TH. Level helpers treat levels as 1-based
 * with a synthetic level 0, and getListParent does a reverse crafting lookup through DataMgr.
 */
package com.np.appkit.models;

import android.content.Context;
import android.text.TextUtils;

import com.np._common.Keys;
import com.np._data.ClashKeys;
import com.np._data.DataMgr;
import com.np.appkit.common.helper.YoutubeHelper;
import com.np.appkit.models.sub.Ability;
import com.np.appkit.models.sub.EnergyModel;
import com.np.appkit.models.sub.IconDesModel;
import com.np.appkit.models.sub.NewLevelItem;
import com.np.appkit.models.sub.TrainTime;
import com.np.clash_royale.model.RoyaleSpecialAtr;
import com.np.mcpe_crafting.KeysMCPE_Tool;
import com.np.mcpe_crafting.models.Strength;
import com.np.mcpe_crafting.models.Translate;

import java.util.ArrayList;
import java.util.List;

public class Model_Unit implements Cloneable {

    public int elixir_cost = -1;
    public String elixir_type;
    public String name;
    public String type;

    public String building_size;
    public String size_on_board;
    public String hitpoints;
    public boolean has_gear;
    public String rage_effect;

    public List<Model_Unit_Level> levels_gear;
    public Translate translations;
    public Strength strength;

    public String[] history;
    public String des;
    public String pic;
    public String picture;
    public String[] summary;
    public String[] strategy;
    public String[] offensive_strategy;
    public String[] defensive_strategy;
    public String[] upgrade_differences;

    public String upgrade_time;
    public String train_time;
    public String housing_space;
    public String duration;
    public String selling_price;
    public String building_cost;
    public String attack_type;
    public String troops_count;
    public List<Model_Unit_Level> levels;
    /**
     * Starts at -10000 until assigned; no method in this class reads it.
     */
    public float health = -10000;

    public TrainTime training_time;
    public Ability objAbility;
    public String[] unlocks;

    public String target;

    public String production_speed_a;
    public String training_cost;
    public String time_between_strikes;
    public String time_between_pulses;
    public String range;
    public String number_of_targets;
    public String regeneration;
    public String production_speed;
    public String production_speed_b;

    public float temperature = -10000;
    public String heal_speed;
    public String build_time;
    public String build_cost_first;
    public String build_cost_second;
    public String build_cost_third;
    public String build_cost_fourth;
    public String build_cost_fifth;

    public String hit_speed;
    public String hit_speed_a;
    public String hit_speed_b;
    public String area_of_effect;
    public String area_damage;
    public String projectile_range;
    public String speed_a;
    public String speed_b;
    public String attack_rate_decrease;
    public String damage;
    public String damage_bonus;
    public String damage_decrease;
    public String damage_reduction;
    public String damage_per_attack;
    public String special_ability;
    public String jump_range;
    public String damage_per_second;
    public String preferred_target;
    public String hp_healed_per_attack;
    public String url;
    public String search_radius;
    public String number_of_units_per_army_camp;
    public String splash_radius;
    public String single_missile_damage_radius;
    public String goblin_target;
    public String goblin_speed_a;
    public String goblin_hit_speed_b;
    public String goblin_hit_speed_a;
    public String goblin_speed_b;
    public String goblin_range;
    public String goblin_speed;
    public String goblin_hit_speed;
    public String goblin_count;
    public String barbarian_target;
    public String barbarian_speed_a;
    public String barbarian_speed_b;
    public String barbarian_range;
    public String barbarian_speed;
    public String barbarian_hit_speed;
    public String barbarian_count;
    public String skeleton_target;
    public String skeleton_speed_a;
    public String skeleton_speed_b;
    public String skeleton_range;
    public String skeleton_speed;
    public String skeleton_hit_speed;
    public String skeleton_hit_speed_a;
    public String skeleton_hit_speed_b;
    public String skeleton_count;
    public String skeleton_transport;
    public String attack_speed;
    public String barracks_level_required;
    public String drone_count;
    public String drone_arming_time;
    public String drone_movement_speed;
    public String movement_speed;
    public String number_of_pulses;
    public String health_loss;
    public String trigger_radius;
    public String trigger_range;
    public String rage_speed_increase;
    public String time_dead;
    public String lifetime;
    public String slow_duration;
    public String heal_type;
    public String heal_range;
    public String healing_per_second;
    public String magic_heal;
    public String life_steal;
    public String enrage_bonus_damage;
    public String transport;
    public String effect_radius;
    public String shield_hitpoints;
    public String shield_duration;
    public String damage_radius;
    public String maximum_critters;
    public String critter_attack_range;
    public String critter_damage_per_second;
    public String critter_hitpoints;
    public String critter_attack_speed;
    public String critter_movement_speed;
    public String critters_spawned;
    public String critters_deployed;
    public String instant;
    public String shots;
    public String damage_type;
    public String rage_damage_increase;
    public String death_damage;
    public String death_damage_radius;
    public String explosion_radius;
    public String shrink_duration;
    public String pic_type;
    public String max_capacity;
    public String housing_space_revived;
    public String activation_housing_space;
    public String hv_cannon_level_required;
    public String hv_mortar_level_required;
    public String town_hall_level_required;
    public String mortar_level_required;
    public String hv_archer_tower_level_required;
    public String spell_factory_level_required;
    public String headquarters_level_required;
    public String builder_hall_level_required;
    public String dark_barracks_level_required;
    public String arena;
    public String title;
    public String targets;
    public String spring_weight;
    public String explosion_on_death_radius;
    public String[] crafting;
    public String[] brewing;
    public String brewing_time;
    public String smelting;
    public String dark_spell_factory_level_required;
    public String mana_cost_punishment;
    public String speed_bonus;
    public String speed_decrease;
    public String perk_duration;
    public String text_id;
    public String barbarian_transport;
    public String barbarian_hit_speed_b;
    public String barbarian_hit_speed_a;
    public String effect_type;
    public String speed;
    public String boost;
    public String radius;
    public String random_radius;
    public String hitpoints_of_each_skeleton;
    public String damage_of_each_skeleton;
    public String hero_level_required;
    public String shooting_radius;
    public String damage_radius_against_troops;
    public String single_missile_damage_radius_against_troops;
    public String giant_transport;
    public String giant_target;
    public String giant_speed_a;
    public String giant_speed_b;
    public String giant_range;
    public String giant_speed;
    public String giant_hit_speed;
    public String giant_hit_speed_a;
    public String giant_hit_speed_b;
    public String giant_count;
    public String goblin_transport;
    public String[] links;
    public String[] trivia;
    public int catId;
    public String ids;
    public String boost_time;
    public String unit_type_targeted;
    public String unlocked_unit;
    public String speed_reduction;
    public String freeze_radius;
    public String freeze_duration;
    public String freeze_slowdown;
    public String armory;
    public String builder_barracks_level_required;
    public String number_of_strikes;
    public String rebuild_time;
    public String stun_duration;
    public String rearm_cost;
    public String hp_healed_per_hit;
    public String bomb_damage_radius;
    public String bomb_damage_delay;
    public String summon_cooldown;
    public String skeletons_per_summon;
    public String skeletons_summoned;
    public String spawn;
    public String spawn_speed_a;
    public String spawn_speed_b;
    public String spawn_speed;
    public String spawn_damage;
    public String dash_range;
    public String shrapnel_damage;
    public String shrapnel_count;
    public String capture_duration;
    public String boy_transport;
    public String boy_target;
    public String boy_speed_a;
    public String boy_speed_b;
    public String boy_range;
    public String boy_speed;
    public String boy_count;
    public String boy_hit_speed;
    public String boy_hit_speed_a;
    public String boy_hit_speed_b;
    public String girl_transport;
    public String girl_target;
    public String girl_speed_a;
    public String girl_speed_b;
    public String girl_range;
    public String girl_speed;
    public String girl_count;
    public String girl_hit_speed;
    public String girl_hit_speed_a;
    public String girl_hit_speed_b;
    public String hero_perk;
    public String range_burst;
    public String attack_speed_burst;
    public String exploding_range;
    public String gear_up_cost;
    public String gear_up_time;
    public String gear_up_experience_gained;
    public String experience;
    public String experience_gained;
    public String deploy_time;
    public String rebuild_cost_wood;
    public String hero_token_upgrade_cost;
    public String number_of_rounds;
    public String cloned_lifespan;
    public String area_of_effect_radius;
    public String count;
    public String favorite_target;
    public String cost;
    public String costs;
    public String bonus_attack;
    public String bonus_health;
    public String bonus_speed;
    public String initial_damage;
    /**
     * Starts false and is excluded by name from the attribute list built in getAttrList.
     */
    public boolean is_child = false;
    public int sound = -1;
    public int icon_res_id = -1;
    public int pic_res_id = -1;
    public int typeId;
    public String typeName;
    /**
     * The value -2 is what isEmpty treats as an empty record; any other value, including 0, counts
     * as non-empty.
     */
    public int id;
    public List<NewLevelItem> new_level_items;
    public String bb_archer_tower_level_required;
    public String bb_double_cannon_level_required;
    public String bb_multi_mortar_level_required;
    public String workshop_level_required;
    public int mapCoCTypeId;
    public String catName;
    /**
     * Category code tested by isUnits, isCustoms, isMapsOrWallpapers, isClashMap, isWallpapers,
     * isVideoGuide and getMapsPath; the accepted codes differ between the Clash and BBeach
     * flavors.
     */
    public int rootId;
    public Model_Unit objSmall;
    public int[] nums_of_TH_level;
    public float crafting_gives;

    /**
     * Starts at -1 until assigned; no method in this class reads it.
     */
    public int start_gear_level = -1;

    public List<EnergyModel> energyList;
    public String[] drops;
    public RoyaleSpecialAtr specialAtr;
    public String rarity;
    public String width;
    public List<IconDesModel> icon_des;
    public String spell_duration;
    public int index;

    public boolean isEmpty() {
        return id == -2;
    }

    public boolean hasTitle() {
        // Both title and name must be non-null and non-empty; TextUtils.isEmpty treats null and ""
        // alike.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(name);
    }

    public List<SimpleModel> getAttrList() {
        // Passes this record, a fixed array of field names and -1 to DataMgr.getAttrList; the
        // array names identity, category and picture fields, and it also contains some names that
        // are not fields of this class.
        return DataMgr.getAttrList(new String[]{"is_child", "has_gear",
                "creators", "tags",
                "file_name", "file_url",
                "mapCoCTypeId", "pic_type", "elixir_type", "typeName", "url", "rootId", "id",
                "name", "title", "des", "ability_levels", "level_attributes", "special_attributes",
                "pic", "picture", "picture",
                "index", "typeId", "catName", "catId"
        }, this, -1);
    }

    public String getName() {
        // Returns title, not the name field, so callers that use getName see the same text as the
        // raw title.
        return title;
    }

    public String getTitle() {
        String s = title;
        // Only unit records (rootId 120) are split; for any other record the whole title is
        // returned, including null.
        if (isUnits() && title != null && title.contains("/")) {
            String[] splits = title.split("/");
            if (splits.length >= 2) {
                // split drops trailing empty strings, so "A/B/C" gives "B", while "A/" yields a
                // single element and keeps the full title.
                s = splits[1];
            }
        }
        return s;
    }

    public String getLevelSr() {
        String s = "";
        if (levels != null && levels.size() > 0) {
            // For example, 7 entries produce "7 Levels"; the count includes any null entries in
            // the list.
            s = levels.size() + " Levels";
        } else {
            if (isUnits() && title != null && title.contains("/")) {
                String[] splits = title.split("/");
                if (splits.length >= 2) {
                    s = splits[1];
                }
            }
        }
        if (TextUtils.isEmpty(s)) {
            // Falls back to catName when neither the level count nor a title segment produced
            // text; catName may itself be null.
            s = catName;
        }
        return s;
    }

    public String getPic() {
        // Royale builds name their picture after the card name field; every other flavor uses the
        // title-based rules.
        if (Keys.isFlavor_Royale()) {
            return getPic_Royale();
        } else {
            return getPic_clash(false);
        }
    }

    public String getPic_clash(boolean isTN) {
        // Without a title no picture path can be formed, so an empty string is returned instead of
        // a path.
        if (title == null) {
            return "";
        }
        // Sanitizes the title into a file name: "Dr. X-Ray's A/B" becomes "Dr_XRays_A_B". Spaces
        // turn into underscores first, then dots and hyphens are removed, slashes become
        // underscores and apostrophes are removed.
        String name = title.replace(" ", "_").replace(".", "").replace("-", "").replace("/", "_").replace("'", "");
        if (pic_type != null && pic_type.length() > 0) {
            name += pic_type;
        }

        // The checks below run in sequence and each overrides the last, so a video-guide record
        // ignores picture and pic_type entirely.
        String s = ClashKeys.get_path_units() + name + ".png";

        // An explicit picture file takes precedence over the derived name, but only if it names a
        // .png that is not already an asset URL.
        if (picture != null && picture.contains(".png") && !picture.contains("file:///android_asset")) {
            s = ClashKeys.get_path_units() + picture;
        }
        if (isMapsOrWallpapers()) {
            // For maps and wallpapers the path is the folder from getMapsPath plus pic; if
            // getMapsPath returns "", the result is pic alone.
            s = getMapsPath() + this.pic;
            if (isTN) {
                // Thumbnails use the same folder with "tn_" prefixed to pic.
                s = getMapsPath() + "tn_" + this.pic;
            }
        }
        if (isVideoGuide()) {
            if (isYoutube()) {
                // YouTube guides get their thumbnail URL from YoutubeHelper built from url; other
                // guides share one fixed guide icon.
                s = YoutubeHelper.getThumbYoutube(url);
            } else
                s = ClashKeys.get_path_units() + "1ic_coc_guide.png";
        }
        return s;
    }

    public String getPic_Royale() {
        // name must be non-null here; for example "Mini Tank." becomes "MiniTankCard.png" after
        // spaces and dots are stripped.
        return ClashKeys.get_path_units() + name.replace(" ", "").replace(".", "") + "Card.png";
    }

    public boolean isVideoGuide() {
        return rootId == 160;
    }

    public boolean isYoutube() {
        // A plain substring test, so any url containing "youtube.com" anywhere counts.
        return url != null && url.contains("youtube.com");
    }

    public String getPicHall() {
        String s = ClashKeys.get_path_units();
        if (Keys.isFlavor_BBeach()) {
            // In the BBeach flavor every record shares the same headquarters picture, whatever its
            // codes.
            s += "Headquarters" + ".png";
        } else {

            // Outside BBeach the path starts empty and stays "" unless one of the codes below
            // matches.
            s = "";
            if (mapCoCTypeId == 141) {
                // For example, mapCoCTypeId 141 with typeId 9 gives "Town_Hall9.png" under the
                // units path.
                s = ClashKeys.get_path_units() + "Town_Hall" + typeId + ".png";
            }

            if (mapCoCTypeId == 142) {
                s = ClashKeys.get_path_units() + "Builder_Hall" + typeId + ".png";
            }
            // The catId checks come after the mapCoCTypeId checks, so a matching catId replaces
            // the hall picture; catIds 161 and 162 share the same guide icon.
            if (catId == 151) {
                s = ClashKeys.get_path_units() + "1ic_wp_clash" + ".jpg";
            }
            if (catId == 152) {
                s = ClashKeys.get_path_units() + "1ic_wp_royale" + ".jpg";
            }

            if (catId == 161) {
                s = ClashKeys.get_path_units() + "1ic_coc_guide" + ".png";
            }
            if (catId == 162) {
                s = ClashKeys.get_path_units() + "1ic_coc_guide" + ".png";
            }

            if (catId == 101) {
                s = ClashKeys.get_path_units() + "1ic_gem_calc" + ".png";
            }
            if (catId == 105) {
                s = ClashKeys.get_path_units() + "1ic_xp_calc" + ".png";
            }
        }
        return s;
    }

    public boolean isCustoms() {
        // Each flavor has its own rootId set; any flavor other than Clash and BBeach never counts
        // as custom.
        if (Keys.isFlavor_Clash())
            return rootId == 140 || rootId == 150 || rootId == 160;
        if (Keys.isFlavor_BBeach())
            return rootId == 440 || rootId == 460 || rootId == 450;
        return false;
    }

    public boolean isUnits() {
        return rootId == 120;
    }

    public boolean isMapsOrWallpapers() {
        if (Keys.isFlavor_Clash())
            return rootId == 140 || rootId == 150;
        if (Keys.isFlavor_BBeach())
            return rootId == 440 || rootId == 460;
        if (Keys.isFlavor_Gun())
            return true;

        return false;
    }

    public boolean isClashMap() {
        if (Keys.isFlavor_Clash())
            return rootId == 140;
        if (Keys.isFlavor_BBeach())
            return rootId == 440;
        return false;
    }

    public boolean isWallpapers() {
        if (Keys.isFlavor_Clash())
            return rootId == 150;
        if (Keys.isFlavor_BBeach())
            return rootId == 460;
        return false;
    }

    /**
     * Returns a folder path ending in "/" or an empty string; getPic_clash appends the file name
     * to it.
     */
    String getMapsPath() {
        String s = "";
        String rootPath = ClashKeys.get_path_maps();
        String rootPathWallpaper = ClashKeys.get_path_wp();
        if (Keys.isFlavor_BBeach()) {
            // Only BBeach maps (rootId 440) get a folder, built from typeId, for example typeId 5
            // gives rootPath + "5/"; BBeach wallpapers get "".
            if (rootId == 440) {
                s = rootPath + typeId + "/";
            }
            return s;
        } else if (!Keys.isFlavor_Gun()) {
            if (mapCoCTypeId > 0)
                return getPic_Map_TH();
            if (catId == 141) {
                // For example, catId 141 with typeId 12 gives rootPath + "th/12/".
                s = rootPath + "th" + "/" + typeId + "/";

            }
            if (catId == 142) {
                s = rootPath + "bb" + "/" + typeId + "/";
            }
            if (catId == 143) {
                s = rootPath + "fun" + "/";
            }
            if (catId == 151) {
                // Wallpapers use the separate wallpaper root rather than the maps root.
                s = rootPathWallpaper + "clash" + "/";
            }
            if (catId == 152) {
                s = rootPathWallpaper + "royale" + "/";
            }
        }
        return s;
    }

    String getPic_Map_TH() {
        String s = "";

        // Only code 141 builds a path, so another positive mapCoCTypeId yields "" from here;
        // catName must be non-null in that case.
        if (mapCoCTypeId == 141) {
            // For example, typeId 13 with catName "War" gives maps root + "th/th13war/".
            s = ClashKeys.get_path_maps() + "th" + "/" + "th" + typeId + catName.toLowerCase() + "/";
        }
        return s;
    }

    public List<NewLevelItem> getListNewItems(int level) {
        // Always returns a new list, which is empty when new_level_items is null or no entry has
        // that exact level.
        List<NewLevelItem> objNewLevelItemAr = new ArrayList<>();
        if (new_level_items != null) {
            for (NewLevelItem cItem : new_level_items) {
                if (cItem.level == level) {
                    objNewLevelItemAr.add(cItem);
                }
            }
        }
        return objNewLevelItemAr;
    }

    public List<String> getListLevelStr(boolean isAddZero) {
        List<String> arStr = new ArrayList<>();
        if (isAddZero)
            arStr.add("0");

        if (levels != null) {
            for (Model_Unit_Level cLevel : levels) {
                // Null entries are skipped, so with levels [L1, null, L3] and isAddZero the result
                // is ["0", "1", "3"]. The strings come from each entry's own level field, not from
                // its list position.
                if (cLevel != null) {
                    arStr.add(cLevel.level + "");
                }
            }
        }
        return arStr;
    }

    public Model_Unit_Level getLevel(int level) {
        // Level 0 is a placeholder level with empty capacities
        if (level == 0) {
            // A fresh object is built on every call, so changes to it are never stored in levels.
            Model_Unit_Level cc = new Model_Unit_Level();
            cc.troop_capacity = "0";
            cc.max_queue_length = 0;
            cc.spell_capacity = "0";
            cc.regen_time = "0";
            // Its picture is derived from this unit through Model_Unit_Level.getPic with the
            // thumbnail flag off.
            cc.picture = cc.getPic(this, false);
            return cc;
        }

        if (levels == null) {
            return null;
        }

        // Levels are 1-based: level 3 reads index 2. Callers must not pass a negative level, since
        // it reaches levels.get with a negative index and throws.
        level--;
        if (level > levels.size() - 1) {

            return null;
        }
        return levels.get(level);
    }

    public String getIDString() {
        String s = "";

        // Both branches yield "ID: " followed by id, whether or not ids is set.
        if (ids != null) {
            s = "ID: " + id;
        } else {
            s += "ID: " + id;
        }
        if (text_id != null) {
            // For example, id 42 with text_id "abc" gives "ID: 42 (abc)"; without text_id it is
            // just "ID: 42".
            s += " (" + text_id + ")";
        }
        return s;
    }

    /**
     * Finds the items whose crafting lists name this item. It scans every item in the unit-item
     * category and resolves each crafting entry by name through DataMgr. The cost grows with items
     * times entries, one lookup per entry.
     */
    public List<Model_Unit> getListParent(Context con) {
        List<Model_Unit> list = new ArrayList<>();
        List<Model_Unit> allModel = DataMgr.getListByCat(con, KeysMCPE_Tool.Cat_Unit_Item);
        for (Model_Unit cItem : allModel) {
            String[] ar = cItem.crafting;
            if (ar == null) continue;
            for (int i = 0; i < ar.length; i++) {
                String ids = ar[i];
                Model_Unit objModelFound = DataMgr.getItemByName(con, ids, KeysMCPE_Tool.Cat_Unit_Item);
                if (objModelFound != null) {
                    // Matching is by reference, so an item counts only when getItemByName returns
                    // this very object; a copy made with clone() would match nothing.
                    if (this == objModelFound) {
                        // Items that list this item more than once are added only once, and the
                        // result keeps category order.
                        if (!list.contains(cItem)) {
                            list.add(cItem);
                        }
                    }
                }
            }
        }
        return list;
    }

}
