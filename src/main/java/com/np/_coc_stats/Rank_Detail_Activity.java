/*
 * Shows the details of one player or one clan, chosen by a tag and a category id passed in the
 * launching intent. onCreate binds the views, reads the extras and closes the screen when there is
 * no tag. It then fills the header, sets up the tabs and either shows the offline view or starts a
 * load. Each load runs load_data_api on a background thread, which sets the shared fields apiRs,
 * player, clan and imgUrl; initView later reads them on the UI thread to pick the clan or player
 * sections. The tab listeners and init_view_player both rebuild the troop and achievement grids
 * from the same player field.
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
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.np._coc_stats.adapters.Clan_Member_Adapter;
import com.np._coc_stats.adapters.Player_Achiement_Adapter;
import com.np._coc_stats.adapters.Player_Troop_Adapter;
import com.np._coc_stats.mgr.Stats_Category_Mgr;
import com.np._coc_stats.mgr.Stats_Helper;
import com.np._coc_stats.mgr.Stats_Json_Mgr;
import com.np._coc_stats.mgr.Stats_Tab_Mgr;
import com.np._coc_stats.models.StatModel;
import com.np._coc_stats.models.us.Achievement;
import com.np._coc_stats.models.us.Clan;
import com.np._coc_stats.models.us.Location;
import com.np._coc_stats.models.us.Player;
import com.np._coc_stats.models.us.PlayerItemLevel;
import com.np._coc_stats.models_res_rank.Api_Stats_Res_US;
import com.np._coc_stats.parser.Stats_Parser_US;
import com.np._common.Keys;
import com.np._data.JsonMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.adapters.AttrRecAdapter;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.UIHelper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.common.helper.NetworkHelper;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.models.SimpleModel;
import com.alvanex.ads.AdNative;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class Rank_Detail_Activity extends CommonActivity {
    @BindView(R.id.icon_stat)
    ImageView icon_rank;
    @BindView(R.id.txt_stat_name)
    TextView txt_rank_name;
    @BindView(R.id.txt_stat_tag)
    TextView txt_rank_tag;
    @BindView(R.id.con_stat_clan)
    LinearLayout con_stat_clan;
    @BindView(R.id.icon_stat_clan)
    ImageView icon_stat_clan;
    @BindView(R.id.txt_stat_tag_clan)
    TextView txt_stat_tag_clan;
    @BindView(R.id.txt_stat_name_clan)
    TextView txt_stat_name_clan;
    @BindView(R.id.btn_open_in_game)
    Button btn_open_in_game;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Main content container: setUIOk hides it while a load runs, initView hides it when a load
     * returns no player or clan, and initNetworkErrorView hides it when offline.
     */
    @BindView(R.id.swipeRefreshLayout)
    NestedScrollView swipeRefreshLayout;

    @BindView(R.id.grid_stats)
    RecyclerView grid_stats;

    @BindView(R.id.noInternetView)
    LinearLayout noInternetView;

    @BindView(R.id.con_content_player)
    LinearLayout con_content_player;

    @BindView(R.id.errorContent)
    LinearLayout errorContent;
    @BindView(R.id.txt_error_msg)
    TextView txt_error_msg;

    @BindView(R.id.btn_error_reload)
    Button btn_error_reload;
    @BindView(R.id.grid_clan_members)
    RecyclerView grid_clan_members;

    @BindView(R.id.txt_clan_des)
    TextView txt_clan_des;

    @BindView(R.id.con_content_clan)
    LinearLayout con_content_clan;

    @BindView(R.id.tabs_achievements)
    TabLayout tabs_achievements;
    @BindView(R.id.tabs_troops)
    TabLayout tabs_troops;
    @BindView(R.id.con_troops)
    LinearLayout con_troops;

    @BindView(R.id.grid_troops)
    RecyclerView grid_troops;
    @BindView(R.id.grid_achievements)
    RecyclerView grid_achievements;

    @BindView(R.id.con_achievements)
    LinearLayout con_achievements;

    @BindView(R.id.con_legend_stats)
    LinearLayout con_legend_stats;
    @BindView(R.id.con_legend_stats_sub)
    LinearLayout con_legend_stats_sub;

    @BindView(R.id.txt_legend_stat_title)
    TextView txt_legend_stat_title;

    @BindView(R.id.progressBar)
    ProgressWheel progressBar;


    /**
     * Alias of the activity, used as the Context inside anonymous listeners, where this would mean
     * the listener.
     */
    Context ctx = this;
    int screenWidth = 0;

    /**
     * Set from the API response by load_data_api, then replaced by the player's own clan in
     * init_view_player, so after a player load it refers to that player's clan.
     */
    Clan clan;
    Player player;

    //params
    int catId = 0;
    /**
     * After init_title runs it never starts with "#", and the load and the open-in-game link use
     * this stripped value.
     */
    String tag = "";
    String name = "";
    /**
     * Starts as the intent extra and is replaced by the clan picture when a clan arrives;
     * init_view_clan only swaps the header icon when this is non-empty.
     */
    String imgUrl = "";
    /**
     * Rechecked by the retry button; false keeps the no-internet view on screen.
     */
    boolean isNetworkOK = true;
    /**
     * Last non-null response, kept so initView can tell a 404 apart from other failures when
     * neither player nor clan came back.
     */
    Api_Stats_Res_US apiRs;
    /**
     * When true, get_pre_data ignores the intent extras and uses fixed sample values instead.
     */
    boolean isTest = false;

    // 183: troops tab, 121: home village achievements
    int coc_cat_id = 183;
    /**
     * Selects the village filter in load_player_achiement: 121 maps to "home" and any other value
     * maps to "builderBase".
     */
    int type_achiement_id = 121;

    /**
     * Reads the launch extras into fields; catId becomes -1 when the extra is missing, and a
     * missing tag is caught later by onCreate.
     */
    void get_pre_data() {
        tag = getIntent().getStringExtra("tag");
        catId = this.getIntent().getIntExtra("catId", -1);
        name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            // With no name extra, for example, a clan category shows "Clan" and any other category
            // shows "Player" until the real name is loaded.
            name = catId == Stats_Category_Mgr.id_clan_stat ? "Clan" : "Player";
        }
        imgUrl = getIntent().getStringExtra("imgUrl");

        if (isTest) {
            tag = "99V2GQLV";//player
            name = "Sample Player";
            catId = Stats_Category_Mgr.id_clan_stat;
            StatModel sm = new StatModel();
            sm.characterId = "PEKKA";
            imgUrl = sm.getPic();
            if (catId == Stats_Category_Mgr.id_clan_stat) {
                tag = "P9RRV9PG";
            }
        }

    }

    /**
     * Fills the header from the extras alone, before any data arrives, so the screen has a title,
     * an icon and a tag while the load runs.
     */
    void init_title() {
        setTitleTB(Stats_Tab_Mgr.getTypeSr(catId));
        boolean isClan = catId == Stats_Category_Mgr.id_clan_stat;

        if (TextUtils.isEmpty(imgUrl)) {
            if (isClan) {
                icon_rank.setImageResource(R.drawable.ic_empty_clan);
            } else {
                icon_rank.setImageResource(R.drawable.ic_empty_player);
            }
        } else {
            Glide.with(this).load(imgUrl).into(icon_rank);
        }

        txt_rank_name.setText(name);
        // A tag such as "#ABC" becomes "ABC" here and is shown as "#ABC", so a tag passed with or
        // without "#" gives the same stored value.
        this.tag = this.tag.replace("#", "");
        txt_rank_tag.setText("#" + this.tag);
        btn_open_in_game.setText("#" + this.tag);
        // isClan is captured at this point, so the link built on tap uses the category the screen
        // was opened with.
        btn_open_in_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Keys.openUrlWeb(ctx,
                        Stats_Helper.get_link_stat(tag, isClan));
            }
        });

        // The clan chip and description stay hidden until init_view_player or init_view_clan
        // decides to show them.
        UIHelper.hide_views(con_stat_clan);
        UIHelper.hide_views(txt_clan_des);

    }


    /**
     * Fills both tab rows and wires them to rebuild their grids. The listeners read the player
     * field, so a selection made before the load finishes throws on the null player, and the empty
     * catch swallows it; init_view_player rebuilds both grids once data is there.
     */
    void init_tabs_troops() {
        Stats_Tab_Mgr.tab_for_player_troop(tabs_troops);
        tabs_troops.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tab's tag holds the category id, which load_player_troop maps to spells
                    // (185), heroes (184) or troops (183).
                    coc_cat_id = Function.getInt(tab.getTag());
                    load_player_troop();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabs_troops.getTabAt(0).select();


        Stats_Tab_Mgr.tab_for_player_achiements(tabs_achievements);
        tabs_achievements.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tab's tag holds the village id; 121 selects home-village achievements.
                    type_achiement_id = Function.getInt(tab.getTag());
                    load_player_achiement();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabs_achievements.getTabAt(0).select();

    }

    /**
     * Picks the player's list for the selected category and shows it in a six-column grid. Any id
     * other than 183, 184 or 185 leaves the empty list, so the section is hidden.
     */
    void load_player_troop() {
        Log.e("coc_kit", "____load_player_troop()---> for: " + JsonMgr_Clash.getTypeSr(coc_cat_id));
        List<PlayerItemLevel> list = new ArrayList<>();
        if (coc_cat_id == 185)
            list = player.spells;
        if (coc_cat_id == 184)
            list = player.heroes;
        if (coc_cat_id == 183)
            list = player.troops;

        if (list.size() > 0) {
            UIHelper.show_views(con_troops);
            // A new layout manager and adapter are set on every call, so switching tabs replaces
            // the grid contents instead of merging them.
            grid_troops.setLayoutManager(new GridLayoutManager(ctx, 6));
            Player_Troop_Adapter myAdapter = new Player_Troop_Adapter(ctx, list);
            grid_troops.setAdapter(myAdapter);
        } else {
            UIHelper.hide_views(con_troops);

        }

    }

    /**
     * Keeps only the achievements whose village string matches the selected tab. For example, id
     * 121 keeps entries with village "home", and any other id keeps "builderBase"; a player with
     * no matches gets an empty grid.
     */
    void load_player_achiement() {
        Log.e("coc_kit", "____load_player_troop()---> for: " + JsonMgr_Clash.getTypeSr(coc_cat_id));
        List<Achievement> list = new ArrayList<>();
        String type = type_achiement_id == 121 ? "home" : "builderBase";
        for (Achievement a : player.achievements) {
            if (a.village.equals(type))
                list.add(a);
        }

        grid_achievements.setLayoutManager(new GridLayoutManager(ctx, 2));
        Player_Achiement_Adapter myAdapter = new Player_Achiement_Adapter(ctx, list);
        grid_achievements.setAdapter(myAdapter);

    }

    /**
     * Android requires super.onCreate in every path, including the early exit when the layout
     * cannot be set. ButterKnife.bind must follow setContentView so the bound views exist. An
     * OutOfMemoryError is swallowed silently; other exceptions are reported through
     * Keys.reportCrash.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            if (!UIUtil.setContentView(this, R.layout.rank_activity_detail)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }

            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);

            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_back1);
            }

            screenWidth = Function.getScreenW(ctx);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // Extras must be read before the tag check below and before init, which uses tag,
            // name, catId and imgUrl.
            get_pre_data();

            if (TextUtils.isEmpty(tag)) {
                finish();
                return;
            }

            init();

            startAds();
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Prepares the views, then starts a load only when a network is available; otherwise it shows
     * the offline view and stops.
     */
    void init() {
        // Turning off nested scrolling lets these grids scroll with the outer NestedScrollView
        // instead of scrolling on their own.
        ViewCompat.setNestedScrollingEnabled(grid_stats, false);
        ViewCompat.setNestedScrollingEnabled(grid_troops, false);
        grid_stats.setHasFixedSize(true);
        grid_troops.setHasFixedSize(true);
        init_title();
        init_tabs_troops();

        btn_error_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload_data();
            }
        });
        // Only the layout manager is set here; the attribute adapter is attached by initView after
        // data arrives.
        grid_stats.setLayoutManager(new GridLayoutManager(ctx, 2));

        isNetworkOK = NetworkHelper.isNetworkAvailable(ctx);
        if (!isNetworkOK) {
            UIUtil.showToastError(swipeRefreshLayout, getString(R.string.not_network_error), true);
            initNetworkErrorView();
            return;
        } else {
            reload_data();
        }
    }

    /**
     * Shows the no-internet view and hides content and error views when offline. It also wires
     * links to the Wi-Fi and operator settings screens and a retry button. Any exception, or a
     * missing view, leaves the screen as it was.
     */
    void initNetworkErrorView() {
        try {
            if (noInternetView == null) {
                return;
            }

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
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } catch (Exception e) {
                        Keys.reportCrash("ACTION_WIFI_SETTINGS: " + e.toString());
                    }
                }
            });
            TextView txt_cell_data = findViewById(R.id.txt_cell_data);
            txt_cell_data.setPaintFlags(txt_wifi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txt_cell_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
                    } catch (Exception e) {
                        Keys.reportCrash("ACTION_NETWORK_OPERATOR_SETTINGS: " + e.toString());
                    }
                }
            });

            // Retry does nothing while still offline. When online it starts a load, and initView
            // later hides this view.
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
        } catch (StackOverflowError e) {
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the background thread. A null response or an exception leaves player, clan and
     * imgUrl with their earlier values, so initView then decides from those values.
     */
    void load_data_api() {
        try {
            apiRs = Stats_Parser_US.get_stat_by_tag(tag, catId);
            if (apiRs != null) {
                player = apiRs.player;
                clan = apiRs.clan;
                // Taking the clan picture here lets init_view_clan replace the header icon even
                // when no imgUrl extra was passed.
                if (clan != null) {
                    imgUrl = clan.get_pic();
                }

            }
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Entry point used by the error reload button and the offline retry button.
     */
    public void reload_data() {

        load_data();
    }

    /**
     * Fills the player sections: clan chip, attribute rows, legend block, troops and achievements.
     * It does nothing when no player was loaded.
     */
    void init_view_player() {
        if (player != null) {
            txt_rank_name.setText(player.name);

            UIHelper.show_views(con_content_player);
            UIHelper.hide_views(con_content_clan);

            //clan
            this.clan = player.clan;
            if (clan != null) {
                UIHelper.show_views(con_stat_clan);
                // Tapping the chip opens another instance of this screen in the clan category,
                // passing the same extras get_pre_data reads.
                con_stat_clan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ctx, Rank_Detail_Activity.class);
                        intent.putExtra("tag", clan.tag);
                        intent.putExtra("name", clan.name);
                        intent.putExtra("imgUrl", clan.get_pic());
                        intent.putExtra("catId", Stats_Category_Mgr.id_clan_stat);
                        startActivity(intent);
                    }
                });

                txt_stat_name_clan.setText(clan.name);
                txt_stat_tag_clan.setText(clan.tag);

                Glide.with(this).load(clan.get_pic()).into(icon_stat_clan);
            } else {
                UIHelper.hide_views(con_stat_clan);
            }

            //attrs
            listAtrrs = player.getAttrList();
            // The league, when present, is added after the player's own attributes as a "League"
            // row with its small icon.
            if (player.league != null) {
                SimpleModel m = new SimpleModel();
                m.pic = player.league.iconUrls.small;
                m.name = "League";
                m.value = player.league.name;
                listAtrrs.add(m);
            }

            // Legend stats appear only for players who have them; the title shows the formatted
            // trophy count.
            if (player.legendStatistics != null) {
                txt_legend_stat_title.setText("Legend Stats Trophies: " + Function.getNumberFormat(player.legendStatistics.legendTrophies));
                UIHelper.show_views(con_legend_stats);
                Stats_Helper.load_legend(player, con_legend_stats_sub, ctx);
            } else {
                UIHelper.hide_views(con_legend_stats);
            }

            // Rebuilds both grids with the loaded player, because tab selections made before the
            // load could not fill them.
            load_player_troop();
            load_player_achiement();
        }

    }

    /**
     * Fills the clan sections: header icon and name, description, attribute rows with location,
     * and the member list. It does nothing when clan is null.
     */
    void init_view_clan() {

        if (clan != null) {

            if (!TextUtils.isEmpty(imgUrl)) {
                // Clearing first drops any pending placeholder or extra-image request, so it
                // cannot overwrite the clan picture later.
                Glide.with(this).clear(icon_rank);
                Glide.with(this).load(clan.get_pic()).into(icon_rank);
            }
            txt_rank_name.setText(clan.name);

            UIHelper.show_views(con_content_clan);
            UIHelper.hide_views(con_content_player);

            //des
            if (TextUtils.isEmpty(clan.description)) {
                UIHelper.hide_views(txt_clan_des);
            } else {
                txt_clan_des.setText(clan.description);
                UIHelper.show_views(txt_clan_des);
            }

            //attrs
            listAtrrs = clan.getAttrList();
            // The location id is looked up locally; the "Location" row is added only when the
            // lookup finds a match.
            if (clan.location != null) {
                Location location = Stats_Json_Mgr.get_location_by_id_string(clan.location.id, ctx);
                if (location != null) {
                    SimpleModel m = new SimpleModel();
                    m.pic = location.getPic();
                    m.name = "Location";
                    m.value = location.name;
                    listAtrrs.add(m);
                }
            }

            //members
            if (clan.memberList != null) {
                grid_clan_members.setLayoutManager(new LinearLayoutManager(ctx));
                Clan_Member_Adapter myAdapter = new Clan_Member_Adapter(ctx, clan.memberList);
                grid_clan_members.setAdapter(myAdapter);
            }


        }

    }

    /**
     * Only status 404 yields text; any other code returns an empty string. For example, a clan
     * screen with tag "ABC" gives "Can not find Clan with tag: ABC".
     */
    String get_msg(int statusCode) {
        String type = this.catId == Stats_Category_Mgr.id_clan_stat ? "Clan" : "Player";
        String msg = "";
        if (statusCode == 404) {
            msg = "Can not find " + type + " with tag: " + tag;
        }
        return msg;
    }

    /**
     * Runs on the UI thread after each load. With neither player nor clan it shows the error
     * block, with a 404-specific message when possible. Otherwise it shows the content, runs the
     * clan then player fillers, and attaches the attribute rows either of them built.
     */
    void initView() {
        try {

            boolean hasData = player != null || clan != null;
            noInternetView.setVisibility(View.GONE);
            if (!hasData) {
                UIHelper.show_views(errorContent);
                UIHelper.hide_views(swipeRefreshLayout);
                if (apiRs != null && apiRs.statusCode == 404) {
                    txt_error_msg.setText(get_msg(apiRs.statusCode));
                } else {
                    txt_error_msg.setText(getString(R.string.not_load_data));
                }
            } else {
                UIHelper.show_views(swipeRefreshLayout);
                UIHelper.hide_views(errorContent);

                init_view_clan();
                init_view_player();
                // listAtrrs stays null when neither filler had an object to build rows from.
                if (listAtrrs != null) {
                    grid_stats.setAdapter(new AttrRecAdapter(ctx, listAtrrs, null));
                }
            }

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }


    /**
     * One load: onPreExecute and onPostExecute run on the UI thread around load_data_api on a
     * worker thread. The String parameters and result are unused, and the work communicates only
     * through fields.
     */
    class LoadDataTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            setUIOk(false);
        }

        @Override
        protected String doInBackground(String... urls) {
            load_data_api();
            return null;
        }

        @Override
        protected void onPostExecute(String content) {
            super.onPostExecute(content);
            // The content is shown first, and initView may hide it again in favour of the error
            // block.
            setUIOk(true);
            initView();

        }
    }


    /**
     * Swaps between the progress wheel and the content; true shows the content, false shows the
     * progress.
     */
    void setUIOk(Boolean isOK) {
        try {
            if (isOK) {
                UIHelper.show_views(swipeRefreshLayout);
                UIHelper.hide_views(progressBar);
            } else {
                UIHelper.show_views(progressBar);
                UIHelper.hide_views(swipeRefreshLayout);
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * Each call creates a new task because an AsyncTask instance can run only once. On API 11 and
     * newer the thread-pool executor lets loads run in parallel instead of queuing behind other
     * tasks.
     */
    void load_data() {
        try {
            loadTask = new LoadDataTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                loadTask.execute();
        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /** The latest load; cancelled when the screen is destroyed, so it no longer touches views. */
    LoadDataTask loadTask;

    @Override
    protected void onDestroy() {
        // cancel(false) lets the background request finish but makes AsyncTask skip onPostExecute,
        // so initView never runs on a destroyed screen.
        if (loadTask != null) loadTask.cancel(false);
        super.onDestroy();
    }

    /**
     * Loads a native ad into the adNative view only when Keys.checkIsAds allows ads for this
     * context.
     */
    void startAds() {
        if (Keys.checkIsAds(ctx)) {
            AdNative.load_UnifiedNativeAdView(this, getString(R.string.ad_id_na_1), R.id.adNative);
        }
    }

    /**
     * Attribute rows for grid_stats, rebuilt by init_view_player or init_view_clan on each load.
     */
    List<SimpleModel> listAtrrs;

}
