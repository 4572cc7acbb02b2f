/*
 * Clan profile, decoded by Gson when a response body carries badgeUrls but no townHallLevel, or
 * built with a few fields by StatModel.getClan. memberList nests Player objects, and get_pic and
 * getAttrList serve display code.
 */
package com.np._coc_stats.models.us;

import com.np._data.DataMgr;
import com.np.appkit.models.SimpleModel;

import java.util.List;

public class Clan {

    public String                  tag;
    public String                  name;
    public int                     members;
    public String                  type;
    public String                  description;
    public Location                location;
    public int    requiredTrophies;
    public String               warFrequency;
    public int                   clanPoints;
    public int                   clanVersusPoints;
    public int                   clanLevel;
    public int                   warWinStreak;
    public int                   warWins;
    public int                   warTies;
    public int                   warLosses;
    public boolean                    isWarLogPublic;
    public UrlContainer badgeUrls;
    public List<Player> memberList;

    public int rank;
    public int previousRank;

    /**
     * Falls back to an empty string when no badge URLs were decoded; with badgeUrls present, small
     * is returned even if that field is null.
     */
    public String get_pic() {
        if (badgeUrls != null)
            return badgeUrls.small;
        else
            return "";
    }

    public List<SimpleModel> getAttrList() {
        // Passes these field names, this object and 0 to DataMgr.getAttrList, so renaming any
        // listed field needs the matching string changed.
        return DataMgr.getAttrList(new String[]{"previousRank", "tag", "name", "description", "badge"}, this, 0);
    }

}
