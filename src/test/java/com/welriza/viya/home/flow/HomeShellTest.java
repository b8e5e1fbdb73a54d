/*
 * Drives HomeActivity under Robolectric, starting from the stubbed log-in. It covers the bottom
 * tabs and home button, the dashboard's banners and points, the empty-banner message, the banner
 * story page, a dashboard tab, push and QR intents, and the welcome dialog along with the profile
 * screen shown in its place. AppFlow.start and AppFlow.stop wrap each test. until polls the main
 * looper, current and dashboardChild read the fragments in the home and dashboard containers, and
 * open starts HomeActivity with given extras. until and current are not private, so other classes
 * in the package can call them.
 */
package com.welriza.viya.home.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.welriza.viya.AppFlow;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.coupon.detail.BannerDetailFragment;
import com.welriza.viya.coupon.detail.BannerFragment;
import com.welriza.viya.coupon.detail.CouponListFragment3;
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.dialog.WelcomeDialogFragment;
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.menu.webview.view.MenuWebFragment;
import com.welriza.viya.profile.presentation.view.fragment.EditProfileFragment;
import com.welriza.viya.rewards.view.RewardsFragment;
import com.welriza.viya.signup.presentation.view.WelcomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The home shell and dashboard from the launcher: log in, then the app's own tabs, banners and intents. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /**
     * Polls at most 3000 times, idling the main looper before each check and sleeping 10 ms after
     * a miss, which is about 30 seconds. On timeout it fails with "never: " plus the description.
     */
    public static void until(String what, BooleanSupplier done) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never: " + what);
    }

    static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Casts the current fragment to HomeFragment, so it throws while any other screen is showing.
     * Callers either check instanceof HomeFragment first in the same && condition, or have already
     * waited for it.
     */
    private static Fragment dashboardChild(HomeActivity home) {
        return ((HomeFragment) current(home)).getChildFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** Opens HomeActivity (signed in) with the extras a push or a QR link carries. */
    private static HomeActivity open(Intent extras) {
        // The intent gets HomeActivity's component name set on it. setup then runs the activity
        // through create, start and resume, and the idle lets work posted during startup run
        // before the caller looks.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                extras.setClassName("com.wasl.viya.app", HomeActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void bottomTabsOpenTheirScreensAndTheHomeButtonComesBack() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        until("home", () -> current(home) instanceof HomeFragment);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);

        // Selecting the rewards item both swaps the container to RewardsFragment and leaves that
        // menu item checked.
        tabs.setSelectedItemId(R.id.action_rewards);
        until("rewards", () -> current(home) instanceof RewardsFragment);
        assertTrue(tabs.getMenu().findItem(R.id.action_rewards).isChecked());

        // The floating home button brings the dashboard back and checks the menu item at index 2,
        // the third item.
        home.findViewById(R.id.fab_home_button).performClick();
        until("home again", () -> current(home) instanceof HomeFragment);
        assertTrue(tabs.getMenu().getItem(2).isChecked());
    }

    @Test
    public void dashboardShowsTheRunningBannersAndKeepsTheMemberSummary() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        until("banner", () -> current(home) instanceof HomeFragment && dashboardChild(home) instanceof BannerFragment);
        ViewPager slider = dashboardChild(home).getView().findViewById(R.id.vp_slider);
        until("3 banners", () -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        TextView points = current(home).getView().findViewById(R.id.points_text);
        // The description includes the text showing at the time of the call, so a timeout message
        // shows what the field held. Once "2400 pts" shows, the session also holds the Gold tier.
        until("points " + points.getText(), () -> "2400 pts".equals(points.getText().toString()));
        assertEquals("Gold", PreferenceStore.getSession().getTier());
    }

    @Test
    public void withNoBannerRunningTheDashboardSaysSo() {
        // The stub's banner array is emptied before log-in, because the dashboard fetches banners
        // while it opens.
        server.data().getAsJsonObject("home").add("banners", new JsonArray());
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        until("banner", () -> current(home) instanceof HomeFragment && dashboardChild(home) instanceof BannerFragment);
        TextView text = dashboardChild(home).getView().findViewById(R.id.text_error);

        until("no offer", () -> home.getString(R.string.no_offer_available).equals(text.getText().toString()));
    }

    @Test
    public void viyaWorldBannerOpensItsStoryPage() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        until("banner", () -> current(home) instanceof HomeFragment && dashboardChild(home) instanceof BannerFragment);
        ViewPager slider = dashboardChild(home).getView().findViewById(R.id.vp_slider);
        until("banners", () -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        // Measures and lays out the window at 1080 by 1920 so the pager has child views. The pager
        // is then set to item 0 without animation before the click.
        home.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        home.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        slider.setCurrentItem(0, false);

        slider.getChildAt(0).findViewById(R.id.img_item_view).performClick();

        until("story", () -> current(home) instanceof BannerDetailFragment);
        TextView title = current(home).getView().findViewById(R.id.contentTitle);
        assertEquals("Viya World", title.getText().toString());
        // Reads the HTML the story WebView last got through loadDataWithBaseURL. The banner's body
        // text must appear inside a page that starts with "<html>".
        String page = shadowOf((WebView) current(home).getView().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("<html>") && page.contains("<span id=\"id_span\"><p>Golf, dining and spa offers for members.</p></span>"));
    }

    @Test
    public void relaxTabShowsItsOfferList() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        until("home", () -> current(home) instanceof HomeFragment);
        TabLayout tabs = current(home).getView().findViewById(R.id.dine_home_tabs);

        // Selecting the dashboard tab at index 2 replaces the dashboard's child with
        // CouponListFragment3.
        tabs.getTabAt(2).select();

        until("relax", () -> dashboardChild(home) instanceof CouponListFragment3);
    }

    @Test
    public void pushOpensItsScreenAndMarksTheNotificationRead() {
        AppFlow.logIn("501234567", "1234");
        // The dashboard behind the log-in stores its own unread count first.
        until("dashboard profile", () -> "2400".equals(PreferenceStore.getSession().getPoints()));
        // The notification extras name the FAQ screen and a content id. Opening from them shows
        // FaqFragment, lowers the session's unread count to "1" and leaves one unread entry in the
        // stub's data.
        HomeActivity home = open(new Intent().putExtra("Notification", true).putExtra("SCREEN_TAG", "FAQs")
                .putExtra("contentId", 7001));

        until("faq", () -> current(home) instanceof FaqFragment);
        until("read", () -> "1".equals(PreferenceStore.getSession().getNotificationCount()));
        // Reads the stub server's own data tree to confirm that the server side recorded the read.
        JsonArray unread = server.data().getAsJsonObject("home").getAsJsonObject("unread").getAsJsonArray("971501234567");
        assertEquals(1, unread.size());
    }

    @Test
    public void pushWhileSignedOutGoesToTheWelcomeScreen() {
        // No log-in comes first, so there is no session. The next started intent must then be
        // WelcomeActivity.
        HomeActivity home = open(new Intent().putExtra("Notification", true).putExtra("SCREEN_TAG", "FAQs"));

        Intent next = AppFlow.next(home);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void qrMenuLinkOpensTheMenuPage() {
        AppFlow.logIn("501234567", "1234");
        // QR extras with QR_CODE_FOR 127 and a deep link open MenuWebFragment, which loads that
        // same link into its WebView.
        HomeActivity home = open(new Intent().putExtra("IS_COMING_FROM_QR_CODE", true).putExtra("QR_CODE_FOR", 127)
                .putExtra("DEEP_LINK_URL", "https://menu.viya.example/m/101"));

        until("menu", () -> current(home) instanceof MenuWebFragment);
        WebView page = current(home).getView().findViewById(R.id.menuWebview);
        assertEquals("https://menu.viya.example/m/101", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void welcomeMessageAfterChoosingAProfileClosesItselfAfterFiveSeconds() {
        AppFlow.logIn("501234567", "1234");
        // A common model built with 110 shows the welcome dialog, with the session's welcome
        // message as its subtext.
        HomeActivity home = open(new Intent().putExtra("COMMON_DATA_MODEL", AppUtils.createCommonModel(110, null, "")));

        until("welcome", () -> home.getSupportFragmentManager().findFragmentByTag("Welcome dialogue") instanceof WelcomeDialogFragment);
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("Welcome dialogue");
        TextView text = dialog.getView().findViewById(R.id.welcome_subtext);
        assertEquals(PreferenceStore.getSession().getWelcomeMessage(), text.getText().toString());
        // idleFor moves the looper clock on six seconds, past the five-second close delay, and
        // then the dialog fragment is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        until("closed", () -> home.getSupportFragmentManager().findFragmentByTag("Welcome dialogue") == null);
    }

    /** The app goes to the background while the welcome shows: it waits there, and closes itself after the return. */
    @Test
    public void welcomeMessageLeftForTheBackgroundClosesItselfAfterTheReturn() {
        AppFlow.logIn("501234567", "1234");
        // The controller is kept so the test can drive the activity's lifecycle after setup.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()
                .putExtra("COMMON_DATA_MODEL", AppUtils.createCommonModel(110, null, "")).setClassName("com.wasl.viya.app", HomeActivity.class.getName())).setup();
        HomeActivity home = controller.get();
        until("welcome", () -> home.getSupportFragmentManager().findFragmentByTag("Welcome dialogue") instanceof WelcomeDialogFragment);
        // Pause, save state and stop put the activity in the background. The six-second idle then
        // passes while it is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After start and resume, another six-second idle lets the close run. The activity itself
        // keeps going.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        until("closed", () -> home.getSupportFragmentManager().findFragmentByTag("Welcome dialogue") == null);
        assertFalse(home.isFinishing());
    }

    @Test
    public void incompleteProfileIsAskedForInsteadOfTheWelcome() {
        AppFlow.logIn("501234567", "1234");
        // A common model built with 126 opens EditProfileFragment with IS_COME_FROM_SELECT_PROFILE
        // set, and no welcome dialog is added.
        HomeActivity home = open(new Intent().putExtra("COMMON_DATA_MODEL", AppUtils.createCommonModel(126, null, "")));

        until("edit profile", () -> current(home) instanceof EditProfileFragment);
        assertTrue(current(home).getArguments().getBoolean("IS_COME_FROM_SELECT_PROFILE"));
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("Welcome dialogue"));
    }
}
