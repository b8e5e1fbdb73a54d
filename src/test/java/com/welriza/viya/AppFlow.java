package com.welriza.viya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.auth.MobileViewModel;
import com.welriza.viya.auth.PinVerificationViewModel;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.home.presentation.view.activity.SelectProfileActivity;
import com.welriza.viya.net.model.AuthTokenResponse;
import com.welriza.viya.net.model.MembershipInfo;
import com.welriza.viya.signup.presentation.view.LoginActivity;
import com.welriza.viya.signup.presentation.view.PasswordActivity;
import com.welriza.viya.signup.presentation.view.SplashActivity;
import com.welriza.viya.signup.presentation.view.WelcomeActivity;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * Runs the app from its launcher against the server replacement, for the screen tests of every area:
 * start() in @Before, stop() in @After; logInThroughScreens() types the number and PIN into the screens,
 * logIn() signs in through the app's own view models (as LoginActivity/PasswordActivity do) and then
 * launches SplashActivity. Both follow the app to HomeActivity and return it running.
 * Seed: 971501234567 PIN 1234 (one profile), 971507654321 PIN 2468 (two profiles).
 */
public final class AppFlow {
    private AppFlow() {
    }

    /** Starts the server replacement and sets the device up as the host needs (device id, GPS, location permission). */
    public static StubServer start() throws IOException {
        StubServer server = StubServer.start();
        TestProcess.clearPreferences();
        ViyaApp app = ViyaApp.getInstance();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return server;
    }

    public static void stop(StubServer server) {
        if (server != null) server.stop();
        TestProcess.reset();
    }

    /** Runs the main looper (the app's calls answer on io threads) until the activity starts another one. */
    public static Intent next(Activity activity) {
        for (int i = 0; i < 3000; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            sleep();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_message);
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing"
                + (message != null && dialog.isShowing() ? " (dialog: " + message.getText() + ")" : ""));
    }

    /** Runs the main looper until a dialog shows (an error, an update, an OTP-sent notice) and returns it. */
    public static Dialog dialog() {
        for (int i = 0; i < 3000; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) return dialog;
            sleep();
        }
        throw new AssertionError("no dialog");
    }

    /** Opens the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Splash -> Welcome (skip) -> Login, as on a fresh install. */
    public static LoginActivity openLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity welcome = AppFlow.<WelcomeActivity>open(next(splash)).get();
        welcome.findViewById(R.id.skip_txt).performClick();
        return AppFlow.<LoginActivity>open(next(welcome)).get();
    }

    /** Types the number (without the 971 code) on Login, ticks the terms and taps next; returns the screen it opens. */
    public static Intent enterNumber(Activity login, String number) {
        ((EditText) login.findViewById(R.id.editTextMobile)).setText(number);
        ((CheckBox) login.findViewById(R.id.rememberCheckBox)).setChecked(true);
        login.findViewById(R.id.bt_next).performClick();
        return next(login);
    }

    /** Splash -> Welcome -> Login (number) -> PIN -> (profile choice) -> Home. */
    public static ActivityController<HomeActivity> logInThroughScreens(String number, String pin) {
        Activity password = AppFlow.<PasswordActivity>open(enterNumber(openLogin(), number)).get();
        type(password, pin);
        return toHome(next(password));
    }

    /** Types the digits one by one into the hidden field of the screen's row of PIN/OTP boxes (0: the first row, 1: the
     * confirm row); the PIN and OTP screens submit on the fourth digit. */
    public static void type(Activity screen, int row, String digits) {
        type(hiddenFields(screen.getWindow().getDecorView(), new ArrayList<>()).get(row), digits);
    }

    /** Types the digits one by one into the hidden field of these PIN/OTP boxes (a row's view or a screen's root). */
    public static void type(View boxes, String digits) {
        EditText hidden = boxes.findViewById(R.id.pin_hidden_edittext);
        for (char digit : digits.toCharArray()) hidden.append(String.valueOf(digit));
    }

    public static void type(Activity screen, String digits) {
        type(screen, 0, digits);
    }

    private static List<View> hiddenFields(View view, List<View> found) {
        if (view.getId() == R.id.pin_hidden_edittext) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) hiddenFields(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Signs in through the app's view models and stores the session as its screens do, then launches the app. */
    public static ActivityController<HomeActivity> logIn(String number, String pin) {
        UserSession session = PreferenceStore.getSession();
        session.setCountryPhoneCode("971");
        session.setCountryNameCode("AE");
        PreferenceStore.saveSession(session);
        MobileViewModel mobile = KoinJavaComponent.get(MobileViewModel.class);
        mobile.flagLiveData.setValue(true);
        mobile.submitMobile(number);
        session = PreferenceStore.getSession();
        session.setVerifyNumberRes((MembershipInfo) await(mobile.getResponseLiveData()).getData());
        session.setUserLoginId(number);
        PreferenceStore.saveSession(session);
        PinVerificationViewModel verify = KoinJavaComponent.get(PinVerificationViewModel.class);
        verify.checkFieldInput(pin);
        AuthTokenResponse token = (AuthTokenResponse) await(verify.getResponseData()).getData();
        UiHelper.INSTANCE.setUserPreference(true);
        session = PreferenceStore.getSession();
        session.setAccessToken(token.getTokenType() + " " + token.getAccessToken());
        session.setRefreshToken(token.getRefreshToken());
        session.setWelcomeMessage(token.getMessage());
        session.setCount(token.getCount());
        session.setCustomerStatus(token.isCustomerStatus());
        session.setTour(true);
        session.setLogin(true);
        session.setUpdateCountryNameCode(session.getCountryNameCode());
        session.setUpdateMobileNum(number);
        PreferenceStore.saveSession(session);
        return toHome(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    /** Follows the profile choice (first profile) when the app asks for it, and opens HomeActivity. */
    public static ActivityController<HomeActivity> toHome(Intent intent) {
        if (SelectProfileActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity choice = AppFlow.<SelectProfileActivity>open(intent).get();
            RecyclerView list = choice.findViewById(R.id.selectProfileRecycler);
            for (int i = 0; i < 3000 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                idle();
                sleep();
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();
            intent = next(choice);
        }
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeActivity> home = open(intent);
        idle();
        return home;
    }

    private static Resource await(LiveData<Resource> data) {
        for (int i = 0; i < 3000; i++) {
            idle();
            Resource value = data.getValue();
            if (value != null && value.getStatus() != ResultStatus.LOADING) {
                assertEquals(String.valueOf(value.getData()), ResultStatus.SUCCESS, value.getStatus());
                return value;
            }
            sleep();
        }
        throw new AssertionError("no answer");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Points that the member (by mobile number) holds from a day ago: a credit in the server's ledger. */
    public static void credit(StubServer server, String member, long points) {
        com.google.gson.JsonObject lot = new com.google.gson.JsonObject();
        lot.addProperty("kind", "CREDIT");
        lot.addProperty("points", points);
        lot.addProperty("daysAgo", 1);
        com.google.gson.JsonObject members = server.data().getAsJsonObject("loyalty").getAsJsonObject("members");
        if (!members.has(member)) members.add(member, new com.google.gson.JsonArray());
        members.getAsJsonArray(member).add(lot);
    }
}
