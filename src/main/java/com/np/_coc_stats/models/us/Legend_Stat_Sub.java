/*
 * One season's id, rank and trophies inside Legend_Stat.
 */
package com.np._coc_stats.models.us;

public class Legend_Stat_Sub {
    public String id;
    public int rank;
    public int trophies;
}
