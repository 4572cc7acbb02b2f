/*
 * One row of a ranking list, decoded by Gson from the items array of Api_Stats_Res_US; player rows
 * fill the upper fields and clan rows fill the clan counters. getPic turns characterId into a unit
 * image path, and getClan relies on isClan to decide whether this row is turned into a Clan.
 */
package com.np._coc_stats.models;

import android.text.TextUtils;

import com.np._coc_stats.models.us.Clan;
import com.np._coc_stats.models.us.League;
import com.np._coc_stats.models.us.Location;
import com.np._coc_stats.models.us.UrlContainer;
import com.np._data.ClashKeys;
import com.np.appkit.common.helper.Function;

public class StatModel {
    public String name;
    public String tag;
    public int    expLevel;
    public int    trophies;
    public int    defenseWins;
    public int    attackWins;
    public int    versusBattleWins;
    public String characterId;
    public int    versusTrophies;
    public League league;

    public Location location;
    public int      members;
    public int      clanLevel;
    public int      clanPoints;
    public int      clanVersusPoints;
    public UrlContainer badgeUrls;


    public int           rank, previousRank;
    public Clan   clan;


    public String getPic() {
        if (TextUtils.isEmpty(characterId)) return "";

        String unit_name = "";
        if (characterId.contains("-")) {
            // Only the first two dash-separated parts are used, each passed through
            // upper_first_string and joined by an underscore; any third part is dropped.
            String arr[] = characterId.split("-");
            unit_name = Function.upper_first_string(arr[0]) + "_" + Function.upper_first_string(arr[1]);
        } else
            unit_name = Function.upper_first_string(characterId);

        if (unit_name.equals("King")) unit_name = "Barbarian_King";
        if (unit_name.equals("Pekka")) unit_name = "PEKKA";

        // With last = 2 a name X2 becomes X1_2; replace changes every occurrence of those digits,
        // not only the trailing one.
        int last = Function.getInt_LastOfString(unit_name);
        if (last >= 1 && last <= 2)
            unit_name = unit_name.replace(last + "", "1_2");

        if (last >= 3 && last <= 4)
            unit_name = unit_name.replace(last + "", "3_4");

        return ClashKeys.get_path_units() + unit_name + ".png";
    }

    //for clan
    public boolean isClan() {
        // Any positive counter marks a clan row, so a clan with all four counters at zero is
        // treated as a player row.
        return (members > 0 || clanLevel > 0 || clanVersusPoints > 0 || clanPoints > 0);
    }

    /**
     * On a clan row each call builds a new Clan holding only name, tag, members and badgeUrls, and
     * caches it in clan. Otherwise the decoded clan field is returned, which may be null.
     */
    public Clan getClan() {
        if (isClan()) {
            Clan clan = new Clan();
            clan.name = this.name;
            clan.tag = this.tag;
            clan.members = this.members;
            clan.badgeUrls = this.badgeUrls;
            this.clan = clan;
        }
        return this.clan;
    }
}
