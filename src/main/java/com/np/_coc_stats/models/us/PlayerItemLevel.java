/*
 * One troop, hero or spell level of a player; its image path is looked up by name.
 */
package com.np._coc_stats.models.us;

import com.np._data.ClashKeys;

public class PlayerItemLevel {

    public String  name;
    public int     level;
    public int     maxLevel;
    public String village;

    public String get_pic() {
        return ClashKeys.getPic_Unit_Build(name);
    }
}
