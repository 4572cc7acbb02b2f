/*
 * Holds one Model_Unit for each of three prototype troops.
 */
package com.np.bbeach.models.jsons.troops;

import com.np.appkit.models.Model_Unit;

public class PrototypeTroopsJson {

    public Model_Unit Rain_Maker;
    public Model_Unit Lazortron;
    public Model_Unit Critter_Cannon;

}
