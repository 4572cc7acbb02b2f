/*
 * Main screen with a tab bar over a ViewPager of lists, a town-hall banner, a search box with
 * suggestions and a banner ad. onCreate sets the layout and picks one-pane or two-pane mode from
 * whether a sidebar view exists. It then runs initTabs, initView, initData, loadAutoComplete and
 * startAds in that order. initTabs reads rootId and town_hall_id from the intent before initView
 * and the pager adapter use them. initData must fill listData before loadAutoComplete hands it to
 * the search adapter.
 */
package com.np._activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np._manager.tabs.Tabs_Mgr;
import com.np.appkit.R;
import com.np.appkit.adapters.PagerAdapter;
import com.np.appkit.adapters.SearchAdapter;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.UIHelper;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.maps.data.MapsMgr;
import com.np.appkit.models.Model_Unit;
import com.np.mcpe_crafting.data.DataMgr_MCPE_Tool;
import com.alvanex.ads.AdBaner;

import java.util.List;

public class HomeActivity extends CommonActivity {
    FrameLayout fl_th_banner;
    ImageView img_th;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Set by check_TwoPane before initTabs runs, so the pager adapter and both Keys.goDetail calls
     * receive the final value.
     */
    private boolean mTwoPane;
    /**
     * 121 is also the fallback when the intent carries no rootId.
     */
    int rootId = 121;
    int town_hall_id = 0;
    Context ctx = this;
    List<Model_Unit> listData;

    /**
     * Relies on initTabs having read town_hall_id: a positive value shows the banner with the
     * MapsMgr drawable, cropped to a circle by Glide, and zero or less hides it.
     */
    void initView() {
        this.fl_th_banner = findViewById(R.id.fl_th_banner);
        this.img_th = findViewById(R.id.img_th);

        if (town_hall_id > 0) {
            int res = MapsMgr.getDrawTH(town_hall_id);
            this.fl_th_banner.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(res)
                    .apply(RequestOptions.circleCropTransform())
                    .into(this.img_th);

        } else {
            this.fl_th_banner.setVisibility(View.GONE);
        }
    }

    void initTabs() {
        try {
            // Missing extras fall back to tab 0, rootId 121 and town_hall_id 0.
            int tabIndex = getIntent().getIntExtra("tabIndex", 0);
            rootId = getIntent().getIntExtra("rootId", 121);
            town_hall_id = getIntent().getIntExtra("town_hall_id", 0);
            this.tabLayout = findViewById(R.id.tabs);
            // Tabs_Mgr fills the tab layout before the adapter is built, because the adapter's
            // page count is read from tabLayout.getTabCount().
            Tabs_Mgr tabsMgr = new Tabs_Mgr(town_hall_id, rootId, tabLayout);
            tabsMgr.getTabs();

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            this.viewPager = findViewById(R.id.pager);

            // This listener and the tab listener below mirror each other: swiping selects the
            // matching tab, and selecting a tab moves the pager, keeping both on the same index.
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        TabLayout.Tab tab = tabLayout.getTabAt(position);
                        tab.select();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
            PagerAdapter adapter = new PagerAdapter(HomeActivity.this, getSupportFragmentManager(), tabLayout.getTabCount(), mTwoPane, rootId, town_hall_id);

            this.viewPager.setAdapter(adapter);

            this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        viewPager.setCurrentItem(tab.getPosition());
                    } catch (Exception e) {
                    }
                }
            });

            // The tab listener is already attached, so selecting the requested tab also moves the
            // pager; an index with no tab gives null here and ends initTabs through the outer
            // catch.
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            tab.select();
        } catch (Exception e) {
        }
    }

    /**
     * Two-pane mode depends only on whether the current layout contains R.id.sidebar.
     */
    public boolean check_TwoPane() {
        return findViewById(R.id.sidebar) != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (!UIUtil.setContentView(this, R.layout.activity_home)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            // Keeps the keyboard hidden at start even though the screen has a search field.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            this.mTwoPane = false;
            // The gun flavor gets a drawer menu; other flavors get a back icon on the toolbar
            // instead.
            if (Keys.isFlavor_Gun()) {
                UIHelper.loadDrawMenu(this);
            } else {
                Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setNavigationIcon(R.drawable.ic_back1);
            }

            if (check_TwoPane()) {
                this.mTwoPane = true;

                // The default unit opens only on a fresh start; after recreation
                // savedInstanceState is non-null and this step is skipped.
                if (savedInstanceState == null) {
                    Model_Unit unit = DataMgr.getDefaultUnit();
                    Keys.goDetail(this.mTwoPane, unit, this.ctx);
                }

            }
            initTabs();
            initView();
            initData();
            loadAutoComplete();
            startAds();

        } catch (OutOfMemoryError e) {
            // Any setup failure closes the activity; ordinary exceptions are reported first.
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }

    }

    void startAds() {
        if (!Keys.checkIsAds(this)) {
            return;
        }
        AdBaner.loadBaner(this);
    }

    void initData() {
        // The MCPE tool flavor loads units for the edition given by rootId and also stores them in
        // Global_Application.listUnitsDone; other flavors load the whole list.
        if (Keys.isFlavorMCPE_Tool()) {
            listData = DataMgr_MCPE_Tool.getListAllBy_MC_Edition(this.ctx, this.rootId);
            Global_Application.listUnitsDone = listData;

        } else {
            listData = DataMgr.getListAll(this);
        }
    }

    void loadAutoComplete() {
        try {
            final AutoCompleteTextView search = findViewById(R.id.search);

            // Suggestions appear once two characters are typed.
            search.setThreshold(2);
            search.setAdapter(new SearchAdapter(listData, this));
            search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View chosenView, int position, long id) {

                    try {
                        Model_Unit unit = (Model_Unit) parent.getItemAtPosition(position);
                        // A null item is ignored, leaving the typed text in place.
                        if (unit == null) {
                            return;
                        }
                        // Clears the search text before navigating, so the box is empty on return.
                        search.setText("");
                        Keys.goDetail(HomeActivity.this.mTwoPane, unit, HomeActivity.this.ctx);

                    } catch (Exception e) {
                    }

                }
            });


        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

}
