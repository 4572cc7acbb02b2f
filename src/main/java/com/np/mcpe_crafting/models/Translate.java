/*
 * Holds six string fields, one for each short code from us to uk.
 */
package com.np.mcpe_crafting.models;

public class Translate {

    public String us;
    public String de;
    public String es;
    public String pt;
    public String ru;
    public String uk;

}
