/*
 * Pairs an ability name with its list of per-level ability stats.
 */
package com.np.appkit.models.sub;

import java.util.List;

public class Ability {
    public String ability_name;
    public List<AbilityLevel> ability_levels;

}
