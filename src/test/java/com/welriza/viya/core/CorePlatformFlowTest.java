/*
 * Runs the app's launch, login and Home flows under Robolectric against StubServer, which AppFlow
 * starts and stops around each test. Each test inspects the requests the server recorded, the
 * stored session and the Room database. Small helpers poll the main looper until a condition holds
 * and read back the recorded calls, table row counts and Home's current fragment. Tests that act
 * after login first wait for Home's startup calls, so those calls cannot overlap with the one
 * under test.
 */
package com.welriza.viya.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.AppDatabase;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.firebase.WaslMessageService;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.rewards.view.RewardsFragment;
import com.welriza.viya.signup.presentation.view.SplashActivity;
import com.welriza.viya.signup.presentation.view.WelcomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.server.Request;
import stubs.server.StubServer;

/** The core platform jobs from the launcher, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CorePlatformFlowTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /** Every call from the start to Home carries the device's headers and fresh device details. */
    @Test
    public void everyCallCarriesTheDeviceHeadersAndFreshDeviceDetails() {
        AppFlow.logIn("501234567", "1234");
        // The wait ends once Home's dashboard call is recorded, so every call from the start up to
        // Home is checked below.
        waitFor(() -> last("/api/ns/customer/v4/userprofile/dashboard") != null);

        List<Request> calls = server.calls();
        Set<String> transactionIds = new HashSet<>();
        // Every recorded call must carry the fixed device id, device type, language and app
        // version headers, plus device details naming the same device. The string what prefixes
        // each failure with the method and path of the call.
        for (Request call : calls) {
            String what = call.method() + " " + call.path();
            assertEquals(what, "0123456789abcdef", call.header("DEVICE_ID"));
            assertEquals(what, "Android", call.header("DEVICE_TYPE"));
            assertEquals(what, "EN", call.header("LANGUAGE"));
            assertEquals(what, "1.0", call.header("APP_VERSION"));
            JsonObject details = call.deviceDetails();
            assertNotNull(what, details);
            assertEquals(what, "0123456789abcdef", details.get("device_id").getAsString());
            assertEquals(what, "robolectric,robolectric", details.get("deviceModel").getAsString());
            // The random_number values are collected in a set. A set as large as the call list
            // means no two calls shared a transaction id.
            transactionIds.add(details.get("random_number").getAsString());
        }
        assertEquals("a new transaction id per call", calls.size(), transactionIds.size());
        Request dashboard = last("/api/ns/customer/v4/userprofile/dashboard");
        // The local number 501234567 and the country code 971 reach the server combined as
        // customer 971501234567.
        assertEquals("971501234567", dashboard.customerId());
    }

    /** An expired access token is refreshed on the first 401 and the screen's call is replayed. */
    @Test
    public void expiredAccessTokenIsRefreshedAndTheRewardsTabStillLoads() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        // Home's own calls answered first, so that the tab's call is the one that meets the expired token
        waitFor(() -> last("/api/ns/member/renewal/v1/getStatus") != null && last("/api/ns/banner/v2/bannerList") != null);
        // Both tokens are read before the expiry so the test can show afterwards that both were
        // replaced.
        String before = PreferenceStore.getSession().getAccessToken();
        server.tokens().expireAll();
        String refresh = PreferenceStore.getSession().getRefreshToken();

        home.findViewById(R.id.action_rewards).performClick();
        waitFor(() -> current(home) instanceof RewardsFragment
                && ((TextView) home.findViewById(R.id.points_value_text)).getText().length() > 0);

        assertEquals("2400", ((TextView) home.findViewById(R.id.points_value_text)).getText().toString());
        List<String> order = new ArrayList<>();
        for (Request call : server.calls()) {
            // Keeps only the rewards and refresh calls, in recording order. The rewards call meets
            // the 401, the refresh follows, and then the rewards call is replayed.
            if (call.path().endsWith("rewards") || call.path().endsWith("refreshToken")) order.add(call.path());
        }
        assertEquals(List.of("/api/ns/order/v4/rewards", "/api/ns/customer/v1/refreshToken", "/api/ns/order/v4/rewards"), order);
        UserSession session = PreferenceStore.getSession();
        assertNotEquals(before, session.getAccessToken());
        // The new access token still maps to the same customer. The "Bearer " prefix is cut off
        // before the lookup because the server is asked with the token alone.
        assertEquals("971501234567", server.tokens().customerFor(session.getAccessToken().substring("Bearer ".length())));
        assertNotEquals(refresh, session.getRefreshToken());
        // the replayed call's success clears the guard, so a later 401 refreshes again
        assertFalse(session.isRefreshApiCalled());
    }

    /** A refused refresh token logs out: Room emptied, the session reset, the welcome screen. */
    @Test
    public void refusedRefreshTokenEndsTheSessionAndEmptiesTheDatabase() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        waitFor(() -> rows("customer_profile") > 0); // Home keeps the member's profile in Room
        server.tokens().expireAll();
        // Redeeming the current refresh token on the server makes the app's coming refresh attempt
        // fail.
        server.tokens().redeem(PreferenceStore.getSession().getRefreshToken());

        home.findViewById(R.id.action_rewards).performClick();
        // Waits until the app starts a new activity, which here follows the refused refresh.
        waitFor(() -> shadowOf(ViyaApp.getInstance()).peekNextStartedActivity() != null);

        Intent next = shadowOf(ViyaApp.getInstance()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen starts with FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen stays on
        // the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        UserSession session = PreferenceStore.getSession();
        // The logout clears the login and tour flags but keeps the login id and the country phone
        // code.
        assertFalse(session.isLogin());
        assertFalse(session.isTour());
        assertEquals("501234567", session.getUserLoginId());
        assertEquals("971", session.getCountryPhoneCode());
        assertEquals(0, rows("customer_profile"));
    }

    /** After a restart of the process the app opens Home straight away, from what it stored. */
    @Test
    public void sessionAndDatabaseSurviveARestart() {
        AppFlow.logIn("501234567", "1234");
        waitFor(() -> rows("customer_profile") > 0);
        int profiles = rows("customer_profile");
        String token = PreferenceStore.getSession().getAccessToken();

        // Clears the preferences through TestProcess and closes and drops the database singleton.
        // SplashActivity therefore has to reopen both from storage.
        TestProcess.clearPreferences();
        AppDatabase.Companion.getInstance().close();
        AppDatabase.Companion.setInstance(null);
        // AppFlow.next returns the intent Splash starts. With a stored login it must point at
        // Home, with the same token and row count as before.
        Intent next = AppFlow.next(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(token, PreferenceStore.getSession().getAccessToken());
        assertEquals(profiles, rows("customer_profile"));
        HomeActivity home = AppFlow.<HomeActivity>open(next).get();
        waitFor(() -> last("/api/ns/customer/v4/userprofile/dashboard") != null);
        assertEquals("971501234567", last("/api/ns/customer/v4/userprofile/dashboard").customerId());
    }

    /** A push token handed to the app's push service goes out as DEVICE_TOKEN on the calls that follow. */
    @Test
    public void aNewPushTokenGoesOutOnTheNextCalls() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        // Home's own calls sent first: one still saving its device details could write the session back over the token
        waitFor(() -> last("/api/ns/member/renewal/v1/getStatus") != null && last("/api/ns/banner/v2/bannerList") != null);
        // Hands the push service a new token through onNewToken. The rewards call after it must
        // send that token as DEVICE_TOKEN.
        Robolectric.setupService(WaslMessageService.class).onNewToken("fcm-token-1");

        home.findViewById(R.id.action_rewards).performClick();
        waitFor(() -> last("/api/ns/order/v4/rewards") != null);
        assertEquals("fcm-token-1", last("/api/ns/order/v4/rewards").header("DEVICE_TOKEN"));
    }

    /** Opening the Explore tab logs its event (local log; Crashlytics too when Firebase is up). */
    @Test
    public void exploreTabLogsItsAnalyticsEvent() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        // Clears earlier log lines so the first AnalyticsLogger entry after the click is the
        // Explore event.
        ShadowLog.clear();

        home.findViewById(R.id.action_location).performClick();
        waitFor(() -> !ShadowLog.getLogsForTag("AnalyticsLogger").isEmpty());

        String event = ShadowLog.getLogsForTag("AnalyticsLogger").get(0).msg;
        // The logged message starts with the screen and event name and ends with the activity that
        // logged it.
        assertTrue(event, event.startsWith("HomeScreen/Explore_select"));
        assertTrue(event, event.endsWith("HomeActivity"));
    }

    /**
     * Scans every recorded call and keeps the last match, so a replayed call wins over the first
     * one. Returns null when the path was never called.
     */
    private Request last(String path) {
        Request found = null;
        for (Request call : server.calls()) if (call.path().equals(path)) found = call;
        return found;
    }

    private static int rows(String table) {
        // Counts rows with raw SQL through Room's open helper. COUNT(*) always yields one row, so
        // moving to the first row is enough, and try-with-resources closes the cursor.
        try (Cursor c = AppDatabase.Companion.getDatabase().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM `" + table + "`")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static Fragment current(HomeActivity home) {
        // Returns the fragment now in Home's container, or null before one has been added.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static void waitFor(BooleanSupplier done) {
        // Checks up to 3000 times, idling the main looper and sleeping 10 ms between checks, for
        // roughly 30 s at most. This lets background work post its results. The final assert fails
        // the test if the condition never held, and an interrupt also ends the wait as a failure.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
