/*
 * Builds the pages for one of three page groups, chosen by rootId, and returns the one at index i.
 * Each group is a fixed id table turned into a list of ListFragment pages in table order. Each
 * page takes the table's own root as its parent id, except the closing page 480, which takes 0. A
 * new list is built on every call.
 */
package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentsMgr_BBeach {
    Context ctx;
    int rootId;
    boolean mTwoPane;

    public FragmentsMgr_BBeach(Context ctx, boolean mTwoPane, int rootId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.ctx = ctx;
    }

    public Fragment getItem(int i) {
        return getItem_Maps(i);
    }

    Fragment getItem_Maps(int i) {
        // Any rootId other than 421, 431 or 440 yields a plain empty Fragment for every index
        // rather than a list page.
        if (rootId == 421) {

            // The list lookups throw IndexOutOfBoundsException when i is outside the table, for
            // example i = 7 for the 7-entry troops table.
            return getTroops().get(i);
        } else if (rootId == 431) {

            return getBuildings().get(i);
        } else if (rootId == 440) {

            return getMaps().get(i);
        } else {
            return new Fragment();
        }
    }

    List<Fragment> getTroops() {
        int[] ids = {
                422,
                423,
                424,
                425,
                426,
                427,
                480
        };
        List<Fragment> list = new ArrayList<>();
        // catId holds the parent id until page 480 resets it. Because 480 is the last id, the
        // first six pages get 421 and only the closing page gets 0.
        int catId = 421;
        for (int i = 0; i < ids.length; i++) {
            int typeId = ids[i];
            // the closing page has no parent id
            if (typeId == 480) catId = 0;
            ListFragment item = ListFragment.newInstance(typeId, catId, mTwoPane, 120);

            list.add(item);
        }
        return list;
    }

    List<Fragment> getBuildings() {
        int[] ids = {
                432,
                433,
                434,
                435,
                437,
                436,
                480
        };
        List<Fragment> list = new ArrayList<>();
        int catId = 431;
        for (int i = 0; i < ids.length; i++) {
            int typeId = ids[i];
            if (typeId == 480) catId = 0;
            ListFragment item = ListFragment.newInstance(typeId, catId, mTwoPane, 120);

            list.add(item);
        }
        return list;
    }

    List<Fragment> getMaps() {
        int[] ids = {
                22,
                21,
                20,
                19,
                18,
                17,
                16,
                15,
                14,
                13,
                12,
                11,
                10,
                9,
                480
        };
        List<Fragment> list = new ArrayList<>();
        int catId = 440;
        for (int i = 0; i < ids.length; i++) {
            int typeId = ids[i];
            if (typeId == 480) catId = 0;

            // Map pages pass 440 as the last argument, where the troop and building groups pass
            // 120.
            ListFragment item = ListFragment.newInstance(typeId, catId, mTwoPane, 440);

            list.add(item);
        }
        return list;
    }
}
