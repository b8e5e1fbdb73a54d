/*
 * Robolectric tests that call DineTransactionUseCase against a StubServer and block on each RxJava
 * result. Before each test, logIn starts the server, fixes the device's Android ID, stores an
 * access token issued for the seeded member in the saved session, and only then fetches the use
 * case from Koin. After each test, stop resets the process state and shuts the server down. A
 * result carries either a status or a ResultStatus tag in its error slot, plus data cast to the
 * model type. The payment tests work on bill 9002, whose net amount is 214.25, through the block,
 * payment and list helpers.
 */
package com.welriza.viya.dine;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.booking.model3.PointsBalanceStatus;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.ErrorResponse;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.welriza.viya.dining.model.DineHistory;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.dining.model.OrderInfo;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.model.payment.PagedResponse;
import com.welriza.viya.model.payment.OrderTxnRequest;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.PointRequest;
import com.welriza.viya.model.payment.TenderDetail;
import com.welriza.viya.model.payment.TxnOidHolder;
import com.welriza.viya.model.payment.TxnRefRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

/**
 * The dine use case against the server replacement (seed: member 971501234567 with three dine bills, one
 * voided, and a table booking; 2400 points worth AED 240.00): the purchases list, a bill's totals from its
 * lines, a voided bill, and paying part of a bill with points.
 */
@RunWith(RobolectricTestRunner.class)
public class DineHistoryTest {
    private StubServer server;
    private DineTransactionUseCase useCase;

    @Before
    public void logIn() throws Exception {
        // Started first, so the token issuing below and every use case call reach a running
        // server.
        server = StubServer.start();
        // Gives Settings.Secure.ANDROID_ID a fixed value, so any code that reads it gets the same
        // string in every run.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // Stored as the token type, one space, then the token, which is the form the session
        // keeps.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        useCase = KoinJavaComponent.get(DineTransactionUseCase.class);
    }

    @After
    public void stop() {
        TestProcess.reset();
        server.stop();
    }

    @Test
    public void purchasesListIsNewestFirstWithItsHiddenAmountsRevealed() {
        PagedResponse page = new PagedResponse();
        page.setPageNo(1);
        // blockingGet waits on the test thread until the call's Single completes.
        Resource resource = useCase.getDineTransactionList(page).blockingGet();

        assertEquals(ResultStatus.SUCCESS, resource.getStatus());
        DineHistory history = (DineHistory) resource.getData();
        assertEquals("AED", history.getCurrencyCode());
        List<DineTransaction> rows = history.getDineList();
        assertEquals(4, rows.size());
        // The rows come newest first, so the table booking is at index 0 and the paid bill D-9001
        // is at index 2 of the four rows.
        assertEquals("TABLE_BOOKING", rows.get(0).getBusinesssType());
        assertEquals("D-9001", rows.get(2).getTransactionId());
        // The bill amount arrives from the use case as readable text, not in its hidden form.
        assertEquals("420.00", rows.get(2).getBillAmount());
        assertEquals("Olive Terrace", rows.get(2).getOutletName());
    }

    @Test
    public void anOpenBillsTotalsAndTipsComeFromItsLines() {
        TxnRefRequest request = new TxnRefRequest();
        request.setTxnOid("9002");
        Resource resource = useCase.getDineItemDetails(request).blockingGet();

        // This call reports through the error slot, which carries the call's tag, rather than
        // through getStatus.
        assertEquals(ResultStatus.DINE_ITEM_DETAILS, resource.getError());
        OrderDetails bill = (OrderDetails) resource.getData();
        // 185.50 plus 10% service (18.55) plus 5% VAT on both (10.20) gives the net 214.25
        // asserted below.
        assertEquals("185.50", bill.getOrderAmount());
        assertEquals(18.55, bill.getServiceCharge(), 0.001);
        assertEquals(10.20, bill.getTax(), 0.001);
        assertEquals("214.25", bill.getNetAmount());
        assertEquals("0", bill.getEarnPoint()); // earned once paid, not before
        assertEquals("PAYMENT_INITIATED", bill.getOrderStatus());
        assertEquals(3, bill.getTipsValues().size());
    }

    @Test
    public void aBillsItemDetailsReplyIsReadAsItsOrderDetails() {
        JsonObject body = new JsonObject();
        body.addProperty("tax", 10.20);
        // The body holds only tax, which shows that parseSuccess maps the reply onto OrderDetails
        // and passes the given tag through.
        Resource resource = useCase.parseSuccess(retrofit2.Response.success(body), ResultStatus.ITEM_DETAILS);

        assertEquals(ResultStatus.ITEM_DETAILS, resource.getError());
        assertEquals(10.20, ((OrderDetails) resource.getData()).getTax(), 0.001);
    }

    @Test
    public void aVoidedBillShowsWhyAndABillThatIsNotVoidedIsRefused() {
        TxnOidHolder voided = new TxnOidHolder();
        voided.setTxnOid("8001");
        OrderInfo info = (OrderInfo) useCase.getVoidTransactionDetails(voided).blockingGet().getData();
        assertEquals("Order entered twice", info.getReasonToVoid());
        assertEquals("96.00", info.getTotalBillAmount());

        TxnOidHolder paid = new TxnOidHolder();
        paid.setTxnOid("9001");
        Resource refused = useCase.getVoidTransactionDetails(paid).blockingGet();
        // A bill that was not voided is refused, and here the data is a plain message string, not
        // the ErrorResponse that the other refusals carry.
        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
        assertEquals("Transaction is not voided", refused.getData());
    }

    @Test
    public void aBillPaidInFullWithPointsAndTipBecomesPaidAndEarnsItsPoints() {
        PointRequest block = new PointRequest();
        block.setOrderId("D-9002");
        block.setTxnOid("9002");
        block.setPoint("50");
        block.setRequestType("BLOCK");
        // The points must be blocked before getBillPayment will accept a points tender.
        assertEquals(ResultStatus.SUCCESS, useCase.getBlockPoint(block).blockingGet().getStatus());
        // bill 214.25 + tip 10.75: 50.00 in points, 175.00 at the outlet
        Resource paid = useCase.getBillPayment(payment("50", "175")).blockingGet();

        assertEquals(ResultStatus.SUCCESS, paid.getStatus());
        // After payment the table booking is still first, so the paid bill sits at index 1.
        DineTransaction row = list().get(1);
        assertEquals("D-9002", row.getTransactionId());
        assertEquals("PAYMENT_SUCCESS", row.getPaymentStatus());
        // 21 points are earned on the 214.25 net, and only now that the bill is paid, where before
        // payment the bill showed 0.
        assertEquals("21", row.getPointsEarned());
        // Sending the identical payment again is refused, so a bill can be paid once only.
        Resource again = useCase.getBillPayment(payment("50", "175")).blockingGet();
        assertEquals("Bill already paid", ((ErrorResponse) again.getData()).getErrorDetails().get(0).getDescription());
    }

    @Test
    public void cancellingAPaymentGivesTheBlockedPointsBack() {
        assertEquals(ResultStatus.SUCCESS, useCase.getBlockPoint(block("200")).blockingGet().getStatus());
        // The member's points are worth 240.00, so a second hold of 200.00 is refused while the
        // first 200.00 is still held.
        assertEquals(ResultStatus.FAIL_400, useCase.getBlockPoint(block("200")).blockingGet().getStatus());

        OrderTxnRequest cancel = new OrderTxnRequest();
        cancel.setOrderId("D-9002");
        cancel.setTxnOid("9002");
        Resource cancelled = useCase.cancelTransaction(cancel).blockingGet();

        assertEquals(ResultStatus.CANCEL_TRANSACTION, cancelled.getError());
        // Cancelling released the first hold, so the same 200.00 can now be blocked again.
        assertEquals(ResultStatus.SUCCESS, useCase.getBlockPoint(block("200")).blockingGet().getStatus());
    }

    /**
     * Builds a BLOCK request on bill D-9002 for the given amount.
     */
    private PointRequest block(String worth) {
        PointRequest block = new PointRequest();
        block.setOrderId("D-9002");
        block.setTxnOid("9002");
        block.setPoint(worth);
        block.setRequestType("BLOCK");
        return block;
    }

    @Test
    public void aPaymentShortOfTheBillAndTipIsRefused() {
        PaymentResponse payment = payment("50", "170");
        // Clearing the pay-at-outlet amount leaves only the tenders: 50 + 170 = 220, which is
        // short of 214.25 + 10.75 = 225.00.
        payment.setPayAtOutletAmount(null);
        Resource refused = useCase.getBillPayment(payment).blockingGet();

        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
        assertEquals("The payment does not cover the bill", ((ErrorResponse) refused.getData()).getErrorDetails().get(0).getDescription());
    }

    /**
     * Builds a payment for bill 9002 with a fixed 10.75 tip and two tenders, coded T8 and T1,
     * carrying the two amounts; the second amount is also set as the pay-at-outlet amount.
     */
    private PaymentResponse payment(String points, String atOutlet) {
        TenderDetail pointsTender = new TenderDetail();
        pointsTender.setCode("T8");
        pointsTender.setAmount(points);
        TenderDetail outletTender = new TenderDetail();
        outletTender.setCode("T1");
        outletTender.setAmount(atOutlet);
        PaymentResponse payment = new PaymentResponse();
        payment.setTxnOid("9002");
        payment.setTipsAmount("10.75");
        payment.setPayAtOutletAmount(atOutlet);
        payment.setTenderDetails(Arrays.asList(pointsTender, outletTender));
        return payment;
    }

    /**
     * Reads page 1 of the purchases again, so a test can see the state after its calls.
     */
    private List<DineTransaction> list() {
        PagedResponse page = new PagedResponse();
        page.setPageNo(1);
        return ((DineHistory) useCase.getDineTransactionList(page).blockingGet().getData()).getDineList();
    }

    @Test
    public void pointsCoveringPartOfTheBillLeaveTheRestOfTheirWorth() {
        PointsRedemption redemption = new PointsRedemption();
        redemption.setRedeemPointsWorth("100");
        Resource resource = useCase.checkDinePoint(redemption).blockingGet();

        assertEquals(ResultStatus.DINE_POINT_CHECK, resource.getError());
        PointsBalanceStatus status = (PointsBalanceStatus) resource.getData();
        assertEquals("SUCCESS", status.getStatus());
        // 2400 points are worth 240.00, so redeeming 100.00 of them leaves 140.00.
        assertEquals("140.00", status.getRemainingPointWorth());
    }

    @Test
    public void blockingMorePointsThanTheMemberHasIsRefusedWithTheServersError() {
        PointRequest request = new PointRequest();
        request.setOrderId("D-9002");
        request.setTxnOid("9002");
        request.setPoint("500");
        request.setRequestType("BLOCK");
        // A hold of 500 is more than the 240.00 the points are worth, so it is refused.
        Resource resource = useCase.getBlockPoint(request).blockingGet();

        assertEquals(ResultStatus.FAIL_400, resource.getStatus());
        assertEquals("Insufficient points", ((ErrorResponse) resource.getData()).getErrorDetails().get(0).getDescription());
    }

    /** The server's error, handed on as a Parcelable, keeps its details. */
    @Test
    public void aRefusalKeepsItsDetailsThroughAParcel() {
        Resource refused = useCase.getBlockPoint(block("500")).blockingGet();
        Parcel parcel = Parcel.obtain();
        ((ErrorResponse) refused.getData()).writeToParcel(parcel, 0);
        // The position is rewound to 0 so that createFromParcel reads from the first written byte.
        parcel.setDataPosition(0);
        ErrorResponse passed = ErrorResponse.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been read out of it.
        parcel.recycle();
        assertEquals("Insufficient points", passed.getErrorDetails().get(0).getDescription());
    }

    /** A payment request carries the card-saved flag and the status as given. */
    @Test
    public void aPaymentRequestSendsTheCardSavedFlagAndStatusAsGiven() {
        PaymentResponse payment = new PaymentResponse();
        payment.setIsCardSaved("true");
        payment.setPaymentStatus("PAYMENT_SUCCESS");
        // Gson serializes the request under its field names, and these are the values a request
        // would carry.
        JsonObject sent = new Gson().toJsonTree(payment).getAsJsonObject();
        // Each serialized value is passed through AppUtils.encrypt before it is compared.
        assertEquals("true", AppUtils.encrypt(sent.get("isCardSaved").getAsString()));
        assertEquals("PAYMENT_SUCCESS", AppUtils.encrypt(sent.get("paymentStatus").getAsString()));
    }
}
