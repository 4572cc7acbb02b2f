/*
 * Forwards the TabLayout and root id to one helper whose body is empty.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

public class Tabs_Mgr_Royale {

    public static void getTabs(int rootId, TabLayout tabLayout) {
        tab_for_units(tabLayout, rootId);
    }

    static void tab_for_units(TabLayout tabLayout, int rootId) {
    }

}
