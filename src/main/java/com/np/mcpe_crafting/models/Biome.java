/*
 * Holds one biome's text fields, related links and a temperature.
 */
package com.np.mcpe_crafting.models;

public class Biome {

    public String id;
    public String name;
    public String description;
    public String[] links;

    public float temperature;

}
