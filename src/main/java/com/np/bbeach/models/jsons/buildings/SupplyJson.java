/*
 * Holds one Model_Unit per supply-related building, such as power cells and bunkers, each in its
 * own field.
 */
package com.np.bbeach.models.jsons.buildings;

import com.np.appkit.models.Model_Unit;

public class SupplyJson {
    public Model_Unit Supplies;
    public Model_Unit Factory_supplies;
    public Model_Unit Crystal_Solution;
    public Model_Unit Hammerman_Statue;
    public Model_Unit Power_Cell;
    public Model_Unit Bunker;
    public Model_Unit Dream_Pipes;
    public Model_Unit Ominous_Hatch;

}
