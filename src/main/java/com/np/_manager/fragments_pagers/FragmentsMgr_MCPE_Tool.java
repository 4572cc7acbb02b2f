/*
 * Returns page i from a four-page list built anew on each call: three category pages, then a
 * closing page. The category pages all take rootId as their type id and as their last argument.
 * They differ only by the KeysMCPE_Tool category passed as the parent id.
 */
package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;
import com.np.mcpe_crafting.KeysMCPE_Tool;

import java.util.ArrayList;
import java.util.List;

public class FragmentsMgr_MCPE_Tool {
    Context ctx;
    int rootId;
    boolean mTwoPane;

    public FragmentsMgr_MCPE_Tool(Context ctx, boolean mTwoPane, int rootId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.ctx = ctx;
    }

    public Fragment getItem(int i) {
        return getItem_Maps(i);
    }

    Fragment getItem_Maps(int i) {
        return list_frs_cats().get(i);
    }

    List<Fragment> list_frs_cats(){
        List<Fragment> list = new ArrayList<>();
        list.add(ListFragment.newInstance(rootId, KeysMCPE_Tool.Cat_Unit_Item_Root, mTwoPane, rootId));
        list.add(ListFragment.newInstance(rootId, KeysMCPE_Tool.Cat_Unit_Mob, mTwoPane, rootId));
        list.add(ListFragment.newInstance(rootId, KeysMCPE_Tool.Cat_Unit_Biome, mTwoPane, rootId));
        // The closing page passes 2000 as its parent id as well, and index 3 selects it. Higher
        // indexes throw IndexOutOfBoundsException.
        list.add(ListFragment.newInstance(2000, 2000, mTwoPane, rootId));
        return list;
    }
}
