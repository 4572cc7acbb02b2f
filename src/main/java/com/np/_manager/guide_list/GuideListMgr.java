/*
 * Routes guide-list lookups to a per-flavor manager. The Keys flavor checks are tried in order:
 * BBeach, MCPE_Tool, Royale, then CCrush, and the first that returns true wins. When none does,
 * the Clash manager answers. Both methods test the flavors in the same order, so for a given
 * flavor the list and its icon come from the same manager.
 */
package com.np._manager.guide_list;

import android.content.Context;

import com.np._common.Keys;

public class GuideListMgr {

    /**
     * Passes type and context through unchanged, and returns exactly what the chosen manager
     * builds.
     */
    public static GuideListModel getGuideListByType(int type, Context context) {
        if (Keys.isFlavor_BBeach())
            return GuideListMgr_BBeach.getGuideListByType(type,context);

        if (Keys.isFlavorMCPE_Tool())
            return GuideListMgr_MCPE_Tool.getGuideListByType(type,context);

        if (Keys.isFlavor_Royale())
            return GuideListMgr_Royale.getGuideListByType(type,context);

        if (Keys.isFlavor_CCrush())
            return GuideListMgr_CCrush.getGuideListByType(type,context);

        return GuideListMgr_Clash.getGuideListByType(type,context);
    }

    public static int getResId_Guide(int type) {
        if (Keys.isFlavor_BBeach())
            return GuideListMgr_BBeach.getResId_Guide(type);

        if (Keys.isFlavorMCPE_Tool())
            return GuideListMgr_MCPE_Tool.getResId_Guide(type);

        if (Keys.isFlavor_Royale())
            return GuideListMgr_Royale.getResId_Guide(type);

        if (Keys.isFlavor_CCrush())
            return GuideListMgr_CCrush.getResId_Guide(type);

        return GuideListMgr_Clash.getResId_Guide(type);
    }
}
