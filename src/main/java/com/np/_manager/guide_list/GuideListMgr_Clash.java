/*
 * Maps Clash guide type ids 170 to 176 to a title, a guide list from JsonMgr_Clash.getList_Guide,
 * and a drawable icon for the guide screens.
 */
package com.np._manager.guide_list;

import android.content.Context;

import com.np._data.JsonMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;

import java.util.List;

public class GuideListMgr_Clash {

    /**
     * Guide ids 170 to 176; other ids give an empty title and a null list.
     */
    public static GuideListModel getGuideListByType(int type, Context context) {
        String title = getTitle(type);
        // The empty title serves as the unknown-type check, so the assets are not read for an
        // unknown type.
        List<Model_Unit> unitList = title.isEmpty() ? null : JsonMgr_Clash.getList_Guide(context, type);
        return new GuideListModel(title, unitList);
    }

    /**
     * A type that has a title here but no case in getList_Guide would get an empty list rather
     * than null.
     */
    static String getTitle(int type) {
        switch (type) {
            case 170:
                return "Free Gems";
            case 171:
                return "Beginner";
            case 172:
                return "Army Compositions";
            case 173:
                return "Clan War";
            case 174:
                return "Base Design";
            case 175:
                return "Tactics";
            case 176:
                return "Gameplay";
            default:
                return "";
        }
    }

    /**
     * 0 means there is no icon for the type.
     */
    public static int getResId_Guide(int type) {
        switch (type) {
            case 170:
                return R.drawable.ic_home_free_gems;
            case 171:
                return R.drawable.ic_guide_beginne;
            case 172:
                return R.drawable.ic_amy_compositions;
            case 173:
                return R.drawable.ic_guide_clan_war;
            case 174:
                return R.drawable.ic_guide_base_design;
            case 175:
                return R.drawable.ic_guide_tactics;
            case 176:
                return R.drawable.ic_home_gameplay;
            default:
                return 0;
        }
    }
}
