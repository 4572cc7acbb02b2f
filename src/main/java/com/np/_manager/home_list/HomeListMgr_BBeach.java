/*
 * Supplies the BBeach flavor's home lists, chosen by HomeListMgr. getListHomeByType dispatches on
 * "home" or "guides", and both builders return a new empty ArrayList.
 */
package com.np._manager.home_list;

import com.np.appkit.models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeListMgr_BBeach {


    public static List<HomeModel> getListHomeByType(String type) {
        List<HomeModel> list = new ArrayList<>();
        if (type.equals("home")) {
            list = getListHome();
        } else if (type.equals("guides")) {
            list = getListGuides();
        }
        // Any other type yields a fresh empty list, which stays mutable so HomeListMgr can append
        // rate entries.
        return list;
    }

    static List<HomeModel> getListHome() {
        List<HomeModel> list = new ArrayList<>();
        return list;
    }

    static List<HomeModel> getListGuides() {
        List<HomeModel> list = new ArrayList<>();
        return list;
    }




}
