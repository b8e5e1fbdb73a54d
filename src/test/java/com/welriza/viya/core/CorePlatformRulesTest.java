/*
 * Checks rules the app core relies on, with the app run through AppFlow against a StubServer that
 * starts before each test and stops after it. Each test drives real app objects, such as the saved
 * session in PreferenceStore, the API service, TokenRefresher, SessionManager and LocationClient.
 * It then reads what the server recorded in its calls list or what the session now holds. The
 * callback field writes each signal into calls, so a test can compare the order and number of
 * signals as one string. waitFor idles the main looper until an asynchronous result has landed.
 */
package com.welriza.viya.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.LocationClient;
import com.welriza.viya.helpers.LocationUtils;
import com.welriza.viya.helpers.SessionManager;
import com.welriza.viya.net.model.DeviceIntegrityInfo;
import com.welriza.viya.signup.presentation.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;
import stubs.server.Request;
import stubs.server.StubServer;

/** Rules and error paths that the core platform jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CorePlatformRulesTest {
    /**
     * Set by setUp for each test. The refresh test stops it and sets it to null, so tearDown then
     * passes null to AppFlow.stop.
     */
    private StubServer server;
    /**
     * Names of the callback methods in the order TokenRefresher called them. JUnit builds a new
     * instance for each test, so the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Only records, with no other effect, so a test sees which of the two outcomes TokenRefresher
     * signalled and how many times.
     */
    private final AuthRefreshCallback callback = new AuthRefreshCallback() {
        @Override
        public void onAuthValid() {
            calls.add("valid");
        }

        @Override
        public void onAuthRefreshed() {
            calls.add("refreshed");
        }
    };

    @Before
    public void setUp() throws Exception {
        // AppFlow.start returns the running server, and every server.calls() below reads from it.
        server = AppFlow.start();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /** Stored device details (as the attestation stores them) are refreshed before each call and saved back. */
    @Test
    public void storedDeviceDetailsGetANewTransactionIdAndTheCountryBeforeEachCall() {
        UserSession session = PreferenceStore.getSession();
        // The country name code AE should come back in both country fields of the sent details.
        session.setCountryNameCode("AE");
        // An empty DeviceIntegrityInfo is stored in the form toJsonPayload produces, which is the
        // stored copy the calls refresh.
        session.setDeviceValue(AppUtils.toJsonPayload(new DeviceIntegrityInfo(), new Gson()));
        PreferenceStore.saveSession(session);
        Location fix = new Location("fused");
        fix.setLatitude(25.2048);
        fix.setLongitude(55.2708);
        // The fix goes straight into the client's listener, and the assert checks that a location
        // was saved before any call is made.
        new LocationClient().onLocationChanged(fix);
        assertTrue(LocationUtils.hasSavedLocation());

        // Two calls in a row, so the random_number of each can be compared.
        JsonObject first = refreshCallDetails();
        JsonObject second = refreshCallDetails();

        assertEquals("AE", first.get("countryCode").getAsString());
        assertEquals("AE", first.get("country").getAsString());
        assertEquals("0123456789abcdef", first.get("device_id").getAsString());
        // Each call must carry a new random_number. Equal values would mean the stored details
        // were sent unchanged.
        assertNotEquals(first.get("random_number"), second.get("random_number"));
        // The stored copy is revealed with AppUtils.encrypt and parsed. It must hold the second
        // call's random_number, which shows the refreshed details were saved back after the call.
        JsonObject stored = new Gson().fromJson(AppUtils.encrypt(PreferenceStore.getSession().getDeviceValue()), JsonObject.class);
        assertEquals(second.get("random_number"), stored.get("random_number"));
    }

    /** Refreshed device details go out hidden, as the stored copy and the minimal payload do. */
    @Test
    public void refreshedDeviceDetailsAreSentHidden() {
        UserSession session = PreferenceStore.getSession();
        session.setDeviceValue(AppUtils.toJsonPayload(new DeviceIntegrityInfo(), new Gson()));
        PreferenceStore.saveSession(session);

        refreshCallDetails();

        // The last recorded request is the one refreshCallDetails just made, and its
        // DEVICE_DETAILS header is read exactly as sent.
        String sent = server.calls().get(server.calls().size() - 1).header("DEVICE_DETAILS");
        // The header must reveal through AppUtils.encrypt into a JSON object, the same way the
        // stored copy is read back.
        assertNotNull(new Gson().fromJson(AppUtils.encrypt(sent), JsonObject.class));
    }

    /** One refresh per session: while the guard is set the caller goes on at once; a transport failure leaves it unset. */
    @Test
    public void refreshRunsOncePerSessionAndAnUnreachableServerLetsTheCallerGoOn() {
        UserSession session = PreferenceStore.getSession();
        // With the guard already set, building a TokenRefresher must signal valid during the
        // constructor itself. The assert reads calls with no looper idling and finds no request on
        // the server.
        session.setRefreshApiCalled(true);
        PreferenceStore.saveSession(session);
        new TokenRefresher(ViyaApp.getInstance(), new CompositeDisposable(), callback);
        assertEquals("[valid]", calls.toString());
        assertTrue(server.calls().isEmpty());

        calls.clear();
        session = PreferenceStore.getSession();
        session.setRefreshApiCalled(false);
        PreferenceStore.saveSession(session);
        // Stopping the server makes the refresh request fail in transport. Setting the field to
        // null leaves nothing for tearDown to stop again.
        server.stop();
        server = null;
        // This time the refresh runs, and the result is not immediate, so waitFor idles until a
        // callback arrives.
        new TokenRefresher(ViyaApp.getInstance(), new CompositeDisposable(), callback);
        waitFor(() -> !calls.isEmpty());
        // After the failure the caller still gets valid rather than refreshed, and the guard stays
        // false so a later TokenRefresher can try again.
        assertEquals("[valid]", calls.toString());
        assertFalse(PreferenceStore.getSession().isRefreshApiCalled());
    }

    /** A reset that should land on the login screen opens it and keeps the number and the device. */
    @Test
    public void logoutToTheLoginScreenKeepsTheNumberAndTheDevice() {
        UserSession session = PreferenceStore.getSession();
        session.setLogin(true);
        session.setUserLoginId("501234567");
        session.setCountryPhoneCode("971");
        session.setCountryNameCode("AE");
        session.setDeviceToken("push-token");
        PreferenceStore.saveSession(session);

        // The reason string selects the login-screen path. The activity start is not immediate, so
        // waitFor idles until the application has recorded one.
        SessionManager.logoutAsync(ViyaApp.getInstance(), "LAND_ON_LOGIN_SCREEN");
        waitFor(() -> shadowOf(ViyaApp.getInstance()).peekNextStartedActivity() != null);

        // getNextStartedActivity takes the intent that waitFor only peeked at.
        Intent next = shadowOf(ViyaApp.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        session = PreferenceStore.getSession();
        // The login flag is cleared, while the login id, phone code and push token survive the
        // reset.
        assertFalse(session.isLogin());
        assertEquals("501234567", session.getUserLoginId());
        assertEquals("971", session.getCountryPhoneCode());
        assertEquals("push-token", session.getDeviceToken());
    }

    /** The first screen that connects the location client is let go once it is destroyed. */
    @Test
    public void theLocationClientLetsItsDestroyedScreenGo() {
        // Clearing both statics makes this connect the first one, with this screen.
        LocationClient.apiClient = null;
        LocationClient.locationRequest = null;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        new LocationClient().connect(screen.get());
        // Only a weak reference stays in the test, so the collector is free to reclaim the
        // activity.
        WeakReference<Activity> left = new WeakReference<>(screen.get());
        screen.pause().stop().destroy();
        // Drops the controller, which is the last strong reference the test holds.
        screen = null;
        // Runs up to 20 rounds of idling the looper and requesting GC, and stops once the
        // reference clears. System.gc is only a request, hence the repeats.
        for (int i = 0; i < 20 && left.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
        }
        // The screen must be gone while the static apiClient is still built, so the client
        // outlives the screen that connected it.
        assertNull(left.get());
        assertNotNull(LocationClient.apiClient);
    }

    /**
     * Sends one refresh-token request through the app's API service and returns the device details
     * the server recorded for it.
     */
    private JsonObject refreshCallDetails() {
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", "none");
        // blockingGet waits for the response, so the request is in server.calls() before the list
        // is read.
        ViyaApp.getInstance().getApiService().getValue().getRefereshToken(body).blockingGet();
        List<Request> all = server.calls();
        return all.get(all.size() - 1).deviceDetails();
    }

    /**
     * Polls up to 3000 rounds, each idling the main looper and sleeping 10 ms, which is about 30 s
     * at most. The final assert fails the test if the condition never held, and an interrupt
     * becomes an AssertionError.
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
        assertTrue(done.getAsBoolean());
    }
}
