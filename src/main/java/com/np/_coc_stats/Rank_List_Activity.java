/*
 * Shows a paged ranking list of players or clans, with category tabs, filter spinners,
 * pull-to-refresh and infinite scroll. A tab change, a changed filter, a reload button or a pull
 * calls reload_data, which resets the state and starts a loadMoreListView AsyncTask. That task's
 * background step fetches one page through Stats_Parser_US into listMore and advances the cursor;
 * its onPostExecute either builds the adapter for the first page or appends the new page to the
 * shown list. Scrolling near the end calls load_more, which adds a null placeholder row and starts
 * the same task for the next page, and the isFirst flag decides which path a finished task takes.
 */
package com.np._coc_stats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.np._coc_stats.adapters.SSpinner_Adapter;
import com.np._coc_stats.adapters.Stats_Adapter;
import com.np._coc_stats.mgr.Spinner_Data_Mgr;
import com.np._coc_stats.mgr.Stats_Category_Mgr;
import com.np._coc_stats.mgr.Stats_Tab_Mgr;
import com.np._coc_stats.models.SpinnerModel;
import com.np._coc_stats.models.StatModel;
import com.np._coc_stats.models_res_rank.Api_Stats_Res_US;
import com.np._coc_stats.parser.Stats_Parser_US;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.LazyPagingRecycleScrollListener;
import com.np.appkit.common.UIHelper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.common.helper.NetworkHelper;
import com.np.appkit.common.helper.UIUtil;
import com.alvanex.ads.AdBaner;
import com.alvanex.spinner_search.SSpinner;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class Rank_List_Activity extends CommonActivity {
    /**
     * Rows behind the adapter; a null entry is the loading row at the bottom while the next page
     * is fetched. After the first page it is the same list object that load_data_api stored in
     * listMore.
     */
    List<StatModel> listData = new ArrayList<>();
    /**
     * Rows of the most recently fetched page, waiting for load_more_done to append them, which
     * then empties this list.
     */
    List<StatModel> listMore = new ArrayList<>();
    /**
     * True from reload_data until the first page is shown; while it is true, load_more does
     * nothing and setUIOk drives the progress and refresh views.
     */
    Boolean isFirst = true;
    /**
     * Player or clan ranking, read from the launching intent in initTabs; catId is the ranking
     * category, later taken from the selected tab's tag.
     */
    int rootId = Stats_Category_Mgr.id_player_ranking;
    int catId = Stats_Category_Mgr.id_player_trophies_ranking;
    /**
     * Filter values sent with each request; the spinner listeners change them and reload only when
     * the chosen id differs.
     */
    String param_townhall_id = "0";
    String param_location_id = "global";
    String param_season_id = "";
    /**
     * Paging cursor: null asks for the first page, and an empty string means there is no further
     * page, so load_more stops.
     */
    String param_after;
    /**
     * Rows requested per page.
     */
    int param_limit = 100;
    Context ctx = this;
    boolean isNetworkOK = true;
    /**
     * Set by pullRefresh so setUIOk keeps the central progress wheel hidden and shows the refresh
     * toast once the load ends.
     */
    boolean isPullRefresh = false;
    String msgRefresh = "";
    Intent intent;
    GridLayoutManager layoutManager;
    Stats_Adapter adapterList;
    RecyclerView listViewRecycle;
    private TabLayout tabLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout errorContent, noInternetView;
    Button btnReloadData;
    ProgressWheel progressBar;
    SSpinner spinner_stats_locations, spinner_stats_season, spinner_stats_townhall;
    SSpinner_Adapter mLocAdapter, mSeasonAdapter, mTHAdapter;
    TextView txt_stats_tile;

    /**
     * Reads rootId from the intent extra, defaulting to player ranking, and picks the matching
     * trophies category as the starting catId before Stats_Tab_Mgr fills the tabs. Selecting a tab
     * reads the category id from its tag and reloads; an exception there is swallowed so the tab
     * switch still completes.
     */
    void initTabs() {
        try {
            rootId = getIntent().getIntExtra("rootId", Stats_Category_Mgr.id_player_ranking);
            catId = (rootId == Stats_Category_Mgr.id_player_ranking)
                    ? Stats_Category_Mgr.id_player_trophies_ranking : Stats_Category_Mgr.id_clan_trophies_ranking;
            tabLayout = findViewById(R.id.tabs);
            super.setTitleTB(Stats_Tab_Mgr.getTypeSr(rootId));
            Stats_Tab_Mgr.getTabs(rootId, tabLayout);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        catId = Function.getInt(tab.getTag());
                        reload_data();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Selects the first tab; when this reports a selection, the listener above sets catId
            // from that tab's tag and reloads.
            tabLayout.getTabAt(0).select();
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Adds a banner ad to the mainCon layout, but only when Keys.checkIsAds allows ads.
     */
    void start_ads() {
        if (!Keys.checkIsAds(ctx)) return;
        LinearLayout mainCon = findViewById(R.id.mainCon);
        AdBaner.addGoogleAd(getString(R.string.ad_banner_id), mainCon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // If UIUtil cannot set the layout, super.onCreate is still called, because Android
            // requires it even for an activity that finishes at once, and the activity closes
            // without touching any view.
            if (!UIUtil.setContentView(this, R.layout.rank_activity_list)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            final Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back1); // set homebutton icon
            // initTabs runs before init so that rootId and catId are known when init starts the
            // first load.
            initTabs();
            init();
            start_ads();
        } catch (OutOfMemoryError e) {
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }
    }

    /**
     * Looks up the views and wires the reload button, pull-to-refresh and the paging scroll
     * listener. It then starts the first load only when a network is available; otherwise it shows
     * a toast and the offline panel.
     */
    void init() {
        txt_stats_tile = findViewById(R.id.txt_stats_tile);
        msgRefresh = getString(R.string.last_stats_updated);
        spinner_stats_locations = findViewById(R.id.spinner_stats_locations);
        spinner_stats_season = findViewById(R.id.spinner_stats_season);
        spinner_stats_townhall = findViewById(R.id.spinner_stats_townhall);
        btnReloadData = findViewById(R.id.btn_error_reload);
        btnReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload_data();
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullRefresh();
            }
        });
        errorContent = findViewById(R.id.errorContent);
        listViewRecycle = findViewById(R.id.grid_stats);
        progressBar = findViewById(R.id.progressBar);
        noInternetView = findViewById(R.id.noInternetView);
        isFirst = true;
        listViewRecycle.setItemAnimator(new DefaultItemAnimator());
        // One column, so the grid behaves as a vertical list.
        layoutManager = new GridLayoutManager(ctx, 1);
        listViewRecycle.setLayoutManager(layoutManager);
        // The listener calls onLoadMore as the list nears its end; load_more then decides whether
        // a further page may be fetched.
        LazyPagingRecycleScrollListener recycleScrollListener = new LazyPagingRecycleScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                load_more();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }
        };
        listViewRecycle.addOnScrollListener(recycleScrollListener);

        isNetworkOK = NetworkHelper.isNetworkAvailable(ctx);
        if (!isNetworkOK) {
            UIUtil.showToastError(swipeRefreshLayout, getString(R.string.not_network_error), true);
            initNetworkErrorView();
        } else {
            reload_data();
        }
    }

    /**
     * When isNetworkOK is false, shows the offline panel and hides the list and error panels. Its
     * two links open the Wi-Fi and mobile operator settings, and a failure to start either screen
     * is reported instead of thrown. The retry button checks the network again and reloads only if
     * it is now up; initView hides this panel again once data arrives.
     */
    void initNetworkErrorView() {
        try {
            if (noInternetView == null) return;

            if (isNetworkOK) {
                noInternetView.setVisibility(View.GONE);
            } else {
                noInternetView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                errorContent.setVisibility(View.GONE);
            }

            TextView txt_wifi = findViewById(R.id.txt_wifi);
            txt_wifi.setPaintFlags(txt_wifi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txt_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e) {
                        Keys.reportCrash("ACTION_WIFI_SETTINGS: " + e.toString());
                    }
                }
            });
            TextView txt_cell_data = findViewById(R.id.txt_cell_data);
            txt_cell_data.setPaintFlags(txt_wifi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txt_cell_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intentWireless = new Intent(android.provider.Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                        startActivity(intentWireless);
                    } catch (Exception e) {
                        Keys.reportCrash("ACTION_NETWORK_OPERATOR_SETTINGS: " + e.toString());
                    }
                }
            });
            Button btnRegtyNEt = findViewById(R.id.btnRegtyNEt);
            btnRegtyNEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNetworkOK = NetworkHelper.isNetworkAvailable(ctx);
                    if (!isNetworkOK) {
                        return;
                    }
                    reload_data();
                }
            });
        } catch (StackOverflowError soe) {
        } catch (Exception e) {
        }
    }

    /**
     * Marks the load as started by the user, so setUIOk keeps the swipe spinner instead of the
     * central progress wheel, then reloads from the first page.
     */
    void pullRefresh() {
        try {
            isPullRefresh = true;
            reload_data();
        } catch (StackOverflowError soe) {
        }
    }

    /**
     * Builds the location adapter and its listener only on the first call; later calls only set
     * the title. A selection whose id equals param_location_id is ignored, so a spinner that
     * reports its current item again causes no reload, while a new id is stored and the list
     * reloads from page one.
     */
    void load_spinner_location() {
        spinner_stats_locations.setTitle("Location");
        if (mLocAdapter == null) {
            List<SpinnerModel> listLoc = Spinner_Data_Mgr.get_list_locations(ctx, false);
            mLocAdapter = new SSpinner_Adapter(ctx, listLoc);
            spinner_stats_locations.setAdapter(mLocAdapter);
            spinner_stats_locations.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    SpinnerModel location = (SpinnerModel) spinner_stats_locations.getSelectedItem();
                    if (location != null) {
                        Log.e("coc_kit", "___________loc-name:" + location.name + "___catid:" + catId + "_______cat-name:" + Stats_Tab_Mgr.getTypeSr(catId));
                        if (param_location_id.equals(location.id)) return;
                        param_location_id = location.id;
                        reload_data();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Same pattern for seasons: the adapter is created once, and a season triggers reload_data
     * only when its id differs from param_season_id, which starts as an empty string.
     */
    void load_spinner_seasons() {
        spinner_stats_season.setTitle("Seasons");
        if (mSeasonAdapter == null) {
            List<SpinnerModel> listSeasons = Spinner_Data_Mgr.get_list_seasons();
            mSeasonAdapter = new SSpinner_Adapter(ctx, listSeasons);
            spinner_stats_season.setAdapter(mSeasonAdapter);
            spinner_stats_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    SpinnerModel data = (SpinnerModel) spinner_stats_season.getSelectedItem();
                    if (data != null) {
                        Log.e("coc_kit", "___________season:" + data.name + "___catid:" + catId + "_______cat-name:" + Stats_Tab_Mgr.getTypeSr(catId));
                        if (param_season_id.equals(data.id)) return;
                        param_season_id = data.id;
                        reload_data();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Same pattern for the town hall filter; param_townhall_id starts at "0", and only a different
     * id reloads.
     */
    void load_spinner_townhall() {
        spinner_stats_townhall.setTitle("Town Hall");
        if (mTHAdapter == null) {
            List<SpinnerModel> listTownHalls = Spinner_Data_Mgr.get_list_townhall();
            mTHAdapter = new SSpinner_Adapter(ctx, listTownHalls);
            spinner_stats_townhall.setAdapter(mTHAdapter);
            spinner_stats_townhall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    SpinnerModel data = (SpinnerModel) spinner_stats_townhall.getSelectedItem();
                    if (data != null) {
                        Log.e("coc_kit", "___________season:" + data.name + "___catid:" + catId + "_______cat-name:" + Stats_Tab_Mgr.getTypeSr(catId));
                        if (param_townhall_id.equals(data.id)) return;
                        param_townhall_id = data.id;
                        reload_data();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    void load_data_api(loadMoreListView task) {
        try {
            // Runs on the AsyncTask background thread. listMore, listData and param_after are
            // written under the lock that reload_data holds, and only while this task is still
            // the current one. A null response sets the cursor to "", which stops load_more.
            // listMore keeps its previous contents in that case.
            Api_Stats_Res_US data = Stats_Parser_US.get_top(catId, param_location_id, null, param_season_id, param_after, param_limit);
            synchronized (this) {
                if (task.isCancelled()) return;
                if (data != null) {
                    listMore = data.items;
                    param_after = data.get_paging_after();
                } else {
                    param_after = "";
                }

                // Only for the first page: listData is replaced by the fetched list itself, so
                // both fields refer to one list until a later page replaces listMore.
                if (listData == null || listData.isEmpty()) {
                    listData = listMore;
                }
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Builds the header title from "Players " or "Clans ", the category name from Stats_Tab_Mgr
     * and " Ranking", then clears the cursor. It shows only the filter that applies: player
     * trophies and versus trophies use location, legend trophies use seasons, and clan rankings
     * always use location. A player category outside these three leaves the spinners as they were.
     */
    void reset_api() {
        String title = (rootId == Stats_Category_Mgr.id_player_ranking ? "Players " : "Clans ") + Stats_Tab_Mgr.getTypeSr(catId) + " Ranking";
        param_after = null;
        if (rootId == Stats_Category_Mgr.id_player_ranking) {
            if ((catId == Stats_Category_Mgr.id_player_trophies_ranking)
                    || (catId == Stats_Category_Mgr.id_player_versus_trophies_ranking)) {
                load_spinner_location();
                UIHelper.show_views(spinner_stats_locations);
                UIHelper.hide_views(spinner_stats_season, spinner_stats_townhall);
            }
            if (catId == Stats_Category_Mgr.id_player_legend_trophies_ranking) {
                load_spinner_seasons();
                UIHelper.show_views(spinner_stats_season);
                UIHelper.hide_views(spinner_stats_locations, spinner_stats_townhall);
            }
        } else {
            load_spinner_location();
            UIHelper.show_views(spinner_stats_locations);
            UIHelper.hide_views(spinner_stats_season, spinner_stats_townhall);
        }
        txt_stats_tile.setText(title);
    }

    public synchronized void reload_data() {
        // Order matters: isFirst and an empty listData must be set before the task starts, and
        // reset_api clears the cursor so the request begins at the first page. The task still
        // running is cancelled by load_data_task, so its rows and cursor are dropped.
        isFirst = true;
        listData = new ArrayList<>();
        reset_api();
        load_data_task();
    }


    /**
     * Runs once per reload, after the first page arrives. With no rows in listMore it shows the
     * error panel with its reload button; otherwise it builds a new Stats_Adapter over listData,
     * which at this point is the same list as listMore.
     */
    void initView() {
        try {
            Boolean isHasData = listMore != null && listMore.size() > 0;
            noInternetView.setVisibility(View.GONE);
            if (!isHasData) {
                swipeRefreshLayout.setVisibility(View.GONE);
                errorContent.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                errorContent.setVisibility(View.GONE);
                adapterList = new Stats_Adapter(ctx, listData, catId, rootId);
                listViewRecycle.setAdapter(adapterList);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Acts only while the first page is loading or has just loaded, so pages fetched by load_more
     * leave these views alone and rely on the placeholder row. Before a load it hides the list and
     * shows the central progress wheel, except on pull-to-refresh, where the swipe spinner is
     * already visible. After a load it stops the swipe spinner and shows the list, and for a
     * pull-to-refresh it clears the flag and shows the last-updated toast once.
     */
    void setUIOk(Boolean isOk) {
        try {
            if (!isFirst) return;
            if (!isOk) {
                if (isPullRefresh) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    listViewRecycle.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                listViewRecycle.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                if (!isPullRefresh) return;
                isPullRefresh = false;
                try {
                    UIUtil.showToastSuccess(swipeRefreshLayout, msgRefresh, false);
                } catch (Exception e) {
                }
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Fetches the next page only when the first page is shown, a cursor remains and the adapter
     * exists. If the last row is already null, a page is in flight, so no second request starts.
     * Example: with 100 rows shown, a null goes in at index 100, the adapter is told of the
     * insert, and the task runs.
     */
    void load_more() {
        try {
            if (isFirst) return;
            if (TextUtils.isEmpty(param_after)) return;
            if (listData == null || adapterList == null || listMore == null) return;
            int lastPos = listData.size() - 1;
            if (listData.get(lastPos) == null) return;
            // a null entry is the loading placeholder at the bottom
            listData.add(null);
            adapterList.notifyItemInserted(listData.size() - 1);
            load_data_task();
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Removes the null placeholder added by load_more, appends the fetched page and empties
     * listMore. Example: 101 entries with a null at index 100 become 100, then 200 once a 100-row
     * page is appended; an empty page only removes the placeholder.
     */
    void load_more_done() {
        try {
            if (adapterList == null) return;
            if (listData == null || listMore == null) return;
            int lastPos = listData.size() - 1;
            if (lastPos > 0 && listData.get(lastPos) == null) {
                listData.remove(lastPos);
                adapterList.notifyItemRemoved(lastPos);
            }
            if (listMore.size() > 0) {
                listData.addAll(listMore);
                // Clearing it means a later fetch that returns nothing appends no rows here.
                listMore.clear();
            }
            adapterList.notifyDataSetChanged();
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /** The latest load; a newer one cancels it. */
    loadMoreListView loadTask;

    /**
     * cancel(false) only marks the older task, and its request keeps running. load_data_api then
     * discards that task's result, and AsyncTask delivers onCancelled instead of onPostExecute, so
     * the older task never touches the views. The thread pool lets the new task start without
     * queueing behind the older one.
     */
    void load_data_task() {
        try {
            if (loadTask != null) loadTask.cancel(false);
            loadTask = new loadMoreListView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                loadTask.execute();
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Loads one page: onPreExecute and onPostExecute run on the UI thread, and doInBackground runs
     * the network fetch off it. The result string is unused; the data travels through the
     * activity's fields.
     */
    class loadMoreListView extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            setUIOk(false);
        }

        @Override
        protected String doInBackground(String... params) {
            load_data_api(this);
            return null;
        }

        @Override
        //runs in UI thread
        protected void onPostExecute(String args) {
            super.onPostExecute(args);
            setUIOk(true);
            // isFirst separates the first page of a reload, which builds the adapter, from a later
            // page, which is appended.
            if (isFirst) {
                initView();
                isFirst = false;
            } else {
                load_more_done();
            }
        }
    }
}
