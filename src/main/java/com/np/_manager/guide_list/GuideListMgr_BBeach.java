/*
 * Maps a numeric guide type to a display title and the matching list loaded through
 * JsonMgr_BBeach, wrapped in a GuideListModel. This flavor supplies no guide icon.
 */
package com.np._manager.guide_list;

import android.content.Context;

import com.np.appkit.models.Model_Unit;
import com.np.bbeach.data.JsonMgr_BBeach;

import java.util.List;

public class GuideListMgr_BBeach {

    public static GuideListModel getGuideListByType(int type, Context context) {
        // These stay null and "" when type is not one of 471–477, so an unknown type yields a
        // model with an empty title and a null list rather than an exception.
        List<Model_Unit> unitList = null;

        String title = "";

        // The checks are separate ifs rather than else-if, but the ids are distinct, so at most
        // one list is loaded per call.
        if (type == 472)  {
            title = "Beginner";
            unitList = JsonMgr_BBeach.getList_Guide_Beginner(context);
        }

        if (type == 471)  {
            title = "Loot";
            unitList = JsonMgr_BBeach.getList_Guide_Loot(context);
        }

        if (type == 473)  {
            title = "Artifacts";
            unitList = JsonMgr_BBeach.getList_Guide_Artifacts(context);
        }

        if (type == 474)  {
            title = "Opponents";
            unitList = JsonMgr_BBeach.getList_Guide_Opponents(context);
        }

        if (type == 475)  {
            title = "Social Features";
            unitList = JsonMgr_BBeach.getList_Guide_Socials(context);
        }

        if (type == 477)  {
            title = "Strategy";
            unitList = JsonMgr_BBeach.getList_Guide_Strategy(context);
        }

        if (type == 476)  {
            title = "Calculator";
            unitList = JsonMgr_BBeach.getList_Guide_Calc(context);
        }

        return new GuideListModel(title,unitList);
    }

    /**
     * Returns 0 for every type.
     */
    public static int getResId_Guide(int type) {
        return 0;
    }

}
