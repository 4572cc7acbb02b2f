/*
 * Holds one level of a unit's stats, almost all as strings, with level and max_queue_length as
 * ints, and derives three things from them. getAttrList hands the whole object to
 * DataMgr.getAttrList together with five image- and level-related field names and -1. getCapacity
 * picks the first positive value among the queue length, troop capacity and spell capacity. getPic
 * turns the owning unit's title plus this level's picture settings into an image path under
 * ClashKeys.get_path_units(). getPic needs the owning Model_Unit passed in and writes back to pic,
 * so any later call sees "_" where there was null or empty.
 */
package com.np.appkit.models;

import com.np._data.ClashKeys;
import com.np._data.DataMgr;
import com.np.appkit.common.helper.Function;

import java.util.List;

/**
 * Each public field carries one stat of a level under its own name; only level and
 * max_queue_length are plain ints, while the methods below parse string stats with Function.getInt
 * when they need a number.
 */
public class Model_Unit_Level implements Cloneable {
    public String build_cost_elixir;
    public String build_cost_gold;
    public String cumulative_cost_elixir;
    public String cumulative_cost_gold;
    public String rearm_cost;
    public String rage_level;
    public String special_ability_level;
    public String freeze_time_after_death;
    public String freeze_duration;
    public String shield_hitpoints;
    public String shield_strength;
    public String sp_death_damage;
    public String stun_duration;
    public String overcharge_damage;
    public String multi_target_dps;
    public String single_target_dps;
    public String upgrade_cost_fuses;
    public String upgrade_cost_gears;
    public String upgrade_cost_rods;
    public String trigger_radius;
    public String lifetime;
    /**
     * Read first by getCapacity; any value above zero wins over the string capacities, so the int
     * default of 0 counts as unset there.
     */
    public int max_queue_length;
    public String wood_per_hour;
    public String stone_per_hour;
    public String dps_on_resource_buildings;
    public String max_number_buildings;
    public String capture_duration;
    public String spawned_skeletons;
    /**
     * Appended to the title for "_" pics and for "G" pic types in getPic, and compared against
     * unit.start_gear_level to decide the gear suffix.
     */
    public int level;
    public String rage_durration;
    public String bonus_attack_per_minute;
    public String bonus_attack_per_group;
    public String bonus_health_per_group;
    public String last_stand_hitpoints;
    public String research_time;
    public String research_cost;

    public String burn_damage_per_second;
    public String hp_healed_per_hit;
    public String troop_level_hitpoints;
    public String common_troop_level_reached;
    public String rare_troop_level_reached;
    public String epic_troop_level_reached;
    public String legendary_troop_level_reached;
    public String bonus_attack_per_rebirth;
    public String bonus_health_per_rebirth;
    public String spear_goblin_level;
    public String skeletons_level;
    public String duration;
    public String gold_per_hour;
    public String total_heal;
    public String damage_increase;
    public String speed_increase;
    public String total_residual_burn_damage;
    public String build_cost_type;
    public String first_hit_damage;
    public String second_hit_damage;
    public String currency_type;
    public String tantrum_damage;
    public String wood_capacity;
    public String stone_capacity;
    public String gold_capacity;
    public String speed_bonus;
    public String goblin_level;
    public String catch_up_point;
    public String big_bomb_damage;
    public String big_bomb_damage_vs_walls;
    public String siege_machine_capacity;
    public String upgrade_cost_gold;
    public String epic_level;
    public String common_level;
    public String legendary_level;
    public String epic;
    public String common;
    public String legendary;
    public String troops_capacity;
    public String protection_health;
    public String grenade_damage;
    public String activation_housing_space;
    public String rare_level;
    /**
     * Only the exact value "G" changes getPic: it discards the name chosen from pic and uses title
     * + level + "G".
     */
    public String pic_type;
    public String maximum_skeletons_summoned;
    public String eggs_health;
    public String catch_up_point_construction;
    public String catch_up_point_boost;
    public String protect;
    public String housing_space_revived;
    public String skeleton_barrel_death_damage;
    public String skeleton_barrel_hitpoints;
    public String explorable_regions_cumulative;
    public String explorable_islands_cumulative;
    public String unlocked_siege_machine;
    /**
     * Third choice in getCapacity, consulted only when neither max_queue_length nor troop_capacity
     * yields a positive number.
     */
    public String spell_capacity;
    public String armory;
    /**
     * Selects the getPic naming mode: "_" means title plus level, "0" means title alone, and any
     * other text is appended to the title as it is; null or empty is rewritten to "_" on the first
     * getPic call.
     */
    public String pic;
    public String sp_damage;
    public String max_dive_depth;
    public String regeneration;
    public String heal_speed;
    public String drone_arming_time;
    public String damage_per_second;
    public String capacity;
    public String new_explorable_regions;
    public String new_explorable_islands;
    public String clone_capacity;
    public String hitpoints;
    public String attack_rate_decrease;
    public String attack_speed;
    public String speed_decrease;
    public String shock_duration;
    public String relative_boost;
    public String boost_duration;
    public String boost_cost;
    public String power_punch_damage;
    public String hp_healed_per_attack;
    public String drone_count;
    public String elixir_capacity;
    public String time_gained_per_boost;
    public String barbarian_hitpoints;
    public String spawned_barbarians;
    public String upgrade_cost_iron;
    public String cost_to_load;
    public String time_to_fill;
    public String heal_per_second;
    public String heal_range;
    public String invasion_cap;
    public String energy_capacity;
    public String skeleton_attack_bonus;
    public String skeleton_hitpoints;
    public String skeleton_damage;
    public String lava_pups_spawned;
    public String number_of_targets;
    public String ranged_attack_bonus;
    public String area_damage;
    public String multi_damage_per_second;
    public String total_damage;
    public String bats_generated;
    public String bats_summon_cooldown;
    public String bats_summoned;
    public String healing_per_second;
    public String healing_per_pulse;
    public String upgrade_cost;
    public String single_damage_per_second_initial;
    public String single_damage_per_second_after_1_5s;
    public String single_damage_per_second_after_5_25s;
    public String jump_damage;
    public String skeleton_burst_damage;
    public String skeleton_burst_spawned_skeletons;
    public String maximum_damage_per_second;
    public String initial_damage;
    public String critter_hitpoints;
    public String critter_movement_speed;
    public String critter_damage_per_second;
    public String critter_attack_speed;
    public String critter_attack_range;
    public String critter_spawn_rate;

    public String shockwave_damage;
    public String shield_duration;
    public String crown_tower_damage;
    public String number_of_bat_swarm;
    public String max_hitpoints_increase;
    public String damage_per_second_burst;
    public String slow_duration;
    public String housing_space;
    public String gear_up_time;
    public String gear_up_cost;
    public int[] nums_for_break_wall;
    public String shrapnel_count;
    public String shrapnel_damage;
    public String damage_per_second_a;
    public String damage_per_second_b;
    public String girl_hitpoints;
    public String number_of_units_per_army_camp;
    public String number_of_army_camps;
    public String explosion_radius;
    public String shot_color;
    public String projectile_range;
    public String upgrade_cost_stone;
    public String bomb_damage;
    public String shield_health;
    public String damage_per_salvo;
    public String sp_hitpoints;
    public String dash_damage;
    public String time_until_full;
    public String spawn_damage;
    public String regen_time;
    public String upgrade_cost_capacitors;
    public String barbarian_damage_per_second;
    public String skeleton_damage_per_second;
    public String approximate_damage_per_second;
    public String single_missile_damage;
    public String boy_hitpoints;
    public String experience_gained;
    public String barbarian_level;
    public String skeleton_level;
    public String barbarian_damage;
    public String girl_damage;
    public String boy_damage_per_second_a;
    public String boy_damage_per_second_b;
    public String percent_hitpoints_increase;
    public String castle_health;
    public String boy_damage_per_second;
    public String girl_damage_per_second_a;
    public String girl_damage_per_second_b;
    public String troops_housed;
    public String training_time;
    public String training_cost;
    public String bat_level;
    public String critters_deployed;
    public String troops_housed_barbarians;
    public String troops_housed_archers;
    public String upgrade_cost_wood;
    public String charge_damage;
    public String damage_limit;
    public String damage_bonus;
    public String spawned_units;
    public String dark_elixir_capacity;
    public String upgrade_time;
    public String damage_boost;
    public String hero_level_required;
    public String damage_per_attack;
    public String max_damage_per_second;
    public String area_of_effect_radius;
    public String attack;
    public String bones_health_per_minute;
    public String boy_damage;
    public String build_cost;
    public String build_time;
    public String builder_hall_level_required;
    public String cloak_duration;
    public String critters_per_burst;
    public String cumulative_cost;
    public String damage;
    public String damage_decrease;
    public String damage_on_death;
    public String damage_per_hit;
    public String damage_per_shot;
    public String damage_per_strike;
    public String damage_radius;
    public String damage_reduction;
    public String damage_type;
    public String damage_upon_death;
    public String damage_vs_walls;
    public String damage_when_destroyed;
    public String death_damage;
    public String drone_movement_speed;
    public String fire_spirits_level;
    public String girl_damage_per_second;
    public String headquarters_level_required;
    public String health;
    public String health_after_revival;
    public String hero_token_upgrade_cost;
    public String instant;
    public String laboratory_level_required;
    public String magic_cost;
    public String magic_damage;
    public String magic_heal;
    public String next_common_card_level;
    public String next_epic_card_level;
    public String next_legendary_card_level;
    public String next_rare_card_level;
    public String picture;
    public String production_rate;
    public String production_time_per_gem;
    public String prototype_defense_limit;
    public String push_distance;
    public String push_strength;
    public String rare;
    public String residual_burn_damage;
    public String skeleton_damage_per_second_a;
    public String skeleton_damage_per_second_b;
    public String skeletons_generated;
    public String skeletons_summon_cooldown;
    public String sp_damage_per_second;
    public String sp_damage_per_second_a;
    public String sp_damage_per_second_b;
    public String spell_unlocked;
    public String spring_capacity;
    public String spring_weight;
    public String standard_damage_per_second;
    public String star_laboratory_level_required;
    public String statues;
    public String statues_capacity;
    public String storage_gold_capacity;
    public String storage_iron_capacity;
    public String storage_stone_capacity;
    public String storage_wood_capacity;
    public String town_hall_level;
    public String town_hall_level_required;
    /**
     * Second choice in getCapacity, parsed with Function.getInt and used only when the result is
     * positive.
     */
    public String troop_capacity;
    public String troop_level;
    public String typical_damage_per_second;
    public String unit_unlocked;
    public String weapon_lab_level_required;

    /**
     * Builds the attribute list by delegating to DataMgr.getAttrList with this object, the field
     * names pic_type, max_queue_length, level, picture and pic, and -1.
     */
    public List<SimpleModel> getAttrList(Model_Unit unit) {

        return DataMgr.getAttrList(new String[]{"pic_type", "max_queue_length", "level", "picture", "pic"}, this, -1);
    }

    /**
     * Returns the first positive of max_queue_length, troop_capacity and spell_capacity, else 0.
     * Example: max_queue_length 0, troop_capacity "20", spell_capacity "11" gives 20; if
     * troop_capacity parses to zero or less, the same level gives 11.
     */
    public int getCapacity() {
        if (max_queue_length > 0) return max_queue_length;
        int capacity = Function.getInt(troop_capacity);
        if (capacity > 0) return capacity;
        capacity = Function.getInt(spell_capacity);
        if (capacity > 0) return capacity;
        // Reached when all three are zero or negative, so callers get the same 0 for unset and for
        // an actual zero capacity.
        return 0;
    }

    /**
     * Builds the image path for this level. It starts from a title-based name, adds any suffixes,
     * then strips spaces and punctuation. unit.title must not be null. This also changes
     * this.pic: the first call replaces a null or empty value with "_".
     */
    public String getPic(Model_Unit unit, boolean isGear) {
        // The local copy is only used for the null-or-empty test; every later check reads
        // this.pic, which by then is never null.
        String pic = this.pic;
        // Normalising null and empty to "_" makes both fall into the level-suffix mode below.
        if (pic == null || pic.isEmpty())
            this.pic = "_";
        String name = unit.title;
        String picName;
        // Without this mapping the slash would reach the file name, because the clean-up step near
        // the end strips spaces, dots, hyphens and apostrophes but not slashes.
        if (unit.title.equals("Golem/Golemite"))
            name = "Golem";
        // Example with title "Archer Tower" and level 7: pic "_" gives "Archer Tower7", "0" gives
        // "Archer Tower", and "B" gives "Archer TowerB".
        if (this.pic.equals("_"))
            picName = name + level;
        else if (this.pic.equals("0"))
            picName = name;
        else picName = name + this.pic;


        // A "G" pic_type on this level replaces whatever the pic mode chose, so this.pic has no
        // effect on such levels.
        if (this.pic_type != null) {
            if (this.pic_type.equals("G")) {
                picName = name + level + "G";
            }
        }

        // The gear suffix needs isGear, a positive start_gear_level and this level at or above it;
        // with a start of 3, levels 3 and up get "G" while levels 1 and 2 do not. It is added
        // after the pic_type step, so a level with pic_type "G" can end in "GG".
        if (isGear) {
            if (unit.start_gear_level > 0 && level >= unit.start_gear_level)
                picName = picName + "G";
        }

        // The unit's own pic_type is appended last, after both possible "G" suffixes, so it
        // reaches every level of that unit.
        if (unit.pic_type != null && unit.pic_type.length() > 0)
            picName = picName + unit.pic_type;

        // Spaces become underscores before dots and hyphens are removed, so "St. Ice-Wall 2"
        // becomes "St_IceWall_2"; the result is then prefixed with the units path and ends in
        // ".png".
        picName = picName.replace(" ", "_").replace(".", "").replace("-", "").replace("'", "");
        return ClashKeys.get_path_units() + picName + ".png";
    }
}
