/*
 * One selectable entry. The first constructor fills pic and leaves picResId 0, and the second
 * fills picResId and leaves pic null, so a reader checks whichever one was set.
 */
package com.np._coc_stats.models;

public class SpinnerModel {
    public String id;
    public String name;
    public String name_code;
    public String pic;
    public int picResId;

    public SpinnerModel(String id, String name, String name_code, String pic) {
        this.id = id;
        this.name = name;
        this.name_code = name_code;
        this.pic = pic;
    }

    public SpinnerModel(String id, String name, String name_code, int picResId) {
        this.id = id;
        this.name = name;
        this.name_code = name_code;
        this.picResId = picResId;
    }
}
