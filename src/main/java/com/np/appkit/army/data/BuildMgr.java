/*
 * Stores and rebuilds army build data. The current build items, the saved army builds and a setup
 * config are each kept as Gson JSON in their own SharedPreferences file, with listType reassigned
 * before each conversion. getBuild fills a Model_Build_Item from a Model_Unit and derives its
 * time, cost and space totals. getListBuildAll either refreshes every saved current item that way
 * or, when nothing is saved, builds new items for the non-child units of types 183 and 185, and
 * the filter and total methods all start from that list. getListSetupCoC turns the saved setup
 * levels into fifteen SetupModel entries that read the shared Global_Application.setupItem.
 */
package com.np.appkit.army.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np._data.ClashKeys;
import com.np._data.DataMgr;
import com.np.appkit.army.models.ArmyModel;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.army.models.SetupConfig;
import com.np.appkit.army.models.SetupModel;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BuildMgr {

    /**
     * One Gson instance shared by all save and load methods.
     */
    static Gson gson = new Gson();
    /**
     * Each save and load method sets this to its own type right before converting.
     */
    static Type listType = new TypeToken<SetupConfig>() {
    }.getType();


    /**
     * Saved items keep their level and amount, and getBuild recomputes everything else, e.g. a
     * saved amount of 2 gets totals of twice the unit's values. On any exception the crash is
     * reported and the list built so far is returned, which is empty if loading itself failed.
     */
    static public List<Model_Build_Item> getListBuildAll(Context ctx) {
        List<Model_Build_Item> listAll = new ArrayList<>();
        try {
            listAll = loadCurrBuild(ctx);

            if (listAll == null) {
                listAll = new ArrayList<>();
                // With nothing saved, a default list is built from units of typeIds 183 and 185,
                // each item at level 1 and amount 0.
                int typeIds[] = new int[]{183, 185};
                for (int i = 0; i < typeIds.length; i++) {
                    int typeId = typeIds[i];
                    List<Model_Unit> list = DataMgr.getListByType(ctx, typeId, 0);
                    for (int j = 0; j < list.size(); j++) {
                        Model_Unit u = list.get(j);
                        // Child units are skipped, so only units with is_child false get an entry.
                        if (!u.is_child) {
                            Model_Build_Item model = getBuild(null, u);
                            listAll.add(model);
                        }

                    }
                }
            } else {
                for (Model_Build_Item model_order : listAll) {
                    Model_Unit u = DataMgr.getItemByIndex(ctx, model_order.cocId);
                    // getBuild updates model_order itself.
                    getBuild(model_order, u);
                }
            }

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return listAll;
    }

    /**
     * Keeps items of the type whose amount is above zero, in their original order.
     */
    static public List<Model_Build_Item> getListBuildByTypeHasAmount(Context ctx, int typeId) {
        List<Model_Build_Item> listOfType = getListBuildByTypeId(ctx, typeId);
        List<Model_Build_Item> list = new ArrayList<>();
        for (Model_Build_Item model : listOfType) {
            if (model.amount > 0)
                list.add(model);
        }
        return list;
    }

    /**
     * Each call re-reads storage and unit data through getListBuildAll before filtering by typeId.
     */
    static public List<Model_Build_Item> getListBuildByTypeId(Context ctx, int typeId) {
        List<Model_Build_Item> listAll = getListBuildAll(ctx);
        List<Model_Build_Item> list = new ArrayList<>();
        for (Model_Build_Item item : listAll) {
            if (item.typeId == typeId)
                list.add(item);
        }
        return list;
    }

    /**
     * When given null, creates an item at level 1 and amount 0. Then it copies identity fields
     * from the unit, recomputes the totals and returns the same object. A failure is reported and
     * the partly filled item is returned.
     */
    static public Model_Build_Item getBuild(Model_Build_Item item, Model_Unit u) {

        if (item == null) {
            try {
                item = new Model_Build_Item();
                item.level = 1;
                item.amount = 0;
            } catch (Exception ex) {
                Keys.reportCrash(ex);
                return item;
            }
        }

        try {
            item.typeId = u.typeId;
            item.catId = u.catId;
            item.cocId = u.index;
            item.name = u.name;
            item.title = u.title;
            item.pic = ClashKeys.getPic_Unit_Build(u.title);
            item.elixir_type = u.elixir_type;
            item.housing_space = Function.getInt(u.housing_space);

            // The cost comes from the item's own level; if the unit has no such level,
            // training_cost keeps its earlier value.
            Model_Unit_Level level = u.getLevel(item.level);
            if (level != null) {
                item.training_cost = Function.getInt(level.training_cost);
            }
          // training_time is set for catId 185 from brewing_time times 60, e.g. 5 gives 300, and
          // for troops (catId 183) from train_time in seconds. Other categories keep the
          // training_time the item already had.
          if (u.catId == 185) {
                item.training_time = Function.getInt(u.brewing_time) * 60;
            }
          if (u.catId == 183) {
                item.training_time = Function.getInt(u.train_time);
            }

            // An amount of 0 falls back to one unit's value, e.g. training_time 300 gives
            // total_time 300 at amount 0 and 1200 at amount 4.
            item.total_time = item.amount==0?item.training_time:item.training_time * item.amount;
            item.total_cost = item.amount==0?item.training_cost:item.training_cost * item.amount;

            item.total_space = item.amount== 0?item.housing_space:item.housing_space*item.amount;
            // Has no fallback, so amount 0 gives 0, e.g. housing_space 5 and amount 3 give 15;
            // getTotalSpace sums this field.
            item.real_total_space = item.housing_space*item.amount;

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }

        return item;
    }

    /**
     * Adds real_total_space over the type's items, so items with amount 0 add nothing.
     */
    static public int getTotalSpace(int typeId, Context ctx){
        int space = 0;
        List<Model_Build_Item> list = getListBuildByTypeId(ctx,typeId);
        for (Model_Build_Item item: list) {
            space+=item.real_total_space;
        }
        return  space;
    }


    /**
     * Looks up the unit by the item's cocId and refreshes the item in place, so cocId must already
     * be set.
     */
    static public Model_Build_Item getBuild(Model_Build_Item item, Context ctx) {
        Model_Unit u = DataMgr.getItemByIndex(ctx, item.cocId);
        return getBuild(item, u);
    }


    //CurrBuild
    private static final String key_curr_build = "key_curr_build";
    private static final String key_curr_build_value = "key_curr_build_value";

    /**
     * Stores the whole list as one JSON string; commit writes synchronously and returns whether
     * the write succeeded.
     */
    public static boolean saveCurrBuild(List<Model_Build_Item> list, Context ctx) {
        listType = new TypeToken<List<Model_Build_Item>>() {
        }.getType();
        String json = gson.toJson(list, listType);

        SharedPreferences sp = ctx.getSharedPreferences(key_curr_build, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key_curr_build_value, json);
        return editor.commit();
    }

    /**
     * Returns the saved current build, or null if none is saved
     */
    public static List<Model_Build_Item> loadCurrBuild(Context ctx) {
        // With no saved value the string is null, and Gson returns null for it; that null is how
        // getListBuildAll knows to build defaults.
        List<Model_Build_Item> list = null;
        String gJson = null;
        listType = new TypeToken<List<Model_Build_Item>>() {
        }.getType();

        SharedPreferences sp = ctx.getSharedPreferences(key_curr_build, Context.MODE_PRIVATE);
        gJson = sp.getString(key_curr_build_value, null);
        list = gson.fromJson(gJson, listType);

        return list;
    }


    //SETUP CONFIG
    private static final String key_setup = "coc_setup_key";
    private static final String key_setup_value = "coc_setup_key_value";

    /**
     * Overwrites the single stored setup JSON with this config.
     */
    public static boolean saveSetup(SetupConfig setup, Context ctx) {
        listType = new TypeToken<SetupConfig>() {
        }.getType();
        String json = gson.toJson(setup, listType);

        SharedPreferences sp = ctx.getSharedPreferences(key_setup, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key_setup_value, json);
        return editor.commit();
    }

    /**
     * Returns the saved setup config, or a new one if none is saved
     */
    public static SetupConfig loadSetup(Context ctx) {
        SetupConfig setupConfig;
        String gJson;
        listType = new TypeToken<SetupConfig>() {
        }.getType();

        SharedPreferences sp = ctx.getSharedPreferences(key_setup, Context.MODE_PRIVATE);
        gJson = sp.getString(key_setup_value, null);
        setupConfig = gson.fromJson(gJson, listType);

        // A missing config gives a new SetupConfig, so callers can read its level fields without a
        // null check.
        if (setupConfig == null)
            return new SetupConfig();
        else
            return setupConfig;
    }


    //SETUP COC
    public static List<SetupModel> getListSetupCoC(Context ctx, int type) {

        // Builds the full list and keeps the entries whose setupType equals type, e.g. 202 keeps
        // all six barrack entries.
        List<SetupModel> listAll = getListSetupCoC(ctx);
        List<SetupModel> list = new ArrayList<>();
        for (SetupModel model : listAll) {
            if (model.setupType == type)
                list.add(model);
        }
        return list;
    }

    /**
     * Pairs each slot with its level from the saved config.
     */
    public static List<SetupModel> getListSetupCoC(Context ctx) {
        List<SetupModel> list = new ArrayList<>();
        SetupConfig config = loadSetup(ctx);
        // The entries below read Global_Application.setupItem, so DataMgr.getListAll is called
        // first when it is still null.
        if (Global_Application.setupItem==null)
            DataMgr.getListAll(ctx);
        //BARRACKS
        SetupModel barrack1 = new SetupModel();
        barrack1.coc = Global_Application.setupItem.barrack;
        // Each slot has its own fixed setupKey, while all four barracks share the same coc object.
        barrack1.setupKey = "setup_barrack1Key";
        barrack1.setupType = 202;
        barrack1.setupLevel = config.barrack1Level;

        SetupModel barrack2 = new SetupModel();
        barrack2.coc = Global_Application.setupItem.barrack;
        barrack2.setupKey = "setup_barrack2Key";
        barrack2.setupType = 202;
        barrack2.setupLevel = config.barrack2Level;

        SetupModel barrack3 = new SetupModel();
        barrack3.coc = Global_Application.setupItem.barrack;
        barrack3.setupKey = "setup_barrack3Key";
        barrack3.setupType = 202;
        barrack3.setupLevel = config.barrack3Level;

        SetupModel barrack4 = new SetupModel();
        barrack4.coc = Global_Application.setupItem.barrack;
        barrack4.setupKey = "setup_barrack4Key";
        barrack4.setupType = 202;
        barrack4.setupLevel = config.barrack4Level;

        //BARRACKS DARK
        SetupModel barrackDark1 = new SetupModel();
        // Dark barracks also use setupType 202, so filtering by type returns them together with
        // the normal barracks.
        barrackDark1.coc = Global_Application.setupItem.barrackDark;
        barrackDark1.setupKey = "setup_barrackDark1Key";
        barrackDark1.setupType = 202;
        barrackDark1.setupLevel = config.barrackDark1Level;

        SetupModel barrackDark2 = new SetupModel();
        barrackDark2.coc = Global_Application.setupItem.barrackDark;
        barrackDark2.setupKey = "setup_barrackDark2Key";
        barrackDark2.setupType = 202;
        barrackDark2.setupLevel = config.barrackDark2Level;

        //SPELL
        SetupModel spell = new SetupModel();
        // Both spell entries use setupType 203.
        spell.coc = Global_Application.setupItem.spell;
        spell.setupKey = "setup_spellKey";
        spell.setupType = 203;
        spell.setupLevel = config.spellLevel;

        SetupModel spellDark = new SetupModel();
        spellDark.coc = Global_Application.setupItem.spellDark;
        spellDark.setupKey = "setup_spellDarkKey";
        spellDark.setupType = 203;
        spellDark.setupLevel = config.spellDarkLevel;

        //CAMS
        SetupModel cam1 = new SetupModel();
        // All four cam entries use setupType 201 and share the cam object.
        cam1.coc = Global_Application.setupItem.cam;
        cam1.setupKey = "setup_cam1Key";
        cam1.setupType = 201;
        cam1.setupLevel = config.cam1Level;

        SetupModel cam2 = new SetupModel();
        cam2.coc = Global_Application.setupItem.cam;
        cam2.setupKey = "setup_cam2Key";
        cam2.setupType = 201;
        cam2.setupLevel = config.cam2Level;

        SetupModel cam3 = new SetupModel();
        cam3.coc = Global_Application.setupItem.cam;
        cam3.setupKey = "setup_cam3Key";
        cam3.setupType = 201;
        cam3.setupLevel = config.cam3Level;

        SetupModel cam4 = new SetupModel();
        cam4.coc = Global_Application.setupItem.cam;
        cam4.setupKey = "setup_cam4Key";
        cam4.setupType = 201;
        cam4.setupLevel = config.cam4Level;

        //HERO
        SetupModel king = new SetupModel();
        // The three hero entries use setupType 200.
        king.coc = Global_Application.setupItem.king;
        king.setupKey = "setup_kingKey";
        king.setupType = 200;
        king.setupLevel = config.kingLevel;

        SetupModel queen = new SetupModel();
        queen.coc = Global_Application.setupItem.queen;
        queen.setupKey = "setup_queenKey";
        queen.setupType = 200;
        queen.setupLevel = config.queenLevel;


        SetupModel warden = new SetupModel();
        warden.coc = Global_Application.setupItem.warden;
        warden.setupKey = "setup_wardenKey";
        warden.setupType = 200;
        warden.setupLevel = config.wardenLevel;


        // This insertion order is the order of the returned list and of the lists filtered from
        // it.
        list.add(barrack1);
        list.add(barrack2);
        list.add(barrack3);
        list.add(barrack4);
        list.add(barrackDark1);
        list.add(barrackDark2);

        list.add(spell);
        list.add(spellDark);

        list.add(cam1);
        list.add(cam2);
        list.add(cam3);
        list.add(cam4);

        list.add(king);
        list.add(queen);
        list.add(warden);

        return list;
    }


    //ListArmySaved
    private static final String key_list_army = "key_list_army";
    private static final String key_list_army_value = "key_list_army_value";

    /**
     * Replaces the whole stored list; ArmyAdapter's load and delete change a loaded copy and rely
     * on this to write it back.
     */
    public static boolean saveArmy(List<ArmyModel> list, Context ctx) {
        listType = new TypeToken<List<ArmyModel>>() {
        }.getType();
        String json = gson.toJson(list, listType);

        SharedPreferences sp = ctx.getSharedPreferences(key_list_army, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key_list_army_value, json);
        return editor.commit();
    }

    /**
     * Returns the saved army builds, or an empty list if none are saved
     */
    public static List<ArmyModel> loadArmy(Context ctx) {
        List<ArmyModel> list = null;
        String gJson = null;
        listType = new TypeToken<List<ArmyModel>>() {
        }.getType();

        SharedPreferences sp = ctx.getSharedPreferences(key_list_army, Context.MODE_PRIVATE);
        gJson = sp.getString(key_list_army_value, null);
        // Each call parses a new list, so changes to it stay local until saveArmy stores them.
        list = gson.fromJson(gJson, listType);

        if (list == null)
            list = new ArrayList<>();

        return list;
    }


}
