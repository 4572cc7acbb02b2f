/*
 * Returns page i from a fixed nine-entry id table, rebuilding the whole list of ListFragment pages
 * on every call. Each page uses its id as both type id and parent id, the closing page 2000
 * included. Every page passes 100 as its last argument, so the output depends only on the table
 * and mTwoPane.
 */
package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentsMgr_Gun {
    Context ctx;
    int rootId;
    boolean mTwoPane;

    public FragmentsMgr_Gun(Context ctx, boolean mTwoPane, int rootId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.ctx = ctx;
    }

    public Fragment getItem(int i) {
        // An index outside 0 to 8 throws IndexOutOfBoundsException from ArrayList.get.
        return getList().get(i);
    }

    List<Fragment> getList() {
        int[] ids = {
                0,
                4,
                3,
                5,
                2,
                1,
                6,
                7,
                2000,
        };
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            int typeId = ids[i];
            ListFragment item = ListFragment.newInstance(typeId, typeId, mTwoPane, 100);

            list.add(item);
        }
        return list;
    }
}
