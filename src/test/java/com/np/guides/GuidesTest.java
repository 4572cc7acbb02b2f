/*
 * Checks the guide screens. The videos menu opens a guide list for one type, and each row opens
 * its own link. The town hall video pages load pictures and end with a favorites tab, and a video
 * guide's detail button opens its video. Pictures come from the local server that the @Before
 * method starts for every test.
 */
package com.np.guides;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.np._activities.DetailActivity;
import com.np._activities.HomeActivity;
import com.np._activities.MainActivity;
import com.np._activities.guide.GuideHomeActivity;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;
import com.np.testutil.Servers;
import com.np.testutil.Screens;
import com.np.testutil.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    @Before
    public void servers() {
        // Servers.start is called before each test, while the server behind it starts once per
        // JVM.
        Servers.start();
    }

    @Test
    public void guideListOfATypeOpensEachGuidesLink() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("htype", "videos")).setup().get();
        Ui.idle();
        // Row 2 of the videos menu must open GuideHomeActivity with typeId 171 in its extras.
        Ui.tapRow((RecyclerView) menu.findViewById(R.id.gridList), 2);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(GuideHomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(171, open.getIntExtra("typeId", 0));

        GuideHomeActivity a = Robolectric.buildActivity(GuideHomeActivity.class, open).setup().get();
        Ui.idle();
        assertEquals("Beginner", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.gridList);
        // The list holds two guides of this type, and the rows must be laid out before their views
        // can be read.
        assertEquals(2, list.getAdapter().getItemCount());
        Ui.layout(list);
        assertEquals("Beginner Video Guide", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());

        Ui.tapRow(list, 0);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // Each row opens its own link with ACTION_VIEW: the first a video watch page, the second a
        // wiki page.
        assertTrue(video.getDataString().startsWith("https://www.youtube.com/watch?v="));
        Ui.tapRow(list, 1);
        assertEquals("https://clashofclans.fandom.com/wiki/Beginner", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void townHallVideosHaveAPageATabAndFavoritesLast() throws Exception {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("rootId", 161)).setup().get();
        Ui.idle();
        TabLayout tabs = a.findViewById(R.id.tabs);
        ViewPager pager = a.findViewById(R.id.pager);
        // Laying out the whole window makes the ViewPager create its pages, so the first page's
        // grid exists to be read.
        Ui.layout(a.getWindow().getDecorView());
        RecyclerView th12 = pager.getChildAt(0).findViewById(R.id.gridList);
        Ui.layout(th12);
        // Ui.await sleeps 10 ms and idles the main looper, up to 500 rounds, until the first icon
        // holds the picture fetched from the server.
        assertTrue(Servers.awaitPicture((ImageView) th12.getChildAt(0).findViewById(R.id.icon)));
        assertEquals(6, tabs.getTabCount());
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Favorites", tabs.getTabAt(5).getText().toString());
        // Selecting the last tab moves the pager, and the window is laid out again so the new page
        // is attached.
        tabs.getTabAt(5).select();
        Ui.idle();
        Ui.layout(a.getWindow().getDecorView());
        View favorites = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The favorites page is found by its emptyView id, because in a fresh test it is
            // expected to show the empty view rather than a grid.
            if (pager.getChildAt(i).getId() == R.id.emptyView) favorites = pager.getChildAt(i);
        }
        assertNotNull(favorites);
    }

    @Test
    public void videoGuideDetailButtonOpensTheVideo() {
        Model_Unit guide = Screens.unit("TH10 Attack Strategy 2");
        // This guide sits under category 161 with type 10, the root that the video pages test
        // opens.
        assertEquals(161, guide.catId);
        assertEquals(10, guide.typeId);
        DetailActivity d = Screens.detail("TH10 Attack Strategy 2");
        Button show = d.findViewById(R.id.btnSaveMap);
        // On a video guide the save button reads Show Video and the map buttons are hidden.
        // Clicking the button opens the guide's url.
        assertEquals("Show Video", show.getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.con_maps_buttons).getVisibility());
        show.performClick();
        assertEquals(guide.url, shadowOf(d).getNextStartedActivity().getDataString());
    }
}
