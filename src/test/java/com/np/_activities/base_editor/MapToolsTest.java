/*
 * Exercises the map tools reachable from a map's detail screen and from the base editor: the
 * floating design window, the attack mapper and the game link. A test reaches the window by
 * clicking the design button and taking the service intent the application recorded. It then
 * builds MapDesignService from that intent by hand, since Robolectric records started services
 * without running them. The mapper is built the same way, from the intent the detail screen
 * started. Servers start before each test so the map picture can load.
 */
package com.np._activities.base_editor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.np._activities.DetailActivity;
import com.np._activities.DetailFragment;
import com.np._coc_mapper.Mapper_Activity;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapToolsTest {
    /**
     * The picture URL that the detail screen for the War Town Hall 9 map #1 is expected to pass on
     * as img.
     */
    static final String MAP = "http://127.0.0.1:18765/coc-maps/th/th9war/1.jpg";

    @Before
    public void servers() {
        Servers.start();
    }

    @Test
    public void designButtonAsksForTheOverlayThenTheWindowShowsTheMap() throws Exception {
        DetailActivity a = Screens.detail("Town Hall 9(War) - #1");
        // Without the overlay permission, the button must only ask for it, through the settings
        // screen started for a result with the fragment's request code.
        ShadowSettings.setCanDrawOverlays(false);
        a.findViewById(R.id.btnDesignMap).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals(DetailFragment.Overlay_REQUEST_CODE, ask.requestCode);

        // Once the permission is granted, the same button starts the service with the map's URL
        // instead.
        ShadowSettings.setCanDrawOverlays(true);
        a.findViewById(R.id.btnDesignMap).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MapDesignService.class.getName(), start.getComponent().getClassName());
        assertEquals(MAP, start.getStringExtra("img"));

        // create and then startCommand(0, 1) run the service's start with the recorded intent.
        ServiceController<MapDesignService> sc = Robolectric.buildService(MapDesignService.class, start).create().startCommand(0, 1);
        MapDesignService window = sc.get();
        // Waits until the picture is in the window's photo view before touching its buttons.
        assertTrue(Servers.awaitPicture(window.photoView));
        window.btnAlphaUp.performClick();
        // btnAlphaUp sets alpha to 0.9, and btnAlphaDown takes it back to 1.0, one press each.
        assertEquals(0.9f, window.photoView.getAlpha(), 0.001f);
        window.btnAlphaDown.performClick();
        assertEquals(1.0f, window.photoView.getAlpha(), 0.001f);
        // Locking hides the close button, and the second press toggles the lock back before the
        // close button is used at the end.
        window.btnLock.performClick();
        assertEquals(View.INVISIBLE, window.btnClose.getVisibility());
        window.btnLock.performClick();

        window.btnFullScreen.performClick();
        Ui.idle();
        Thread.sleep(310);
        drag(window.btnResize, 50);
        drag(window.titlebar, 20);
        // After the resize and title-bar drags, the layout params on the window must agree with
        // the width and x that the service keeps in cur_Width and cur_X.
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) window.titlebar.getRootView().getLayoutParams();
        assertEquals(window.cur_Width, shown.width);
        assertEquals(window.cur_X, shown.x);

        window.btnClose.performClick();
        // The close button must end the service through stopSelf.
        assertTrue(shadowOf(window).isStoppedBySelf());
    }

    /** A finger put down on the view and moved by d pixels right and down. */
    static void drag(View v, int d) {
        // All three events share downTime t. With d = 50, the finger goes down at (100, 100), then
        // moves and lifts at (150, 150), 20 and 40 ms later.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + d, 100 + d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + d, 100 + d, 0));
    }

    @Test
    public void attackMapperShowsTheMapAndPlacesATappedSticker() throws Exception {
        DetailActivity d = Screens.detail("Town Hall 9(War) - #1");
        d.findViewById(R.id.btnAttackMapper).performClick();
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals(Mapper_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(MAP, open.getStringExtra("img"));

        Mapper_Activity m = Robolectric.buildActivity(Mapper_Activity.class, open).setup().get();
        Ui.idle();
        assertTrue(Servers.awaitPicture((ImageView) m.findViewById(R.id.mapView)));
        RecyclerView stickers = m.findViewById(R.id.gridList);
        // The mapper offers seven stickers. Tapping one appends exactly one view to the map frame,
        // at the index the child count had before.
        assertEquals(7, stickers.getAdapter().getItemCount());
        FrameLayout map = m.findViewById(R.id.mainCon);
        int before = map.getChildCount();
        Ui.tapRow(stickers, 0);
        assertEquals(before + 1, map.getChildCount());
        View sticker = map.getChildAt(before);
        // The new view's content description must be the first sticker title DataMgr_Clash gives
        // for list 121.
        assertEquals(com.np._data.DataMgr_Clash.getListBuildAll_Stickers(m, 121).get(0).title, sticker.getContentDescription());

        // Built with no intent, and so with no picture, the mapper still lists the same seven
        // stickers.
        Mapper_Activity empty = Robolectric.buildActivity(Mapper_Activity.class).setup().get();
        assertEquals(7, ((RecyclerView) empty.findViewById(R.id.gridList)).getAdapter().getItemCount());
    }

    @Test
    public void baseEditorUsesThePickedPictureForTheWindowAndTheMapper() {
        BaseEditorActivity a = Robolectric.buildActivity(BaseEditorActivity.class).setup().get();
        // Tapping the map opens a content picker for a result, and receiveResult delivers a
        // picture Uri as if the user had chosen it.
        a.mapView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        ShadowSettings.setCanDrawOverlays(true);
        // Both tools must then carry that Uri's string as img, in place of a map URL.
        a.btnDesignMap.performClick();
        Intent window = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(picture.toString(), window.getStringExtra("img"));
        a.btnAttackMapper.performClick();
        Intent mapper = shadowOf(a).getNextStartedActivity();
        assertEquals(Mapper_Activity.class.getName(), mapper.getComponent().getClassName());
        assertEquals(picture.toString(), mapper.getStringExtra("img"));
    }

    @Test
    public void openGameButtonsOpenTheGameLink() {
        DetailActivity d = Screens.detail("Town Hall 9(War) - #1");
        // The detail screen's and the editor's open-game buttons must both start the same
        // ACTION_VIEW link.
        d.findViewById(R.id.btnOpenCoc).performClick();
        Intent link = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://link.clashofclans.com/", link.getDataString());

        BaseEditorActivity e = Robolectric.buildActivity(BaseEditorActivity.class).setup().get();
        e.btnOpenCoc.performClick();
        assertEquals("https://link.clashofclans.com/", shadowOf(e).getNextStartedActivity().getDataString());
    }
}
