/*
 * Holds one deck's statistics, its card names and preformatted display strings. get_list_card
 * turns each card name into a unit through DataMgr, stores the resolved list in list_cards and
 * sets average_elixir_cost from the total elixir cost.
 */
package com.np.clash_royale.deck.models;

import android.content.Context;

import com.np._data.DataMgr;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class DeckModel {
	public int arena_id;
	public int cat_id;
	public String cat_name;
	public List<String> list_card_names;
	public float complated_challenges;
	public float win;
	public float average_elixir_cost;
	public float average_crowns;
	public float popularity;
	public String link_copy;
	//text
	public String s_win;
	public String s_popularity;
	public String s_average_crowns;
	public String s_complated_challenges;


	public List<Model_Unit> list_cards;
	public List<Model_Unit> get_list_card(Context context){
		
		List<Model_Unit> list = new ArrayList<Model_Unit>();
		Model_Unit card = null;
		int total = 0;
		for (String name : list_card_names) {
			// Names that DataMgr cannot resolve are skipped, so the returned list can be shorter
			// than list_card_names.
			card = DataMgr.getItemByName(context,name);
			if(card != null){
				list.add(card);
				total = total + card.elixir_cost;
			}
		}
		
		// The total is always divided by 8, even when fewer cards resolve. For example, three
		// found cards costing 3, 4 and 5 give 12/8 = 1.5.
		average_elixir_cost = total/8f;
		list_cards = list;
		return list;
	}
}
