/*
 * Describes one item for Gson parsing; two fields map hyphenated keys through SerializedName,
 * because Java names cannot contain hyphens.
 */
package com.np.mcpe_crafting.models;

import com.google.gson.annotations.SerializedName;

public class Item {

    public String id;
    public String name;
    public String type;
    public String description;
    public String smelting;
    public String[] brewing;
    public String[] crafting;

    @SerializedName("crafting-gives")
    public float crafting_gives;

    public Translate translations;

    @SerializedName("text-id")
    public String text_id;

}
