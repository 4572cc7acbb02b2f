/*
 * Loads stats locations from a bundled JSON asset and keeps them in Global_Application. It also
 * generates month-based legend season entries as Location objects. Every location lookup goes
 * through get_list_locations, so the first successful call parses the file and later calls reuse
 * the cached list. Season entries are computed fresh on every call from the current date.
 */
package com.np._coc_stats.mgr;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.np._coc_stats.models.us.Location;
import com.np._common.Global_Application;
import com.np._data.DataMgr;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class Stats_Json_Mgr {
    public static List<Location> get_list_locations(Context c) {
        if (Global_Application.list_stats_locations != null) {
            return Global_Application.list_stats_locations;
        }
        //-----------------------------------------------------
        List<Location> list = new ArrayList<Location>();
        // When the asset is missing, an empty list is returned and nothing is cached, so the next
        // call checks again.
        if (!DataMgr.checkHasJson("jsons/stats/locations.json", c)) {
            return list;
        }

        Type listType = new TypeToken<List<Location>>() {
        }.getType();
        List<Location> locations = new ArrayList<Location>();
        String json = DataMgr.loadJson("jsons/stats/locations.json", c);
        Gson gson = new Gson();
        List<Location> parsed = gson.fromJson(json, listType);
        // Entries with an empty name are dropped. _id is the position in the kept list, so it runs
        // 0 to n-1 without gaps. For example, raw [A, unnamed, B] gives A._id 0 and B._id 1.
        for (Location location : parsed) {
            if (!TextUtils.isEmpty(location.name)) {
                location._id = locations.size();
                locations.add(location);
            }
        }
        Global_Application.list_stats_locations = locations;
        return locations;
    }

    public static Location get_location_by_id_string(String id, Context c) {
        for (Location location : get_list_locations(c)) {
            if (location.id.equals(id)) {
                return location;
            }
        }
        return null;
    }

    public static Location get_location_by_id(long id, Context c) {
        for (Location location : get_list_locations(c)) {
            // Matches the position index assigned during loading, not the JSON id.
            if (location._id == id) {
                return location;
            }
        }
        return null;
    }

    public static List<Location> get_list_locations_only_country(Context c, boolean want_world) {
        List<Location> list_stats_locations = Stats_Json_Mgr.get_list_locations(c);
        List<Location> list_country_locations = new ArrayList<Location>();

        for (Location location : list_stats_locations) {
            // Only entries with a country code are kept, and "International" is dropped unless
            // want_world is true.
            if (!TextUtils.isEmpty(location.countryCode)) {
                if (want_world == false && location.name.equals("International")) {
                    continue;
                } else {
                    list_country_locations.add(location);
                }
            }
        }
        return list_country_locations;
    }

    public static List<Location> get_list_seasons_locations() {
        Calendar calendar = Calendar.getInstance();
        List<Location> seasons = new ArrayList<Location>();
        // Calendar months are zero-based, so 6 here is July.
        Calendar season = new GregorianCalendar(2015, 6, 1);
        // Day 1 makes the comparison work on whole months.
        GregorianCalendar currentMonth = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // Stops before the current month and inserts each entry at the front, so the list runs
        // newest first and excludes the current month.
        while (season.compareTo(currentMonth) < 0) {
            seasons.add(0, map_seasons_time_to_locations(season));
            season.add(Calendar.MONTH, 1);
        }
        return seasons;
    }

    public static String get_curr_season() { // format "yyyy-MM"
        // Index 0 is the newest entry, the month before the present one.
        return get_list_seasons_locations().get(0).id;
    }

    static Location map_seasons_time_to_locations(Calendar calendar) {
        Location location = new Location();
        if (calendar == null) {
            location.name = "Legend Trophies";
            location.countryCode = "_legend_trophies";
            location._id = 0;
            location.id = "";
        } else {
            // Adds 1 to the zero-based month and pads it to two digits, so July gives "07" and the
            // name becomes "yyyy-07". _id is the sum year + month, for example 2015 + 7 = 2022,
            // not the digits joined together.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            location.name = (year + "-") + (month > 9 ? month + "" : "0" + month);
            location._id = year + month;
            location.id = location.name;
            location.countryCode = "_trophies";
        }
        // Both kinds of entry are marked as not a country.
        location.isCountry = false;
        return location;
    }

}
