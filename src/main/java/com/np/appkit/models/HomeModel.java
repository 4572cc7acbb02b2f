/*
 * Plain home screen item; the four-argument constructor leaves url, pic_name, value and des at
 * Java defaults, null or 0.
 */
package com.np.appkit.models;

public class HomeModel {
    public String name;
    public String url;
    public String pic_name;
    public int id;
    public int value;
    public int imgResId;
    public int parentId;
    public String des;

    public HomeModel(final int id, final String name, final int imgResId, final int parentId) {
        this.id = id;
        this.name = name;
        this.imgResId = imgResId;
        this.parentId = parentId;
    }

    public HomeModel() {
    }
}
