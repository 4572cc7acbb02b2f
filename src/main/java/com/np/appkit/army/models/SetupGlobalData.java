/*
 * Groups the base unit data for each setup category together.
 */
package com.np.appkit.army.models;

import com.np.appkit.models.Model_Unit;

public class SetupGlobalData {
    // List all base value
    public Model_Unit barrack, barrackDark, spell, spellDark, cam, warden, queen, king;
}
