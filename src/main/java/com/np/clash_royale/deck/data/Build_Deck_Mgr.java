/*
 * Persists deck-building state in SharedPreferences as Gson JSON: the current build as a
 * DeckModel, a SetupConfig and the list of saved decks, each in its own preferences file under its
 * own key. Every method reassigns the shared static listType to the type it needs before
 * converting, so none depends on the value another call left behind. Saves use commit, which
 * writes synchronously and returns whether the write succeeded. Loads of an absent key differ: the
 * current build comes back null, while setup and the saved list fall back to new objects.
 */
package com.np.clash_royale.deck.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.np.clash_royale.deck.models.DeckModel;
import com.np.clash_royale.deck.models.DeckSavedModel;
import com.np.clash_royale.deck.models.SetupConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Build_Deck_Mgr {
    /**
     * One Gson instance is shared by every load and save.
     */
    static Gson gson = new Gson();
    static Type listType = new TypeToken<SetupConfig>() {
    }.getType();
    /**
     * Each pair names a preferences file and the key holding the JSON inside it.
     */
    private static final String key_curr_build = "key_curr_build";
    private static final String key_curr_build_value = "key_curr_build_value";
    private static final String key_setup = "coc_setup_key";
    private static final String key_setup_value = "coc_setup_key_value";
    private static final String key_list_army = "key_list_army";
    private static final String key_list_army_value = "key_list_army_value";

    public static DeckModel loadCurrBuild(Context ctx) {
        listType = new TypeToken<DeckModel>() {
        }.getType();
        SharedPreferences appSharedPrefs = ctx.getSharedPreferences(key_curr_build, Context.MODE_PRIVATE);
        String data = appSharedPrefs.getString(key_curr_build_value, null);
        DeckModel deck;
        // When nothing is stored, data is null and Gson returns null for it.
        deck = gson.fromJson(data, listType);
        if (deck == null) {
            return null;
        }
        return deck;
    }

    public static boolean saveCurrBuild(DeckModel deck, Context ctx) {
        listType = new TypeToken<DeckModel>() {
        }.getType();
        // A null deck is serialised as the text null, which later loads back as a null build.
        String json = gson.toJson(deck, listType);
        SharedPreferences appSharedPrefs = ctx.getSharedPreferences(key_curr_build, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(key_curr_build_value, json);
        // commit blocks until written and reports success, unlike apply.
        return prefsEditor.commit();
    }

    public static boolean saveSetup(SetupConfig setup, Context ctx) {
        listType = new TypeToken<SetupConfig>() {
        }.getType();
        String json = gson.toJson(setup, listType);
        SharedPreferences appSharedPrefs = ctx.getSharedPreferences(key_setup, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(key_setup_value, json);
        return prefsEditor.commit();
    }

    public static SetupConfig loadSetup(Context ctx) {
        listType = new TypeToken<SetupConfig>() {
        }.getType();
        SharedPreferences appSharedPrefs = ctx.getSharedPreferences(key_setup, Context.MODE_PRIVATE);
        String data = appSharedPrefs.getString(key_setup_value, null);
        SetupConfig setup;
        setup = gson.fromJson(data, listType);
        if (setup == null) {
            // A missing setup yields a default-constructed SetupConfig, so callers never receive
            // null.
            return new SetupConfig();
        }
        return setup;
    }

    public static boolean saveArmy(List<DeckSavedModel> list, Context ctx) {
        listType = new TypeToken<List<DeckSavedModel>>() {
        }.getType();
        // The whole list is stored as one JSON string, so callers load, modify and save the
        // complete list.
        String json = gson.toJson(list, listType);
        SharedPreferences appSharedPrefs = ctx.getSharedPreferences(key_list_army, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(key_list_army_value, json);
        return prefsEditor.commit();
    }

    public static List<DeckSavedModel> loadArmy(Context ctx) {
        listType = new TypeToken<List<DeckSavedModel>>() {
        }.getType();
        SharedPreferences appSharedPrefs = ctx.getSharedPreferences(key_list_army, Context.MODE_PRIVATE);
        String data = appSharedPrefs.getString(key_list_army_value, null);
        List<DeckSavedModel> list;
        list = gson.fromJson(data, listType);
        if (list == null) {
            // A mutable ArrayList is returned so callers can add to it and pass it straight to
            // saveArmy.
            return new ArrayList<>();
        }
        return list;
    }
}
