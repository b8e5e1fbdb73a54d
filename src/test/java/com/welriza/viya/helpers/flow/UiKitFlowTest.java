/*
 * Drives the signed-in home activity under Robolectric and checks three behaviours: opening a
 * banner's detail page and going back, the warning shown on the first back press on the dashboard,
 * and the prompt to discard the cart when a tab is switched. Each test gets a fresh stub server,
 * started by AppFlow.start in setUp and stopped by AppFlow.stop in tearDown. The helpers all build
 * on until, which idles the main looper and polls a condition. current, banners and dialogWith use
 * it to reach the fragment in the home container, the laid-out banner slider, and a dialog showing
 * some text. putPassInCart writes a pass straight into the Koin-provided store, so the cart is
 * non-empty without going through the UI.
 */
package com.welriza.viya.helpers.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriza.viya.AppFlow;
import com.welriza.viya.accesspass.data.repository.AccessPassRepo;
import com.welriza.viya.cartpass.model.CartPassDetails;
import com.welriza.viya.coupon.detail.BannerDetailFragment;
import com.welriza.viya.coupon.detail.BannerFragment;
import com.welriza.viya.coupon.detail.CardFragment;
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The shared UI kit as the home shell uses it: fragment navigation and back, dialogs, the banner images. */
@RunWith(RobolectricTestRunner.class)
public class UiKitFlowTest {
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
     * Polls at most 3000 times. Each round idles the main looper before the check and sleeps 10 ms
     * after a miss, so background work gets about 30 seconds. On timeout it fails with "never: "
     * followed by the description. An interrupted sleep also becomes an AssertionError.
     */
    private static void until(String what, BooleanSupplier done) {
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

    /**
     * Returns null while nothing is attached to the container. Callers test the result with
     * instanceof, which is false for null, so a missing fragment just keeps a poll going.
     */
    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Waits first for the dashboard and its banner child, then for the slider's adapter to report
     * exactly 3 pages. It then measures and lays out the decor view at 1080 by 1920, so the pager
     * has measured child views before callers reach into getChildAt(0).
     */
    private static ViewPager banners(HomeActivity home) {
        until("banners", () -> current(home) instanceof HomeFragment
                && ((HomeFragment) current(home)).getChildFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof BannerFragment);
        Fragment banner = ((HomeFragment) current(home)).getChildFragmentManager().findFragmentById(R.id.home_fragment_container);
        ViewPager slider = banner.getView().findViewById(R.id.vp_slider);
        until("3 banners", () -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        View decor = home.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return slider;
    }

    /**
     * The one-element array lets the lambda hand its find back out. Each scan goes through every
     * dialog Robolectric has recorded as shown and keeps the last one that is still showing and
     * contains the text. A dialog that was dismissed earlier is skipped.
     */
    private static Dialog dialogWith(String text) {
        Dialog[] shown = new Dialog[1];
        until("dialog " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && found(d, text) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /**
     * With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the given string,
     * ignoring case. The method returns the first match, or null when none matches.
     */
    private static View found(Dialog d, String text) {
        ArrayList<View> views = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    /**
     * Goes through the Koin store directly rather than the UI, so the pass exists before any tab
     * switch and the cart prompt has something to guard.
     */
    private static void putPassInCart() {
        KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).insertAccessPass(new CartPassDetails(301, "Spa day pass", "RELAX", "1",
                "PASS", 250.0, 2, "AED", true, 0, new ArrayList<>(), false, false));
    }

    @Test
    public void bannerStoryOpensOverTheDashboardWithItsPictureAndBackReturns() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        ViewPager slider = banners(home);
        slider.getChildAt(0).findViewById(R.id.img_item_view).performClick();
        until("story", () -> current(home) instanceof BannerDetailFragment);
        ViewPager media = current(home).getView().findViewById(R.id.vp_slider);
        assertEquals(1, media.getAdapter().getCount());
        // Opening the story adds exactly one back-stack entry above the dashboard's own. For
        // example, a count of 2 is one base entry plus the story, and 2 - 1 gives the expected 1.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount() - 1);

        // Pressing back pops the story entry, so the container shows the dashboard again.
        home.onBackPressed();
        until("dashboard again", () -> current(home) instanceof HomeFragment);
    }

    @Test
    public void backOnTheDashboardWarnsOnceThenCloses() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        banners(home);

        // The first back press only shows the closure hint, so the activity must not be finishing
        // yet. The hint is dismissed before the second press, so that press reaches the activity.
        home.onBackPressed();
        Dialog hint = dialogWith(home.getString(R.string.app_closure));
        assertFalse(home.isFinishing());
        hint.dismiss();

        // The second back press, with no hint showing, finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void leavingATabWithAFullCartAsksFirstNoKeepsItYesEmptiesIt() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        until("home", () -> current(home) instanceof HomeFragment);
        putPassInCart();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);

        // With a pass in the cart, choosing another tab shows the removal prompt instead of
        // switching.
        tabs.setSelectedItemId(R.id.action_rewards);
        Dialog ask = dialogWith(home.getString(R.string.remove_pass_purchase));
        ((TextView) found(ask, home.getString(R.string.no))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(current(home) instanceof HomeFragment);
        assertEquals(1, KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).getAllAccessPasses().size());

        tabs.setSelectedItemId(R.id.action_cards);
        ask = dialogWith(home.getString(R.string.remove_pass_purchase));
        ((TextView) found(ask, home.getString(R.string.yes))).performClick();
        until("card", () -> current(home) instanceof CardFragment);
        until("cart emptied", () -> KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).getAllAccessPasses().isEmpty());
    }
}
