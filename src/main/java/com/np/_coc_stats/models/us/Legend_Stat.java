/*
 * Legend trophies plus the previous, current and best season entries.
 */
package com.np._coc_stats.models.us;

public class Legend_Stat {
    public int legendTrophies;
    public Legend_Stat_Sub previousSeason;
    public Legend_Stat_Sub currentSeason;
    public Legend_Stat_Sub bestSeason;
}
