/*
 * Builds a GuideListModel for three KeysCCrush guide types. Each type pairs a fixed title with a
 * list from JsonMgr_CCrush. No icon is provided, so getResId_Guide returns 0.
 */
package com.np._manager.guide_list;

import android.content.Context;

import com.np.appkit.models.Model_Unit;
import com.np.castle_crush.KeysCCrush;
import com.np.castle_crush.data.JsonMgr_CCrush;

import java.util.List;

public class GuideListMgr_CCrush {

    public static GuideListModel getGuideListByType(int type, Context context) {
        List<Model_Unit> unitList = null;

        // Left as "" with a null list when type matches none of the three constants.
        String title = "";

        if (type == KeysCCrush.Type_Root_Guide_Beginner)  {
            title = "Beginner";
            unitList = JsonMgr_CCrush.getList_Guide_Beginner(context);
        }

        if (type == KeysCCrush.Type_Root_Guide_Video)  {
            title = "Videos";
            unitList = JsonMgr_CCrush.getList_Guide_Videos(context);
        }

        // The checks are independent ifs, so if two constants shared a value, the later block's
        // title and list would win.
        if (type == KeysCCrush.Type_Root_Guide)  {
            title = "Guide - Tips";
            unitList = JsonMgr_CCrush.getAllList_Guide(context);
        }


        return new GuideListModel(title,unitList);
    }

    public static int getResId_Guide(int type) {
        return 0;
    }

}
