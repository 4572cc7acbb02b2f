/*
 * Picks one tab helper by root id (421, 431 or 440); the helper bodies are empty, so the layout
 * stays as given.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

public class Tabs_Mgr_BBeach {

    public static void getTabs(int rootId, TabLayout tabLayout) {

        // Separate ifs, but the ids differ, so at most one helper runs.
        if (rootId == 421) {
            tab_for_units_troops(tabLayout);
        }
        if (rootId == 431) {
            tab_for_units_buildings(tabLayout);
        }
        if (rootId == 440) {
            tab_for_maps(tabLayout);
        }
    }

    /////////////////////////////// TABS ///////////////////////////////
    static void tab_for_units_troops(TabLayout tabLayout) {
    }

    static void tab_for_units_buildings(TabLayout tabLayout) {
    }

    static void tab_for_maps(TabLayout tabLayout) {
    }

}
