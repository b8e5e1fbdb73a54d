package com.welriza.viya.core.refreshtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.signup.presentation.view.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TokenRefresherTest {
    private static final String CUSTOMER = "971501234567";
    private StubServer server;
    private final List<String> calls = new ArrayList<>();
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
    public void startServer() throws Exception {
        server = StubServer.start();
        // a device always has one; Robolectric leaves it unset
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void liveRefreshTokenStoresNewTokens() {
        String refresh = server.tokens().issue(CUSTOMER).get("refresh_token").getAsString();
        UserSession session = PreferenceStore.getSession();
        session.setRefreshToken(refresh);
        session.setRefreshApiCalled(false);
        PreferenceStore.saveSession(session);

        new TokenRefresher(ViyaApp.getInstance(), new CompositeDisposable(), callback);
        waitFor(() -> !calls.isEmpty());

        assertEquals("[refreshed]", calls.toString());
        session = PreferenceStore.getSession();
        assertTrue(session.isRefreshApiCalled());
        String access = session.getAccessToken();
        assertTrue(access, access.startsWith("Bearer "));
        assertEquals(CUSTOMER, server.tokens().customerFor(access.substring("Bearer ".length())));
        assertEquals(CUSTOMER, server.tokens().redeem(session.getRefreshToken()));
    }

    @Test
    public void refusedRefreshTokenLogsOut() {
        UserSession session = PreferenceStore.getSession();
        session.setRefreshToken("not-a-live-token");
        session.setRefreshApiCalled(false);
        PreferenceStore.saveSession(session);

        new TokenRefresher(ViyaApp.getInstance(), new CompositeDisposable(), callback);
        waitFor(() -> shadowOf(ViyaApp.getInstance()).peekNextStartedActivity() != null);

        Intent next = shadowOf(ViyaApp.getInstance()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void refreshRunsOncePerSession() {
        UserSession session = PreferenceStore.getSession();
        session.setRefreshApiCalled(true);
        PreferenceStore.saveSession(session);

        new TokenRefresher(ViyaApp.getInstance(), new CompositeDisposable(), callback);

        assertEquals("[valid]", calls.toString());
    }

    /** Lets the Rx io thread answer and runs what it posts to the main looper. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
