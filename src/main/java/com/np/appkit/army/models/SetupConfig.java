/*
 * Stores the levels chosen for barracks, spells, camps and heroes, with defaults, and derives
 * counts and capacities from them. The capacity lookups read unit level data from
 * Global_Application.setupItem.
 */
package com.np.appkit.army.models;

import com.np._common.Global_Application;
import com.np.appkit.common.helper.Function;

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

    public SetupConfig(){}

    /**
     * Counts the barracks with a positive level; for example, levels 12, 12, 0, 0 give 2.
     */
    public int getBarrackNumberValid(){
        int count = 0;
        int[] listBarrackLevel = new int[]{barrack1Level, barrack2Level, barrack3Level, barrack4Level };

        for(int i = 0; i < listBarrackLevel.length; i++){
            if(listBarrackLevel[i] > 0) count += 1;
        }

        return count;
    }

    public int getDarkBarrackNumberValid(){
        int count = 0;
        int[] listBarrackDarkLevel = new int[]{barrackDark1Level, barrackDark2Level};
        for(int i = 0; i < listBarrackDarkLevel.length; i++){
            if(listBarrackDarkLevel[i] > 0) count += 1;
        }

        return count;
    }

    /**
     * Adds the troop_capacity of each camp whose level is positive. Any exception ends the loop,
     * and the total summed so far is returned; if setupItem is unavailable, that total is 0.
     */
    public int getMaxTroopsCapacity(){
        int capacity_troops = 0;
        int[] camLevel = new int[]{cam1Level, cam2Level, cam3Level, cam4Level};
        try {
            for (int i = 0; i < camLevel.length; i++) {
                if (camLevel[i] > 0)
                {
                    capacity_troops += Function.getInt(Global_Application.setupItem.cam.getLevel(camLevel[i]).troop_capacity);
                }
            }
        } catch (Exception e) {

        }

        return capacity_troops;
    }

    /**
     * Adds the regular and dark spell capacities for each level that is positive. If an exception
     * is thrown, the sum reached so far is returned.
     */
    public int getMaxSpellCapacity(){
            int capacitySpell = 0;
        try {
            if (spellLevel > 0)
                capacitySpell += Function.getInt(Global_Application.setupItem.spell.getLevel(spellLevel).spell_capacity);

            if (spellDarkLevel > 0)
                capacitySpell += Function.getInt(Global_Application.setupItem.spellDark.getLevel(spellDarkLevel).spell_capacity);

        }catch (Exception e){

        }
        return capacitySpell;
    }

}
