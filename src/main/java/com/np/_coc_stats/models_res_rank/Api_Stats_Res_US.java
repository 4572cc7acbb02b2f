/*
 * Common result of every ranking request: error fields, a list page with paging, or a single
 * player or clan, as the parser decides.
 */
package com.np._coc_stats.models_res_rank;

import com.np._coc_stats.models.StatModel;
import com.np._coc_stats.models.us.Clan;
import com.np._coc_stats.models.us.Player;

import java.util.List;

public class Api_Stats_Res_US {

    public int   statusCode = 0;
    public ErrorModel error;

    public boolean           isSuccessful;
    public List<StatModel> items;
    public Player player;
    public Clan   clan;

    //paging
    public Page_Cursor paging;
    public String      message;

    /**
     * Returns the after cursor of a list page, or null when paging or cursors were not decoded.
     */
    public String get_paging_after() {
        if (paging != null && paging.cursors != null)
            return paging.cursors.after;
        return null;
    }
}
