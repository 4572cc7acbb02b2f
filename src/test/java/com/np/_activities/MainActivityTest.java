/*
 * Checks MainActivity's tile menus: which tiles each htype extra shows and what each tap starts.
 * start builds the activity with an optional htype and idles the looper. tap clicks a grid row and
 * pops the next activity intent Robolectric recorded, or gets null when the tap started none.
 * Every test builds its own activities, so recorded intents are read per activity.
 */
package com.np._activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.np._coc_stats.Rank_List_Activity;
import com.np._coc_stats.Stats_Search_Activity;
import com.np.appkit.BuildConfig;
import com.np.appkit.R;
import com.np.appkit.models.HomeModel;
import com.np.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start(String htype) {
        Intent intent = new Intent();
        // A null htype puts no extra, which opens the top menu that the nine-tile test checks.
        if (htype != null) intent.putExtra("htype", htype);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Ui.idle();
        return a;
    }

    static Intent tap(MainActivity a, int position) {
        Ui.tapRow((RecyclerView) a.findViewById(R.id.gridList), position);
        // Robolectric removes the intent it returns, so each call sees only what the latest tap
        // started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheNineTilesAndEachOpensItsTarget() {
        MainActivity a = start(null);
        RecyclerView list = a.findViewById(R.id.gridList);
        List<String> names = Arrays.asList("Maps - Layouts", "CoC Units", "Players Ranking", "Clans Ranking",
                "Search Players, Clans", "Calculate Xp - Gem", "Guide - Strategy", "Rate App", "More Apps");
        assertEquals(names.size(), list.getAdapter().getItemCount());
        Ui.layout(list);
        assertEquals("Maps - Layouts", ((Button) list.getChildAt(0).findViewById(R.id.button)).getText().toString());
        assertEquals("Top Maps & Troll Base for Home Village and Builder Base",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_des)).getText().toString());

        // Tiles 0, 1, 5 and 6 reopen MainActivity with a sub-menu htype. Tiles 2 and 3 open the
        // same ranking screen, told apart only by rootId: 400 for players and 300 for clans.
        Intent maps = tap(a, 0);
        assertEquals(MainActivity.class.getName(), maps.getComponent().getClassName());
        assertEquals("maps", maps.getStringExtra("htype"));
        assertEquals("units", tap(a, 1).getStringExtra("htype"));
        Intent players = tap(a, 2);
        assertEquals(Rank_List_Activity.class.getName(), players.getComponent().getClassName());
        assertEquals(400, players.getIntExtra("rootId", 0));
        assertEquals(300, tap(a, 3).getIntExtra("rootId", 0));
        assertEquals(Stats_Search_Activity.class.getName(), tap(a, 4).getComponent().getClassName());
        assertEquals("tools", tap(a, 5).getStringExtra("htype"));
        assertEquals("videos", tap(a, 6).getStringExtra("htype"));
    }

    @Test
    public void rateAppShowsTheRateDialogAndMoreAppsOpensTheStore() {
        MainActivity a = start("home");
        Dialog before = ShadowDialog.getLatestDialog();
        // Rate App starts no activity but shows a dialog. Comparing it with the dialog seen before
        // proves that a new one opened.
        assertEquals(null, tap(a, 7));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(rate != before && rate.isShowing());
        // button1 is the dialog's positive button. Pressing it must start a store view whose data
        // ends with this build's application id.
        rate.findViewById(android.R.id.button1).performClick();
        Ui.idle();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=" + BuildConfig.APPLICATION_ID));

        Intent store = tap(a, 8);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("play.google.com/store"));
    }

    @Test
    public void subMenusListTheirTiles() {
        // Each row gives the htype first and the expected tile names after it, so row.length - 1
        // is the tile count: five for every row here.
        String[][] expected = {
                {"maps", "Home Village Maps", "Builder Base Maps", "Funny Maps", "Base Editor", "Attack Mapper"},
                {"units", "Home Village Units", "Builder Base Units", "Temporary Units", "Magic Items", "Compare Units"},
                {"tools", "Village Calculator", "Builder Base Calculator", "Buying Gems", "XP Calculator", "Guide: Gems Free"},
        };
        for (String[] row : expected) {
            MainActivity a = start(row[0]);
            List<HomeModel> tiles = a.listData;
            // The htype is passed as the message so that a failing row names itself.
            assertEquals(row[0], row.length - 1, tiles.size());
            for (int i = 1; i < row.length; i++) {
                assertEquals(row[i], tiles.get(i - 1).name);
            }
        }
        assertEquals(9, start("videos").listData.size());
    }

    @Test
    public void townHallTileOpensItsMaps() {
        MainActivity a = start("maps_th");
        // The Town Hall menu lists the newest first: tile 0 is Town Hall 12 and tile 1 gives
        // town_hall_id 11, both opening HomeActivity.
        assertEquals(10, a.listData.size());
        assertEquals("Town Hall 12", a.listData.get(0).name);
        Intent th12 = tap(a, 0);
        assertEquals(HomeActivity.class.getName(), th12.getComponent().getClassName());
        assertEquals(141, th12.getIntExtra("rootId", 0));
        assertEquals(12, th12.getIntExtra("town_hall_id", 0));
        Intent th11 = tap(a, 1);
        assertEquals(11, th11.getIntExtra("town_hall_id", 0));
    }
}
