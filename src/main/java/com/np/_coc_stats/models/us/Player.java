/*
 * Full player profile, decoded by Gson when a response body contains townHallLevel. It nests a
 * Clan, a League, PlayerItemLevel lists for troops, heroes and spells, Legend_Stat and
 * achievements. The nested clan may bring badgeUrls into the same body, which is why the parser
 * tests townHallLevel before badgeUrls.
 */
package com.np._coc_stats.models.us;

import com.np._data.DataMgr;
import com.np.appkit.models.SimpleModel;

import java.util.List;

public class Player {

    public String                  tag;
    public String                  name;
    public int                     townHallLevel;
    public int                     expLevel;
    public int                     trophies;
    public int                     bestTrophies;
    public int                     warStars;
    public int                     attackWins;
    public int                     defenseWins;
    public int                     builderHallLevel;
    public int                     versusTrophies;
    public int                     bestVersusTrophies;
    public int                     versusBattleWins;
    public String               role;
    public int                     donations;
    public int                     donationsReceived;
    public Clan                    clan;
    public int                     clanRank;
    public int                     previousClanRank;
    public League                 league;
    public List<PlayerItemLevel> troops;
    public List<PlayerItemLevel> heroes;
    public List<PlayerItemLevel> spells;
    public Legend_Stat legendStatistics;
    public List<Achievement>   achievements;

    public int         rank;
    public int previousRank;


    /**
     * Passes the field names previousRank, tag and name with this object and 0 to
     * DataMgr.getAttrList; renaming one of these fields means changing its string here too.
     */
    public List<SimpleModel> getAttrList() {
        return DataMgr.getAttrList(new String[]{"previousRank", "tag", "name"}, this, 0);
    }

}
