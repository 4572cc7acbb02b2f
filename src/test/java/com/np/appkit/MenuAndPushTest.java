/*
 * Drives the main screen's toolbar menu and the push-message service under Robolectric, and checks
 * what each one starts or logs. The menu test clicks three items in turn and reads each started
 * intent before the next click. The service test feeds one message and one token, then looks for
 * four lines under the service's log tag.
 */
package com.np.appkit;

import android.content.Intent;
import android.view.Menu;

import com.google.firebase.messaging.RemoteMessage;
import com.np._activities.MainActivity;
import com.np.appkit.notify.MyFirebaseMessagingService;
import com.np.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPushTest {

    @Test
    public void optionsMenuOpensMoreAppsRatesAndShares() {
        // setup runs the activity through its create, start and resume steps, and Ui.idle lets
        // posted work run, so the toolbar menu is inflated before it is read.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
        Menu menu = ((android.support.v7.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_share_app).isVisible());
        assertFalse(menu.findItem(R.id.action_save).isVisible());
        assertFalse(menu.findItem(R.id.action_clear).isVisible());

        assertTrue(shadowOf(a).clickMenuItem(R.id.action_more_app));
        // getNextStartedActivity removes the intent it returns, so each click's intent must be
        // read before the next click. The rate item opens a dialog and starts nothing, which
        // leaves the share intent next in line.
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("play.google.com/store"));

        assertTrue(shadowOf(a).clickMenuItem(R.id.action_rate_app));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        assertTrue(shadowOf(a).clickMenuItem(R.id.action_share_app));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must be exactly this store link, not merely contain it.
        assertEquals("https://play.google.com/store/apps/details?id=com.np.maps.clashofclans", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pushMessageAndNewTokenRunThroughTheService() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender-1", Collections.singletonMap("map", "th12"), "New maps"));
        service.onNewToken("token-7");
        List<String> logs = new ArrayList<>();
        // ShadowLog keeps this test's android.util.Log calls by tag. Only the message strings are
        // collected, so the list's toString can serve as the failure message of the first check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) logs.add(item.msg);
        assertTrue(logs.toString(), logs.contains("From: sender-1"));
        // The data payload is logged as the map's toString, so a one-entry map reads {map=th12}.
        assertTrue(logs.contains("Message data payload: {map=th12}"));
        assertTrue(logs.contains("Message Notification Body: New maps"));
        assertTrue(logs.contains("Refreshed token: token-7"));
    }
}
