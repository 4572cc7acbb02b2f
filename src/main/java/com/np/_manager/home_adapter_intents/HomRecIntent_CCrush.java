/*
 * Maps a CCrush home item id to a HomeClickModel. The Troops and Spells roots open HomeActivity,
 * the two guide types open GuideHomeActivity, and 109 opens CompareUnitActivity; any other id
 * yields null.
 */
package com.np._manager.home_adapter_intents;

import android.content.Context;
import android.content.Intent;

import com.np._activities.HomeActivity;
import com.np._activities.compare.CompareUnitActivity;
import com.np._activities.guide.GuideHomeActivity;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.models.HomeModel;
import com.np.castle_crush.KeysCCrush;

public class HomRecIntent_CCrush {


    public static HomeClickModel getIntent(HomeModel homeModel, Context context) {
        return getIntent_HomeActity(homeModel, context);
    }


    public static HomeClickModel getIntent_HomeActity(HomeModel homeModel, Context context) {

        // Extras reuse homeModel.id rather than literals, so each launch carries the KeysCCrush
        // constant that matched.
        Intent intent = null;
        if (homeModel.id == KeysCCrush.Type_Root_Troops) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == KeysCCrush.Type_Root_Spells) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        // Type_Root_Guide and Type_Root_Guide_Beginner are the types GuideListMgr_CCrush titles
        // "Guide - Tips" and "Beginner".
        if (homeModel.id == KeysCCrush.Type_Root_Guide) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == KeysCCrush.Type_Root_Guide_Beginner) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }


        if (homeModel.id == 109) {
            intent = new Intent(context, CompareUnitActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }


        // Null when no branch set an intent; otherwise the second HomeClickModel argument is
        // always null here.
        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }


}
