/*
 * Passes the TabLayout to one helper with an empty body; rootId is not read.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

public class Tabs_Mgr_Gun {

    public static void getTabs(int rootId, TabLayout tabLayout) {
        tab_for_gun(tabLayout);
    }

    /////////////////////////////// TABS ///////////////////////////////
    static void tab_for_gun(TabLayout tabLayout) {
    }
}
