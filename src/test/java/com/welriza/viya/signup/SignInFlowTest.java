/*
 * Runs the sign-in steps through the app's view models and SignupUseCase, taken from Koin's global
 * context, against StubServer with no screens shown. Before each test start fakes a device id, a
 * wifi connection and the UAE country code in the saved session, and stop tears down Koin and the
 * server. await pumps the main looper until a LiveData holds a result that is not LOADING. Most
 * flows first run checkNumber, which stores the number check answer in the session the way the
 * login screen does, then call the next view model; view models whose LiveData is reused are
 * cleared to null between tries so await sees the new answer.
 */
package com.welriza.viya.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;

import com.welriza.viya.auth.CredentialsViewModel;
import com.welriza.viya.auth.MobileViewModel;
import com.welriza.viya.auth.OtpVerificationViewModel;
import com.welriza.viya.auth.PasswordViewModel;
import com.welriza.viya.auth.PinVerificationViewModel;
import com.welriza.viya.auth.RewardsViewModel;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model2.CouponSummary;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.net.model.AppUpdateResponse;
import com.welriza.viya.net.model.AuthTokenResponse;
import com.welriza.viya.net.model.LoginResponse;
import com.welriza.viya.net.model.MembershipInfo;
import com.welriza.viya.signup.usecase.SignupUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;

import stubs.server.StubServer;

/**
 * The sign-in jobs through the app's view models, use case and Retrofit layer against the server replacement
 * (seed: member 971501234567 with PIN 1234; a new number's OTP is read from the server's outbox; other numbers are not registered). The view models
 * are driven here as their screens drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {
    /**
     * Started directly in start rather than through AppFlow, since no activity is launched here.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        // A fixed ANDROID_ID is put into the settings provider before any view model is built.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ConnectivityManager cm = (ConnectivityManager) ViyaApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        // A wifi transport makes the active network count as connected, unlike capabilities with
        // no transport.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        UserSession session = PreferenceStore.getSession();
        // Numbers are passed without the prefix, so 509999999 is handled as 971509999999, as the
        // lastOtp keys show.
        session.setCountryPhoneCode("971");
        session.setCountryNameCode("AE");
        // Saved so code that loads the session afterwards sees the country codes.
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        // Koin's global context is stopped after each test, before the server.
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    /** Waits for the first result after the loading state (Rx runs the call on an io thread). */
    private static Resource await(LiveData<Resource> data) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 s; the looper is idled first so a value posted
        // from the io thread reaches the LiveData.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource value = data.getValue();
            // Null means nothing was posted yet; LOADING is skipped, so the first other status is
            // returned.
            if (value != null && value.getStatus() != ResultStatus.LOADING) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer");
    }

    private MembershipInfo checkNumber(String number) throws InterruptedException {
        MobileViewModel mobile = KoinJavaComponent.get(MobileViewModel.class);
        // flagLiveData true marks the terms as agreed; with false the number is refused before any
        // request.
        mobile.flagLiveData.setValue(true);
        mobile.submitMobile(number);
        Resource result = await(mobile.getResponseLiveData());
        // Failing here stops every caller at the number check instead of at a later, less clear
        // step.
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        MembershipInfo info = (MembershipInfo) result.getData();
        // LoginActivity keeps the answer in the session; the later calls read its referenceId
        UserSession session = PreferenceStore.getSession();
        session.setVerifyNumberRes(info);
        PreferenceStore.saveSession(session);
        return info;
    }

    @Test
    public void appVersionCheckAnswersFromTheServer() throws Exception {
        RewardsViewModel splash = KoinJavaComponent.get(RewardsViewModel.class);
        splash.checkInternetAndFetch();
        // With the seeded versions the server reports no update; the getter's spelling is the
        // model's own.
        assertEquals("No Update", ((AppUpdateResponse) await(splash.getRewardsResult()).getData()).getVersionAvailablity());
    }

    @Test
    public void appBelowTheMinimumVersionGetsAForcedUpdate() throws Exception {
        // Raising the minimum to 99.0 makes the server answer with a forced update.
        server.data().getAsJsonObject("appVersion").addProperty("minimum", "99.0");
        RewardsViewModel splash = KoinJavaComponent.get(RewardsViewModel.class);
        splash.checkInternetAndFetch();
        assertEquals("Forced Update", ((AppUpdateResponse) await(splash.getRewardsResult()).getData()).getVersionAvailablity());
    }

    @Test
    public void memberNumberGoesToThePinAndANewNumberToTheOtp() throws Exception {
        assertEquals("Member", checkNumber("501234567").getMemberType());
        // A number that is not seeded comes back as NotRegistered, which leads to the OTP path.
        assertEquals("NotRegistered", checkNumber("509999999").getMemberType());
    }

    @Test
    public void numberWithoutTheTermsAgreedIsRefusedBeforeAnyCall() throws Exception {
        MobileViewModel mobile = KoinJavaComponent.get(MobileViewModel.class);
        mobile.flagLiveData.setValue(false);
        mobile.submitMobile("501234567");
        // No request is made, so one idle is enough for the posted message instead of await.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultStatus.AGREE_TERMS_CONDITION, mobile.getMessageLiveData().getValue().getStatus());
        // The response LiveData stays null because no call was sent.
        assertEquals(null, mobile.getResponseLiveData().getValue());
    }

    @Test
    public void memberLogsInWithTheirPinAndAWrongPinIsRefused() throws Exception {
        checkNumber("501234567");
        PinVerificationViewModel pin = KoinJavaComponent.get(PinVerificationViewModel.class);
        // A wrong PIN fails with FAIL_400 and carries the server's message as its data.
        pin.checkFieldInput("1111");
        Resource refused = await(pin.getResponseData());
        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
        assertEquals("Incorrect PIN", refused.getData());

        // Without clearing, await would at once return the stored FAIL_400 answer, which is not
        // LOADING.
        pin.getResponseData().setValue(null);
        pin.checkFieldInput("1234");
        Resource result = await(pin.getResponseData());
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        // getStatus holds the outcome, while getError tags which call answered, here the PIN
        // log-in.
        assertEquals(ResultStatus.VERIFY_LOGIN_PIN, result.getError());
        assertNotNull(((AuthTokenResponse) result.getData()).getAccessToken());
    }

    @Test
    public void newMemberVerifiesTheOtpThenSetsAPin() throws Exception {
        checkNumber("509999999");
        String sent = server.lastOtp("971509999999");
        OtpVerificationViewModel otp = KoinJavaComponent.get(OtpVerificationViewModel.class);
        // The wrong code is the sent one plus one, modulo 10000, padded to four digits, so 9999
        // becomes 0000 and 0420 becomes 0421; a four-digit code never matches itself this way.
        otp.checkPrimaryField(String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        assertEquals(ResultStatus.FAIL_400, await(otp.getResponseData()).getStatus());

        // Cleared so the second await waits for the correct code's answer.
        otp.getResponseData().setValue(null);
        otp.checkPrimaryField(sent);
        Resource verified = await(otp.getResponseData());
        assertEquals(ResultStatus.SUCCESS, verified.getStatus());
        assertEquals(ResultStatus.OTP_VERIFY, verified.getError());

        CredentialsViewModel credentials = KoinJavaComponent.get(CredentialsViewModel.class);
        // The same PIN twice, with null as the third argument, sets the PIN after the OTP was
        // verified.
        credentials.onCredentialsEntered("2580", "2580", null);
        Resource set = await(credentials.getResponseData());
        assertEquals(ResultStatus.SUCCESS, set.getStatus());
        assertEquals(ResultStatus.SET_PIN, set.getError());
        assertNotNull(((LoginResponse) set.getData()).getAccessToken());
    }

    @Test
    public void pinsThatDoNotMatchAreRefusedBeforeAnyCall() throws Exception {
        CredentialsViewModel credentials = KoinJavaComponent.get(CredentialsViewModel.class);
        credentials.onCredentialsEntered("2580", "2581", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Mismatched PINs raise INVALID_PASSWORD on the UI events and send no request.
        assertEquals(ResultStatus.INVALID_PASSWORD, credentials.getUiEvents().getValue().getStatus());
        assertEquals(null, credentials.getResponseData().getValue());
    }

    @Test
    public void forgottenPinIsResetAfterANewOtp() throws Exception {
        checkNumber("501234567");
        PinVerificationViewModel pin = KoinJavaComponent.get(PinVerificationViewModel.class);
        // Asking for a forgot-PIN OTP is answered under the FORGOT_PIN_RESEND_OTP tag and puts a
        // new code in the outbox.
        pin.resendForgotPinOtp();
        assertEquals(ResultStatus.FORGOT_PIN_RESEND_OTP, await(pin.getResponseData()).getError());

        OtpVerificationViewModel otp = KoinJavaComponent.get(OtpVerificationViewModel.class);
        // The forgot-PIN path checks the code through the secondary field, not the primary one
        // used at sign-up.
        otp.checkSecondaryField(server.lastOtp("971501234567"));
        assertEquals(ResultStatus.SUCCESS, await(otp.getResponseData()).getStatus());

        PasswordViewModel reset = KoinJavaComponent.get(PasswordViewModel.class);
        // New PIN and its repeat, equal so the reset request is sent.
        reset.submitPassword("1357", "1357");
        Resource result = await(reset.getResponseLiveData());
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        assertEquals(ResultStatus.RESET_PIN, result.getError());

        // the new PIN logs in
        pin.getResponseData().setValue(null);
        pin.checkFieldInput("1357");
        // Since the stored resend answer was cleared just before, await waits for this log-in's
        // answer.
        assertEquals(ResultStatus.VERIFY_LOGIN_PIN, await(pin.getResponseData()).getError());
    }

    @Test
    public void signUpTermsAreFetchedByType() {
        CouponRequest request = new CouponRequest();
        request.setCouponOid(new ArrayList<>());
        request.setType(Collections.singletonList("TERMCONDITION"));
        // blockingGet runs the use case on the test thread, so no looper pumping is needed.
        Resource result = KoinJavaComponent.get(SignupUseCase.class).getTermsCondition(request).blockingGet();
        // The answer is tagged TERMS_CONDITION, and its first entry has the requested type and the
        // seeded text.
        assertEquals(ResultStatus.TERMS_CONDITION, result.getError());
        CouponSummary terms = (CouponSummary) result.getData();
        assertEquals("TERMCONDITION", terms.getTermsAndConditions().get(0).getType());
        assertTrue(terms.getTermsAndConditions().get(0).getDescription().startsWith("By joining"));
    }
}
