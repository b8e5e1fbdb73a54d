/*
 * Runs a PIN change through PasswordViewModel against a stub server, once by binding the
 * change-PIN layout and clicking its button, and once with direct calls. Before each test the
 * preferences are cleared, the Android id is fixed, and the session gets a bearer token that the
 * server issued for one customer. The view model is built only after that session is saved. Server
 * answers arrive off the main thread, so waitFor drains the main looper and sleeps until the view
 * model's result reaches the wanted tag. At the end the server's stored JSON is read back to
 * confirm the PIN really changed.
 */
package com.welriza.viya.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welriza.viya.account.viewmodel.PasswordViewModel;
import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.FormBinding3;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Change PIN as the change-PIN screen drives it: its button (bound in fragment_change_pin) asks
 * the view model to start, the old PIN is verified with the server, then the new one is set.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePinFlowTest {
    /**
     * The key used both to issue the token and to find the customer's stored PIN in the server
     * data.
     */
    private static final String CUSTOMER = "971501234567";
    private StubServer server;
    private PasswordViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        TestProcess.clearPreferences();
        server = StubServer.start();
        // Fixes the Android id on the app's content resolver so each run sees the same value.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        // The session stores the token with its scheme, as "Bearer " followed by the access_token
        // from the server's issue answer.
        session.setAccessToken("Bearer " + server.tokens().issue(CUSTOMER).get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // Built after the session is saved, so its calls carry the token.
        viewModel = new PasswordViewModel(ViyaApp.getInstance());
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    @Test
    public void buttonStartsTheChangeAndTheNewPinIsSet() {
        FormBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(ViyaApp.getInstance(), R.style.AppTheme)),
                R.layout.fragment_change_pin, null, false);
        binding.setViewModel(viewModel);
        // Applies the binding now, so the button's click handler is wired before performClick.
        binding.executePendingBindings();
        binding.btNext.performClick();
        // The click only posts a CHANGE_PIN message. No server result exists yet.
        assertEquals(ResultStatus.CHANGE_PIN, viewModel.getMessageObservable().getValue().getStatus());

        // Two steps as the screen uses them: updatePassword verifies the old PIN (result tag
        // VERIFY_PIN), then changePassword sets the new one (tag CHANGE_PIN).
        viewModel.updatePassword("1234", "5678", "5678");
        waitFor(() -> resultIs(ResultStatus.VERIFY_PIN));
        viewModel.changePassword("1234", "5678", "5678");
        waitFor(() -> resultIs(ResultStatus.CHANGE_PIN));

        // After the wait the final result has SUCCESS status, and the server holds 5678 in place
        // of 1234.
        assertEquals(ResultStatus.SUCCESS, viewModel.getResultObservable().getValue().getStatus());
        assertEquals("5678", server.data().getAsJsonObject("customers").getAsJsonObject(CUSTOMER).get("pin").getAsString());
    }

    @Test
    public void mismatchedNewPinsNeverReachTheServer() {
        // The confirm PIN differs in its last digit, so validation stops the call locally.
        viewModel.updatePassword("1234", "5678", "5670");
        StatusData message = viewModel.getMessageObservable().getValue();
        assertEquals(ResultStatus.INVALID_PASSWORD, message.getStatus());
        assertEquals(ViyaApp.getInstance().getString(R.string.new_confirm_pin_must_same), message.getData());
        // A null result shows no request was made.
        assertEquals(null, viewModel.getResultObservable().getValue());
    }

    @Test
    public void loadingShowsOnTheButton() {
        FormBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(ViyaApp.getInstance(), R.style.AppTheme)),
                R.layout.fragment_change_pin, null, false);
        binding.setViewModel(viewModel);
        // Sets the loading state by hand: the count state drives the progress bar and the text
        // state drives the button label.
        viewModel.getCountState().setValue(View.VISIBLE);
        viewModel.getTextState().setValue("Change PIN");
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals("Change PIN", binding.btNext.getText().toString());
    }

    /**
     * Only a finished answer counts: the value must exist, carry the wanted tag and not be
     * LOADING.
     */
    private boolean resultIs(ResultStatus status) {
        Resource result = viewModel.getResultObservable().getValue();
        return result != null && result.getError() == status && result.getStatus() != ResultStatus.LOADING;
    }

    /**
     * At most 3000 rounds of draining the looper and sleeping 10 ms, so about 30 s. On timeout it
     * returns without failing and leaves the failure to the assert that follows. An interrupt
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
    }
}
