/*
 * Lets the user pick one unit of a given type from a searchable grid and returns its index to the
 * caller as an activity result. onCreate reads typeId, and init loads the full list once; each
 * search edit then filters that list and replaces the grid adapter. Tapping a cell stores the
 * unit's index in returnIntent, then checkAdsGo either finishes right away or shows a loaded
 * interstitial and finishes from the ad's close callback. go() is the single exit that sets
 * RESULT_OK.
 */
package com.np._activities.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.adapters.CocAdapter;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.appkit.common.helper.Function;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.models.Model_Unit;
import com.alvanex.ads.AdBaner;

import java.util.ArrayList;
import java.util.List;

public class CompareUnitsListActivity extends CommonActivity {
    RecyclerView gridList;
    LinearLayoutManager layoutManager;
    List<Model_Unit> listAll;
    List<Model_Unit> listData;
    int typeId;
    boolean isLarge;
    int colums;
    /**
     * Stays null until a cell is tapped, so go() finishes nothing before a selection.
     */
    Intent returnIntent = null;
    /**
     * Set when the object is built; it is the same object as this and is used for the touch
     * listener and the ad.
     */
    Context ctx = this;

    InterstitialAd mInterstitialAd;

    Model_Unit coc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            boolean isLayout = UIUtil.setContentView(this, R.layout.activity_compare_units_list);
            if (!isLayout) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }

            super.onCreate(savedInstanceState);
            // Keeps the soft keyboard hidden on entry even though a search box is present.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back1);

            // Falls back to 109 when the caller passes no typeId.
            typeId = getIntent().getIntExtra("typeId", 109);

            init();
        } catch (OutOfMemoryError error) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    void init() {
        gridList = findViewById(R.id.gridList);
        isLarge = DataMgr.isItemLarge(typeId);

        // Large items get 200dp cells instead of 150dp, and the column count is derived from that
        // width.
        int cellDp = 150;
        if (isLarge) {
            cellDp = 200;
        }

        colums = Keys.getColumnForGrid(this, cellDp, false);
        Function.getScreenW1(this);
        layoutManager = new GridLayoutManager(this, colums);
        gridList.setLayoutManager(layoutManager);

        gridList.addOnItemTouchListener(new RecyclerTouchListener(ctx, gridList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                try {
                    // The list may have shrunk through search, so positions are checked against
                    // the list shown now.
                    if (listData == null || listData.size() <= 0) return;
                    if (position < 0 || position >= listData.size()) return;

                    coc = listData.get(position);
                    returnIntent = new Intent();
                    // Returns the unit's own index, which the comparison screen passes back to
                    // DataMgr.getItemByIndex.
                    returnIntent.putExtra("index", coc.index);

                    checkAdsGo();
                } catch (Exception ex) {
                    Keys.reportCrash(ex);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Loaded once; each search filters this list instead of reloading it.
        listAll = DataMgr.getListUnitsFilter(this, typeId);
        loadData("");
        loadAutoComplete();

        startAds();
    }

    /**
     * An empty query shows listAll itself; otherwise a unit stays if its name, category name or
     * title contains the query, ignoring case, e.g. "arch" matches the title "Archer".
     */
    void loadData(String textSearch) {
        String s = textSearch.toLowerCase();
        listData = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            listData = listAll;
        } else {
            for (Model_Unit item : listAll) {
                if (item.name.toLowerCase().contains(s) || item.catName.toLowerCase().contains(s) || item.title.toLowerCase().contains(s)) {
                    listData.add(item);
                }
            }
        }

        CocAdapter adapter = new CocAdapter(listData, false, typeId, this, layoutManager, colums, isLarge);
        gridList.setAdapter(adapter);
    }

    void loadAutoComplete() {
        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.search);
        // The threshold only governs dropdown suggestions; afterTextChanged filters on every edit,
        // and clearing the box restores the full list.
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loadData(s.toString());
            }

        });
    }

    /**
     * The banner loads whenever ads are enabled; the interstitial is created only when
     * Keys.isADSInterClick is set.
     */
    void startAds() {
        if (!Keys.checkIsAds(this)) {
            return;
        }

        //BanerAds
        AdBaner.loadBaner(this);

        //InterAds
        if (Keys.isADSInterClick) {
            initAdInter();
        }
    }


    /**
     * Every selection is counted; the ad is shown only when it has loaded and Keys.checkAdsInter
     * allows it, and in that case the result is returned later by onAdClosed.
     */
    void checkAdsGo() {
        Global_Application.ViewItemCount++;
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && Keys.checkAdsInter()) {
            mInterstitialAd.show();
        } else {
            go();
        }
    }

    /**
     * Does nothing when there is no ad object or an ad is already loaded.
     */
    void loadInterAd() {
        try {
            if (mInterstitialAd == null) return;
            if (mInterstitialAd.isLoaded()) return;

            AdRequest adRequest = new AdRequest.Builder()
                    .setRequestAgent("android_studio:ad_template").build();
            mInterstitialAd.loadAd(adRequest);

        } catch (OutOfMemoryError error) {

        }
    }

    void initAdInter() {
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ctx.getString(R.string.ad_interstitial_id));
        // Only onAdClosed acts; if loading fails, isLoaded stays false and checkAdsGo returns the
        // result directly.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
                go();
            }
        });

        // Load ads into Interstitial Ads
        loadInterAd();
    }

    /**
     * Sets RESULT_OK with the chosen index, which CompareUnitActivity reads in onActivityResult.
     */
    void go() {
        if (returnIntent != null) {
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }


}
