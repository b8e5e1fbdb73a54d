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

/** P08 offers and vouchers from the start. */
@RunWith(RobolectricTestRunner.class)
public class OfferFlowTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
        home = AppFlow.logIn("501234567", "1234").get();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /** J08.2: More -> My vouchers -> the member's voucher -> its detail and QR code. */
    @Test
    public void myVouchersOpenAVoucherAndItsQrCode() {
        Fragment vouchers = openFromMore(home, R.id.textVouchers);
        assertTrue(vouchers instanceof CouponListFragment);
        RecyclerView rows = list(vouchers.requireView(), R.id.dine_coupon_recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();

        Fragment detail = current(home);
        assertTrue(detail instanceof DineCouponDetailFragment);
        View view = detail.requireView();
        assertEquals("Sea Grill dinner voucher", ((TextView) view.findViewById(R.id.coupon_title)).getText().toString());
        view.findViewById(R.id.show_qr).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.qr_code).getVisibility());
    }

    /** Home -> the Relax tab: the passes on sale (coupon/v7/get RELAX). */
    private RecyclerView openRelax() {
        TabLayout tabs = home.findViewById(R.id.dine_home_tabs);
        tabs.getTabAt(2).select();
        settle();
        Fragment relax = current(home).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponListFragment3).findFirst().orElseThrow(AssertionError::new);
        RecyclerView rows = list(relax.requireView(), R.id.dine_coupon_recyclerview);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list(relax.requireView(), R.id.dine_coupon_recyclerview);
    }

    /** J08.1: the Relax tab lists the pass on sale. */
    @Test
    public void relaxTabListsThePassesOnSale() {
        RecyclerView rows = openRelax();
        assertTrue(hasText(rows.findViewHolderForAdapterPosition(0).itemView, "Spa day pass"));
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("coupon/v7/get")));
    }

    /** J08.6: a pass from the Relax list -> its detail -> add to cart puts it into Room's pass cart. */
    @Test
    public void aPassOnSaleGoesIntoThePassCart() {
        openRelax().findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Fragment detail = current(home);
        assertTrue(detail instanceof PurchaseCouponDetailFragment);
        View root = detail.requireView();
        await(() -> root.findViewById(R.id.main_parent_layout).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.bt_continue).performClick();
        settle();
        root.findViewById(R.id.bt_add_to_cart).performClick();
        AccessPassRepo.AccessPassDbData cart = KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class);
        // the screen fetches the cart a second after the tap: the clock has to move on
        for (int i = 0; i < 200 && cart.getAllAccessPasses().isEmpty(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            settle();
        }
        CartPassDetails item = cart.getAllAccessPasses().get(0);
        assertEquals(501, item.getCouponId());
        assertEquals(1, item.getQuantity());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
