/*
 * Shows a grid of home tiles for the menu type in the htype extra and routes each tap. Two fixed
 * tile ids are handled directly. Any other tile goes through HomRecIntent, or HomRecIntent_Clash
 * for maps_th, to either an intent or a web link. onCreate also starts LoadDataTask on the
 * application context and loads a banner when ads are on.
 */
package com.np._activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvanex.ads.AdBaner;
import com.np._common.Keys;
import com.np._data.LoadDataTask;
import com.np._manager.home_adapter_intents.HomRecIntent;
import com.np._manager.home_adapter_intents.HomRecIntent_Clash;
import com.np._manager.home_list.HomeListMgr;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.R;
import com.np.appkit.adapters.HomeRecAdapter;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.appkit.common.helper.Function;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.models.HomeModel;

import java.util.List;

import hotchemi.android.rate.AppRate;

/**
 * The launcher: the menu tiles of one type ("htype" extra, "home" by default). A tile opens its
 * screen through HomRecIntent; Rate App (1001) and More Apps (1002) act here.
 */
public class MainActivity extends CommonActivity {
    Context ctx = this;
    String htype = "home";
    List<HomeModel> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // When the layout cannot be set, super.onCreate still runs before finish, because
            // Android throws if an activity's onCreate skips it.
            if (!UIUtil.setContentView(this, R.layout.activity_main)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            String type = getIntent().getStringExtra("htype");
            if (type != null) {
                htype = type;
            }
            initList();
            // Loads the data (and with it the calculator units' positions) ahead of the tools.
            new LoadDataTask(getApplicationContext()).execute();
            if (Keys.checkIsAds(this)) {
                AdBaner.loadBaner(this);
            }
        } catch (OutOfMemoryError e) {
            // Out of memory closes the screen without a report; any other exception is logged
            // first, then closes it.
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }
    }

    void initList() {
        listData = HomeListMgr.getListHomeByType(htype);
        // maps_th shows every town hall as a big picture, one a row.
        boolean isTownHalls = htype.equals("maps_th");
        int typeId = isTownHalls ? 141 : 0;
        // Other types get as many 160 dp columns as the screen width holds, at least one: a 1080
        // px wide screen at density 3 is 360 dp, giving 2.
        int columns = isTownHalls ? 1 : Keys.getColumnForGrid(this, 160, false);

        final RecyclerView gridList = findViewById(R.id.gridList);
        gridList.setLayoutManager(new GridLayoutManager(this, columns));
        final HomeRecAdapter adapter = new HomeRecAdapter(this, listData, Function.getScreenW(this), typeId);
        gridList.setAdapter(adapter);
        gridList.addOnItemTouchListener(new RecyclerTouchListener(this, gridList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A touch outside any row can give a negative position (RecyclerView's NO_POSITION
                // is -1); it is ignored.
                if (position < 0) return;
                onTileClick(adapter.getItem(position));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    void onTileClick(HomeModel model) {
        try {
            if (model.id == 1001) {
                AppRate.with(this).showRateDialog(this);
                return;
            }
            if (model.id == 1002) {
                Keys.showMoreAPP(this);
                return;
            }
            // maps_th tiles resolve through the town-hall map lookup; every other type goes
            // through the general one.
            HomeClickModel click = htype.equals("maps_th")
                    ? HomRecIntent_Clash.getIntent_TH_MAPs(model, this)
                    : HomRecIntent.getIntent(model, this);
            // A null result means the tile has no target; otherwise an intent wins over a url, and
            // a result with neither does nothing.
            if (click == null) return;
            if (click.intent != null) {
                startActivity(click.intent);
            } else if (click.url != null) {
                Keys.openUrlWeb(this, click.url);
            }
        } catch (Exception e) {
            // Failures while opening a tile are logged and leave the screen open.
            Keys.reportCrash(e);
        }
    }
}
