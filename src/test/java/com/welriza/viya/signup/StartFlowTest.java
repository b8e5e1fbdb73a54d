/*
 * Tests what SplashActivity does at launch, each time against a fresh StubServer started by
 * AppFlow.start. Some tests edit server.data() before building the splash, raising the appVersion
 * minimum or latest, to steer which update dialog appears. launchWithLink packs a dynamic link
 * into the launch intent the way Play services would. The referral test then follows the chain
 * splash, slides, login, OTP and set-PIN to see the link's value arrive at the end. AppFlow.next
 * and AppFlow.open carry control from one started activity to the next.
 */
package com.welriza.viya.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.welriza.viya.AppFlow;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.signup.presentation.view.LoginActivity;
import com.welriza.viya.signup.presentation.view.OtpActivity;
import com.welriza.viya.signup.presentation.view.SetPasswordActivity;
import com.welriza.viya.signup.presentation.view.SplashActivity;
import com.welriza.viya.signup.presentation.view.WelcomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The start. SplashActivity asks the server replacement for the app version (an update dialog when the
 * version is behind), attests the device, reads a dynamic link from its launch intent and routes: a fresh install to
 * the slides (next / skip to LoginActivity), a signed-in user to HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /** A launch as Play services hands over a tapped dynamic link: the link travels in the intent's extra. */
    private static Intent launchWithLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The serialized DynamicLinkData goes under the extra key the dynamic-links library reads.
        // The link fills its first two fields, and the rest are zeros and nulls.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(link, link, 0, 0L, null, null), intent,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }

    @Test
    public void freshInstallGoesFromSplashThroughTheSlidesToLogin() {
        // setup() takes the splash through create, start and resume, so its server calls and
        // routing run before AppFlow.next reads the started intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent welcome = AppFlow.next(splash);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The splash finishes itself once it hands over, so back does not return to it.
        assertTrue(splash.isFinishing());

        WelcomeActivity slides = AppFlow.<WelcomeActivity>open(welcome).get();
        ViewPager pager = slides.findViewById(R.id.vp_slider);
        assertEquals(4, pager.getAdapter().getCount());
        View next = slides.findViewById(R.id.bt_next);
        // Starting from page 0, each "next" advances one page: 1, 2, then 3. The looper is idled
        // so the pager's page change is applied before it is checked.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page (index 3 of 4), "next" leaves the slides for LoginActivity instead of
        // paging.
        next.performClick();
        assertEquals(LoginActivity.class.getName(), AppFlow.next(slides).getComponent().getClassName());

        // Skip is checked on the same screen; opening its intent shows that it leads to a screen
        // that starts.
        slides.findViewById(R.id.skip_txt).performClick();
        AppFlow.open(AppFlow.next(slides));
    }

    @Test
    public void forcedUpdateKeepsTheUpdateDialogUpAndOpensTheStore() throws Exception {
        // A minimum of 99.0 puts the installed version behind the minimum. The dialog then hides
        // its "no" button, and accepting only opens the store while the splash stays up.
        server.data().getAsJsonObject("appVersion").addProperty("minimum", "99.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = AppFlow.dialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, nothing further is started, so the app does not move on past a forced
        // update.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void regularUpdateCanBePutOff() throws Exception {
        // Raising only the latest version gives an update that can be declined; its "no" button
        // reads "cancel" and continues to the slides.
        server.data().getAsJsonObject("appVersion").addProperty("latest", "2.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView later = AppFlow.dialog().findViewById(R.id.btn_no);
        assertEquals(splash.getString(R.string.cancel), later.getText().toString());
        later.performClick();
        assertEquals(WelcomeActivity.class.getName(), AppFlow.next(splash).getComponent().getClassName());
    }

    @Test
    public void deviceWithoutPlayServicesIsLeftUnattestedAndStillStarts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), AppFlow.next(splash).getComponent().getClassName());
        // Without Play services, attestation records no success date, yet routing still reaches
        // the slides.
        assertEquals("", PreferenceStore.getSession().getLastSaftySuccessDate());
    }

    @Test
    public void referralLinkPrefillsTheReferralCodeWhenANewMemberSetsTheirPin() {
        // The referralCode query value of this link is what must reach the set-PIN screen's
        // referral field.
        String link = "https://viya.page.link/join?referralCode=SARA10&referredTime=1700000000";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchWithLink(link)).setup().get();
        WelcomeActivity slides = AppFlow.<WelcomeActivity>open(AppFlow.next(splash)).get();
        slides.findViewById(R.id.skip_txt).performClick();
        LoginActivity login = AppFlow.<LoginActivity>open(AppFlow.next(slides)).get();
        OtpActivity otp = AppFlow.<OtpActivity>open(AppFlow.enterNumber(login, "509999999")).get();
        AppFlow.type(otp, server.lastOtp("971509999999"));
        SetPasswordActivity setPin = AppFlow.<SetPasswordActivity>open(AppFlow.next(otp)).get();
        // Idles so any work the screen posts is done before the referral field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SARA10", ((TextView) setPin.findViewById(R.id.referral_code_input)).getText().toString());
    }

    @Test
    public void menuQrLinkOpensHomeForTheMenuWhenSignedIn() {
        // Signing in before the splash makes it route to HomeActivity. The link's path then sets
        // the QR extras checked below, and the full URL is passed on unchanged.
        AppFlow.logIn("501234567", "1234");
        String link = "https://viya.page.link/m/outlet-12";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchWithLink(link)).setup().get();
        Intent home = AppFlow.next(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("IS_COMING_FROM_QR_CODE", false));
        assertEquals(127, home.getIntExtra("QR_CODE_FOR", 0));
        assertEquals(link, home.getStringExtra("DEEP_LINK_URL"));
    }
}
