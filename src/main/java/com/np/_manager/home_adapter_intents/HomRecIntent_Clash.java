/*
 * Maps a home item id to a HomeClickModel for the fallback Clash mapping by trying six id groups
 * in turn. The groups cover MainActivity screens chosen by an htype string, HomeActivity and stats
 * screens, guide types, tools, the build screen, and web links. Most results wrap an Intent; the
 * web group instead passes the item's url with no Intent. getIntent_TH_MAPs is a separate entry
 * that builds a HomeActivity launch for a town_hall_id directly.
 */
package com.np._manager.home_adapter_intents;

import android.content.Context;
import android.content.Intent;

import com.np._activities.DetailActivity;
import com.np._activities.HomeActivity;
import com.np._activities.MainActivity;
import com.np._activities.base_editor.BaseEditorActivity;
import com.np._activities.compare.CompareUnitActivity;
import com.np._activities.guide.GuideHomeActivity;
import com.np._coc_mapper.Mapper_Activity;
import com.np._coc_stats.Rank_List_Activity;
import com.np._coc_stats.Stats_Search_Activity;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.army.BuildActivity;
import com.np.appkit.models.HomeModel;

public class HomRecIntent_Clash {


    /**
     * The six groups currently test disjoint ids, so order only matters if an id is added to two
     * groups. The first non-null result is kept and later groups are skipped, and null comes back
     * only when all six decline.
     */
    public static HomeClickModel getIntent(HomeModel homeModel, Context context) {
        HomeClickModel itemClick = getIntent_MainActity(homeModel, context);

        if (itemClick == null)
            itemClick = getIntent_HomeActity(homeModel, context);

        if (itemClick == null)
            itemClick = getIntent_GuideActity(homeModel, context);

        if (itemClick == null)
            itemClick = getIntent_ToolActity(homeModel, context);

        if (itemClick == null)
            itemClick = getIntent_BuildActivity(homeModel, context);

        if (itemClick == null)
            itemClick = getIntent_OpenWeb(homeModel, context);

        return itemClick;
    }


    public static HomeClickModel getIntent_MainActity(HomeModel homeModel, Context context) {
        Intent intent = null;

        // Id 141 branches on Keys.isFlavor_Clash: when true it opens MainActivity with htype
        // "maps_th", otherwise HomeActivity with rootId 141 and tabIndex 0. Reaching this class
        // does not by itself make that check true, since HomRecIntent also falls back here when no
        // other flavor check passed.
        if (homeModel.id == 141) {

            if (Keys.isFlavor_Clash()) {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("htype", "maps_th");
            } else {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", homeModel.id);
                intent.putExtra("tabIndex", 0);
            }

        }

        // Each remaining id here picks a MainActivity screen only through the htype string; no
        // numeric id is passed.
        if (homeModel.id == 299) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "ranking");
        }

        if (homeModel.id == 120) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "units");
        }

        if (homeModel.id == 160) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "videos");
        }

        if (homeModel.id == 1000) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "more_app");
        }

        if (homeModel.id == 100) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "tools");
        }

        if (homeModel.id == 140) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "maps");
        }

        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }

    public static HomeClickModel getIntent_HomeActity(HomeModel homeModel, Context context) {
        Intent intent = null;
        // These nine ids all open HomeActivity with the id itself as rootId and tabIndex 0.
        if (homeModel.id == 121 || homeModel.id == 122 ||
                homeModel.id == 123 || homeModel.id == 124 ||
                homeModel.id == 142 || homeModel.id == 143  ||
                homeModel.id == 150 || homeModel.id == 151|| homeModel.id == 152) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        // Ids 300 and 400 share Rank_List_Activity, and rootId tells them apart.
        if (homeModel.id == 400 || homeModel.id == 300) {
            intent = new Intent(context, Rank_List_Activity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }


        if (homeModel.id == 500) {
            // The search screen gets rootId but no tabIndex.
            intent = new Intent(context, Stats_Search_Activity.class);
            intent.putExtra("rootId", homeModel.id);
        }

        // 161 and 162 build the same HomeActivity extras as the list above, in separate blocks.
        if (homeModel.id == 161) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        if (homeModel.id == 162) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("rootId", homeModel.id);
            intent.putExtra("tabIndex", 0);
        }

        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }




    public static HomeClickModel getIntent_GuideActity(HomeModel homeModel, Context context) {
        Intent intent = null;
        // Ids 170–176 all open GuideHomeActivity with typeId equal to the id; 170, 171 and 176 are
        // the types GuideListMgr_Royale can title.
        if (homeModel.id == 170) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == 171) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == 172) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }
        if (homeModel.id == 176) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }
        if (homeModel.id == 173) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == 174) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == 175) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }

    public static HomeClickModel getIntent_ToolActity(HomeModel homeModel, Context context) {
        Intent intent = null;
        // The three ids share one DetailActivity item, Global_Application.ToolGemCalcID, and
        // differ only in typeId; for example, id 103 sends item_id ToolGemCalcID with typeId 103.
        if (homeModel.id == 102 || homeModel.id == 103
                || homeModel.id == 104) {

            intent = new Intent(context, DetailActivity.class);
            intent.putExtra("item_id", Global_Application.ToolGemCalcID);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == 105) {
            // 105 sends only item_id, with no typeId extra.
            intent = new Intent(context, DetailActivity.class);
            intent.putExtra("item_id", Global_Application.ToolXPCalcID);
        }


        if (homeModel.id == 109) {
            intent = new Intent(context, CompareUnitActivity.class);
            intent.putExtra("typeId", homeModel.id);
        }

        if (homeModel.id == 110) {
            intent = new Intent(context, BaseEditorActivity.class);
            intent.putExtra("typeId", homeModel.id);

        }

        if (homeModel.id == 111) {
            // Mapper_Activity is launched with no extras.
            intent = new Intent(context, Mapper_Activity.class);
        }

        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }

    public static HomeClickModel getIntent_BuildActivity(HomeModel homeModel, Context context) {
        Intent intent = null;
        // Only id 194 maps here; BuildActivity gets no extras.
        if (homeModel.id == 194) {
            intent = new Intent(context, BuildActivity.class);
        }
        if (intent == null) return null;

        return new HomeClickModel(intent, null);
    }

    public static HomeClickModel getIntent_OpenWeb(HomeModel homeModel, Context context) {
        // Web items return a model with a null Intent and homeModel.url as is, so the caller gets
        // a link rather than a screen to start. The url is not checked for null or emptiness here.
        if (homeModel.id == 106 ||
                homeModel.id == 107 ||
                homeModel.id == 108) {
            return new HomeClickModel(null, homeModel.url);
        }

        return null;
    }

    /**
     * Not part of getIntent's chain. Id 143 is routed back through getIntent_HomeActity, giving
     * HomeActivity with rootId 143. Any other id is sent as town_hall_id under rootId 141; for
     * example, id 9 gives rootId 141 and town_hall_id 9.
     */
    public static HomeClickModel getIntent_TH_MAPs(HomeModel homeModel, Context context) {
        if (homeModel.id == 143)
            return getIntent_HomeActity(homeModel, context);

        // This path never returns null and sets no tabIndex, unlike the other HomeActivity
        // launches in this class.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("rootId", 141);
        intent.putExtra("town_hall_id", homeModel.id);
        return new HomeClickModel(intent, null);
    }
}
