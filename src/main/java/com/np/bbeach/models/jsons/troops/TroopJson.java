/*
 * Holds one Model_Unit per regular troop type, from warrior to grenadier, each in its own public
 * field.
 */
package com.np.bbeach.models.jsons.troops;

import com.np.appkit.models.Model_Unit;

public class TroopJson {

    public Model_Unit Warrior;
    public Model_Unit Scorcher;
    public Model_Unit Rifleman;
    public Model_Unit Tank;
    public Model_Unit Zooka;
    public Model_Unit Medic;
    public Model_Unit Cryoneer;
    public Model_Unit Heavy;
    public Model_Unit Grenadier;

}
