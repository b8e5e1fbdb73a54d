/*
 * Drives the signed-in app screens from HomeActivity. It covers My vouchers and a voucher's QR
 * code, the Relax tab and adding a pass to the Room cart, a banner's coupon set and its
 * redemption, and redeeming a dine offer only once. AppFlow starts the server and logs in before
 * each test and stops the server after it. openFromMore, current, list, settle and await come from
 * PassFlowTest. Screens load asynchronously, so each step settles or awaits before reading views,
 * and redemptions are checked in the server's data as well as on screen.
 */
package com.welriza.viya.coupon;

import static com.welriza.viya.accesspass.PassFlowTest.await;
import static com.welriza.viya.accesspass.PassFlowTest.current;
import static com.welriza.viya.accesspass.PassFlowTest.list;
import static com.welriza.viya.accesspass.PassFlowTest.openFromMore;
import static com.welriza.viya.accesspass.PassFlowTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.AppFlow;
import com.welriza.viya.accesspass.data.repository.AccessPassRepo;
import com.welriza.viya.cart.payment.CartPaymentFragment;
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment;
import com.welriza.viya.cartpass.model.CartPassDetails;
import com.welriza.viya.coupon.detail.CouponListFragment3;
import org.koin.java.KoinJavaComponent;
import java.util.List;
import com.welriza.viya.coupon.detail.CouponListFragment;
import com.welriza.viya.coupon.detail.DineCouponDetailFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Offers and vouchers from the start. */
@RunWith(RobolectricTestRunner.class)
public class OfferFlowTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
        // Logs in with the number and code, and get() yields the HomeActivity the flow lands on.
        home = AppFlow.logIn("501234567", "1234").get();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /** More -> My vouchers -> the member's voucher -> its detail and QR code. */
    @Test
    public void myVouchersOpenAVoucherAndItsQrCode() {
        // Taps the vouchers entry under More and returns the fragment it opens.
        Fragment vouchers = openFromMore(home, R.id.textVouchers);
        assertTrue(vouchers instanceof CouponListFragment);
        RecyclerView rows = list(vouchers.requireView(), R.id.dine_coupon_recyclerview);
        // The member has one voucher, and its row is opened.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the fragment transaction run before the current fragment is read.
        settle();

        Fragment detail = current(home);
        assertTrue(detail instanceof DineCouponDetailFragment);
        View view = detail.requireView();
        assertEquals("Sea Grill dinner voucher", ((TextView) view.findViewById(R.id.coupon_title)).getText().toString());
        // The QR view shows only after show_qr is tapped.
        view.findViewById(R.id.show_qr).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.qr_code).getVisibility());
    }

    /** Home -> the Relax tab: the passes on sale (coupon/v7/get RELAX). */
    private RecyclerView openRelax() {
        TabLayout tabs = home.findViewById(R.id.dine_home_tabs);
        // Tab index 2 is the Relax tab.
        tabs.getTabAt(2).select();
        settle();
        // The Relax list is a child of the current fragment. The first CouponListFragment3 is
        // taken, or an AssertionError is thrown if there is none.
        Fragment relax = current(home).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponListFragment3).findFirst().orElseThrow(AssertionError::new);
        RecyclerView rows = list(relax.requireView(), R.id.dine_coupon_recyclerview);
        // Waits until the adapter exists and holds rows, then looks the list up again and returns
        // it.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list(relax.requireView(), R.id.dine_coupon_recyclerview);
    }

    /** The Relax tab lists the pass on sale. */
    @Test
    public void relaxTabListsThePassesOnSale() {
        RecyclerView rows = openRelax();
        assertTrue(hasText(rows.findViewHolderForAdapterPosition(0).itemView, "Spa day pass"));
        // Confirms that the list came from a server call whose path ends in coupon/v7/get.
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("coupon/v7/get")));
    }

    /** A pass from the Relax list -> its detail -> add to cart puts it into Room's pass cart. */
    @Test
    public void aPassOnSaleGoesIntoThePassCart() {
        openRelax().findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Fragment detail = current(home);
        assertTrue(detail instanceof PurchaseCouponDetailFragment);
        View root = detail.requireView();
        // The detail's main layout stays hidden until its data has loaded.
        await(() -> root.findViewById(R.id.main_parent_layout).getVisibility() == View.VISIBLE);
        // Continue first, then add to cart, both on the same root view.
        root.findViewById(R.id.bt_continue).performClick();
        settle();
        root.findViewById(R.id.bt_add_to_cart).performClick();
        // The Room cart, read through the Koin-built AccessPassDbData.
        AccessPassRepo.AccessPassDbData cart = KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class);
        // the screen fetches the cart a second after the tap: the clock has to move on
        for (int i = 0; i < 200 && cart.getAllAccessPasses().isEmpty(); i++) {
            // 200 rounds of 50 ms cover up to 10 s of looper time, and the loop stops as soon as
            // the cart holds a row.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            settle();
        }
        CartPassDetails item = cart.getAllAccessPasses().get(0);
        // Pass 501 lands with quantity 1.
        assertEquals(501, item.getCouponId());
        assertEquals(1, item.getQuantity());
    }

    /** Home's first child (the banner carousel and, under the tabs, the Dine list), once it is there. */
    private Fragment dashboardChild(Class<?> type) {
        // Waits until the current fragment is HomeFragment and has a child of the given type, then
        // returns the first such child.
        await(() -> current(home) instanceof com.welriza.viya.coupon.detail.HomeFragment && current(home).getChildFragmentManager()
                .getFragments().stream().anyMatch(type::isInstance));
        return current(home).getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /**
     * Offer ids the server holds as redeemed for 971501234567 under accessPass. An empty array
     * stands for none, so size checks work before the first redemption.
     */
    private JsonArray redeemed() {
        JsonObject state = server.data().getAsJsonObject("accessPass");
        return state.has("redeemed") && state.getAsJsonObject("redeemed").has("971501234567")
                ? state.getAsJsonObject("redeemed").getAsJsonArray("971501234567") : new JsonArray();
    }

    /** The "Spa week" banner (a set of coupons) -> the set's list -> a coupon's detail; redeeming it uses the banner's call. */
    @Test
    public void bannerOpensItsCouponSet() {
        Fragment banner = dashboardChild(com.welriza.viya.coupon.detail.BannerFragment.class);
        ViewPager slider = banner.requireView().findViewById(R.id.vp_slider);
        // Three banners. setCurrentItem without smooth scrolling moves to the third at once.
        await(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        slider.setCurrentItem(2, false);
        // the third banner's page, once laid out (pages lie side by side, one slider width apart)
        await(() -> {
            View decor = home.getWindow().getDecorView();
            // Each round lays the window out at 1080x1920 so the pager's children get positions.
            // performClick returns true only if a click listener ran, and only then does the wait
            // end.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            for (int i = 0; i < slider.getChildCount(); i++) {
                if (slider.getChildAt(i).getLeft() == 2 * slider.getWidth()) return slider.getChildAt(i).findViewById(R.id.img_item_view).performClick();
            }
            return false;
        });
        // The banner click opens its coupon set as a CouponListFragment.
        await(() -> current(home) instanceof CouponListFragment);

        Fragment set = current(home);
        assertTrue(set instanceof CouponListFragment);
        RecyclerView rows = list(set.requireView(), R.id.dine_coupon_recyclerview);
        // The set holds two coupons, with Spa day pass first, and the second row is opened.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(hasText(rows.findViewHolderForAdapterPosition(0).itemView, "Spa day pass"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();

        Fragment detail = current(home);
        assertTrue(detail instanceof DineCouponDetailFragment);
        TextView title = detail.requireView().findViewById(R.id.coupon_title);
        // The title is filled in once the detail has loaded.
        await(() -> "Breakfast coffee on us".contentEquals(title.getText()));
        detail.requireView().findViewById(R.id.bt_redeem_offer).performClick();
        // The server records 602 as redeemed, through the banner redeem path.
        await(() -> redeemed().size() == 1);
        assertEquals("602", redeemed().get(0).getAsString());
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("coupon/v4/redeemBannerCoupon")));
    }

    /** Home's Dine tab -> the first dine offer's detail. */
    private View openDineOffer() {
        // Waits for the dashboard's banner child before picking a tab.
        dashboardChild(com.welriza.viya.coupon.detail.BannerFragment.class);
        TabLayout tabs = home.findViewById(R.id.dine_home_tabs);
        // Tab index 0 is Dine.
        tabs.getTabAt(0).select();
        settle();
        RecyclerView rows = list(dashboardChild(CouponListFragment.class).requireView(), R.id.dine_coupon_recyclerview);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        list(rows.getRootView(), R.id.dine_coupon_recyclerview);
        // Opens the first dine offer.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Fragment detail = current(home);
        assertTrue(detail instanceof DineCouponDetailFragment);
        return detail.requireView();
    }

    /** A dine offer's detail -> redeem at the outlet: the server keeps the redemption, the screen shows the code's QR. */
    @Test
    public void dineOfferIsRedeemedAtTheOutlet() {
        View detail = openDineOffer();
        assertEquals("Two pasta plates for one", ((TextView) detail.findViewById(R.id.coupon_title)).getText().toString());
        detail.findViewById(R.id.bt_redeem_offer).performClick();
        // The QR appears once the redemption has succeeded. The server then holds 601 and the
        // redeem button is hidden.
        await(() -> detail.findViewById(R.id.qr_code).getVisibility() == View.VISIBLE);
        assertEquals("601", redeemed().get(0).getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_redeem_offer).getVisibility());
    }

    /** An offer is redeemed once: a second time the server refuses and the screen says why, with no code. */
    @Test
    public void aRedeemedOfferIsRefused() {
        // Seeds the server with 601 already redeemed for the member, so the first tap in this test
        // is a repeat.
        server.data().getAsJsonObject("accessPass").add("redeemed", new com.google.gson.Gson().fromJson("{\"971501234567\":[\"601\"]}", JsonObject.class));
        View detail = openDineOffer();
        detail.findViewById(R.id.bt_redeem_offer).performClick();
        // AppFlow.dialog gives the dialog on screen, and its message is the server's refusal text.
        android.app.Dialog dialog = AppFlow.dialog();
        assertEquals("You have already redeemed this offer", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // No QR is shown after a refusal.
        assertEquals(View.GONE, detail.findViewById(R.id.qr_code).getVisibility());
    }

    /**
     * Searches the view tree depth-first for a TextView whose text exactly equals the given one,
     * and returns true at the first match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
