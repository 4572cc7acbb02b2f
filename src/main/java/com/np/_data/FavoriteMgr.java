/*
 * Keeps the user's favorite unit numbers as one JSON array string in private SharedPreferences and
 * reads it back on every call. favorite toggles a number and writes the whole list back.
 * checkFavorite and getListFavorite only read the list. getListFavorite turns each stored number
 * into a unit through DataMgr.getItemByIndex, so the numbers serve as positions in the full unit
 * list.
 */
package com.np._data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.np.appkit.models.Model_Unit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteMgr {

    private static final String prefs_name = "coc_toolkits_keyf";
    private static final String key_value = "coc_toolkits_key_value";
    static Gson gson = new Gson();
    // we're going to store a json of our list
    static Type listType = new TypeToken<List<Integer>>() {
    }.getType();

    public static boolean checkFavorite(int id, Context context) {
        List<Integer> listFavorites = loadArray(context);
        // Each stored Integer is unboxed for the comparison, so equal values match even outside
        // the small cached Integer range.
        for (Integer itemId : listFavorites) {
            if (itemId == id)
                return true;
        }
        return false;
    }

    public static List<Model_Unit> getListFavorite(Context context) {
        List<Model_Unit> list = new ArrayList<>();
        List<Integer> arrayFavorite = loadArray(context);
        for (Integer itemId : arrayFavorite) {
            Model_Unit unit = DataMgr.getItemByIndex(context, itemId);
            list.add(unit);
        }
        return list;
    }

    public static boolean favorite(int id, Context context) {
        List<Integer> listFavorites = loadArray(context);
        boolean isAdded;
        // Acts as a toggle: a present id is removed, an absent one appended, and the return value
        // says which happened; the list stays free of duplicates while only this method writes it.
        if (listFavorites.contains(id)) {
            listFavorites.remove(new Integer(id)); //prevent remove by index
            isAdded = false;
        } else {
            listFavorites.add(id);
            isAdded = true;
        }
        saveArray(listFavorites, context);
        return isAdded;
    }

    private static boolean saveArray(List<Integer> myList, Context context) {
        // used for storing arrays
        String json = gson.toJson(myList, listType);
        SharedPreferences prefs = context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key_value, json);
        // commit writes synchronously and returns whether it succeeded; favorite ignores that
        // result.
        return editor.commit();
    }

    public static List<Integer> loadArray(Context context) {
        // used for retrieving arrays
        SharedPreferences prefs = context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE);
        String json = prefs.getString(key_value, null);

        List<Integer> list = new ArrayList<>();
        // With no saved value yet, the result is an empty mutable list.
        if (json == null)
            return list;
        list = gson.fromJson(json, listType);
        return list;
    }
}
