/*
 * Pairs an icon value with a colour value; the constructor takes the icon first.
 */
package com.np._coc_stats.models;

public class TrendingRs {
    public int trending_color, trending_icon;

    public TrendingRs(int trending_icon, int trending_color) {
        this.trending_color = trending_color;
        this.trending_icon = trending_icon;
    }
}
