/*
 * Turns three asset JSON files into the Royale flavor's card, deck and guide lists. Cards come
 * from DataMgr.getUnitFields over a parsed Royale_Json. Each card gets rarity and kind codes from
 * where its rarity and type strings sit in RARITIES and KINDS. Decks are flattened from five
 * category lists into one list tagged by category, and the guide getters share getGuideJson and
 * converGuide. The card and deck loaders catch any exception, report it and return what they had
 * built so far.
 */
package com.np.clash_royale.data;

import android.content.Context;

import com.google.gson.Gson;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.models.GuideModel;
import com.np.appkit.models.Model_Unit;
import com.np.clash_royale.Keys_Royale;
import com.np.clash_royale.deck.models.DeckModel;
import com.np.clash_royale.jsons.GuideJson;
import com.np.clash_royale.jsons.PDecks_Json;
import com.np.clash_royale.jsons.Royale_Json;
import com.np.mcpe_crafting.data.JsonMgr_MCPE_Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Royale flavor's cards, popular decks and guides, read with Gson from its assets.
 */
public class JsonMgr_Royale {
    // typeId of a card: its rarity; catId: its kind (the home tiles 5, 6 and 7).
    static final List<String> RARITIES = Arrays.asList(Keys_Royale.Str_RarityCommon, Keys_Royale.Str_RarityRare,
            Keys_Royale.Str_RarityEpic, Keys_Royale.Str_RarityLegendary);
    /**
     * Both lists are searched with indexOf, so their order fixes the codes: the first entry maps
     * to the base constant and each later one to the next value.
     */
    static final List<String> KINDS = Arrays.asList(Keys_Royale.Str_Troop, Keys_Royale.Str_Spell, Keys_Royale.Str_Building);

    /**
     * Every card of royale.json, in the file's field order; never null.
     */
    public static List<Model_Unit> getListAll(Context context) {
        List<Model_Unit> list = new ArrayList<>();
        try {
            String json = DataMgr.loadJson("jsons/royale.json", context);
            for (Model_Unit unit : DataMgr.getUnitFields(new Gson().fromJson(json, Royale_Json.class))) {
                unit.name = unit.title;
                unit.rootId = 120;
                // For example, a card of rarity Str_RarityEpic sits at index 2 and gets
                // Type_RarityCommon + 2. A rarity not in the list makes indexOf -1, one below
                // Type_RarityCommon. catId is worked out the same way, so a Spell gets Cat_Troop +
                // 1.
                unit.typeId = RARITIES.indexOf(unit.rarity) + Keys_Royale.Type_RarityCommon;
                unit.catId = KINDS.indexOf(unit.type) + Keys_Royale.Cat_Troop;
                unit.catName = unit.rarity;
                // index and id follow insertion order, so each matches the card's position in the
                // returned list.
                unit.index = list.size();
                unit.id = unit.index;
                list.add(unit);
            }
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return list;
    }

    /**
     * The decks of every category, cat_id 1 to 5 in the category spinner's order; never null.
     */
    public static List<DeckModel> get_Popular_Decks(Context context) {
        List<DeckModel> list = new ArrayList<>();
        try {
            String json = DataMgr.loadJson("jsons/popular_decks.json", context);
            PDecks_Json decks = new Gson().fromJson(json, PDecks_Json.class);
            if (decks == null) return list;
            // The order of this list sets cat_id: Ladder decks get 1, Tournament 2, Battle_2v2 3,
            // Grand_Challenge 4 and Classic_Challenge 5.
            List<List<DeckModel>> cats = Arrays.asList(decks.Ladder, decks.Tournament, decks.Battle_2v2,
                    decks.Grand_Challenge, decks.Classic_Challenge);
            for (int i = 0; i < cats.size(); i++) {
                // A category absent from the file is skipped without shifting the ids of the
                // categories after it.
                if (cats.get(i) == null) continue;
                for (DeckModel deck : cats.get(i)) {
                    deck.cat_id = i + 1;
                    list.add(deck);
                }
            }
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return list;
    }

    static GuideJson getGuideJson(Context context) {
        GuideJson guides = new Gson().fromJson(DataMgr.loadJson("jsons/guides.json", context), GuideJson.class);
        // A null parse result becomes an empty GuideJson, so the guide getters can read its fields
        // directly.
        return guides == null ? new GuideJson() : guides;
    }

    public static List<Model_Unit> getList_Guide_FreeGems(Context context) {
        return converGuide(null, 170);
    }

    public static List<Model_Unit> getList_Guide_Beginner(Context context) {
        return converGuide(getGuideJson(context).guide_beginer, 171);
    }

    public static List<Model_Unit> getList_Guide_Gameplay(Context context) {
        return converGuide(getGuideJson(context).guide_gameplay, 176);
    }

    /** Guides with a url and a name; never null. */
    static List<Model_Unit> converGuide(List<GuideModel> guides, int typeId) {
        if (guides == null) return new ArrayList<>();
        return JsonMgr_MCPE_Tool.converGuide_CoC(guides, typeId, typeId, 0);
    }
}
