/*
 * Holds MapCf entries: lists for two village types and single entries for three other keys.
 */
package com.np.appkit.models.jsons;

import com.np.appkit.models.MapCf;

import java.util.List;

public class MapCf_Json {

    public List<MapCf> home_village;
    public MapCf clash_of_clans;
    public List<MapCf> builder_base;
    public MapCf clash_royale;
    public MapCf funny_base;

}
