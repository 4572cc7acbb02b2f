/*
 * Map counts for one town hall level, matched on id.
 */
package com.np.appkit.models;

public class MapCf {
    public int id;
    public String name;
    public MapCf_BaseType base_types;
    public String ids;
    public int img_count;
}
