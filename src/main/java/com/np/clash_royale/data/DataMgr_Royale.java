/*
 * Serves card and deck data from lazily filled caches in Global_Application. getListAll loads
 * every card once from JsonMgr_Royale, and getListByType filters that list by type and category
 * ids or switches to favorites. Popular decks are loaded once, each has get_list_card run on it
 * before caching, and a second overload filters them by category and arena. getRandomDeck draws
 * eight distinct card indexes and averages their elixir cost. The card cache is the same
 * listUnitsDone field the castle crush data manager fills, so whichever loads first serves both.
 */
package com.np.clash_royale.data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np._data.DataMgr;
import com.np._data.FavoriteMgr;
import com.np.appkit.models.Model_Unit;
import com.np.clash_royale.deck.models.DeckModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataMgr_Royale {
    public static List<Model_Unit> getListAll(Context ctx) {
        // A null loader result is not cached, so the next call tries loading again.
        if (Global_Application.listUnitsDone != null) {
            return Global_Application.listUnitsDone;
        }
        Global_Application.listUnitsDone = JsonMgr_Royale.getListAll(ctx);
        return Global_Application.listUnitsDone;
    }

    public static List<Model_Unit> getListByType(Context context, int typeId,
                                                 int catId) {
        List<Model_Unit> listUnitsByType = new ArrayList<Model_Unit>();
        // 2000 selects the favorites list
        if (typeId == 2000) {
            listUnitsByType = FavoriteMgr.getListFavorite(context);
        } else {
            for (Model_Unit item : getListAll(context)) {
                // Branches match both ids, type only when catId <= 0, or cat only when typeId <
                // 0. Both negative matches nothing.
                if (catId > 0 && typeId >= 0) {
                    if (item.typeId == typeId && item.catId == catId) {
                        listUnitsByType.add(item);
                    }
                } else if (catId <= 0 && typeId >= 0) {
                    if (item.typeId == typeId) {
                        listUnitsByType.add(item);
                    }
                } else if (catId >= 0 && typeId < 0) {
                    if (item.catId == catId) {
                        listUnitsByType.add(item);
                    }
                }
            }
        }
        return listUnitsByType;
    }

    public static List<Model_Unit> getListUnitsFilter(Context context, int type) {
        List<Model_Unit> listsFilter = new ArrayList<Model_Unit>();
        // The type argument plays no part; the result is always the root 120 list.
        listsFilter.addAll(DataMgr.getListByRoot(context, 120));
        return listsFilter;
    }

    public static List<DeckModel> getList_Popular_Decks(Context ctx) {

        // A cached list was stored only after the loop below, so every deck in it has already had
        // get_list_card run.
        if (Global_Application.list_popular_decks != null) {
            return Global_Application.list_popular_decks;
        }
        List<DeckModel> list_deck = JsonMgr_Royale
                .get_Popular_Decks(ctx);
        for (DeckModel item : list_deck) {
            // Runs once per deck per load, not once per request, because the list is cached right
            // after.
            item.get_list_card(ctx);
        }
        Global_Application.list_popular_decks = list_deck;
        return list_deck;
    }

    public static List<DeckModel> getList_Popular_Decks(Context ctx,
                                                        int cat_id, int arena_id) {
        // The returned list is new, but it holds the same deck objects as the shared cache, so
        // changing a deck changes the cached one.
        List<DeckModel> list_deck = getList_Popular_Decks(ctx);
        List<DeckModel> list_filter = new ArrayList<DeckModel>();
        for (DeckModel item : list_deck) {
            // Both ids must match exactly; cat 1 with arena 3 keeps only decks whose cat_id is 1
            // and arena_id is 3.
            if (item.cat_id == cat_id && item.arena_id == arena_id) {
                list_filter.add(item);
            }
        }
        return list_filter;
    }

    public static DeckModel getRandomDeck(Context ctx) {
        // A fresh deck on each call; random decks are never cached.
        DeckModel model = new DeckModel();
        List<Model_Unit> all_items = getListAll(ctx);
        List<Integer> list_id = new ArrayList<Integer>();
        Random random = new Random();
        List<Model_Unit> list_random_cards = new ArrayList<Model_Unit>();
        int totalElix = 0;
        // pick 8 distinct card indexes, never index 49
        while (list_id.size() < 8) {
            // The loop ends only once 8 distinct indexes other than 49 exist, so the card list
            // needs at least 8 such indexes, and nextInt needs a size above zero.
            int rNum = random.nextInt(all_items.size());
            if (rNum != 49 && !list_id.contains(rNum)) {
                list_id.add(rNum);
            }
        }
        for (Integer index : list_id) {
            // Cards are fetched through DataMgr by index, not from all_items, so each drawn index
            // must also be valid there.
            Model_Unit item = DataMgr.getItemByIndex(ctx, index);
            list_random_cards.add(item);
            totalElix += item.elixir_cost;
        }
        model.list_cards = list_random_cards;
        // A total of 29 gives 3.625.
        model.average_elixir_cost = totalElix / 8f;
        return model;
    }
}
