/*
 * Builds the list of home-screen items for a menu type by delegating to the manager of the active
 * app flavor, then appends shared entries. The flavor checks run in order and the first true one
 * wins; when none match, the Clash manager is the fallback.
 */
package com.np._manager.home_list;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeListMgr {


    public static List<HomeModel> getListHomeByType(String type) {

        List<HomeModel> list = new ArrayList<>();

        if (Keys.isFlavor_BBeach()) {
            list = HomeListMgr_BBeach.getListHomeByType(type);
        } else if (Keys.isFlavorMCPE_Tool()) {
            list = HomeListMgr_MCPE_Tool.getListHomeByType(type);
        } else if (Keys.isFlavor_Royale()) {
            list = HomeListMgr_Royale.getListHomeByType(type);
        } else if (Keys.isFlavor_CCrush()) {
            list = HomeListMgr_CCrush.getListHomeByType(type);
        } else {
            list = HomeListMgr_Clash.getListHomeByType(type);
        }

        // The flavor's list is extended in place, so the returned list must be mutable. A null
        // type throws NullPointerException at equals.
        if (type.equals("home")) {
            list.addAll(getListHomeRates());
        }

        return list;
    }

    /**
     * Returns Rate App (id 1001) first, then More Apps (id 1002); each has a drawable resource and
     * a matching picture file name.
     */
    public static List<HomeModel> getListHomeRates() {
        List<HomeModel> list = new ArrayList<>();


        HomeModel google_play = new HomeModel();
        google_play.name = "More Apps";
        google_play.id = 1002;
        google_play.des = "All our apps from App Store";
        google_play.imgResId = R.drawable.google_play;
        google_play.pic_name = "google_play.png";

        HomeModel rate_app = new HomeModel();
        rate_app.name = "Rate App";
        rate_app.des = "Review and Feedback for this app";
        rate_app.id = 1001;
        rate_app.imgResId = R.drawable.ic_rate_app;
        rate_app.pic_name = "ic_rate_app.png";


        list.add(rate_app);
        list.add(google_play);

        return list;
    }

    /**
     * Only the BBeach flavor gets its own list here; every other flavor, Royale and CCrush
     * included, uses the Clash list, and no rate entries are appended.
     */
    public static List<HomeModel> getListHome() {
        List<HomeModel> list = new ArrayList<>();
        if (Keys.isFlavor_BBeach()) {
            list = HomeListMgr_BBeach.getListHome();
        } else {
            list = HomeListMgr_Clash.getListHome();
        }
        return list;
    }

}
