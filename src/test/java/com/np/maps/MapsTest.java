/*
 * Checks the map screens, whose pictures come from the local server. The town hall pages list one
 * level's maps per category tab, and the builder hall and funny pages list their own maps. A map's
 * detail screen loads its picture, saves it to storage and opens the full-size viewer.
 * Screens.home builds and lays out a HomeActivity, and Screens.pageTitles reads the titles on the
 * pager's current page.
 */
package com.np.maps;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.np._activities.DetailActivity;
import com.np._activities.HomeActivity;
import com.np._activities.ImageActivity;
import com.np._activities.ImageDownloadActivity;
import com.np._common.Global_Application;
import com.np.appkit.R;
import com.np.testutil.Servers;
import com.np.testutil.Screens;
import com.np.testutil.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @Before
    public void servers() {
        Servers.start();
    }

    @Test
    public void townHallTabsListThatLevelsMapsOfEachCategory() {
        // rootId 141 with town_hall_id 12 opens the town hall pages for that one level, so every
        // title starts with Town Hall 12.
        HomeActivity a = Screens.home(new Intent().putExtra("rootId", 141).putExtra("town_hall_id", 12));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Farming", tabs.getTabAt(0).getText().toString());
        assertEquals("Town Hall 12(Farming) - #1", Screens.pageTitles(a).get(0));
        // The Farming page shows two maps.
        assertEquals(2, Screens.pageTitles(a).size());
        // Tab 2 is the War category. After idling, pageTitles reads the page the pager now shows.
        tabs.getTabAt(2).select();
        Ui.idle();
        assertEquals("[Town Hall 12(War) - #1, Town Hall 12(War) - #2]", Screens.pageTitles(a).toString());
        assertNotNull(((ImageView) a.findViewById(R.id.img_th)).getDrawable());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_th_banner).getVisibility());
    }

    @Test
    public void builderHallAndFunnyMapsHaveTheirGrids() {
        HomeActivity bb = Screens.home(new Intent().putExtra("rootId", 142));
        assertEquals("Builder Hall 8", ((TabLayout) bb.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertEquals("[Builder Hall 8 - #1, Builder Hall 8 - #2]", Screens.pageTitles(bb).toString());
        HomeActivity fun = Screens.home(new Intent().putExtra("rootId", 143));
        // rootId 142 opens the builder hall maps, and 143 opens the funny maps, which has three
        // entries.
        assertEquals(3, Screens.pageTitles(fun).size());
    }

    @Test
    public void mapDetailShowsThePictureSavesItAndOpensTheViewer() throws Exception {
        DetailActivity a = Screens.detail("Town Hall 12(War) - #2");
        View root = a.findViewById(R.id.mainCon);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llMaps).getVisibility());
        ImageView mapView = root.findViewById(R.id.mapView);
        assertTrue(Servers.awaitPicture(mapView));
        // The request log is read without clearing it, so it still holds this picture's path along
        // with any earlier requests.
        assertTrue(Servers.requests(false).contains("/coc-maps/th/th12war/2.jpg"));

        Application app = RuntimeEnvironment.getApplication();
        // Write permission is granted up front, so the save runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root.findViewById(R.id.btnSaveMap).performClick();
        Ui.idle();
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageDownloadActivity.class.getName(), done.getComponent().getClassName());
        File saved = new File(done.getStringExtra("img_path"));
        // For the War map #2 the saved file is named War_2.jpg, and it must be non-empty and sit
        // in a folder ending in ClashMaps.
        assertEquals("War_2.jpg", saved.getName());
        assertTrue(saved.length() > 0);
        assertTrue(saved.getParent().endsWith("ClashMaps"));

        ImageDownloadActivity shown = Robolectric.buildActivity(ImageDownloadActivity.class, done).setup().get();
        // The download screen shows the saved file's full path.
        assertEquals(saved.getPath(), ((TextView) shown.findViewById(R.id.txtPath)).getText().toString());

        mapView.performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        ImageActivity full = Robolectric.buildActivity(ImageActivity.class, viewer).setup().get();
        ImageView photo = full.findViewById(R.id.iv_photo);
        // The viewer must show the bitmap held in the static Global_Application.bitmapPhoto, so
        // the check compares against that field.
        assertEquals(Global_Application.bitmapPhoto, ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap());
    }
}
