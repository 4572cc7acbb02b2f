/*
 * Holds integer ids for the troop, spell and guide roots, the four rarities from 522 to 525, and
 * two guide subtypes numbered in the 570 range.
 */
package com.np.castle_crush;

public class KeysCCrush {
	public static final int Type_Root_Troops = 521;
	public static final int Type_Rarity_Common = 522;
	public static final int Type_Rarity_Rare = 523;
	public static final int Type_Rarity_Epic = 524;
	public static final int Type_Rarity_Legendary = 525;

	public static final int Type_Root_Spells = 531;
	public static final int Type_Root_Guide = 570;
	
	public static final int Type_Root_Guide_Video = 572;
	public static final int Type_Root_Guide_Beginner = 577;
	
}
