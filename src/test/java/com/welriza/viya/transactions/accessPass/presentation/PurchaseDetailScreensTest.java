/*
 * Drives the real screens from log-in under Robolectric to check the purchase detail screens.
 * AppFlow starts the stub server and logs in a member, which yields the home activity. Each test
 * either pays for a pass cart by card or adds a web purchase row to the stub's data for the
 * member. It then goes through More and Bookings and transactions, taps the first row of the
 * purchases list and waits for the detail fragment in the home container. The checks read that
 * fragment's bindings and views. Every wait runs through waitFor, which idles the main looper
 * between short sleeps.
 */
package com.welriza.viya.transactions.accessPass.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.accesspass.detail.fragment.AccessDetailFragment;
import com.welriza.viya.accesspass.PassFlowTest;
import com.welriza.viya.cart.payment.CartPaymentFragment;
import com.welriza.viya.payment.PaymentScreensTest;
import com.welriza.viya.booking.event.mapping.WebTransactionDetailFragment;
import com.welriza.viya.databinding.PaymentBinding2;
import com.welriza.viya.databinding.ShimmerListBinding2;
import com.welriza.viya.dine.booking.summary.DineTransactionListFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.StubServer;

/** Pass and web (hotel/experience) purchases opened from the hub's purchases list, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailScreensTest {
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

    /** A pass cart paid by card is the newest purchase, which opens its order with the pass bought and the card that paid. */
    @Test
    public void passPurchaseOpensItsOrderWithItsPasses() {
        PassFlowTest.openPassCart(home, 2).requireView().findViewById(R.id.pay_now).performClick();
        // The next intent the home activity started is the card payment screen's.
        Intent card = AppFlow.next(home);
        // Registers a paid answer with this masked card and brand. It must come before
        // cardScreenAnswers, which delivers the card screen's result back to home.
        CardPaymentActivity.answerNextPaid("424242******4242", "VISA");
        PaymentScreensTest.cardScreenAnswers(home, card);
        // The cart's payment fragment leaving the home container marks the payment as handled.
        waitFor(() -> !(current() instanceof CartPaymentFragment));
        // Takes the first key of the stub's pass orders. This relies on the order just paid being
        // the only order there.
        String txn = server.data().getAsJsonObject("accessPass").getAsJsonObject("orders").keySet().iterator().next();

        openFirstPurchase();
        // The detail fragment appears before its data loads, so the wait also needs the
        // transaction id text to hold "AP-".
        waitFor(() -> current() instanceof AccessDetailFragment && ((ShimmerListBinding2) DataBindingUtil.getBinding(current().getView())).txnId.getText().toString().contains("AP-"));

        ShimmerListBinding2 binding = DataBindingUtil.getBinding(current().getView());
        // With a transaction id of 42, this expects the txn_id label, a space and "AP-42".
        assertEquals(home.getString(R.string.txn_id) + " AP-" + txn, binding.txnId.getText().toString());
        assertEquals(1, binding.couponRecycler.getAdapter().getItemCount());
        String pass = com.welriza.viya.location.ExploreScreensTest.texts(binding.couponRecycler);
        // Two spa passes at AED 150.00 each give AED 300.00 for the row, which matches the total
        // checked below.
        assertTrue(pass, pass.contains("Spa day pass|Quantity|2|Unit price|AED 150.00|Price|AED 300.00|"));
        // The payment line joins the brand with the last four digits of the masked card
        // 424242******4242.
        assertEquals("VISA(4242)", binding.couponCode.getText().toString());
        assertEquals("AED 300.00", binding.txtCouponPrice.getText().toString());
    }

    @Test
    public void hotelAndGolfPurchaseOpensItsBookingDetail() {
        // Adds the W7002 row as a combined hotel and golf purchase; the stub's W7002 record
        // supplies the hotel, golf and room data.
        purchase("W7002", "HOTEL_AND_GOLF");

        openFirstPurchase();
        // A non-empty hotel name is the sign that the detail has bound its data, not just inflated
        // its layout.
        waitFor(() -> current() instanceof WebTransactionDetailFragment && text(R.id.hotelName).length() > 0);

        assertEquals("Viya Resort", text(R.id.hotelName));
        assertEquals(1, ((RecyclerView) current().getView().findViewById(R.id.golfDetailsRecyler)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) current().getView().findViewById(R.id.roomDetailsRecyler)).getAdapter().getItemCount());
    }

    @Test
    public void anExperienceCountsItsTravellersAndChargesPerAdult() {
        purchase("W7003", "EXPERIENCE");

        openFirstPurchase();
        waitFor(() -> current() instanceof WebTransactionDetailFragment && text(R.id.hotelName).length() > 0);

        assertEquals("Desert safari", text(R.id.hotelName));
        assertEquals("2 Adults, 1 Child", text(R.id.noAdultsValueTxt));
        // The charges label counts only the two adults, while the travellers line above also
        // counts the child.
        assertEquals("Activity charges (2 adult)", text(R.id.HotelCharges_txt));
    }

    @Test
    public void anotherMembersWebBookingShowsTheServersError() {
        // With W7003 owned by another member, the server's "Transaction not found" message reaches
        // the fragment's error layout instead of a detail.
        server.data().getAsJsonObject("webTransactions").getAsJsonObject("W7003").addProperty("owner", "971507654321");
        purchase("W7003", "EXPERIENCE");

        openFirstPurchase();
        waitFor(() -> current() instanceof WebTransactionDetailFragment
                && ((PaymentBinding2) DataBindingUtil.getBinding(current().getView())).errorLayout.textError.getText().length() > 0);

        PaymentBinding2 binding = DataBindingUtil.getBinding(current().getView());
        assertEquals("Transaction not found", binding.errorLayout.textError.getText().toString());
    }

    /** Puts a web purchase row at the top of the member's purchases list (as the server lists the member's web orders). */
    private void purchase(String txnOid, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("txnOid", txnOid);
        row.addProperty("transactionId", txnOid);
        row.addProperty("businesssType", type);
        row.addProperty("transactionType", type);
        row.addProperty("transactionDate", "2026-12-14 09:00:00");
        row.addProperty("paymentStatus", "PAID");
        // The row is added to the array keyed by the member's number under the stub's dine member
        // data, which is where the purchases list reads from.
        server.data().getAsJsonObject("dine").getAsJsonObject("members").getAsJsonArray("971501234567").add(row);
    }

    private void openFirstPurchase() {
        home.findViewById(R.id.action_more).performClick();
        waitFor(() -> home.findViewById(R.id.textBookingsTransaction) != null);
        home.findViewById(R.id.textBookingsTransaction).performClick();
        // The hub opens on its dine tab, so this waits for that list to have at least one row
        // before anything is tapped.
        waitFor(() -> child() instanceof DineTransactionListFragment && list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
        RecyclerView list = list();
        // The list is measured and laid out at 1080 by 1920 by hand so that position 0 has a view
        // holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private RecyclerView list() {
        // Returns null while the child fragment has no view, so the waits can test for it before
        // it exists.
        return child().getView() == null ? null : child().getView().findViewById(R.id.dine_recyclerview);
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private Fragment child() {
        Fragment hub = current();
        // getChildFragmentManager throws on a fragment that is not attached, so this returns null
        // unless the hub is an added TransactionTabsFragment.
        return !(hub instanceof TransactionTabsFragment) || !hub.isAdded() ? null : hub.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container);
    }

    private String text(int id) {
        View v = current() == null || current().getView() == null ? null : current().getView().findViewById(id);
        // A missing view or a non-text view gives "", so the length checks in the waits never meet
        // a null.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static void waitFor(BooleanSupplier done) {
        // This allows at most 3000 rounds of 10 ms, about 30 seconds. It never fails by itself: a
        // condition that is never met falls through to the test's own assertions.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives background work, such as calls to the stub server, time to
                // finish before the looper is idled again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, which fails the test.
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final condition check queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
