/*
 * Keeps a hall id, a root id and a TabLayout from the constructor, and getTabs hands them to one
 * per-flavor static tab builder picked by the Keys flavor checks; only the fallback builder gets
 * the hall id.
 */
package com.np._manager.tabs;

import android.support.design.widget.TabLayout;

import com.np._common.Keys;

public class Tabs_Mgr {

    int rootId;
    TabLayout tabLayout;
    int town_hall_id;

    public Tabs_Mgr(int town_hall_id, int rootId, TabLayout tabLayout) {
        this.rootId = rootId;
        this.tabLayout = tabLayout;
        this.town_hall_id = town_hall_id;
    }

    public void getTabs() {
        // The checks run in order and the first true flavor wins; if none match, Tabs_Mgr_Clash is
        // used.
        if (Keys.isFlavor_BBeach()) Tabs_Mgr_BBeach.getTabs(rootId, tabLayout);
        else if (Keys.isFlavorMCPE_Tool()) Tabs_Mgr_MCPE_Tool.getTabs(rootId, tabLayout);
        else if (Keys.isFlavor_Royale()) Tabs_Mgr_Royale.getTabs(rootId, tabLayout);
        else if (Keys.isFlavor_Gun()) Tabs_Mgr_Gun.getTabs(rootId, tabLayout);
        else if (Keys.isFlavor_CCrush()) Tabs_Mgr_CCrush.getTabs(rootId, tabLayout);
        else Tabs_Mgr_Clash.getTabs(town_hall_id, rootId, tabLayout);
    }
}
