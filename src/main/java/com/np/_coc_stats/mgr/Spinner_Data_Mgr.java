/*
 * Builds the option lists that spinners show for locations, legend seasons and town hall levels.
 * Location and season lists are rebuilt from Stats_Json_Mgr on every call. The town hall list is
 * built once and kept in a static field, and get_town_hall_by_id searches that same cached list.
 */
package com.np._coc_stats.mgr;

import android.content.Context;
import android.text.TextUtils;

import com.np._coc_stats.models.SpinnerModel;
import com.np._coc_stats.models.us.Location;
import com.np._data.ClashKeys;
import com.np.appkit.R;

import java.util.ArrayList;
import java.util.List;

public class Spinner_Data_Mgr {
    /**
     * Null until the first get_list_townhall call; after that the same list instance is returned
     * to every caller.
     */
    static List<SpinnerModel> townhall_list;

    public static List<SpinnerModel> get_list_locations(Context context, boolean need_world) {
        List<Location> list_stats_locations = Stats_Json_Mgr.get_list_locations_only_country(context, need_world);
        List<SpinnerModel> list_locations = new ArrayList<SpinnerModel>();
        for (Location location: list_stats_locations) {
            list_locations.add(new SpinnerModel(location.id, location.name, location.countryCode, location.getPic()));
        }
        return list_locations;
    }

    public static List<SpinnerModel> get_list_seasons() {
        List<Location> list_season_locations = Stats_Json_Mgr.get_list_seasons_locations();
        List<SpinnerModel> list_seasons = new ArrayList<SpinnerModel>();
        for (Location season : list_season_locations) {
            int img_id = R.drawable.ic_stats_trophy;
            // An empty id marks the Legend Trophies entry that map_seasons_time_to_locations
            // builds for a null calendar, so that entry gets the legend icon instead of the plain
            // trophy.
            if (TextUtils.isEmpty(season.id)) {
                img_id = R.drawable.ic_stats_legend_trophy;
            }
            // The season's "yyyy-MM" id fills both the id and the third field.
            list_seasons.add(new SpinnerModel(season.id, season.name, season.id, img_id));
        }
        return list_seasons;
    }

    public static List<SpinnerModel> get_list_townhall() {
        if (townhall_list != null) {
            return townhall_list;
        }
        List<SpinnerModel> list = new ArrayList<SpinnerModel>();
        // The "0" entry comes first and has an empty pic, so the spinner opens on the unfiltered
        // choice.
        list.add(new SpinnerModel("0", "All Town Hall", "0", ""));
        // Counting down from 12 to 2 adds 11 entries, so the list has 12 items: "0", then "12"
        // through "2".
        for (int i = 12; i >= 2; i = i - 1) {
            String pic = ClashKeys.get_Pic_of_TH(i, true);
            String id = "" + i;
            list.add(new SpinnerModel(id, "Town Hall " + i, id, pic));
        }
        townhall_list = list;
        return list;
    }

    public static SpinnerModel get_town_hall_by_id(String id) {
        for (SpinnerModel model : get_list_townhall()) {
            // An unknown or null id matches nothing, and the method then returns null.
            if (model.id.equals(id)) {
                return model;
            }
        }
        return null;
    }
}
