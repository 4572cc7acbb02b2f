/*
 * Picks the page for pager index i by asking a flavor-specific manager, built fresh on every call,
 * for its page. The flavor checks run in a fixed order and the first match wins. Any build that
 * matches none falls back to FragmentsMgr_Clash, which is the only manager given thId and the only
 * one not given ctx.
 */
package com.np._manager.fragments_pagers;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.np._common.Keys;

public class FragmentsMgr {
    Context ctx;
    int rootId;
    boolean mTwoPane;
    int thId;

    public FragmentsMgr(Context ctx, boolean mTwoPane, int rootId, int thId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.thId = thId;
        this.ctx = ctx;
    }

    public Fragment getItem(int i) {

        if (Keys.isFlavor_BBeach()) {

            return new FragmentsMgr_BBeach(ctx, mTwoPane, rootId).getItem(i);
        } else if (Keys.isFlavorMCPE_Tool()) {

            return new FragmentsMgr_MCPE_Tool(ctx, mTwoPane, rootId).getItem(i);
        } else if (Keys.isFlavor_Royale()) {

            return new FragmentsMgr_Royale(ctx, mTwoPane, rootId).getItem(i);
        } else if (Keys.isFlavor_CCrush()) {

            return new FragmentsMgr_CCrush(ctx, mTwoPane, rootId).getItem(i);
        } else if (Keys.isFlavor_Gun()) {

            return new FragmentsMgr_Gun(ctx, mTwoPane, rootId).getItem(i);
        } else {

            return new FragmentsMgr_Clash(mTwoPane, rootId, thId).getItem(i);
        }
    }

}
