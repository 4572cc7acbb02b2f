package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves pages for rootId 421, 431 and 440. Each getItem call rebuilds the whole page list and
 * keeps one entry.
 */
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
        if (rootId == 421) {

            // An index past the end of the list throws IndexOutOfBoundsException rather than
            // returning null.
            return getTroops().get(i);
        } else if (rootId == 431) {

            return getBuildings().get(i);
        } else if (rootId == 440) {

            return getMaps().get(i);
        } else {
            // Any other rootId yields a blank Fragment for every index, so nothing is out of range
            // here.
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
        // Parent id for every page before the closing page 480.
        int id = 421;
        for (int i = 0; i < ids.length; i++) {
            int id_cat = ids[i];
            // the closing page has no parent id
            if (id_cat == 480) id = 0;

            int req = 120;
            ListFragment item = ListFragment.newInstance(id_cat, id, mTwoPane, req);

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
        int id = 431;
        for (int i = 0; i < ids.length; i++) {
            int id_cat = ids[i];
            if (id_cat == 480) id = 0;

            int req = 120;
            ListFragment item = ListFragment.newInstance(id_cat, id, mTwoPane, req);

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
        int id = 440;
        for (int i = 0; i < ids.length; i++) {
            int id_cat = ids[i];
            if (id_cat == 480) id = 0;

            // Map pages pass 440 here, where troops and buildings pass 120.
            int req = 440;
            ListFragment item = ListFragment.newInstance(id_cat, id, mTwoPane, req);

            list.add(item);
        }
        return list;
    }
}
