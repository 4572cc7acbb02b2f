/*
 * Groups DeckModel lists by game mode, with one field for each of the five modes.
 */
package com.np.clash_royale.jsons;

import com.np.clash_royale.deck.models.DeckModel;

import java.util.List;

public class PDecks_Json {
	public List<DeckModel> Ladder;
	public List<DeckModel> Tournament;
	public List<DeckModel> Battle_2v2;
	public List<DeckModel> Grand_Challenge;
	public List<DeckModel> Classic_Challenge;
}
