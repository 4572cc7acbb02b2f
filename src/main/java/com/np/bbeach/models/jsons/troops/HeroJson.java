/*
 * Holds one Model_Unit for each of the four heroes.
 */
package com.np.bbeach.models.jsons.troops;

import com.np.appkit.models.Model_Unit;

public class HeroJson {

    public Model_Unit Sgt_Brick;
    public Model_Unit Pvt_Bullit;
    public Model_Unit Cpt_Everspark;
    public Model_Unit Dr_Kavan;
}
