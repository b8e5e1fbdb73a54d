package com.welriza.viya.dine;

import static com.welriza.viya.location.ExploreScreensTest.current;
import static com.welriza.viya.location.ExploreScreensTest.texts;
import static com.welriza.viya.location.ExploreScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.coupon.detail.CardFragment;
import com.welriza.viya.coupon.detail.CouponListFragment;
import com.welriza.viya.coupon.detail.DineFilterFragment;
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.databinding.HomeScreenBinding;
import com.welriza.viya.databinding.ListScreenBinding3;
import com.welriza.viya.databinding.ShimmerContentBinding;
import com.welriza.viya.dine.booking.summary.DineBookingSummaryFragment;
import com.welriza.viya.dine.booking.summary.DinePaymentConfirmedFragment;
import com.welriza.viya.dine.booking.summary.DinePaymentFragment;
import com.welriza.viya.dine.booking.summary.DineTransactionDetailFragment;
import com.welriza.viya.dine.booking.summary.DineTransactionListFragment;
import com.welriza.viya.dine.booking.summary.VoidTransactionDetailFragment;
import com.welriza.viya.firebase.WaslMessageService;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.payment.PaymentScreensTest;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.StubServer;

/**
 * Dining from the start: the dine offers and their filters, the purchases and dining history, a
 * table booking's summary and cancelling it, a bill opened from the history, paid in points or at the
 * outlet, its receipt, and a voided bill opened from its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DineScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    private static HomeActivity logIn() {
        return AppFlow.logIn("501234567", "1234").get();
    }

    /** Logs in and selects Home's Dine tab. */
    private static HomeActivity openDineTab() {
        HomeActivity home = logIn();
        waitFor(() -> current(home) instanceof HomeFragment && current(home).getView() != null);
        ((TabLayout) home.findViewById(R.id.dine_home_tabs)).getTabAt(0).select();
        return home;
    }

    @Test
    public void transactionsOpenOnTheDiningHistory() {
        HomeActivity home = logIn();
        home.openTransactionList(null);
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getChildFragmentManager().getFragments().stream()
                .anyMatch(c -> c instanceof DineTransactionListFragment && c.getView() != null && texts(c.getView()).contains("Harbour Grill"))));
        String shown = texts(home.getWindow().getDecorView());
        // newest first: the pending bill of Harbour Grill, then Olive Terrace's paid one with its points
        assertTrue(shown, shown.contains("|Harbour Grill|08 Dec 2026|AED 185.50|"));
        assertTrue(shown, shown.contains("|Olive Terrace|01 Dec 2026|AED 420.00|+42 pts|"));
        assertTrue(shown, shown.contains("|Table booking confirmed|10 Dec 2026|Olive Terrace|"));
    }

    /** Home's list of dine offers, once it shows the offer named. */
    private static RecyclerView dineOffers(HomeActivity home, String shown) {
        waitFor(() -> current(home) instanceof HomeFragment && current(home).isAdded() && offers(home) != null
                && offers(home).getAdapter() != null && texts(laidOut(offers(home))).contains(shown));
        return offers(home);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static RecyclerView offers(HomeActivity home) {
        Fragment list = current(home).getChildFragmentManager().findFragmentById(R.id.home_fragment_container);
        return list instanceof CouponListFragment && list.getView() != null ? list.getView().findViewById(R.id.dine_coupon_recyclerview) : null;
    }

    /** Home's Dine tab lists the dine offers; Filter -> Cuisine: Italian -> Apply: Home lists just the Italian one,
     * asked of the server with that filter. */
    @Test
    public void dineOffersAreFilteredByCuisine() {
        HomeActivity home = openDineTab();
        // both offers on sale
        assertTrue(texts(dineOffers(home, "Two pasta plates for one")).contains("Breakfast coffee on us"));
        Fragment unfiltered = current(home);

        View filters = openFilters(home);
        // the first filter (Cuisine) shows its options
        assertTrue(texts(filters.findViewById(R.id.recyclerview_main)).contains("Meal"));
        pickOption(filters, "Italian");
        filters.findViewById(R.id.dine_filter_apply_btn).performClick();

        waitFor(() -> current(home) instanceof HomeFragment && current(home) != unfiltered);
        RecyclerView offers = dineOffers(home, "Two pasta plates for one");
        assertTrue(!texts(offers).contains("Breakfast coffee on us"));
        JsonObject asked = server.calls().stream().filter(c -> c.path().endsWith("dine/couponList")).reduce((a, b) -> b).get().body();
        assertEquals("Cuisine", asked.getAsJsonArray("filterList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("[\"12\"]", asked.getAsJsonArray("filterList").get(0).getAsJsonObject().get("filterItem").toString());
    }

    /** Filter -> Cuisine: Italian -> Reset -> Arabic -> Apply: Home lists just the Arabic offer, asked for Arabic alone. */
    @Test
    public void aResetFilterAsksOnlyForWhatIsPickedAfterIt() {
        HomeActivity home = openDineTab();
        dineOffers(home, "Two pasta plates for one");
        Fragment unfiltered = current(home);
        View filters = openFilters(home);
        pickOption(filters, "Italian");
        filters.findViewById(R.id.reset_text).performClick();
        pickOption(filters, "Arabic");
        filters.findViewById(R.id.dine_filter_apply_btn).performClick();

        waitFor(() -> current(home) instanceof HomeFragment && current(home) != unfiltered);
        RecyclerView offers = dineOffers(home, "Breakfast coffee on us");
        assertTrue(texts(offers), !texts(offers).contains("Two pasta plates for one"));
        JsonObject asked = server.calls().stream().filter(c -> c.path().endsWith("dine/couponList")).reduce((a, b) -> b).get().body();
        assertEquals("[\"11\"]", asked.getAsJsonArray("filterList").get(0).getAsJsonObject().get("filterItem").toString());
    }

    /** Filter -> typing "ita" in the search box lists the Cuisine option Italian alone. */
    @Test
    public void filterSearchListsTheOptionsThatHoldTheTypedText() {
        HomeActivity home = openDineTab();
        dineOffers(home, "Two pasta plates for one");
        View filters = openFilters(home);
        ((SearchView) filters.findViewById(R.id.filter_dine_searchbox)).setQuery("ita", false);
        RecyclerView options = filters.findViewById(R.id.recyclerview_options);
        // the rows take their names on the next frame
        waitFor(() -> !texts(laidOut(options)).contains("Arabic"));
        assertEquals(View.VISIBLE, options.getVisibility());
        String shown = texts(options);
        assertTrue(shown, shown.contains("Italian") && !shown.contains("Arabic") && !shown.contains("Japanese"));
    }

    /** Filter -> Meal, then Cuisine again before Meal's options come: Cuisine keeps its own options, Meal then lists its own. */
    @Test
    public void aFilterTappedBeforeTheLastOnesOptionsCameKeepsItsOwn() {
        HomeActivity home = openDineTab();
        dineOffers(home, "Two pasta plates for one");
        View filters = openFilters(home);
        tapFilter(filters, "Meal");
        tapFilter(filters, "Cuisine");
        waitFor(() -> server.calls().stream().anyMatch(c -> c.path().endsWith("dineFilter/2"))
                && filters.findViewById(R.id.shimmer_layout_option).getVisibility() == View.GONE);
        RecyclerView options = filters.findViewById(R.id.recyclerview_options);
        assertTrue(texts(laidOut(options)), texts(options).contains("Italian") && !texts(options).contains("Breakfast"));
        tapFilter(filters, "Meal");
        waitFor(() -> texts(laidOut(options)).contains("Breakfast"));
        assertTrue(texts(options), texts(options).contains("Dinner") && !texts(options).contains("Italian"));
    }

    private static void tapFilter(View filters, String name) {
        RecyclerView main = laidOut(filters.findViewById(R.id.recyclerview_main));
        for (int i = 0; i < main.getChildCount(); i++) {
            if (texts(main.getChildAt(i)).contains(name)) main.getChildAt(i).performClick();
        }
    }

    /** Home's Filter -> the filter screen, once its options (Cuisine's, Italian among them) are listed. */
    private static View openFilters(HomeActivity home) {
        home.findViewById(R.id.filter_dine).performClick();
        waitFor(() -> current(home) instanceof DineFilterFragment && current(home).getView() != null
                && texts(current(home).getView().findViewById(R.id.recyclerview_options)).contains("Italian"));
        return current(home).getView();
    }

    private static void pickOption(View filters, String name) {
        RecyclerView options = laidOut(filters.findViewById(R.id.recyclerview_options));
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains(name)) options.getChildAt(i).performClick();
        }
    }

    /** More -> Bookings & transactions: the dining history once it shows its rows, laid out. */
    static RecyclerView openHistory(HomeActivity home) {
        home.findViewById(R.id.action_more).performClick();
        waitFor(() -> home.findViewById(R.id.textBookingsTransaction) != null);
        home.findViewById(R.id.textBookingsTransaction).performClick();
        waitFor(() -> history(home) != null && history(home).getAdapter() != null && history(home).getAdapter().getItemCount() > 0);
        RecyclerView list = history(home);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static RecyclerView history(HomeActivity home) {
        Fragment hub = current(home);
        Fragment list = !(hub instanceof TransactionTabsFragment) || !hub.isAdded() ? null
                : hub.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container);
        return list instanceof DineTransactionListFragment && list.getView() != null ? list.getView().findViewById(R.id.dine_recyclerview) : null;
    }

    /** The history -> the row that shows the text -> the screen the bill's detail put in its place, once it has a view. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openBill(HomeActivity home, String shown, Class<T> screen) {
        RecyclerView list = openHistory(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(shown)) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        waitFor(() -> current(home) instanceof DineTransactionDetailFragment && screen.isInstance(detail(home)) && detail(home).getView() != null);
        return (T) detail(home);
    }

    static Fragment detail(HomeActivity home) {
        return current(home).getChildFragmentManager().findFragmentById(R.id.dine_container);
    }

    private JsonObject bill(String txnOid) {
        for (JsonElement e : server.data().getAsJsonObject("dine").getAsJsonObject("members").getAsJsonArray("971501234567")) {
            if (e.getAsJsonObject().get("txnOid").getAsString().equals(txnOid)) return e.getAsJsonObject();
        }
        throw new AssertionError(txnOid);
    }

    /** The open bill of Harbour Grill opens for payment with its total, charges, the member's points and saved cards;
     * as laid out (the screen before paying): each shown label's word beside its amount, the item list's
     * headings worded over their columns, and no shown text empty. */
    @Test
    public void anOpenBillOpensForPayment() {
        HomeActivity home = logIn();
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        waitFor(() -> texts(payment.getView()).contains("Harbour Grill"));
        String shown = texts(payment.getView());
        // 185.50 + 10% service 18.55 + 5% VAT 10.20
        assertTrue(shown, shown.contains("AED 214.25"));
        assertEquals(View.VISIBLE, screen.progressSeek.getVisibility());
        assertEquals(214, screen.progressSeek.getMax());
        // the member's saved cards are payment modes
        assertTrue(texts(laidOut(screen.resultList)).startsWith("VISA|1111||MASTERCARD|4444||"));
        assertEquals(home.getString(R.string.pay_now), screen.titleText.getText().toString());
        View bill = payment.getView();
        itemsInColumns(home, bill);
        besideItsLabel(bill, R.id.lable_total_amount, home.getString(R.string.total_bill_amount), R.id.txt_total_aed, "AED 185.50");
        besideItsLabel(bill, R.id.lableServiceCharge, home.getString(R.string.label_service_charge), R.id.txt_service_tax, "AED 18.55");
        besideItsLabel(bill, R.id.lableVat, home.getString(R.string.label_vat), R.id.txt_vat_tax, "AED 10.20");
        besideItsLabel(bill, R.id.lableNetBill, home.getString(R.string.net_bill_amount), R.id.txt_net_amount, "AED 214.25");
        besideItsLabel(bill, R.id.lableAmountToBePaid, home.getString(R.string.label_amount_to_be_paid), R.id.txt_amount_to_be_paid, "AED 214.25");
        besideItsLabel(bill, R.id.txt_use_viya_points, home.getString(R.string.label_use_viya_points), R.id.txt_viya_points_aed, "AED - 0.00");
        // no text the screen shows is empty; left out: the error row's text (binding_6, shown while the view model's
        // tableNumber is unset) and the charges note (text_servicecharge), which the code shows empty here
        assertEquals("", emptyShown(bill.findViewById(R.id.binding_2).getParent(), R.id.binding_6, R.id.text_servicecharge));
    }

    /** The tip: the bill's tips list draws its rows from the start; choosing 10% adds 10% of the order (18.55) to
     * the total. */
    @Test
    public void aTipIsChosenFromTheBillsTips() {
        HomeActivity home = logIn();
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        tip(screen, "|10.0%|");
        assertEquals("AED 232.80", screen.amountText.getText().toString());
    }

    /** The tip: an amount typed under Others and then cleared leaves no tip behind, so No tips then shows the
     * bill's own total to pay (not the total less the cleared tip). */
    @Test
    public void aClearedOtherTipLeavesNoTipBehind() {
        HomeActivity home = logIn();
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        tip(screen, home.getString(R.string.others) + "|");
        screen.searchInput.setText("10");
        assertEquals("AED 224.25", screen.emailText.getText().toString());
        screen.searchInput.setText("");
        tip(screen, home.getString(R.string.no_tips) + "|");
        assertEquals("AED 214.25", screen.emailText.getText().toString());
    }

    /** Taps the tips row whose texts hold part: "|10.0%|" for the bill's 10% tip, "Others|", "No tips|". */
    private static void tip(HomeScreenBinding screen, String part) {
        waitFor(() -> texts(laidOut(screen.listHeader)).contains(part));
        RecyclerView tips = screen.listHeader;
        for (int i = 0; i < tips.getChildCount(); i++) {
            if (texts(tips.getChildAt(i)).contains(part)) tips.getChildAt(i).findViewById(R.id.tip_layout).performClick();
        }
    }

    /** The whole bill in points: the slider to its end, Proceed -> the points are checked, held and spent on the
     * bill, which the server marks paid and which earns its points; the receipt opens with the points paid. */
    @Test
    public void anOpenBillIsPaidWithPoints() {
        HomeActivity home = logIn();
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        SeekBar slider = screen.progressSeek;
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        waitFor(() -> home.getString(R.string.proceed).contentEquals(screen.titleText.getText()));
        screen.titleText.performClick();
        waitFor(() -> current(home) instanceof DinePaymentConfirmedFragment && current(home).getView() != null
                && texts(current(home).getView()).contains("D-9002"));

        JsonObject bill = bill("9002");
        assertEquals("PAYMENT_SUCCESS", bill.get("paymentStatus").getAsString());
        assertEquals("21", bill.get("pointsEarned").getAsString());
        JsonArray ledger = server.data().getAsJsonObject("loyalty").getAsJsonObject("members").getAsJsonArray("971501234567");
        // 214.25 at 0.10 a point: 2143 points held for the bill, then spent
        boolean spent = false;
        for (JsonElement e : ledger) {
            JsonObject entry = e.getAsJsonObject();
            spent |= "SPEND".equals(entry.get("kind").getAsString()) && entry.has("points") && entry.get("points").getAsInt() == 2143;
        }
        assertTrue(ledger.toString(), spent);
        assertTrue(texts(current(home).getView()).contains("Harbour Grill"));
        ListScreenBinding3 receipt = DataBindingUtil.getBinding(current(home).getView());
        waitFor(() -> receipt.redeemedTicketViewParent.getVisibility() == View.VISIBLE);
        assertEquals("AED -214.25", receipt.txtRedeemAmountValu.getText().toString());
        assertEquals("2143 " + home.getString(R.string.pts), receipt.txtRedeemedPoint.getText().toString());
        waitFor(() -> receipt.txtRedeemedPoint.getWidth() > 0);
        besideItsLabel(receipt.getRoot(), R.id.txt_redeem_amount, home.getString(R.string.label_viya_points_used), R.id.txt_redeemed_point, "2143 " + home.getString(R.string.pts));
        // back from the receipt leads to the bookings list; a paid bill opened after it and left by back leads there too
        home.onBackPressed();
        waitFor(() -> history(home) != null && history(home).isShown());
        openBill(home, "AED 420.00", DinePaymentConfirmedFragment.class);
        home.onBackPressed();
        waitFor(() -> history(home) != null && history(home).isShown());
    }

    /** Sara's table at Olive Terrace (the newest purchase) opens on its booking summary with Modify and Cancel;
     * Cancel -> Yes: the partner frees the table, the purchases record the booking cancelled, OK leads back to Bookings &
     * transactions, and the booking opened again shows its summary without Modify and Cancel. */
    @Test
    public void aTableBookingShowsItsSummaryAndIsCancelled() {
        HomeActivity home = logIn();
        DineBookingSummaryFragment summary = openBill(home, "Olive Terrace", DineBookingSummaryFragment.class);
        ShimmerContentBinding screen = DataBindingUtil.getBinding(summary.getView());
        assertEquals("Olive Terrace", screen.nameText.getText().toString());
        assertEquals("Sara", screen.titleText.getText().toString());
        assertEquals("4", screen.codeText.getText().toString());
        assertEquals("20 Dec 2026", screen.colorText.getText().toString());
        assertEquals("19:30", screen.quantityText.getText().toString());
        assertTrue(screen.priceText.isShown() && screen.subtitleText.isShown());

        // No keeps the booking
        screen.priceText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_no).performClick();
        assertTrue(server.calls().stream().noneMatch(c -> c.path().contains("reservation/cancel")));
        screen.priceText.performClick();
        Dialog ask = AppFlow.dialog();
        assertEquals("Yes", ((TextView) ask.findViewById(R.id.btn_yes)).getText().toString());
        ask.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains(home.getString(R.string.table_booking_cancelled)));
        JsonObject reservation = server.data().getAsJsonObject("tableBooking").getAsJsonArray("reservations").get(0).getAsJsonObject();
        assertEquals("CANCELLED", reservation.get("status").getAsString());
        assertEquals("CANCELLED", bill("3001").get("paymentStatus").getAsString());
        done.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> current(home) instanceof TransactionTabsFragment);
        // opened again: its summary offers neither Modify nor Cancel
        ShimmerContentBinding cancelled = DataBindingUtil.getBinding(openBill(home, "Olive Terrace", DineBookingSummaryFragment.class).getView());
        assertTrue(!cancelled.priceText.isShown() && !cancelled.subtitleText.isShown());
    }

    /** Back from Sara's booking summary, by its own back button and by the system back,
     * raises nothing and leads to Bookings & transactions, the summary gone with its arguments dropped. */
    @Test
    public void backFromATableBookingsSummaryLeadsToTheBookings() {
        HomeActivity home = logIn();
        for (boolean ownButton : new boolean[] {true, false}) {
            DineBookingSummaryFragment summary = openBill(home, "Olive Terrace", DineBookingSummaryFragment.class);
            if (ownButton) ((ShimmerContentBinding) DataBindingUtil.getBinding(summary.getView())).buttonBar.backConstraint.performClick();
            else home.onBackPressed();
            waitFor(() -> history(home) != null && history(home).isShown());
            assertTrue(!summary.isAdded() && summary.getArguments().isEmpty());
        }
    }

    /** Paid at the outlet, and the receipt's refresh: Pay at outlet -> the bill waits for the outlet, and its receipt
     * says so (no points earned yet); once the outlet's till closes the bill, the silent push refreshes the open receipt. */
    @Test
    public void aBillPaidAtTheOutletWaitsForItAndItsReceiptFollows() {
        HomeActivity home = payHarbourGrillAtTheOutlet(logIn());
        waitFor(() -> home.getString(R.string.waiting_for_outlet_confirmation).contentEquals(pending(home)));
        assertEquals("PAYMENT_PENDING", bill("9002").get("paymentStatus").getAsString());
        ListScreenBinding3 receipt = DataBindingUtil.getBinding(current(home).getView());
        assertEquals(View.GONE, receipt.txtEarnedPoints.getVisibility());
        assertEquals(View.GONE, receipt.txtPts.getVisibility());

        long fetched = server.calls().stream().filter(c -> c.path().endsWith("dine/getDetails")).count();
        theOutletClosesTheBill();
        waitFor(() -> home.getString(R.string.order_completed).contentEquals(pending(home))
                && server.calls().stream().filter(c -> c.path().endsWith("dine/getDetails")).count() > fetched);
    }

    /** Paid at the outlet, its receipt -> the Cards tab -> back: the receipt again; once the outlet closes the bill,
     * the silent push refreshes the receipt there too, its amount now labelled paid, not pending. */
    @Test
    public void aReceiptBackFromTheCardsTabStillFollowsTheBill() {
        HomeActivity home = payHarbourGrillAtTheOutlet(logIn());
        waitFor(() -> home.getString(R.string.pending_payment).contentEquals(paidLabel(home)));
        Fragment receipt = current(home);
        home.findViewById(R.id.action_cards).performClick();
        waitFor(() -> current(home) instanceof CardFragment && current(home).getView() != null);
        home.onBackPressed();
        waitFor(() -> current(home) == receipt && receipt.getView() != null && texts(receipt.getView()).contains("D-9002"));

        theOutletClosesTheBill();
        waitFor(() -> home.getString(R.string.total_amount_paid).contentEquals(paidLabel(home)));
    }

    /** A rotation on the receipt (the app's activity recreated): back on it, the receipt still shows its bill. */
    @Test
    public void aReceiptKeepsItsBillThroughARotation() {
        ActivityController<HomeActivity> app = AppFlow.logIn("501234567", "1234");
        payHarbourGrillAtTheOutlet(app.get());
        app.recreate();
        HomeActivity home = app.get();
        waitFor(() -> current(home) instanceof HomeFragment);
        home.getSupportFragmentManager().popBackStack(DinePaymentConfirmedFragment.class.getName(), 0);
        waitFor(() -> current(home) instanceof DinePaymentConfirmedFragment && current(home).getView() != null
                && texts(current(home).getView()).contains("D-9002"));
    }

    /** Opens Harbour Grill's bill and pays it at the outlet, up to its receipt. */
    private static HomeActivity payHarbourGrillAtTheOutlet(HomeActivity home) {
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        choose(screen, home.getString(R.string.payat_outlet));
        screen.titleText.performClick();
        waitFor(() -> current(home) instanceof DinePaymentConfirmedFragment && current(home).getView() != null);
        return home;
    }

    /** The outlet's till closes bill 9002 and the silent push comes; the receipt shows its progress line for a second
     * and a half, then fetches the bill again. */
    private void theOutletClosesTheBill() {
        bill("9002").addProperty("paymentStatus", "COMPLETED");
        Robolectric.setupService(WaslMessageService.class).onMessageReceived(new RemoteMessage.Builder("viya@fcm")
                .addData("SCREEN_TAG", "DINE_SILENT_PAYMENT_CONFIRMATION").addData("orderId", "D-9002").addData("txnOid", "9002").build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private static CharSequence paidLabel(HomeActivity home) {
        return ((TextView) current(home).getView().findViewById(R.id.txt_total_amount_paid)).getText();
    }

    /** Taps the payment mode that shows the text. */
    private static void choose(HomeScreenBinding screen, String mode) {
        waitFor(() -> texts(screen.resultList).contains(mode));
        RecyclerView modes = laidOut(screen.resultList);
        for (int i = 0; i < modes.getChildCount(); i++) {
            if (texts(modes.getChildAt(i)).contains(mode)) modes.getChildAt(i).performClick();
        }
    }

    /** Paid by new card with a 10% tip: New card -> Pay now -> the bill's gateway order (with the tip) -> the card screen
     * pays -> the bill is paid and earns its points; the receipt opens with the card's payment, each amount beside its
     * label and no row empty, on its own background over the payment screen, its item list's column
     * headings worded and shown with the list's rows: each item's name, quantity, unit price and price on one row
     * under them; no text the receipt shows is empty (the booking's texts of a bill without a booking included). */
    @Test
    public void anOpenBillIsPaidByNewCard() {
        HomeActivity home = logIn();
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        tip(screen, "|10.0%|");
        choose(screen, home.getString(R.string.payment_new_card));
        screen.titleText.performClick();
        Intent card = AppFlow.next(home);
        assertEquals(CardPaymentActivity.class.getName(), card.getComponent().getClassName());
        CardPaymentActivity.answerNextPaid();
        PaymentScreensTest.cardScreenAnswers(home, card);
        waitFor(() -> current(home) instanceof DinePaymentConfirmedFragment && current(home).getView() != null
                && texts(current(home).getView()).contains("D-9002"));

        assertEquals("PAYMENT_SUCCESS", bill("9002").get("paymentStatus").getAsString());
        assertEquals("21", bill("9002").get("pointsEarned").getAsString());
        JsonObject order = server.data().getAsJsonObject("payments").getAsJsonObject("orders").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("CAPTURED", order.get("state").getAsString());
        // the gateway is asked for the bill and the tip, in fils (sent hidden, as the app hides it)
        assertEquals("23280", AppUtils.encrypt(order.getAsJsonObject("amount").get("value").getAsString()));
        RecyclerView paidBy = ((ListScreenBinding3) DataBindingUtil.getBinding(current(home).getView())).recyclerviewTender;
        waitFor(() -> paidBy.getAdapter().getItemCount() > 0 && paidBy.getChildCount() > 0);

        // the receipt as laid out: each amount on one line with its label, before it (185.50 + 10% 18.55 + 5% 10.20)
        View shown = current(home).getView();
        besideItsLabel(shown, R.id.lable_total_amount, home.getString(R.string.total_bill_amount), R.id.txt_total_aed, "AED 185.50");
        besideItsLabel(shown, R.id.lableServiceCharge, home.getString(R.string.label_service_charge), R.id.txt_service_tax, "AED 18.55");
        besideItsLabel(shown, R.id.lableVat, home.getString(R.string.label_vat), R.id.txt_vat_tax, "AED 10.20");
        besideItsLabel(shown, R.id.lablNetAmount, home.getString(R.string.net_bill_amount), R.id.txt_net_amount, "AED 214.25");
        // the card's row: its mode and its amount apart
        besideItsLabel(paidBy.getChildAt(0), R.id.txt_offer, "Card", R.id.txt_amount, "AED 232.80");
        // no amount shows empty: the tip (which nothing fills), the points and the offer rows are not shown
        for (int id : new int[] {R.id.txt_total_aed, R.id.txt_service_tax, R.id.txt_vat_tax, R.id.txt_net_amount, R.id.txt_sevice_dmfee,
                R.id.txt_m_fee_amount, R.id.txt_tips_amount, R.id.txt_redeem_amount_valu, R.id.txt_save_amount,
                R.id.txt_save_amount_storeapp, R.id.txt_payable_amount, R.id.txt_bill_total}) {
            TextView amount = shown.findViewById(id);
            assertTrue(home.getResources().getResourceEntryName(id), !amount.isShown() || amount.length() > 0);
        }
        assertTrue(texts(laidOut(paidBy)), texts(laidOut(paidBy)).contains("|AED 232.80|"));
        // the receipt is added over the payment screen: its opaque background hides that screen
        assertTrue(String.valueOf(shown.getBackground()), shown.getBackground() != null && shown.getBackground().getOpacity() == PixelFormat.OPAQUE);
        itemsInColumns(home, shown);
        // no text the receipt shows is empty
        assertEquals("", emptyShown(shown.findViewById(R.id.progressPaymentConfirm).getParent()));
    }

    /** The bill's item list on the screen: its column headings have their words and show only over the list's rows (the
     * bill's three lines); each line's name, quantity, unit price and price on one row, each under its heading. */
    private static void itemsInColumns(HomeActivity home, View shown) {
        // the column headings have their words and show only over the list's rows: the bill's three lines
        RecyclerView items = shown.findViewById(R.id.item_recycler);
        waitFor(() -> items.getChildCount() == 3);
        int[] headings = {R.id.text_name, R.id.text_quantity, R.id.text_unitprice, R.id.text_price};
        int[] words = {R.string.label_item, R.string.quantity, R.string.label_unit_price, R.string.label_price};
        for (int i = 0; i < headings.length; i++) {
            TextView heading = shown.findViewById(headings[i]);
            assertEquals(home.getString(words[i]), heading.getText().toString());
            assertEquals(heading.getText().toString(), items.getAdapter().getItemCount() > 0, heading.isShown());
        }
        // each line's name, quantity, unit price and price on one row, each under its heading
        int[] cells = {R.id.txt_item_name, R.id.txt_item_qty, R.id.txt_unit_Price, R.id.txt_player_aed};
        String[][] lines = {{"Grilled hammour", "1", "95.50", "AED 95.50"}, {"Lemon mint", "2", "22.50", "AED 45.00"}, {"Kunafa", "1", "45.00", "AED 45.00"}};
        for (int row = 0; row < lines.length; row++) {
            int[] first = new int[2];
            items.getChildAt(row).findViewById(cells[0]).getLocationOnScreen(first);
            for (int i = 0; i < cells.length; i++) {
                TextView cell = items.getChildAt(row).findViewById(cells[i]), heading = shown.findViewById(headings[i]);
                int[] at = new int[2], over = new int[2];
                cell.getLocationOnScreen(at);
                heading.getLocationOnScreen(over);
                String where = lines[row][i] + " at " + at[0] + "," + at[1] + " " + cell.getWidth() + "x" + cell.getHeight()
                        + ", " + heading.getText() + " at " + over[0] + "," + over[1] + " " + heading.getWidth();
                assertTrue(where, cell.isShown() && cell.getWidth() > 0);
                assertEquals(lines[row][i], cell.getText().toString());
                assertEquals(where, first[1], at[1]);
                assertTrue(where, over[1] + heading.getHeight() <= at[1]);
                assertTrue(where, at[0] < over[0] + heading.getWidth() && over[0] < at[0] + cell.getWidth());
            }
        }
    }

    /** The ids of the shown text views under the view that have no text, leaving out input fields and the views of the
     * ids given. */
    private static String emptyShown(Object view, int... leftOut) {
        if (view instanceof View && java.util.Arrays.stream(leftOut).anyMatch(id -> id == ((View) view).getId())) return "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return text.isShown() && text.length() == 0 && !(text instanceof android.widget.EditText)
                    ? (text.getId() == View.NO_ID ? "(no id)" : text.getResources().getResourceEntryName(text.getId())) + " " : "";
        }
        StringBuilder empty = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            empty.append(emptyShown(((android.view.ViewGroup) view).getChildAt(i), leftOut));
        }
        return empty.toString();
    }

    /** The label and the amount show their texts on one line, the label wholly before the amount. */
    private static void besideItsLabel(View screen, int labelId, String label, int amountId, String amount) {
        TextView labelView = screen.findViewById(labelId), amountView = screen.findViewById(amountId);
        assertTrue(label, labelView.isShown() && amountView.isShown());
        assertEquals(label, labelView.getText().toString());
        assertEquals(amount, amountView.getText().toString());
        int[] at = new int[2], to = new int[2];
        labelView.getLocationOnScreen(at);
        amountView.getLocationOnScreen(to);
        String where = label + " at " + at[0] + "," + at[1] + " " + labelView.getWidth() + "x" + labelView.getHeight()
                + ", " + amount + " at " + to[0] + "," + to[1] + " " + amountView.getWidth() + "x" + amountView.getHeight();
        assertTrue(where, labelView.getWidth() > 0 && amountView.getWidth() > 0);
        assertTrue(where, at[0] + labelView.getWidth() <= to[0]);
        assertTrue(where, at[1] < to[1] + amountView.getHeight() && to[1] < at[1] + labelView.getHeight());
    }

    private static CharSequence pending(HomeActivity home) {
        return ((TextView) current(home).getView().findViewById(R.id.txt_pending)).getText();
    }

    /** A payment rule: with an incomplete profile the points slider is off and paying asks to complete the profile
     * first; No leaves the bill unpaid. */
    @Test
    public void anIncompleteProfileIsAskedForBeforePaying() {
        HomeActivity home = logIn();
        JsonObject customer = server.data().getAsJsonObject("customers").getAsJsonObject("971501234567");
        for (JsonElement profile : customer.getAsJsonArray("profiles")) profile.getAsJsonObject().addProperty("profileCompleted", "false");
        DinePaymentFragment payment = openBill(home, "Harbour Grill", DinePaymentFragment.class);
        HomeScreenBinding screen = DataBindingUtil.getBinding(payment.getView());
        waitFor(() -> texts(payment.getView()).contains("Harbour Grill"));
        assertEquals(View.GONE, screen.progressSeek.getVisibility());
        screen.titleText.performClick();
        Dialog ask = AppFlow.dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(home.getString(R.string.incomplete_profile)));
        ask.findViewById(R.id.btn_no).performClick();
        assertTrue(server.calls().stream().noneMatch(c -> c.path().contains("payBill") || c.path().contains("blockPoint")));
        assertEquals("PAYMENT_INITIATED", bill("9002").get("paymentStatus").getAsString());
    }

    /** The paid bill of Olive Terrace opens on its receipt: outlet, check number, amounts paid and points earned. */
    @Test
    public void aPaidBillOpensOnItsReceipt() {
        HomeActivity home = logIn();
        DinePaymentConfirmedFragment receipt = openBill(home, "AED 420.00", DinePaymentConfirmedFragment.class);
        waitFor(() -> ((TextView) receipt.getView().findViewById(R.id.txt_id)).length() > 0);
        assertEquals("Olive Terrace", ((TextView) receipt.getView().findViewById(R.id.txt_outlet_name)).getText().toString());
        assertEquals(home.getString(R.string.check_number) + " D-9001", ((TextView) receipt.getView().findViewById(R.id.txt_id)).getText().toString());
        String shown = texts(receipt.getView());
        // 420.00 + 10% service 42.00 + 5% VAT 23.10, all paid; its 42 points at 0.10
        assertTrue(shown, shown.contains("|Total amount paid|AED 485.10|"));
        assertTrue(shown, shown.contains("|You have earned 42 Points worth AED 4.20|"));
        assertEquals("01 Dec 2026 4 Pax 20:15", ((ListScreenBinding3) DataBindingUtil.getBinding(receipt.getView())).txtDate.getText().toString());
    }

    /** The notification of a voided bill (tapped: HomeActivity with its extras) opens the voided bill and why. */
    @Test
    public void aVoidedBillsNotificationOpensItsDetail() {
        logIn();
        Intent push = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("Notification", true).putExtra("SCREEN_TAG", "Transaction Details - DINE")
                .putExtra("orderId", "D-8001").putExtra("txnOid", "8001").putExtra("txnStatus", "Void");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        waitFor(() -> current(home) instanceof VoidTransactionDetailFragment && current(home).getView() != null
                && ((TextView) current(home).getView().findViewById(R.id.txt_reason)).length() > 0);
        View shown = current(home).getView();
        assertEquals("Order entered twice", ((TextView) shown.findViewById(R.id.txt_reason)).getText().toString());
        assertEquals("Olive Terrace", ((TextView) shown.findViewById(R.id.txt_outlet_name)).getText().toString());
        assertEquals(home.getString(R.string.transaction_voided), ((TextView) shown.findViewById(R.id.txt_transaction_message)).getText().toString());
        assertEquals("AED 96.00", ((TextView) shown.findViewById(R.id.txt_total_aed)).getText().toString());
    }
}
