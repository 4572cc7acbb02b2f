/*
 * Returns page i from a five-page list rebuilt on each call. Ids 1 to 4 take the current rootId as
 * their parent, then the closing page 2000 takes parent 0. Every page passes 120 as its last
 * argument.
 */
package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentsMgr_Royale {
    Context ctx;
    int rootId;
    boolean mTwoPane;

    public FragmentsMgr_Royale(Context ctx, boolean mTwoPane, int rootId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.ctx = ctx;
    }

    public Fragment getItem(int i) {
        return getItem_Maps(i);
    }

    Fragment getItem_Maps(int i) {
        return getTroops().get(i);
    }

    List<Fragment> getTroops() {
        int[] ids = {
                1,
                2,
                3,
                4,
                2000,
        };
        List<Fragment> list = new ArrayList<>();
        int catId = rootId;
        for (int i = 0; i < ids.length; i++) {
            int typeId = ids[i];
            // catId starts at rootId and drops to 0 only when 2000, the last id, is reached. For
            // example, with rootId 7, pages 1 to 4 get parent 7.
            if (typeId == 2000) catId = 0;

            ListFragment item = ListFragment.newInstance(typeId, catId, mTwoPane, 120);
            list.add(item);
        }
        return list;
    }
}
