/*
 * Maps a rootId and a pager index to a ListFragment page built from hard-coded switch tables, one
 * table per root, each ending in the closing page 2000. getItem routes on rootId to one table
 * method, and for root 141 also on the flavor. That method picks the page's type id and parent id
 * for index i. Only getMapsTH2 reads thId, and no method keeps state between calls, so each call
 * creates a new fragment.
 */
package com.np._manager.fragments_pagers;

import android.support.v4.app.Fragment;

import com.np._activities.ListFragment;
import com.np._common.Keys;

/**
 * Fixed page tables keyed by rootId, with rootId passed as the last argument of every page. An
 * index outside a table returns null instead of throwing, so the pager's page count must match the
 * table size.
 */
public class FragmentsMgr_Clash {
    /**
     * Used only by getMapsTH2, as the type id of its first four pages.
     */
    int thId;
    /**
     * Picks the table in getItem and is also passed unchanged as the last argument of every page,
     * whichever table built it.
     */
    int rootId;
    /**
     * Passed unchanged to every page.
     */
    boolean mTwoPane;

    public FragmentsMgr_Clash(boolean mTwoPane, int rootId, int thId) {
        this.mTwoPane = mTwoPane;
        this.rootId = rootId;
        this.thId = thId;
    }

    public Fragment getItem(int i) {

        // Table sizes, each ending in page 2000: 9 (121), 7 (122), 4 (123), 6 (124), 11 or 5
        // (141), 6 (142), 2 (143), 3 (150), 6 (161) and 6 (162).
        if (rootId == 121) {

            // Each branch returns straight from its table, so a table's null for an out-of-range
            // index reaches the caller unchanged, and FragmentsMgr.getItem passes it on.
            return get_Units_TH(i);
        } else if (rootId == 122) {

            return get_Units_BB(i);
        } else if (rootId == 123) {

            return get_Units_Tmp(i);
        } else if (rootId == 124) {

            return get_Units_Magic(i);
        } else if (rootId == 141) {

            // Under the Clash flavor, root 141 uses the five-page per-thId table. Otherwise it
            // uses the eleven-page table of fixed ids 12 down to 3. The page count for 141
            // therefore has to follow the same flavor check.
            if (Keys.isFlavor_Clash()
                    )
                return getMapsTH2(i);
            else
                return getMapsTH(i);
        } else if (rootId == 142) {

            return getMapsBB(i);
        } else if (rootId == 143) {

            return getMapsFUN(i);
        } else if (rootId == 150) {

            return getWP(i);
        } else if (rootId == 161) {

            return getVideosGuideTH(i);
        } else if (rootId == 162) {

            return getVideosGuideBB(i);
        } else {

            // An unknown rootId falls back to the 121 table but still passes the unknown rootId as
            // the last argument.
            return get_Units_TH(i);
        }
    }

    // *********************************************************************************************************************************************
    //  units

    Fragment get_Units_TH(int i) {
        // The default order puts 186 first and 183 second. Under the coc_maps flavor the two swap,
        // so index 0 gives 183 and index 1 gives 186. Pages 2 to 7 are the same either way.
        int id1 = 186;
        int id2 = 183;
        if (Keys.isFlavor_coc_maps()
                ) {
            id1 = 183;
            id2 = 186;
        }
        // Indexes 0 to 7 use parent 121, and index 8 is the closing page. Anything else, negative
        // indexes included, returns null.
        switch (i) {
            case 0:
                return ListFragment.newInstance(id1, 121, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(id2, 121, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(184, 121, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(181, 121, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(180, 121, mTwoPane, rootId);
            case 5:
                return ListFragment.newInstance(185, 121, mTwoPane, rootId);
            case 6:
                return ListFragment.newInstance(182, 121, mTwoPane, rootId);
            case 7:
                return ListFragment.newInstance(187, 121, mTwoPane, rootId);
            case 8:
                // The closing page passes parent 0, while the last argument is still rootId.
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    Fragment get_Units_BB(int i) {
        // Uses the same id swap as get_Units_TH, but this table has no 182 or 185 page, so 187
        // moves up to index 5.
        int id1 = 186;
        int id2 = 183;
        if (Keys.isFlavor_coc_maps()
                ) {
            id1 = 183;
            id2 = 186;
        }
        switch (i) {
            case 0:
                return ListFragment.newInstance(id1, 122, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(id2, 122, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(184, 122, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(181, 122, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(180, 122, mTwoPane, rootId);
            case 5:
                return ListFragment.newInstance(187, 122, mTwoPane, rootId);
            case 6:
                // Here the closing page keeps parent 122 rather than 0.
                return ListFragment.newInstance(2000, 122, mTwoPane, rootId);
            default:
                return null;
        }
    }

    Fragment get_Units_Tmp(int i) {
        // Three fixed ids, 183, 187 and 185, under parent 123. The closing page at index 3 also
        // keeps parent 123.
        switch (i) {
            case 0:
                return ListFragment.newInstance(183, 123, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(187, 123, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(185, 123, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(2000, 123, mTwoPane, rootId);
            default:
                return null;
        }
    }

    Fragment get_Units_Magic(int i) {
        // Ids 125 to 129 run in order at indexes 0 to 4 under parent 124. Index 5 is the closing
        // page with parent 0.
        switch (i) {
            case 0:
                return ListFragment.newInstance(
                        125,
                        124,
                        mTwoPane,
                        rootId);

            case 1:
                return ListFragment.newInstance(
                        126,
                        124,
                        mTwoPane,
                        rootId);

            case 2:
                return ListFragment.newInstance(
                        127,
                        124,
                        mTwoPane,
                        rootId);

            case 3:
                return ListFragment.newInstance(
                        128,
                        124,
                        mTwoPane,
                        rootId);

            case 4:
                return ListFragment.newInstance(
                        129,
                        124,
                        mTwoPane,
                        rootId);

            case 5:
                return ListFragment.newInstance(
                        2000,
                        0,
                        mTwoPane,
                        rootId);
            default:
                return null;
        }
    }

    // *********************************************************************************************************************************************
    //  maps

    Fragment getMapsTH(int i) {
        // Ids count down from 12 at index 0 to 3 at index 9, so id = 12 - i for i in 0 to 9. Index
        // 10 is the closing page with parent 0.
        switch (i) {
            case 0:
                return ListFragment.newInstance(12, 141, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(11, 141, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(10, 141, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(9, 141, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(8, 141, mTwoPane, rootId);
            case 5:
                return ListFragment.newInstance(7, 141, mTwoPane, rootId);
            case 6:
                return ListFragment.newInstance(6, 141, mTwoPane, rootId);
            case 7:
                return ListFragment.newInstance(5, 141, mTwoPane, rootId);
            case 8:
                return ListFragment.newInstance(4, 141, mTwoPane, rootId);
            case 9:
                return ListFragment.newInstance(3, 141, mTwoPane, rootId);
            case 10:
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    Fragment getMapsTH2(int i) {
        // All four content pages share thId as their type id and differ only in parent id, in the
        // order 131, 130, 132, 133. For thId 5, index 2 gives type 5 under parent 132.
        switch (i) {
            case 0:
                return ListFragment.newInstance(thId, 131, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(thId, 130, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(thId, 132, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(thId, 133, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    Fragment getMapsBB(int i) {
        // Ids count down from 8 at index 0 to 4 at index 4 (id = 8 - i) under parent 142, followed
        // by the closing page at index 5.
        switch (i) {
            case 0:
                return ListFragment.newInstance(8, 142, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(7, 142, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(6, 142, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(5, 142, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(4, 142, mTwoPane, rootId);
            case 5:
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    // *********************************************************************************************************************************************
    //  videos

    Fragment getVideosGuideTH(int i) {
        // Uses the same ids as getMapsTH, 12 down to 8 (one page a tab of Tabs_Mgr_Clash), under
        // parent 161.
        switch (i) {
            case 0:
                return ListFragment.newInstance(12, 161, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(11, 161, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(10, 161, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(9, 161, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(8, 161, mTwoPane, rootId);
            case 5:
                // The closing page has parent 0, at index 5, as in getVideosGuideBB.
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    Fragment getVideosGuideBB(int i) {
        // Uses the same id run as getMapsBB, 8 down to 4, but under parent 162.
        switch (i) {
            case 0:
                return ListFragment.newInstance(8, 162, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(7, 162, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(6, 162, mTwoPane, rootId);
            case 3:
                return ListFragment.newInstance(5, 162, mTwoPane, rootId);
            case 4:
                return ListFragment.newInstance(4, 162, mTwoPane, rootId);
            case 5:
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    // *********************************************************************************************************************************************
    //  fun maps

    Fragment getMapsFUN(int i) {
        // One content page whose type id and parent id are both 143, followed by the closing page.
        switch (i) {
            case 0:
                return ListFragment.newInstance(143, 143, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }

    /**
     * Each content page uses its own id as its parent, 151 at index 0 and 152 at index 1, followed
     * by the closing page at index 2.
     */
    Fragment getWP(int i) {
        switch (i) {
            case 0:
                return ListFragment.newInstance(151, 151, mTwoPane, rootId);
            case 1:
                return ListFragment.newInstance(152, 152, mTwoPane, rootId);
            case 2:
                return ListFragment.newInstance(2000, 0, mTwoPane, rootId);
            default:
                return null;
        }
    }
}
