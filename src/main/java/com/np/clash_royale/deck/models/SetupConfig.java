/*
 * Holds one level per building, each with a preset default, and counts the barracks in use. Both
 * counters treat a barrack as present only when its level is above zero, so the defaults count
 * four regular barracks and two dark ones.
 */
package com.np.clash_royale.deck.models;

public class SetupConfig {
	public int barrack1Level = 12;
	public int barrack2Level = 12;
	public int barrack3Level = 12;
	public int barrack4Level = 12;
	public int barrackDark1Level = 7;
	public int barrackDark2Level = 7;
	public int spellLevel = 5;
	public int spellDarkLevel = 4;
	public int cam1Level = 8;
	public int cam2Level = 8;
	public int cam3Level = 8;
	public int cam4Level = 8;
	public int kingLevel = 45;
	public int queenLevel = 40;
	public int wardenLevel = 20;


	public int getMaxTroopsCapacity(){
		return 0;
	}

	public int getMaxSpellCapacity(){
		return 0;
	}
	
	public int getBarrackNumberValid(){
		// Setting a level to 0 or below drops that barrack from the count. For example, levels 12,
		// 12, 0 and -1 give 2.
		int[] array = new int[]{barrack1Level,barrack2Level,barrack3Level,barrack4Level};
		int count = 0;
		for (int barrack : array) {
			if(barrack > 0){
				count = count + 1;
			}
		}
		return count;
	}
	public int getDarkBarrackNumberValid(){
		int[] array = new int[]{barrackDark1Level,barrackDark2Level};
		int count = 0;
		for (int barrack : array) {
			if(barrack > 0){
				count = count + 1;
			}
		}
		return count;
	}
}
