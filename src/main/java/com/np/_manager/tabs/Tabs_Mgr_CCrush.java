/*
 * Forwards the root id and TabLayout to one helper whose body is empty.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

public class Tabs_Mgr_CCrush {

    public static void getTabs(int rootId, TabLayout tabLayout) {
        tab_for_units_troops(tabLayout, rootId);
    }

    static void tab_for_units_troops(TabLayout tabLayout, int rootId) {
    }

}
