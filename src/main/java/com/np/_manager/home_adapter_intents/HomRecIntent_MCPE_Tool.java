/*
 * Maps an MCPE_Tool home item id to a HomeClickModel. The two KeysMCPE_Tool unit roots open
 * HomeActivity at tabIndex 0. Cat_Guide_Beginner opens GuideHomeActivity; it is the one type
 * GuideListMgr_MCPE_Tool can resolve.
 */
package com.np._manager.home_adapter_intents;

import android.content.Context;
import android.content.Intent;

import com.np._activities.HomeActivity;
import com.np._activities.guide.GuideHomeActivity;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.models.HomeModel;
import com.np.mcpe_crafting.KeysMCPE_Tool;

public class HomRecIntent_MCPE_Tool {


    public static HomeClickModel getIntent(HomeModel homeModel, Context context) {
        return getIntent_HomeActity(homeModel, context);
    }


    public static HomeClickModel getIntent_HomeActity(HomeModel homeModel, Context context) {

        // Separate ifs let a later match replace an earlier intent, which matters only if two of
        // these constants share a value.
        Intent intent = null;
        if (homeModel.id == KeysMCPE_Tool.Type_Home_Unit_MCPE) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == KeysMCPE_Tool.Type_Home_Unit_MC) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == KeysMCPE_Tool.Cat_Guide_Beginner) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        // Unmatched ids return null instead of a model with a null intent.
        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }


}
