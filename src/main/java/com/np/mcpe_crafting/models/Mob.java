/*
 * Holds one mob's text details, drops, health, and nested Strength and Translate objects.
 */
package com.np.mcpe_crafting.models;

public class Mob {

    public String name;
    public String type;
    public String description;
    public String spawn;
    public String experience;
    public String[] drops;
    public float health;
    public Strength strength;
    public Translate translations;

}
