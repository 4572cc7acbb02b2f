/*
 * Turns a fixed table of rarity ids plus a closing page 2000 into ListFragment pages under the
 * current rootId, and returns the page at index i. The whole list is rebuilt on each call. Page
 * 2000 resets the parent id to 0, and every page passes 120 as its last argument.
 */
package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;
import com.np.castle_crush.KeysCCrush;

import java.util.ArrayList;
import java.util.List;

public class FragmentsMgr_CCrush {
    Context ctx;
    int rootId;
    boolean mTwoPane;

    public FragmentsMgr_CCrush(Context ctx, boolean mTwoPane, int rootId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.ctx = ctx;
    }

    public Fragment getItem(int i) {
        return getItem_Maps(i);
    }

    Fragment getItem_Maps(int i) {
        return getTroops(this.rootId).get(i);
    }

    List<Fragment> getTroops(int rootId) {
        int[] ids = {
                KeysCCrush.Type_Rarity_Common,
                KeysCCrush.Type_Rarity_Rare,
                KeysCCrush.Type_Rarity_Epic,
                KeysCCrush.Type_Rarity_Legendary,
                2000,
        };
        List<Fragment> list = new ArrayList<>();
        int catId = rootId;
        for (int i = 0; i < ids.length; i++) {
            int typeId = ids[i];
            if (typeId == 2000) catId = 0;

            ListFragment item = ListFragment.newInstance(typeId, catId, mTwoPane, 120);
            // page 525 is left out under root 531
            if (!(typeId == KeysCCrush.Type_Rarity_Legendary
                    && rootId == KeysCCrush.Type_Root_Spells)) {
                // A skipped page is simply not added, so the pages after it move down one index
                // under that root, and the list is one entry shorter for bounds checks.
                list.add(item);
            }
        }
        return list;
    }

}
