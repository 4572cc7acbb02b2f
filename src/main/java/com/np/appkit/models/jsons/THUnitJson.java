/*
 * Holds Model_Unit lists in eight categories, from army and defense through to troops, with no
 * logic of its own.
 */
package com.np.appkit.models.jsons;

import com.np.appkit.models.Model_Unit;

import java.util.List;

public class THUnitJson {

    public List<Model_Unit> army;
    public List<Model_Unit> defense;
    public List<Model_Unit> heroes;
    public List<Model_Unit> resources;
    public List<Model_Unit> siege_machines;
    public List<Model_Unit> spells;
    public List<Model_Unit> traps;
    public List<Model_Unit> troops;
}
