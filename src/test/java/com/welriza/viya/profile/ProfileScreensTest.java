package com.welriza.viya.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriza.viya.AppFlow;
import com.welriza.viya.aboutus.MoreFragment;
import com.welriza.viya.coupon.detail.CardFragment;
import com.welriza.viya.databinding.ProfileBinding;
import com.welriza.viya.databinding.ShimmerImageBinding;
import com.welriza.viya.databinding.StoreDetailBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.profile.presentation.view.fragment.MembershipRenewalFragment;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.profile.presentation.view.fragment.RenewNowFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** P11/P12 from the start: the Cards tab, More -> My profile, and the renewal button of the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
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

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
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
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private void tab(int item, Class<?> screen) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        waitFor(() -> screen.isInstance(current()));
    }

    private ProfileBinding openProfile() {
        tab(R.id.action_more, MoreFragment.class);
        current().requireView().findViewById(R.id.textMyProfile).performClick();
        waitFor(() -> current() instanceof ProfileFragment);
        ProfileBinding profile = DataBindingUtil.getBinding(current().requireView());
        waitFor(() -> profile.firstLetterProfileText.getText().length() > 0);
        return profile;
    }

    private String calls() {
        StringBuilder paths = new StringBuilder();
        for (stubs.server.Request call : server.calls()) paths.append(call.path()).append(' ');
        return paths.toString();
    }

    @Test
    public void cardsTabShowsTheMembershipCardWithItsQrCode() {
        tab(R.id.action_cards, CardFragment.class);
        StoreDetailBinding card = DataBindingUtil.getBinding(current().requireView());
        waitFor(() -> card.linearMemberDetails.getVisibility() == View.VISIBLE);
        assertEquals(calls(), View.VISIBLE, card.linearMemberDetails.getVisibility());
        assertNotNull(card.iconStart.getDrawable());
    }

    @Test
    public void myProfileShowsTheMembersDetails() {
        ProfileBinding profile = openProfile();
        assertEquals(calls(), "S", profile.firstLetterProfileText.getText().toString());
    }

    @Test
    public void renewButtonShowsTheRenewalStatusAndRenewNowOpensTheContract() {
        ProfileBinding profile = openProfile();
        waitFor(() -> profile.renewMembershipButton.getVisibility() == View.VISIBLE);
        profile.renewMembershipButton.performClick();
        waitFor(() -> current() instanceof MembershipRenewalFragment);
        ShimmerImageBinding renewal = DataBindingUtil.getBinding(current().requireView());
        waitFor(() -> renewal.layoutMainRenewal.getVisibility() == View.VISIBLE);
        assertEquals(calls(), View.VISIBLE, renewal.layoutMainRenewal.getVisibility());

        current().requireView().findViewById(R.id.renew_now_btn).performClick();
        waitFor(() -> current() instanceof RenewNowFragment && calls().contains("getCurrentContract"));
        assertTrue(String.valueOf(current()), current() instanceof RenewNowFragment);
        assertTrue(calls(), calls().contains("member/renewal/v1/getCurrentContract"));
    }
}
