/*
 * Grid page of units for one pager tab, with an interstitial ad that may play between a tap and
 * the detail screen. newInstance packs rootId, typeId, catId and mTwoPane into arguments, and
 * onCreate reads them and loads the list. onCreateView builds the grid, or a placeholder when the
 * list is empty and typeId is 2000. A tap stores the unit in coc and calls checkAdsGo, which
 * either shows the ad and navigates once it closes, or navigates at once. Both paths end in go,
 * which reads coc.
 */
package com.np._activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np._data.DataMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.adapters.CocAdapter;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.appkit.models.Model_Unit;

import java.util.List;

public class ListFragment extends Fragment {

    private ViewPager viewPager;

    private int typeId;
    private int catId;
    TabLayout tabLayout;
    int colums;
    private boolean mTwoPane;
    /**
     * The unit from the last tap, shared between the click handler and the ad's close callback, so
     * go opens the tapped unit even after the ad.
     */
    Model_Unit coc;
    private int rootId;

    List<Model_Unit> list;
    Context ctx;

    public static ListFragment newInstance(int typeId, int catId, boolean mTwoPane, int rootId) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("rootId", rootId);
        args.putInt("typeId", typeId);
        args.putInt("catId", catId);
        args.putBoolean("mTwoPane", mTwoPane);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Missing arguments fall back to 0, so a fragment made without newInstance loads type
            // 0 and category 0.
            this.rootId = getArguments().getInt("rootId", 0);
            this.typeId = getArguments().getInt("typeId", 0);
            this.catId = getArguments().getInt("catId", 0);
            this.mTwoPane = getArguments().getBoolean("mTwoPane");
            // tabLayout and viewPager come from the host activity's layout, not the fragment's;
            // the placeholder uses viewPager to return to the first page.
            tabLayout = getActivity().findViewById(R.id.tabs);
            viewPager = getActivity().findViewById(R.id.pager);
            this.ctx = getContext();

            this.initData();

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

    }

    void initData() {
        // Category 141 uses the map list from DataMgr_Clash.getListMapsTH for typeId unless the
        // Clash flavor is active; every other case filters the general data by type and category.
        if ((this.catId == 141) && (!Keys.isFlavor_Clash())) {
            list = DataMgr_Clash.getListMapsTH(getContext(), typeId);
        } else {
            list = DataMgr.getListByType(getContext(), typeId, this.catId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.fragment_all_items, container, false);

            // empty favourites list: show placeholder that jumps back to the first tab
            if ((typeId == 2000) && (list.size() == 0)) {
                view = inflater.inflate(R.layout.fragment_empty_favourites, container, false);
                RelativeLayout emptyView = view.findViewById(R.id.emptyView);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(0, true);
                        }
                    }
                });
                return view;
            }

            RecyclerView gridList = view.findViewById(R.id.gridList);

            // The mTwoPane argument is replaced here by whether the inflated layout has a
            // tablet_list view, so the layout decides how taps navigate.
            this.mTwoPane = view.findViewById(R.id.tablet_list) != null;
            // create an Object for Adapter
            GridLayoutManager gridLayoutManager;
            CocAdapter recyclerViewAdapter;

            boolean isItemLarge = DataMgr.isItemLarge(rootId);
            // Cell width in dp passed to Keys.getColumnForGrid: 150 normally, 200 when
            // DataMgr.isItemLarge(rootId) is true.
            int cellDp = 150;
            if (isItemLarge) {
                cellDp = 200;
            }
            this.colums = Keys.getColumnForGrid(getContext(), cellDp, mTwoPane);
            gridLayoutManager = new GridLayoutManager(getContext(), colums);
            recyclerViewAdapter = new CocAdapter(list, this.mTwoPane, typeId, getContext(), gridLayoutManager, colums, isItemLarge);

            // set the Adapter to RecyclerView
            gridList.setLayoutManager(gridLayoutManager);
            gridList.setAdapter(recyclerViewAdapter);

            gridList.addOnItemTouchListener(new RecyclerTouchListener(ctx,
                    gridList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                    // Negative positions are ignored before the list is indexed.
                    if (position < 0) {
                        return;
                    }
                    try {
                        coc = list.get(position);

                        checkAdsGo();
                    } catch (Exception e) {
                        Keys.reportCrash(e);
                    }


                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            // A new interstitial is created each time the view is built, if Keys.checkIsAds allows
            // ads.
            startAds();
            return view;
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        // Reached only when building the view threw, so the fragment then has no view.
        return null;
    }

    void startAds() {
        if (!Keys.checkIsAds(ctx)) {
            return;
        }
        initAdInter();
    }

    void checkAdsGo() {
        try {
            // Shows the ad only if it exists, has finished loading and Keys.checkAdsInter agrees;
            // otherwise detail opens immediately, so a missing or unloaded ad never blocks
            // navigation.
            if ((mInterstitialAd != null) && (mInterstitialAd.isLoaded()) && (Keys.checkAdsInter())) {
                mInterstitialAd.show();
            } else {
                go();
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

    }

    void go() {
        Keys.goDetail(mTwoPane, coc, ctx);
    }


    InterstitialAd mInterstitialAd;

    /**
     * Does nothing without an ad object and skips the request while an ad is already loaded, so a
     * loaded ad is not replaced before it is shown.
     */
    void loadInterAd() {

        try {
            if (mInterstitialAd == null) {
                return;
            }
            if (mInterstitialAd.isLoaded()) {
            } else {
                AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
                mInterstitialAd.loadAd(adRequest);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    void initAdInter() {
        try {
            // Create the InterstitialAd and set the adUnitId.
            mInterstitialAd = new InterstitialAd(ctx);
            // Defined in res/values/strings.xml
            mInterstitialAd.setAdUnitId(ctx.getString(R.string.ad_interstitial_id));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // After the ad closes, the next one is requested and then the tapped unit
                    // opens; failed loads are ignored, and later taps go straight to go through
                    // checkAdsGo.
                    loadInterAd();

                    go();
                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

            });
            loadInterAd();
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

}
