/*
 * Holds three float values named easy, normal and hard.
 */
package com.np.mcpe_crafting.models;

public class Strength {

    public float easy;
    public float normal;
    public float hard;

}
