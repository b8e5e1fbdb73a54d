/*
 * Drives the notification screens end to end. Each test starts the app through AppFlow, logs in to
 * reach HomeActivity and moves between fragments in home_container, polling with waitFor until the
 * expected fragment or state appears. Server state is set up and checked by editing and reading
 * server.data() directly: the member's notification list, and the array of unread content ids
 * under home.unread. The push tests hand RemoteMessage objects straight to WaslMessageService,
 * then inspect what NotificationManager shows or what is relayed as a local broadcast.
 */
package com.welriza.viya.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welriza.viya.AppFlow;
import com.welriza.viya.aboutus.MoreFragment;
import com.welriza.viya.core.database.PreferenceStore;
import com.google.firebase.messaging.RemoteMessage;
import com.welriza.viya.firebase.WaslMessageService;
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.notifications.view.NotificationListFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Notifications from the start: More -> Notifications lists the inbox; opening an unread one marks it read and routes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
        home = AppFlow.logIn("501234567", "1234").get();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /**
     * Runs the main looper until done holds, checking up to 3000 times with a 10 ms sleep between
     * checks, so about 30 seconds at most. On timeout it returns without failing and leaves the
     * caller's assertions to fail. A last idle runs tasks posted after the final check, and an
     * interrupt becomes an AssertionError.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        // The fragment now shown in home_container, or null if none is there.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Opens More, then its Notifications entry, and waits until the list's adapter has at least
     * one item. The measure and a layout at 1080 by 1920 make the RecyclerView bind child views,
     * so callers can read rows with getChildAt.
     */
    private RecyclerView openInbox() {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_more);
        waitFor(() -> current() instanceof MoreFragment);
        current().requireView().findViewById(R.id.textNotifications).performClick();
        waitFor(() -> current() instanceof NotificationListFragment);
        RecyclerView list = current().requireView().findViewById(R.id.notification_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private JsonArray unread() {
        // The JSON array of unread content ids that the server keeps for the member; tests compare
        // its toString, such as "[7001]".
        return server.data().getAsJsonObject("home").getAsJsonObject("unread").getAsJsonArray("971501234567");
    }

    @Test
    public void inboxListsTheMembersNotifications() {
        RecyclerView list = openInbox();
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.tittle_txt);
        assertEquals("New dining offer", title.getText().toString());
    }

    @Test
    public void openingAnUnreadNotificationMarksItReadAndOpensItsScreen() {
        // A FAQs notification with contentId 7003 is appended to the member's server list and
        // marked unread, so the inbox shows it after the three seeded items, at child index 3.
        JsonObject faq = JsonParser.parseString("{\"contentId\":7003,\"activityType\":\"FAQs\",\"notificationContent\":"
                + "{\"id\":\"7003\",\"type\":\"FAQs\",\"title\":\"New answers\",\"content\":\"See the FAQs\",\"heading\":\"Help\"}}").getAsJsonObject();
        server.data().getAsJsonObject("notifications").getAsJsonArray("971501234567").add(faq);
        unread().add(7003);
        RecyclerView list = openInbox();
        list.getChildAt(3).performClick();
        waitFor(() -> current() instanceof FaqFragment);
        assertTrue(current() instanceof FaqFragment);
        // Opening it removes 7003 from the unread array while 7001 stays.
        assertFalse(unread().toString().contains("7003"));
        assertTrue(unread().toString().contains("7001"));
    }

    /** Opening an unread notification leaves the unread count the server gives on the More badge. */
    @Test
    public void openingAnUnreadNotificationLowersTheMoreBadge() {
        waitFor(() -> "2400".equals(PreferenceStore.getSession().getPoints()));
        RecyclerView list = openInbox();
        // "Course maintenance" (7002) is unread; Dining offer 7001 stays unread
        list.getChildAt(1).performClick();
        // the server's answer reaches the session
        waitFor(() -> "1".equals(PreferenceStore.getSession().getNotificationCount()));
        // Opening 7002 leaves only 7001 unread on the server, and the session's count of 1 matches
        // that array's size.
        assertEquals("[7001]", unread().toString());
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_more);
        // The badge is read from the view, so the wait also needs getView to be non-null, not only
        // the More fragment to be present.
        waitFor(() -> current() instanceof MoreFragment && current().getView() != null);
        TextView badge = current().requireView().findViewById(R.id.notification_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    /** A push arrives at the app's push service, is shown, and its tap opens its screen through HomeActivity, which marks it read. */
    @Test
    public void aPushIsShownAndItsTapOpensItsScreenAndMarksItRead() {
        // setupService creates and starts the push service; onMessageReceived is then called
        // directly with a data message carrying SCREEN_TAG, contentId, title and body.
        WaslMessageService service = Robolectric.setupService(WaslMessageService.class);
        service.onMessageReceived(new RemoteMessage.Builder("viya@fcm").addData("SCREEN_TAG", "FAQs")
                .addData("contentId", "7002").addData("title", "New answers").addData("body", "See the FAQs").build());
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shown notification is found under id 7002, the same number as the message's
        // contentId.
        Notification shown = shadowOf(manager).getNotification(7002);
        assertEquals("New answers", shadowOf(shown).getContentTitle().toString());

        // The intent saved in the notification's PendingIntent starts a new HomeActivity, as a tap
        // would, and setup runs it through its lifecycle.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        // Waits for both conditions together: the FAQ screen shown and 7002 gone from the server's
        // unread array.
        waitFor(() -> opened.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof FaqFragment
                && !unread().toString().contains("7002"));
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof FaqFragment);
        assertEquals("[7001]", unread().toString());
    }

    /** A silent push is relayed to the open screen as a local broadcast and shows nothing. */
    @Test
    public void aSilentPushIsRelayedAndNotShown() {
        // Intents received by the receiver are collected here; the receiver is registered before
        // the message arrives so the relay is caught.
        java.util.List<Intent> relayed = new java.util.ArrayList<>();
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter("DINE_SILENT_PAYMENT_CONFIRMATION"));
        Robolectric.setupService(WaslMessageService.class).onMessageReceived(new RemoteMessage.Builder("viya@fcm")
                .addData("SCREEN_TAG", "DINE_SILENT_PAYMENT_CONFIRMATION").addData("orderId", "D-9001").build());
        // Idling the main looper delivers the pending local broadcast before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D-9001", relayed.get(0).getStringExtra("orderId"));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero notifications on the shadow manager shows that the silent push posted nothing.
        assertEquals(0, shadowOf(manager).size());
    }
}
