/*
 * Supplies tab fragments to a ViewPager. For each requested position it builds a FragmentsMgr from
 * the stored context, the two-pane flag and the two ids, and takes that manager's fragment for the
 * position.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.np._manager.fragments_pagers.FragmentsMgr;

public class PagerAdapter extends FragmentStatePagerAdapter {

    boolean  mTwoPane;
    int tabCount;
    int rootId;
    int thId;

    Context ctx;

    //Constructor to the class
    public PagerAdapter(   Context ctx  ,   FragmentManager fm, int tabCount,boolean mTwoPane,int rootId,int thId) {
        super(fm);
        this.mTwoPane = mTwoPane;
        this.tabCount = tabCount;
        this.rootId = rootId;
        this.thId = thId;
        this.ctx = ctx;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        Fragment item = new FragmentsMgr(ctx,mTwoPane,rootId,thId).getItem(position);

        // A position that FragmentsMgr cannot fill gets a blank Fragment instead of null.
        if ( item == null){item = new Fragment();}
        return item;
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        // tabCount is fixed at construction. Any position past what FragmentsMgr can fill shows a
        // blank page.
        return tabCount;
    }
}
