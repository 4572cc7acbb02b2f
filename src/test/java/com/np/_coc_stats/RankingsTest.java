/*
 * Drives the players and clans ranking screens, the ranking detail screen and tag search against
 * the servers Servers starts, checking both the requests sent and what is shown. Servers.requests
 * logs request lines. Setup, and each step whose request is checked, call it with true first, and
 * lastRequest picks the newest logged line for an endpoint. Screens load asynchronously, so the
 * helpers wait with Ui.await on the activities' own fields, such as isFirst and apiRs. ranking and
 * detail build screens from the same rootId, tag and catId extras that the menus and search pass.
 */
package com.np._coc_stats;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvanex.spinner_search.SSpinner;
import com.np._coc_stats.models.StatModel;
import com.np.appkit.R;
import com.np.appkit.common.helper.Function;
import com.np.testutil.Servers;
import com.np.testutil.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    @Before
    public void servers() {
        Servers.start();
        Servers.requests(true);
    }

    static Rank_List_Activity ranking(int rootId) throws Exception {
        // isFirst going false marks the end of the first load. Also waiting for adapterList means
        // the list is wired before tests read listData.
        final Rank_List_Activity a = Robolectric.buildActivity(Rank_List_Activity.class, new Intent().putExtra("rootId", rootId)).setup().get();
        assertTrue(Ui.await(() -> a.adapterList != null && !a.isFirst));
        return a;
    }

    static String lastRequest(String prefix) {
        // Later matches overwrite found, so the newest request with the prefix wins; null means
        // none was logged.
        String found = null;
        for (String r : Servers.requests(false)) if (r.startsWith(prefix)) found = r;
        return found;
    }

    /** Opens a search picker, types the text and picks the first row offered. */
    static void pick(SSpinner spinner, String search) throws Exception {
        spinner.performClick();
        Ui.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker's dialog views are found by type in its view tree, since the test holds no
        // ids for them.
        EditText box = findFirst(d.getWindow().getDecorView(), EditText.class);
        final ListView list = findFirst(d.getWindow().getDecorView(), ListView.class);
        box.setText(search);
        // A count between 1 and 19 shows the typed filter has run and narrowed the list, so row 0
        // is one of the matches.
        assertTrue(Ui.await(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < 20));
        list.performItemClick(null, 0, 0);
        Ui.idle();
    }

    static <T extends View> T findFirst(View root, Class<T> type) {
        // Searches depth-first, checking a view before its children, and returns the first hit in
        // that order, or null when no view of the type exists.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findFirst(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void awaitReload(final Rank_List_Activity a, final String prefix) throws Exception {
        // Callers call Servers.requests(true) just before the change, so the match expected here
        // is the request that change made.
        assertTrue(Ui.await(() -> lastRequest(prefix) != null && !a.isFirst));
    }

    @Test
    public void playersRankingListsTheTopByTrophiesAndLoadsTheNextPage() throws Exception {
        final Rank_List_Activity a = ranking(400);
        assertEquals("Players Trophies Ranking", ((TextView) a.findViewById(R.id.txt_stats_tile)).getText().toString());
        // The page size is 100: the first load holds exactly 100 rows and asks for limit=100 at
        // the global location.
        assertEquals(100, a.listData.size());
        assertTrue(lastRequest("/top-players/trophies").contains("location=global") && lastRequest("/top-players/trophies").contains("limit=100"));
        RecyclerView list = a.findViewById(R.id.grid_stats);
        Ui.layout(list);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.txt_top)).getText().toString());
        assertEquals("Trophies", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name1)).getText().toString());

        // Scrolls in 3000-pixel steps, at most 60 times, until the list grows past 100, which
        // shows that reaching the end asked for the next page.
        for (int i = 0; i < 60 && a.listData.size() <= 100; i++) {
            list.scrollBy(0, 3000);
            Ui.idle();
            Thread.sleep(10);
        }
        // Waits for 200 rows with the last one set. The second request carries an after= cursor,
        // and its first row continues the ranks at 101.
        assertTrue(Ui.await(() -> a.listData.size() == 200 && a.listData.get(199) != null));
        assertTrue(lastRequest("/top-players/trophies").contains("after="));
        assertEquals(101, a.listData.get(100).rank);
    }

    @Test
    public void locationAndVersusTabReloadTheMatchingList() throws Exception {
        Rank_List_Activity a = ranking(400);
        Servers.requests(true);
        // Typing "germ" narrows the location picker. The reload must use that location's id,
        // return fewer than 100 rows and show Germany as the selection.
        pick(a.spinner_stats_locations, "germ");
        awaitReload(a, "/top-players/trophies");
        assertTrue(lastRequest("/top-players/trophies").contains("location=32000094"));
        assertTrue(a.listData.size() < 100);
        assertEquals("Germany", a.mLocAdapter.getFilter().convertResultToString(a.spinner_stats_locations.getSelectedItem()));

        Servers.requests(true);
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        awaitReload(a, "/top-players/versus");
        assertEquals("Players Versus Trophies Ranking", ((TextView) a.findViewById(R.id.txt_stats_tile)).getText().toString());
        RecyclerView list = a.findViewById(R.id.grid_stats);
        Ui.layout(list);
        // Each row on screen must show versusTrophies through the same formatter, row i against
        // listData i, since the list is laid out from its top.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.txt_value_1);
            assertEquals(Function.getNumberFormat(a.listData.get(i).versusTrophies), shown.getText().toString());
        }
        Locale before = Locale.getDefault();
        // The formatter follows the default locale. Under Germany, 1000 gives "1.000" and 1000.5
        // gives "1.000,50", with two decimals for a fraction. The finally block restores the
        // locale so other tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1.000", Function.getNumberFormat(1000));
            assertEquals("1.000,50", Function.getNumberFormat(1000.5));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void quickTabChangesShowOnlyTheLastTabsRows() throws Exception {
        final Rank_List_Activity a = ranking(400);
        TabLayout tabs = a.findViewById(R.id.tabs);
        // Tab 1 and then tab 0 at once make two loads overlap. After the wait and a further 500
        // ms, only tab 0's rows must show: 100 of them, the last ranked 100.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        assertTrue(Ui.await(() -> !a.isFirst));
        Thread.sleep(500);
        Ui.idle();
        assertEquals(100, a.listData.size());
        assertEquals(100, a.listData.get(99).rank);
    }

    @Test
    public void aReboundRowDropsThePreviousPlayersPicture() throws Exception {
        Rank_List_Activity a = ranking(400);
        RecyclerView list = a.findViewById(R.id.grid_stats);
        Ui.layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ImageView avatar = row.itemView.findViewById(R.id.icon_player);
        // Giving row 0 a characterId makes its bind load an avatar. Rebinding the same holder to
        // row 1 must then clear that picture.
        a.listData.get(0).characterId = "archer";
        list.getAdapter().bindViewHolder(row, 0);
        assertTrue(Servers.awaitPicture(avatar));
        list.getAdapter().bindViewHolder(row, 1);
        Ui.idle();
        assertEquals(null, avatar.getDrawable());
    }

    @Test
    public void legendTabListsTheSeasonPicked() throws Exception {
        Rank_List_Activity a = ranking(400);
        Servers.requests(true);
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(2).select();
        awaitReload(a, "/top-players/legend");
        assertTrue(lastRequest("/top-players/legend"), lastRequest("/top-players/legend").contains("seasonId=" + com.np._coc_stats.mgr.Stats_Json_Mgr.get_curr_season()));
        assertEquals(View.VISIBLE, a.spinner_stats_season.getVisibility());
        assertEquals(View.GONE, a.spinner_stats_locations.getVisibility());

        Servers.requests(true);
        // Picking a season by its search text reloads with that seasonId and must return rows.
        pick(a.spinner_stats_season, "2026-08");
        awaitReload(a, "/top-players/legend");
        assertTrue(lastRequest("/top-players/legend").contains("seasonId=2026-08"));
        assertTrue(a.listData.size() > 0);
    }

    @Test
    public void clansRankingListsClansAndARowOpensTheClan() throws Exception {
        Rank_List_Activity a = ranking(300);
        assertEquals("Clans Trophies Ranking", ((TextView) a.findViewById(R.id.txt_stats_tile)).getText().toString());
        // rootId 300 gives the clan list, 24 rows here. Clicking a row's con_clans area opens that
        // clan's detail with catId 306 and the row's tag.
        assertEquals(24, a.listData.size());
        assertTrue(a.listData.get(0).isClan());
        RecyclerView list = a.findViewById(R.id.grid_stats);
        Ui.layout(list);
        list.getChildAt(0).findViewById(R.id.con_clans).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Rank_Detail_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(306, open.getIntExtra("catId", 0));
        assertEquals(a.listData.get(0).tag, open.getStringExtra("tag"));
    }

    static Rank_Detail_Activity detail(String tag, int catId) throws Exception {
        final Rank_Detail_Activity d = Robolectric.buildActivity(Rank_Detail_Activity.class,
                new Intent().putExtra("tag", tag).putExtra("catId", catId)).setup().get();
        // The screen counts as ready once the API result is stored and the progress bar is no
        // longer visible.
        assertTrue(Ui.await(() -> d.apiRs != null && d.progressBar.getVisibility() != View.VISIBLE));
        return d;
    }

    @Test
    public void playerAndClanDetailShowTheirParts() throws Exception {
        // catId 408 shows a player, with the clan panel, troops and achievements filled. Tab 2 of
        // the troop tabs lists a different set of two.
        Rank_Detail_Activity p = detail("#PL00002", 408);
        assertEquals("Player 2", p.txt_rank_name.getText().toString());
        assertEquals(View.VISIBLE, p.con_stat_clan.getVisibility());
        assertEquals("Clan 2", ((TextView) p.findViewById(R.id.txt_stat_name_clan)).getText().toString());
        assertEquals(3, p.grid_troops.getAdapter().getItemCount());
        assertEquals(2, p.grid_achievements.getAdapter().getItemCount());
        assertTrue(p.grid_stats.getAdapter().getItemCount() > 5);
        p.tabs_troops.getTabAt(2).select();
        assertEquals(2, p.grid_troops.getAdapter().getItemCount());

        // catId 306 shows a clan and hides the player content. The tag is given here without a
        // leading #.
        Rank_Detail_Activity c = detail("CL00002", 306);
        assertEquals(View.VISIBLE, c.con_content_clan.getVisibility());
        assertEquals(View.GONE, c.con_content_player.getVisibility());
        assertEquals(10, c.grid_clan_members.getAdapter().getItemCount());
        Ui.layout(c.grid_clan_members);
        RecyclerView.ViewHolder member = c.grid_clan_members.findViewHolderForAdapterPosition(0);
        // A member whose league is null must bind with an empty league text.
        c.clan.memberList.get(1).league = null;
        c.grid_clan_members.getAdapter().bindViewHolder(member, 1);
        assertEquals("", ((TextView) member.itemView.findViewById(R.id.txt_league)).getText().toString());
    }

    @Test
    public void legendPlayerShowsLegendStatsAndAnUnknownTagIsNotFound() throws Exception {
        String legendTag = null;
        Rank_List_Activity a = ranking(400);
        // The null check on legendTag keeps the first player with 5000 trophies or more. That
        // player's detail shows the legend stats panel with two entries.
        for (StatModel m : a.listData) if (m.trophies >= 5000 && legendTag == null) legendTag = m.tag;
        Rank_Detail_Activity p = detail(legendTag, 408);
        assertEquals(View.VISIBLE, p.con_legend_stats.getVisibility());
        assertEquals(2, p.con_legend_stats_sub.getChildCount());

        // An unknown tag shows the error panel, and the message names the tag.
        Rank_Detail_Activity none = detail("ZZZZZZ", 408);
        assertEquals(View.VISIBLE, none.errorContent.getVisibility());
        assertEquals("Can not find Player with tag: ZZZZZZ", none.txt_error_msg.getText().toString());
    }

    @Test
    public void searchOpensAPlayerOrAClanByTagAndRefusesShortTags() {
        Stats_Search_Activity s = Robolectric.buildActivity(Stats_Search_Activity.class).setup().get();
        s.txt_search.setText("#PL00007");
        s.btn_search.performClick();
        Intent player = shadowOf(s).getNextStartedActivity();
        // The leading # is dropped before the tag is passed on. The player choice gives catId 408,
        // and the clan radio button gives 306.
        assertEquals("PL00007", player.getStringExtra("tag"));
        assertEquals(408, player.getIntExtra("catId", 0));

        s.radio_group.check(R.id.radio_clan);
        s.txt_search.setText("CL00003");
        s.btn_search.performClick();
        assertEquals(306, shadowOf(s).getNextStartedActivity().getIntExtra("catId", 0));

        // A tag of four characters after the # is refused: nothing starts, and a toast names the
        // tag without its #.
        s.txt_search.setText("#AB12");
        s.btn_search.performClick();
        assertEquals(null, shadowOf(s).getNextStartedActivity());
        assertEquals("Invalid TAG :'AB12', try other Tag!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheOfflinePanelShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows its offline panel, hides the list and logs no
        // request.
        shadowOf(cm).setActiveNetworkInfo(null);
        Rank_List_Activity a = Robolectric.buildActivity(Rank_List_Activity.class, new Intent().putExtra("rootId", 400)).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.noInternetView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(0, Servers.requests(false).size());
    }
}
