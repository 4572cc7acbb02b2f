/*
 * Plain holder for one displayed attribute: name and value text, display flags, a numeric
 * comparison value and an optional image.
 */
package com.np.appkit.models;

import android.graphics.drawable.Drawable;

public class SimpleModel {

    public String name;
    public String value;
    public int typeAtrr;
    public boolean isShow;
    public Boolean isNumber = false;
    public float compareValue = 0;
    public String pic;
    public Drawable drawable;

}
