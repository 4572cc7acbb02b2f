/*
 * Resolves the one guide type this flavor has, KeysMCPE_Tool.Cat_Guide_Beginner, to a titled list
 * from JsonMgr_MCPE_Tool and to the ic_home_guides drawable.
 */
package com.np._manager.guide_list;

import android.content.Context;

import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;
import com.np.mcpe_crafting.KeysMCPE_Tool;
import com.np.mcpe_crafting.data.JsonMgr_MCPE_Tool;

import java.util.List;

public class GuideListMgr_MCPE_Tool {

    public static GuideListModel getGuideListByType(int type, Context context) {
        List<Model_Unit> unitList = null;

        // Any other type returns a model with title "" and a null list.
        String title = "";

        if (type == KeysMCPE_Tool.Cat_Guide_Beginner)  {
            title = "Guide: Beginner";
            unitList = JsonMgr_MCPE_Tool.getList_Guide_Beginner(context);
        }

        return new GuideListModel(title,unitList);
    }

    public static int getResId_Guide(int type) {
        // 0 is returned for every type except Cat_Guide_Beginner.
        int res = 0;


        if(type == KeysMCPE_Tool.Cat_Guide_Beginner)
            res = R.drawable.ic_home_guides;


        return res;
    }

}
