/*
 * Holds one Model_Unit per defense building, each in a public field named after it; fields stay
 * null until assigned.
 */
package com.np.bbeach.models.jsons.buildings;

import com.np.appkit.models.Model_Unit;

public class DefenseJson {
    public Model_Unit Cannon;
    public Model_Unit Boom_Cannon;
    public Model_Unit Mortar;
    public Model_Unit Rocket_Launcher;
    public Model_Unit Machine_Gun;
    public Model_Unit Sniper_Tower;
    public Model_Unit Flamethrower;
    public Model_Unit Shock_Launcher;
    public Model_Unit Mine;
    public Model_Unit Boom_Mine;
    public Model_Unit Shock_Mine;

}
