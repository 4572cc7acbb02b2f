/*
 * Translates a BBeach home item id into a HomeClickModel wrapping an Intent. Ids 421, 431 and 440
 * open HomeActivity, and 470 opens MainActivity with htype "guides". Ids 471–477 open
 * GuideHomeActivity with the same type ids GuideListMgr_BBeach maps to guide lists, and 109 opens
 * CompareUnitActivity. Any other id gives null.
 */
package com.np._manager.home_adapter_intents;

import android.content.Context;
import android.content.Intent;

import com.np._activities.HomeActivity;
import com.np._activities.MainActivity;
import com.np._activities.compare.CompareUnitActivity;
import com.np._activities.guide.GuideHomeActivity;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.models.HomeModel;

public class HomRecIntent_BBeach {


    public static HomeClickModel getIntent(HomeModel homeModel, Context context) {
        return getIntent_HomeActity(homeModel, context);
    }


    public static HomeClickModel getIntent_HomeActity(HomeModel homeModel, Context context) {

        // Each check is a separate if that may overwrite intent; every id tested is distinct, so
        // at most one branch fires per call.
        Intent intent = null;
        if (homeModel.id == 421) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", 421);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == 431) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", 431);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == 440) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", 440);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == 470) {
            intent = new Intent(context, MainActivity.class);
            // Unlike the other branches, this passes a string extra, htype, instead of a numeric
            // id.
            intent.putExtra("htype", "guides");
        }

        if (homeModel.id == 471) {
            intent = new Intent(context, GuideHomeActivity.class);
            // typeId carries the item id unchanged; for example, id 473 launches GuideHomeActivity
            // with typeId 473, the type GuideListMgr_BBeach titles "Artifacts".
            intent.putExtra("typeId", 471);
        }

        if (homeModel.id == 472) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", 472);
        }

        if (homeModel.id == 473) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", 473);
        }

        if (homeModel.id == 474) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", 474);
        }

        if (homeModel.id == 475) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", 475);
        }

        if (homeModel.id == 477) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", 477);
        }

        if (homeModel.id == 476) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", 476);
        }



        if (homeModel.id == 109) {
            intent = new Intent(context, CompareUnitActivity.class);
            intent.putExtra("typeId", 109);
        }

        // Null marks an unhandled id. Every model built here passes null as the second
        // HomeClickModel argument, the slot that getIntent_OpenWeb in HomRecIntent_Clash fills
        // with a url.
        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }


}
