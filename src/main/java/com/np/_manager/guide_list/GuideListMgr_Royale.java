/*
 * Maps guide types 170, 171 and 176 to a title and a JsonMgr_Royale list, and separately to a
 * drawable resource id for the same three types.
 */
package com.np._manager.guide_list;

import android.content.Context;

import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;
import com.np.clash_royale.data.JsonMgr_Royale;

import java.util.List;

public class GuideListMgr_Royale {

    public static GuideListModel getGuideListByType(int type, Context context) {
        List<Model_Unit> unitList = null;

        // Other types give title "" and a null list.
        String title = "";

        if (type == 170)  {
            title = "Guide: Free Gems";
            unitList = JsonMgr_Royale.getList_Guide_FreeGems(context);
        }

        if (type == 171)  {
            title = "Guide: Beginner";
            unitList = JsonMgr_Royale.getList_Guide_Beginner(context);
        }

        if (type == 176)  {
            title = "Gameplay";
            unitList = JsonMgr_Royale.getList_Guide_Gameplay(context);
        }


        return new GuideListModel(title,unitList);
    }

    public static int getResId_Guide(int type) {
        // Stays 0 for any type outside 170, 171 and 176; for example, type 170 yields
        // R.drawable.ic_home_gem.
        int res = 0;

        if(type == 171)
            res = R.drawable.ic_guide_beginne;

        if(type == 170)
            res = R.drawable.ic_home_gem;

        if(type == 176)
            res = R.drawable.ic_home_gameplay;


        return res;
    }

}
