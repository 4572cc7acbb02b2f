package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;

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
        // Builds five pages, or four under root 531. Under 531, index 4 throws
        // IndexOutOfBoundsException and the closing page sits at index 3.
        return getTroops(this.rootId).get(i);
    }

    List<Fragment> getTroops(int Id) {
        int[] ids = {
                522,
                523,
                524,
                525,
                2000,
        };
        List<Fragment> list = new ArrayList<>();
        // Pages carry the root id as parent until the closing page 2000, which gets 0.
        int req = Id;
        for (int i = 0; i < ids.length; i++) {
            int id_cat = ids[i];
            if (id_cat == 2000) req = 0;

            ListFragment item = ListFragment.newInstance(id_cat, req, mTwoPane, 120);
            // page 525 is left out under root 531
            if (!(id_cat == 525
                    && Id == 531)) {
                list.add(item);
            }
        }
        return list;
    }

}
