/*
 * Drives the card payment screens from login, covering the pass cart and the membership renewal
 * screens reached through HomeActivity, with waits done by the shared await, current, list and
 * settle helpers. The SDK's CardPaymentActivity is built from the intent the app starts, and
 * cardScreenAnswers delivers its result back to home; calling answerNextPaid first makes that
 * answer a paid one, and tests that skip it expect a failure. 3-D Secure pages are completed by
 * posting the page's form to the ACS URL and handing the return URL to the WebViewClient. Outcomes
 * are checked in server.data(), server.calls() and the dialogs shown.
 */
package com.welriza.viya.payment;

import static com.welriza.viya.accesspass.PassFlowTest.await;
import static com.welriza.viya.accesspass.PassFlowTest.current;
import static com.welriza.viya.accesspass.PassFlowTest.list;
import static com.welriza.viya.accesspass.PassFlowTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.accesspass.PassFlowTest;
import com.welriza.viya.accesspass.data.repository.AccessPassRepo;
import com.welriza.viya.cart.payment.CartPaymentFragment;
import com.welriza.viya.aboutus.MoreFragment;
import com.welriza.viya.databinding.FormBinding2;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.databinding.ProfileBinding;
import com.welriza.viya.databinding.ShimmerImageBinding;
import com.welriza.viya.profile.presentation.view.fragment.MembershipRenewalFragment;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.profile.presentation.view.fragment.RenewMembershipPaymentFragment;
import com.welriza.viya.profile.presentation.view.fragment.RenewNowFragment;
import com.welriza.viya.payment.webview.PaymentWebViewFragment;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.shadows.ShadowDialog;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.StubServer;

/** Card payments from the start, through the screens that pay (pass cart, renewal...). */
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
        return PassFlowTest.openPassCart(home, 1);
    }

    /** The card screen (the SDK's CardPaymentActivity, a stand-in here) runs and hands its result back to home. */
    public static void cardScreenAnswers(HomeActivity home, Intent card) {
        // The card screen is built from the intent the app started and set up, then its result
        // intent goes back to home with RESULT_OK. Whether the payment passed travels inside that
        // intent, since the failure tests also get RESULT_OK.
        Activity cardScreen = Robolectric.buildActivity(CardPaymentActivity.class, card).setup().get();
        shadowOf(home).receiveResult(card, Activity.RESULT_OK, shadowOf(cardScreen).getResultIntent());
        // settle lets the app process the result before callers check the outcome.
        settle();
    }

    /** Pass cart -> pay now -> order created -> the card screen pays -> the pass is the member's. */
    @Test
    public void passCartIsPaidByNewCard() {
        openPassCart().requireView().findViewById(R.id.pay_now).performClick();
        // AppFlow.next gives the next activity intent home started, here the card screen's.
        Intent card = AppFlow.next(home);
        assertEquals(CardPaymentActivity.class.getName(), card.getComponent().getClassName());
        // The gateway's createOrder endpoint must have been called before the card screen opens.
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("pgintegration/v5/createOrder")));
        // This must come before cardScreenAnswers builds the card screen, so that the screen
        // answers paid.
        CardPaymentActivity.answerNextPaid();
        cardScreenAnswers(home, card);
        // Leaving the cart fragment marks the end of the purchase flow.
        await(() -> !(current(home) instanceof CartPaymentFragment));

        // The app's local pass store is expected to be empty after the purchase.
        assertTrue(KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).getAllAccessPasses().isEmpty());
        JsonObject passes = server.data().getAsJsonObject("accessPass").getAsJsonObject("passes");
        // The bought pass is the first server pass key that starts with "501-". Its substring
        // after those four characters is the order key, so a pass key "501-X" gives order "X".
        String bought = passes.keySet().stream().filter(id -> id.startsWith("501-")).findFirst().orElseThrow(AssertionError::new);
        assertEquals("971501234567", passes.getAsJsonObject(bought).get("owner").getAsString());
        JsonObject order = server.data().getAsJsonObject("accessPass").getAsJsonObject("orders")
                .getAsJsonObject(bought.substring(4));
        assertEquals("PAYMENT_SUCCESS", order.get("paymentStatus").getAsString());
        // CAPTURED in the gateway order shows the card was charged, against STARTED in the failure
        // test.
        assertEquals("CAPTURED", gatewayOrder().get("state").getAsString());
    }

    /** The order the gateway (server replacement) opened for the card payment. */
    private JsonObject gatewayOrder() {
        // Exactly one gateway order may exist; with none or several the assertion fails, otherwise
        // that order's JSON is returned.
        JsonObject orders = server.data().getAsJsonObject("payments").getAsJsonObject("orders");
        assertEquals(1, orders.size());
        return orders.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /** A session that expired on the cart is refreshed at pay now; the order goes on to the card screen. */
    @Test
    public void expiredSessionAtPayNowIsRefreshedAndTheOrderGoesOn() {
        CartPaymentFragment cart = openPassCart();
        // Tokens are expired after the cart has loaded, so the first call at pay now meets an
        // expired session.
        server.tokens().expireAll();
        cart.requireView().findViewById(R.id.pay_now).performClick();

        Intent card = AppFlow.next(home);
        assertEquals(CardPaymentActivity.class.getName(), card.getComponent().getClassName());
        // Two coupon transaction calls plus a refresh call show the transaction request was sent
        // again after the refresh, and the flow still reaches the card screen.
        assertEquals(2, server.calls().stream().filter(c -> c.path().endsWith("order/v5/coupon/transaction/add")).count());
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("customer/v1/refreshToken")));
    }

    /** More -> My profile, its renewal button shown. */
    private ProfileBinding openProfile() {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_more);
        await(() -> current(home) instanceof MoreFragment);
        current(home).requireView().findViewById(R.id.textMyProfile).performClick();
        await(() -> current(home) instanceof ProfileFragment);
        ProfileBinding profile = DataBindingUtil.getBinding(current(home).requireView());
        // Waits for the renewal button to become visible before returning; callers then read its
        // text or click it.
        await(() -> profile.renewMembershipButton.getVisibility() == View.VISIBLE);
        return profile;
    }

    /** More -> My profile -> Renew -> Renew now -> Renew now: the renewal payment screen, its contract loaded. */
    private FormBinding2 openRenewalPayment() {
        openProfile().renewMembershipButton.performClick();
        await(() -> current(home) instanceof MembershipRenewalFragment);
        ShimmerImageBinding status = DataBindingUtil.getBinding(current(home).requireView());
        // Each step waits for the next fragment and for its content to be visible before clicking
        // on.
        await(() -> status.layoutMainRenewal.getVisibility() == View.VISIBLE);
        status.getRoot().findViewById(R.id.renew_now_btn).performClick();
        await(() -> current(home) instanceof RenewNowFragment);
        View renewNow = current(home).requireView();
        await(() -> renewNow.findViewById(R.id.renew_now_button).getVisibility() == View.VISIBLE);
        renewNow.findViewById(R.id.renew_now_button).performClick();
        await(() -> current(home) instanceof RenewMembershipPaymentFragment);
        FormBinding2 payment = DataBindingUtil.getBinding(current(home).requireView());
        // Waits until the payment modes have rows; list is then run on the mode list before
        // callers read rows by position.
        await(() -> payment.paymentOptionRecycler.getAdapter() != null && payment.paymentOptionRecycler.getAdapter().getItemCount() > 0);
        list(payment.getRoot(), R.id.payment_option_recycler);
        return payment;
    }

    /** Agrees to the terms, picks a new card (the third payment mode) and pays: the card screen's intent. */
    private Intent payByNewCard(FormBinding2 payment) {
        // The terms box is ticked first; without it, Pay now only shows the terms dialog, as
        // renewalPaymentModeRules checks.
        payment.toggleButton.setChecked(true);
        // Position 2 is the new-card row, after the two saved cards.
        payment.paymentOptionRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        payment.btPayNowRenew.performClick();
        return AppFlow.next(home);
    }

    /** Picks the installment plan ("1": the whole contract at once) as a tap on the dropdown's row does. */
    private static void chooseInstallment(FormBinding2 payment, int row) {
        // The dropdown is clicked and settled first, as a member would open it, before a row is
        // chosen.
        payment.reasonAutoCompleteTextView.performClick();
        settle();
        AdapterView.OnItemClickListener pick = payment.reasonAutoCompleteTextView.getOnItemClickListener();
        // setText with filter false puts the row's label in the field without filtering the
        // adapter. The listener is then called directly with a null parent and view and the row as
        // both position and id, so it must work from the position alone.
        payment.reasonAutoCompleteTextView.setText(payment.reasonAutoCompleteTextView.getAdapter().getItem(row).toString(), false);
        pick.onItemClick(null, null, row, row);
        settle();
    }

    private JsonObject renewalOf(String member) {
        return server.data().getAsJsonObject("renewal").getAsJsonObject("members").getAsJsonObject(member);
    }

    private CongratsDialog congrats() {
        // CongratsDialog is found by the tag that equals RenewMembershipPaymentFragment's simple
        // name, and await waits until it has been added.
        await(() -> home.getSupportFragmentManager().findFragmentByTag(RenewMembershipPaymentFragment.class.getSimpleName()) != null);
        return (CongratsDialog) home.getSupportFragmentManager().findFragmentByTag(RenewMembershipPaymentFragment.class.getSimpleName());
    }

    /** The renewal is paid in full by a new card chosen among the payment modes. */
    @Test
    public void renewalIsPaidByANewCard() {
        FormBinding2 payment = openRenewalPayment();
        RecyclerView modes = payment.paymentOptionRecycler;
        // Three modes: saved cards at rows 0 and 1, and the new card at row 2.
        assertEquals(3, modes.getAdapter().getItemCount());
        // Row 0 is the plan that pays the whole contract at once.
        chooseInstallment(payment, 0);
        Intent card = payByNewCard(payment);
        CardPaymentActivity.answerNextPaid();
        cardScreenAnswers(home, card);

        CongratsDialog done = congrats();
        settle();
        // The text must match a whole TextView exactly, as hasText compares it.
        assertTrue(hasText(done.requireView(), "Your membership is renewed until 2026-12-31"));
        JsonObject member = renewalOf("971501234567");
        assertTrue(member.getAsJsonObject("status").get("isRenewed").getAsBoolean());
        // The first transaction on the server's renewal record must be PAID.
        assertEquals("PAID", member.getAsJsonArray("transactions").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** A new card whose save box the member ticked and unticked again is not saved, though the modes are redrawn. */
    @Test
    public void newCardUntickedForSavingIsNotSaved() {
        FormBinding2 payment = openRenewalPayment();
        chooseInstallment(payment, 0);
        payment.toggleButton.setChecked(true);
        payment.paymentOptionRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView modes = list(payment.getRoot(), R.id.payment_option_recycler);
        CheckBox save = modes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.save_card);
        // Ticking and then unticking the save box leaves it unticked. The row click and the list
        // call after it redraw the modes, and the order must still carry NO.
        save.performClick();
        save.performClick();
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        list(payment.getRoot(), R.id.payment_option_recycler);
        payment.btPayNowRenew.performClick();
        AppFlow.next(home);

        // The first createOrder call's isSavedCardSelected field must be NO.
        assertEquals("NO", server.calls().stream().filter(c -> c.path().endsWith("createOrder")).findFirst()
                .orElseThrow(AssertionError::new).string("isSavedCardSelected"));
    }

    /** More -> My profile -> View (the membership is renewed): the renewed contract, its installments loaded. */
    private View openRenewedView() {
        ProfileBinding profile = openProfile();
        // Waits until the button reads the View label, the state this path needs before clicking.
        await(() -> home.getString(R.string.view).contentEquals(profile.renewMembershipButton.getText()));
        profile.renewMembershipButton.performClick();
        await(() -> current(home) instanceof RenewNowFragment);
        View renewed = current(home).requireView();
        await(() -> ((RecyclerView) renewed.findViewById(R.id.installment_recyclerview)).getAdapter() != null);
        return renewed;
    }

    /** After the first of 2 installments is paid by a new card, the renewed view shows that plan, the first PAID. */
    @Test
    public void theRenewedViewShowsThePlanPaid() {
        FormBinding2 payment = openRenewalPayment();
        // Row 1 is the two-installment plan.
        chooseInstallment(payment, 1);
        Intent card = payByNewCard(payment);
        CardPaymentActivity.answerNextPaid();
        cardScreenAnswers(home, card);
        // The congratulations dialog is dismissed before More is opened again.
        congrats().dismiss();

        RecyclerView rows = list(openRenewedView(), R.id.installment_recyclerview);
        // Two installment rows: the first is paid and the second is still due.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(hasText(rows.findViewHolderForAdapterPosition(0).itemView, "PAID"));
        assertTrue(hasText(rows.findViewHolderForAdapterPosition(1).itemView, "DUE"));
    }

    /** On a renewed membership, Update charges AED 1.00 to a new card, and the server then holds that card. */
    @Test
    public void updateOnARenewedMembershipHandsTheNewCardToTheServer() {
        // The server record is marked renewed directly, so the profile shows View without a
        // payment first.
        renewalOf("971501234567").getAsJsonObject("status").addProperty("isRenewed", true);
        openRenewedView().findViewById(R.id.update_credit_card_btn).performClick();
        Dialog charge = shownDialog();
        // The first dialog asks to confirm the charge, and btn_yes goes on to the card screen.
        assertTrue(says(charge, R.string.charging_aed_text));
        charge.findViewById(R.id.btn_yes).performClick();
        Intent card = AppFlow.next(home);
        CardPaymentActivity.answerNextPaid();
        cardScreenAnswers(home, card);

        // The server record gains installmentCard once the card has been handed over.
        await(() -> renewalOf("971501234567").has("installmentCard"));
        assertTrue(hasText(shownDialog().getWindow().getDecorView(), "Your card for the installments is updated"));
        // No further activity is started after the update.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** The installment plan's rows on the payment screen: that many shown, the first due on 01 Jan 2026 for that amount. */
    private static void planShows(FormBinding2 payment, int installments, String firstAmount) {
        // Checks the row count, the first row's amount and date being shown, and the last row
        // being labelled "Installment n" for n installments.
        RecyclerView rows = list(payment.getRoot(), R.id.summaryRecyclerview);
        assertEquals(installments, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        TextView amount = first.findViewById(R.id.item_total_amount_txt);
        assertTrue(amount.isShown() && firstAmount.contentEquals(amount.getText()));
        assertTrue(first.findViewById(R.id.item_date_txt).isShown() && hasText(first, "01 Jan 2026"));
        View last = rows.findViewHolderForAdapterPosition(installments - 1).itemView;
        assertTrue(last.isShown() && hasText(last, "Installment " + installments));
    }

    /** 2 installments, then 4, each plan shown; the first of 4 installments is paid by a new card. */
    @Test
    public void firstOfFourInstallmentsIsPaidByCard() {
        FormBinding2 payment = openRenewalPayment();
        chooseInstallment(payment, 1);
        // Two installments of AED12600.00 and four of AED6300.00 both total 25200.00, so each plan
        // divides the same contract sum evenly.
        planShows(payment, 2, "AED12600.00");
        chooseInstallment(payment, 2);
        planShows(payment, 4, "AED6300.00");
        Intent card = payByNewCard(payment);
        CardPaymentActivity.answerNextPaid();
        cardScreenAnswers(home, card);
        assertTrue(hasText(congrats().requireView(), "Your membership is renewed until 2026-12-31"));
        // The gateway amount, passed through AppUtils.encrypt, reads 630000, which is the 6300.00
        // of one installment in hundredths, so only the first installment is charged.
        assertEquals("630000", AppUtils.encrypt(gatewayOrder().getAsJsonObject("amount").get("value").getAsString()));
        JsonObject paid = renewalOf("971501234567").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("PAID", paid.get("status").getAsString());
        // The transaction's payment field is itself a JSON string, which is parsed to find the
        // installment count of 4.
        assertEquals(4, JsonParser.parseString(paid.get("payment").getAsString()).getAsJsonObject().get("installment").getAsInt());
    }

    /** The last dialog shown, once it is up (an error, a failed payment). */
    private static Dialog shownDialog() {
        // Waits for a latest dialog that is showing, then returns it. A dismissed dialog stays the
        // latest until another one is shown.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static boolean says(Dialog dialog, int text) {
        // Resolves the string resource in the dialog's context and searches the dialog's whole
        // window for it.
        return hasText(dialog.getWindow().getDecorView(), dialog.getContext().getString(text));
    }

    /** Selects a saved card of the payment modes and types its CVV into the row. */
    private static void chooseSavedCard(FormBinding2 payment, int row, String cvv) {
        // The row is clicked and settled and the list redrawn, then the view holder is looked up
        // again so the CVV goes into the row now on screen.
        payment.paymentOptionRecycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
        RecyclerView modes = list(payment.getRoot(), R.id.payment_option_recycler);
        ((EditText) modes.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txt_cvv_no)).setText(cvv);
    }

    /** The renewal is paid by a saved card; the 3-D Secure page is passed and the saved-card status settles it. */
    @Test
    public void renewalIsPaidByASavedCardThrough3DSecure() throws Exception {
        FormBinding2 payment = openRenewalPayment();
        chooseInstallment(payment, 0);
        payment.toggleButton.setChecked(true);
        // Saved card at row 0 with a three-digit CVV.
        chooseSavedCard(payment, 0, "123");
        payment.btPayNowRenew.performClick();

        await(() -> current(home) instanceof PaymentWebViewFragment);
        WebView page = current(home).requireView().findViewById(R.id.paymentWebview);
        // The page is read from the last loadDataWithBaseURL call on the WebView's shadow.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // the host has no browser engine: the page's auto-posting form goes to the issuer's ACS here,
        // and the page it returns to is handed to the app's WebViewClient as the WebView would
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        // The HTML is passed as the failure message, so a page with no form shows in the report.
        assertTrue(html, form.find());
        HttpURLConnection acs = (HttpURLConnection) new URL(form.group(1)).openConnection();
        acs.setRequestMethod("POST");
        // The ACS answers with JSON whose returnUrl is where the page would go next.
        String returnUrl = JsonParser.parseReader(new InputStreamReader(acs.getInputStream()))
                .getAsJsonObject().get("returnUrl").getAsString();
        shadowOf(page).getWebViewClient().onPageFinished(page, returnUrl);
        // idleFor moves the main looper's clock on by 3 seconds, so delayed tasks that fall due
        // within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(hasText(congrats().requireView(), "Your membership is renewed until 2026-12-31"));
        // The app called savedCardPaymentStatus to settle the payment.
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("pgintegration/v3/savedCardPaymentStatus")));
        JsonObject member = renewalOf("971501234567");
        assertTrue(member.getAsJsonObject("status").get("isRenewed").getAsBoolean());
        assertEquals("PAID", member.getAsJsonArray("transactions").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** A 3-D Secure page that returns without the issuer's check, or that the card holder leaves, pays nothing. */
    @Test
    public void savedCardWithout3DSecureCheckIsNotPaid() {
        FormBinding2 payment = openRenewalPayment();
        chooseInstallment(payment, 0);
        payment.toggleButton.setChecked(true);
        // Saved card at row 1 with a four-digit CVV.
        chooseSavedCard(payment, 1, "4321");
        payment.btPayNowRenew.performClick();
        await(() -> current(home) instanceof PaymentWebViewFragment);
        WebView page = current(home).requireView().findViewById(R.id.paymentWebview);
        // The status URL is reported as finished without any ACS post, so the issuer's check was
        // never passed.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://api.example/api/ns/payment/v1/paymentStatus");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The flow leaves the web page, and the server's first renewal transaction becomes FAILED.
        await(() -> !(current(home) instanceof PaymentWebViewFragment));
        await(() -> renewalOf("971501234567").has("transactions")
                && "FAILED".equals(renewalOf("971501234567").getAsJsonArray("transactions").get(0).getAsJsonObject().get("status").getAsString()));
        assertTrue(current(home) instanceof RenewMembershipPaymentFragment);
        Dialog failed = shownDialog();
        assertTrue(says(failed, R.string.payment_failed_dialog));
        failed.dismiss();

        // paying again, the card holder backs out of the 3-D Secure page: cancelled, unpaid as well
        payment.btPayNowRenew.performClick();
        await(() -> current(home) instanceof PaymentWebViewFragment);
        // backConstraint is the web page's back control; pressing it abandons the check.
        current(home).requireView().findViewById(R.id.backConstraint).performClick();
        // A second transaction, also FAILED, is appended to the record.
        await(() -> renewalOf("971501234567").getAsJsonArray("transactions").size() == 2
                && "FAILED".equals(renewalOf("971501234567").getAsJsonArray("transactions").get(1).getAsJsonObject().get("status").getAsString()));
        assertTrue(says(shownDialog(), R.string.payment_failed_dialog));
        JsonObject member = renewalOf("971501234567");
        // The membership stays not renewed after both attempts.
        assertTrue(!member.getAsJsonObject("status").get("isRenewed").getAsBoolean());
        assertTrue(current(home) instanceof RenewMembershipPaymentFragment);
    }

    /** Pay now asks for the terms, a payment mode and a full CVV of a saved card before any order is made. */
    @Test
    public void renewalPaymentModeRules() {
        FormBinding2 payment = openRenewalPayment();
        RecyclerView modes = payment.paymentOptionRecycler;
        // The saved cards show their last four digits, 1111 and 4444.
        assertTrue(hasText(modes.findViewHolderForAdapterPosition(0).itemView, "1111"));
        assertTrue(hasText(modes.findViewHolderForAdapterPosition(1).itemView, "4444"));
        chooseInstallment(payment, 0);

        // Each Pay now trips one rule, in this order: terms not ticked, no mode chosen, an empty
        // CVV, then a two-digit CVV. Each dialog is dismissed before the next try.
        payment.btPayNowRenew.performClick();
        assertTrue(says(shownDialog(), R.string.tc_text));
        shownDialog().dismiss();
        payment.toggleButton.setChecked(true);
        payment.btPayNowRenew.performClick();
        assertTrue(says(shownDialog(), R.string.please_select_payment_mode));
        shownDialog().dismiss();
        chooseSavedCard(payment, 0, "");
        payment.btPayNowRenew.performClick();
        assertTrue(says(shownDialog(), R.string.please_enter_cvv_number));
        shownDialog().dismiss();
        chooseSavedCard(payment, 0, "12");
        payment.btPayNowRenew.performClick();
        assertTrue(says(shownDialog(), R.string.enter_full_cvv));

        // No rule let a renewal transaction or a gateway order through.
        assertTrue(server.calls().stream().noneMatch(c -> c.path().contains("renewal/addTransaction") || c.path().endsWith("createOrder")));
    }

    /** The SDK's card screen starts for result 1001; its "payment failed" answer leaves the renewal unpaid. */
    @Test
    public void failedCardScreenLeavesTheRenewalUnpaid() {
        FormBinding2 payment = openRenewalPayment();
        chooseInstallment(payment, 0);
        Intent card = payByNewCard(payment);
        // The card screen was started for result with request code 1001.
        assertEquals(1001, shadowOf(home).getNextStartedActivityForResult().requestCode);
        // answerNextPaid is not called here, so the card screen answers failed.
        cardScreenAnswers(home, card);

        assertTrue(says(shownDialog(), R.string.payment_failed_dialog));
        JsonObject member = renewalOf("971501234567");
        assertEquals("FAILED", member.getAsJsonArray("transactions").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(!member.getAsJsonObject("status").get("isRenewed").getAsBoolean());
    }

    /** A card screen that answers "payment failed" settles the pass order as failed; the cart stays. */
    @Test
    public void passCartCardFailureKeepsTheCart() {
        openPassCart().requireView().findViewById(R.id.pay_now).performClick();
        cardScreenAnswers(home, AppFlow.next(home));

        // The failure dialog reads Payment failed, and the cart stays usable with Pay now still
        // enabled.
        assertTrue(hasText(shownDialog().getWindow().getDecorView(), "Payment failed"));
        assertTrue(current(home) instanceof CartPaymentFragment);
        assertTrue(current(home).requireView().findViewById(R.id.pay_now).isEnabled());
        JsonObject orders = server.data().getAsJsonObject("accessPass").getAsJsonObject("orders");
        // The pass order is PAYMENT_FAILED, no 501- pass was created, and the gateway order stays
        // STARTED and is never captured.
        assertTrue(orders.entrySet().stream().anyMatch(e -> "PAYMENT_FAILED".equals(e.getValue().getAsJsonObject().get("paymentStatus").getAsString())));
        assertTrue(server.data().getAsJsonObject("accessPass").getAsJsonObject("passes").keySet().stream().noneMatch(id -> id.startsWith("501-")));
        assertEquals("STARTED", gatewayOrder().get("state").getAsString());
    }

    /** Taking the pass out of the cart asks first; the button labelled No only closes the question. */
    @Test
    public void noOnRemovingAPassKeepsItAndAsksNothingMore() {
        RecyclerView items = list(openPassCart().requireView(), R.id.cart_items);
        // The delete icon on the first cart row asks before removing the pass.
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete_item).performClick();
        Dialog ask = shownDialog();
        assertTrue(says(ask, R.string.remove_pass_msg));
        // Whichever of btn_no and btn_yes carries the No text is clicked, so the test does not
        // depend on which id the label sits on.
        View no = ask.findViewById(R.id.btn_no), yes = ask.findViewById(R.id.btn_yes);
        (hasText(no, home.getString(R.string.no)) ? no : yes).performClick();
        settle();
        assertFalse(ask.isShowing());
        // The latest dialog is still the question, so No opened no further dialog, and the cart
        // still holds its one pass.
        assertSame(ask, ShadowDialog.getLatestDialog());
        assertTrue(current(home) instanceof CartPaymentFragment);
        assertEquals(1, items.getAdapter().getItemCount());
    }

    /**
     * Depth-first search for a TextView, or a subclass such as a Button or EditText, whose whole
     * text equals the given text. Partial text does not count, so "PAID" does not match "PAID
     * now". A null view, or a tree with no matching TextView, returns false.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
