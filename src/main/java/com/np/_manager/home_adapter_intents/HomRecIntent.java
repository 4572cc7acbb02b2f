/*
 * Chooses which flavor's HomRecIntent class turns a tapped HomeModel into a HomeClickModel. It
 * tests the Keys flavor checks in the same order as GuideListMgr and falls back to the Clash
 * mapping. The result, including null, is returned unchanged.
 */
package com.np._manager.home_adapter_intents;

import android.content.Context;

import com.np._common.Keys;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.models.HomeModel;

public class HomRecIntent {

    public static HomeClickModel getIntent(HomeModel homeModel, Context context) {
        if (Keys.isFlavor_BBeach())
            return HomRecIntent_BBeach.getIntent(homeModel, context);

        if (Keys.isFlavorMCPE_Tool())
            return HomRecIntent_MCPE_Tool.getIntent(homeModel, context);

        if (Keys.isFlavor_Royale())
            return HomRecIntent_Royale.getIntent(homeModel, context);

        if (Keys.isFlavor_CCrush())
            return HomRecIntent_CCrush.getIntent(homeModel, context);

        return HomRecIntent_Clash.getIntent(homeModel, context);
    }
}
