/*
 * Pairs a saved deck's id and name with its DeckModel and two build strings.
 */
package com.np.clash_royale.deck.models;

public class DeckSavedModel {
	public int id;
	public String deckName;
	public DeckModel deckModel;
	public String buildTHNeed;
	public String buildType;

}
