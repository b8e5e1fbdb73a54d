package com.welriza.viya.accesspass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.cart.payment.CartPaymentFragment;
import com.welriza.viya.coupon.detail.CouponListFragment3;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

/**
 * The pass and offer screens' steps (More -> a menu row, lists, taps, waiting for the app's calls, the pass cart), used by OfferFlowTest,
 * PassScreensTest and PaymentScreensTest.
 */
public abstract class PassFlowTest {

    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on io threads). */
    public static void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) settle();
        assertTrue(condition.getAsBoolean());
    }

    public static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    public static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Home -> Relax tab -> the pass on sale -> continue -> that many of it (plus) -> purchase now: the pass cart. */
    public static CartPaymentFragment openPassCart(HomeActivity home, int quantity) {
        TabLayout tabs = home.findViewById(R.id.dine_home_tabs);
        tabs.getTabAt(2).select();
        settle();
        Fragment relax = current(home).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponListFragment3).findFirst().orElseThrow(AssertionError::new);
        await(() -> {
            RecyclerView rows = list(relax.requireView(), R.id.dine_coupon_recyclerview);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        list(relax.requireView(), R.id.dine_coupon_recyclerview).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        View root = current(home).requireView();
        await(() -> root.findViewById(R.id.main_parent_layout).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.bt_continue).performClick();
        settle();
        for (int i = 1; i < quantity; i++) root.findViewById(R.id.iv_plus).performClick();
        root.findViewById(R.id.bt_purchase_now).performClick();
        await(() -> current(home) instanceof CartPaymentFragment);
        settle();
        return (CartPaymentFragment) current(home);
    }

    /** More tab -> one of its menu rows. */
    public static Fragment openFromMore(HomeActivity home, int row) {
        tap(home.getWindow().getDecorView(), R.id.action_more);
        tap(current(home).requireView(), row);
        return current(home);
    }

}
