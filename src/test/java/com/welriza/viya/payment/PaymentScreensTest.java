package com.welriza.viya.payment;

import static com.welriza.viya.accesspass.PassFlowTest.await;
import static com.welriza.viya.accesspass.PassFlowTest.current;
import static com.welriza.viya.accesspass.PassFlowTest.list;
import static com.welriza.viya.accesspass.PassFlowTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.accesspass.data.repository.AccessPassRepo;
import com.welriza.viya.cart.payment.CartPaymentFragment;
import com.welriza.viya.coupon.detail.CouponListFragment3;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.StubServer;

/** P09 card payments from the start, through the screens that pay (pass cart, renewal...). */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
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

    /** Home -> Relax tab -> the pass on sale -> continue -> purchase now: the pass cart. */
    private CartPaymentFragment openPassCart() {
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
        root.findViewById(R.id.bt_purchase_now).performClick();
        await(() -> current(home) instanceof CartPaymentFragment);
        settle();
        return (CartPaymentFragment) current(home);
    }

    /** The card screen (the SDK's CardPaymentActivity, a stand-in here) runs and hands its result back to home. */
    public static void cardScreenAnswers(HomeActivity home, Intent card) {
        Activity cardScreen = Robolectric.buildActivity(CardPaymentActivity.class, card).setup().get();
        shadowOf(home).receiveResult(card, Activity.RESULT_OK, shadowOf(cardScreen).getResultIntent());
        settle();
    }

    /** J08.7 + J09.1: pass cart -> pay now -> order created -> the card screen pays -> the pass is the member's. */
    @Test
    public void passCartIsPaidByNewCard() {
        openPassCart().requireView().findViewById(R.id.pay_now).performClick();
        Intent card = AppFlow.next(home);
        assertEquals(CardPaymentActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("pgintegration/v5/createOrder")));
        CardPaymentActivity.answerNextPaid();
        cardScreenAnswers(home, card);
        await(() -> !(current(home) instanceof CartPaymentFragment));

        assertTrue(KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).getAllAccessPasses().isEmpty());
        JsonObject passes = server.data().getAsJsonObject("accessPass").getAsJsonObject("passes");
        String bought = passes.keySet().stream().filter(id -> id.startsWith("501-")).findFirst().orElseThrow(AssertionError::new);
        assertEquals("971501234567", passes.getAsJsonObject(bought).get("owner").getAsString());
        JsonObject order = server.data().getAsJsonObject("accessPass").getAsJsonObject("orders")
                .getAsJsonObject(bought.substring(4));
        assertEquals("PAYMENT_SUCCESS", order.get("paymentStatus").getAsString());
    }
}
