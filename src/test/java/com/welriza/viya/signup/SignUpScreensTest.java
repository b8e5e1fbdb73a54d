/*
 * Drives the sign-up screens in Robolectric against a StubServer that AppFlow.start brings up
 * before each test and AppFlow.stop tears down after it. The server issues a code for each number,
 * and a test reads it back with lastOtp, keyed by the number with its 971 prefix. The tests then
 * type that code, deliver it as an SMS, or use a deliberately wrong one. Screens are chained by
 * taking the intent a screen started (AppFlow.next) and building the activity from it
 * (AppFlow.open). The two recursive helpers at the end walk a dialog's view tree to find the terms
 * list and the text shown.
 */
package com.welriza.viya.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity;
import com.welriza.viya.AppFlow;
import com.welriza.viya.addon.ui.TermsAdapter;
import com.welriza.viya.signup.presentation.view.LoginActivity;
import com.welriza.viya.signup.presentation.view.OtpActivity;
import com.welriza.viya.signup.presentation.view.SetPasswordActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.countrypicker.ViewIds;
import stubs.server.StubServer;

/**
 * Sign-up through the screens from the launcher: a new number on LoginActivity goes to
 * the OTP (a member's to the PIN: AppFlow.logInThroughScreens), the sign-up terms, the OTP (typed or read from the SMS), the new PIN, and the country
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest {
    /**
     * Local part only; the server is asked for the code under "971" plus this, which matches the
     * +971 dialling code the login screen starts with.
     */
    private static final String NEW_NUMBER = "509999999";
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
     * Returns a four-digit code that always differs from a four-digit input, because of the wrap:
     * "1234" gives "1235", and "9999" gives (9999 + 1) % 10000 = 0, which prints as "0000".
     */
    private static String otherThan(String otp) {
        return String.format("%04d", (Integer.parseInt(otp) + 1) % 10000);
    }

    @Test
    public void newNumberVerifiesItsOtpAndSetsAPinToReachHome() {
        Intent otp = AppFlow.enterNumber(AppFlow.openLogin(), NEW_NUMBER);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        Activity otpScreen = AppFlow.<OtpActivity>open(otp).get();
        String sent = server.lastOtp("971" + NEW_NUMBER);

        // A wrong code must raise the invalid-code dialog and start nothing; otherwise the
        // following assertNull would catch a premature move to the PIN screen.
        AppFlow.type(otpScreen, otherThan(sent));
        TextView title = AppFlow.dialog().findViewById(R.id.tv_title);
        assertEquals(otpScreen.getString(R.string.otp_invalid), title.getText().toString());
        assertNull(shadowOf(otpScreen).getNextStartedActivity());

        // Only after the wrong attempt is the real code typed, so the same screen is shown to
        // accept a retry.
        AppFlow.type(otpScreen, sent);
        Activity setPin = AppFlow.<SetPasswordActivity>open(AppFlow.next(otpScreen)).get();
        // The same PIN goes into both entries of the set-PIN screen; "next" then leads to home.
        AppFlow.type(setPin, 0, "2580");
        AppFlow.type(setPin, 1, "2580");
        setPin.findViewById(R.id.bt_next).performClick();
        AppFlow.toHome(AppFlow.next(setPin));
    }

    @Test
    public void otpReadFromTheSmsIsVerified() {
        Activity otpScreen = AppFlow.<OtpActivity>open(AppFlow.enterNumber(AppFlow.openLogin(), NEW_NUMBER)).get();
        // Only its action is compared later, so a bare intent is enough to stand for the consent
        // screen Play services would hand over.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // A successful SMS_RETRIEVED broadcast carrying the consent intent must make the screen
        // start that intent, which the next lines check.
        otpScreen.sendBroadcast(sms);
        Intent asked = AppFlow.next(otpScreen);
        assertEquals(consent.getAction(), asked.getAction());
        // Answers the consent request with RESULT_OK and a message holding the server's real code,
        // as the consent screen would return it.
        shadowOf(otpScreen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Viya code is " + server.lastOtp("971" + NEW_NUMBER)));
        // the SMS fills the boxes; the member confirms with next
        otpScreen.findViewById(R.id.bt_next).performClick();
        assertEquals(SetPasswordActivity.class.getName(), AppFlow.next(otpScreen).getComponent().getClassName());
    }

    @Test
    public void signUpTermsOpenFromTheLoginScreen() {
        LoginActivity login = AppFlow.openLogin();
        TextView privacy = login.findViewById(R.id.privacy_text);
        Spanned text = (Spanned) privacy.getText();
        // Takes the first clickable span of the privacy text; with none, the index throws and the
        // test fails.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        link.onClick(privacy);
        View sheet = AppFlow.dialog().getWindow().getDecorView();
        // Measuring and laying out the dialog at 1080x1920 makes RecyclerView create its rows, so
        // their text is in the tree that textOf reads.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        assertTrue(textOf(sheet).contains(login.getString(R.string.terms_condition)));
        RecyclerView terms = termsListIn(sheet);
        // The terms list is expected to hold exactly one item.
        assertEquals(1, terms.getAdapter().getItemCount());
    }

    @Test
    public void countryPickedOnLoginSetsItsDiallingCode() throws Exception {
        LoginActivity login = AppFlow.openLogin();
        // Before any pick, the code shown is the default +971.
        assertEquals("+971", ((TextView) login.findViewById(R.id.textViewCounCode)).getText().toString());
        login.findViewById(R.id.textViewCounCode).performClick();
        // The tap must start the picker for a result, since its answer is fed back through
        // receiveResult below.
        Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
        SearchCountryActivity picker = AppFlow.<SearchCountryActivity>open(ask).get();
        RecyclerView list = picker.findViewById(ViewIds.RECYCLER_VIEW);
        // the countries load on an io thread after a short shimmer
        for (int i = 0; i < 1500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) picker.findViewById(ViewIds.SEARCH_INPUT)).setText("jord");
        shadowOf(Looper.getMainLooper()).idle();
        // A zero spec is UNSPECIFIED, and the 5000-pixel-tall layout gives room for rows to be
        // bound, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.getChildAt(0).findViewById(ViewIds.container).performClick();
        // Hands the picker's own result code and intent back to the login screen, which should
        // then show +962.
        shadowOf(login).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+962", ((TextView) login.findViewById(R.id.textViewCounCode)).getText().toString());
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is a TermsAdapter, or
     * null. A RecyclerView with another adapter is still a ViewGroup, so its children are searched
     * too.
     */
    private static RecyclerView termsListIn(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TermsAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = termsListIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String textOf(View view) {
        // A TextView, including EditText and Button, yields its own text and is not descended
        // into. Each child of a group is followed by a newline, and any other view yields "".
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(textOf(group.getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
