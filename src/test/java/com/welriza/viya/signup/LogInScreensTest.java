/*
 * Logs in through the real activities from the launcher, using AppFlow's screen helpers against a
 * stub server started for each test. A seeded member logs in with PIN 1234 and the session records
 * the login and the welcome message. A wrong PIN brings up the incorrect_pin dialog, starts no
 * activity and leaves the session logged out. A forgotten PIN is reset through the OTP and reset
 * screens and ends on home, and number 507654321 ends with customer status set in the session.
 */
package com.welriza.viya.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.welriza.viya.AppFlow;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.signup.presentation.view.ForgotPasswordActivity;
import com.welriza.viya.signup.presentation.view.OtpActivity;
import com.welriza.viya.signup.presentation.view.PasswordActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * Log-in through the screens from the launcher: a member logs in with their PIN (a wrong one is refused), resets
 * a forgotten PIN through an OTP, and one with two linked profiles picks one before HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInScreensTest {
    /**
     * Set in start and handed back to AppFlow.stop after each test.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /**
     * Opens the login screen, enters the number and opens the activity that follows, which for a
     * registered member is the PIN screen.
     */
    private static PasswordActivity pinScreen(String number) {
        return AppFlow.<PasswordActivity>open(AppFlow.enterNumber(AppFlow.openLogin(), number)).get();
    }

    @Test
    public void memberLogsInWithTheirPin() {
        AppFlow.logInThroughScreens("501234567", "1234");
        assertEquals(true, PreferenceStore.getSession().isLogin());
        assertEquals("Welcome back, Sara!", PreferenceStore.getSession().getWelcomeMessage());
    }

    @Test
    public void wrongPinIsRefusedAndTheScreenStays() {
        PasswordActivity password = pinScreen("501234567");
        AppFlow.type(password, "1111");
        Dialog refused = AppFlow.dialog();
        assertEquals(password.getString(R.string.incorrect_pin), ((TextView) refused.findViewById(R.id.tv_title)).getText().toString());
        // After the refusal no next activity was started.
        assertNull(shadowOf(password).getNextStartedActivity());
        assertEquals(false, PreferenceStore.getSession().isLogin());
    }

    @Test
    public void forgottenPinIsResetThroughAnOtp() {
        PasswordActivity password = pinScreen("501234567");
        password.findViewById(R.id.forgot_password_text).performClick();
        Dialog sent = AppFlow.dialog();
        assertEquals(password.getString(R.string.otp_sent), ((TextView) sent.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the OTP sent dialog moves on to the OTP screen.
        sent.findViewById(R.id.btn_yes).performClick();
        Activity otp = AppFlow.<OtpActivity>open(AppFlow.next(password)).get();
        // The OTP is read from the server's outbox under the number with its 971 prefix.
        AppFlow.type(otp, server.lastOtp("971501234567"));
        Activity reset = AppFlow.<ForgotPasswordActivity>open(AppFlow.next(otp)).get();
        // Field 0 and field 1 are the new PIN and its repeat, given the same value.
        AppFlow.type(reset, 0, "1357");
        AppFlow.type(reset, 1, "1357");
        reset.findViewById(R.id.bt_next).performClick();
        // The flow ends by following the reset screen on to home.
        AppFlow.toHome(AppFlow.next(reset));
    }

    @Test
    public void memberWithTwoProfilesPicksOneBeforeHome() {
        AppFlow.logInThroughScreens("507654321", "2468");
        // This number's login ends with customer status set in the session.
        assertEquals(true, PreferenceStore.getSession().isCustomerStatus());
    }
}
