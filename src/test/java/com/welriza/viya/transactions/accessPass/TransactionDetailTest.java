/*
 * Checks transaction details fetched through the use cases and API service that Koin resolves,
 * against an in-process stub server. Before each test a fresh server issues a token for one
 * member, and that token is stored in the session. Each test then either asks for a web booking's
 * detail or creates an access-pass order and reads it back. It checks the returned Resource's
 * status, error field and typed data. The after hook stops the server and then resets the test
 * process.
 */
package com.welriza.viya.transactions.accessPass;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase;
import com.welriza.viya.accesspass.usecase.AccessPassTransactionRepoImpl;
import com.welriza.viya.accesspass.usecase.ApiService;
import com.welriza.viya.booking.model5.BookingDetails;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.model.coupon.CouponItem;
import com.welriza.viya.model.coupon.CouponOrder;
import com.welriza.viya.model.coupon.OrderSummary;
import com.welriza.viya.model.coupon.TransactionRef;
import com.welriza.viya.model.purchase.TransactionInfo;
import com.welriza.viya.usecase.transaction.CreateTransactionUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.StubServer;

/**
 * Transaction details (a web booking's detail, an access-pass order's detail) through the use cases
 * as Koin builds them, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailTest {
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Gives the Robolectric device a fixed Android ID before the session is read and saved.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        // The stub issues a token for member 971501234567, and the "Bearer " prefix is added to it
        // so the stored value is a complete bearer credential.
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    /**
     * Builds the request with CreateTransactionUseCase for the given id and the type "GOLF", sends
     * it through ApiService and blocks on the reactive result. The tests pass "GOLF" for the hotel
     * and experience ids too, so which detail comes back follows the id.
     */
    private Resource webDetail(String txnOid) {
        CreateTransactionUseCase requests = KoinJavaComponent.get(CreateTransactionUseCase.class);
        return KoinJavaComponent.get(ApiService.class).getWebTransDetail(requests.createRequest(txnOid, "GOLF")).blockingGet();
    }

    @Test
    public void aWebGolfBookingShowsItsCourseAndAmounts() {
        Resource result = webDetail("W7001");
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        // On success the error field carries the WEB_TRANS_DETAIL tag of the call rather than a
        // failure.
        assertEquals(ResultStatus.WEB_TRANS_DETAIL, result.getError());
        BookingDetails booking = (BookingDetails) result.getData();
        assertEquals("Dunes Course", booking.getGolfDetailsList().get(0).getCourseName());
        assertEquals("420.00", booking.getPaidAmount());
        assertEquals("W7001", booking.getTxnOid());
    }

    @Test
    public void aHotelBookingsGuestAndRoomPricesArriveHiddenAndAreRead() {
        BookingDetails booking = (BookingDetails) webDetail("W7002").getData();
        assertEquals("Omar", booking.getEstablismentDetails().getPrimaryGuest().getFirstName());
        assertEquals("800.00", booking.getEstablismentDetails().getRoomDetailsList().get(0).getRoomPrice());
        assertEquals("Desert safari", ((BookingDetails) webDetail("W7003").getData()).getExperienceDetails().getExperienceName());
    }

    @Test
    public void anotherMembersWebBookingIsNotShown() {
        // Hands W7001 to another member in the stub's data, so the signed-in member no longer owns
        // it. The server then answers with a 400 whose message is carried in data, not in the
        // error field.
        server.data().getAsJsonObject("webTransactions").getAsJsonObject("W7001").addProperty("owner", "971507654321");
        Resource result = webDetail("W7001");
        assertEquals(ResultStatus.FAIL_400, result.getStatus());
        assertEquals("Transaction not found", result.getData());
    }

    @Test
    public void anExpiredSessionGetsAnAuthFailure() {
        // Invalidates every token the stub has issued, including the one saved in setup, so the
        // call fails with AUTH_FAIL rather than FAIL_400.
        server.tokens().expireAll();
        assertEquals(ResultStatus.AUTH_FAIL, webDetail("W7001").getStatus());
    }

    @Test
    public void anAccessPassOrderShowsItsPassesAndStatus() {
        // The order holds a single pass, AP200, and the test sets its total and currency by hand.
        CouponItem item = new CouponItem();
        item.setCouponId("AP200");
        CouponOrder order = new CouponOrder();
        order.setAccessCouponList(Collections.singletonList(item));
        order.setTotalPrice("250");
        order.setCurrencyCode("AED");
        Resource added = KoinJavaComponent.get(AccessPassRemoteUseCase.class).addTransaction(order).blockingGet();
        // The add call returns the transaction id that the server assigned, and the detail lookup
        // below needs that id.
        TransactionInfo info = (TransactionInfo) added.getData();

        TransactionRef ref = new TransactionRef();
        ref.setTxnOid(info.getTxnOid());
        Resource result = KoinJavaComponent.get(AccessPassTransactionRepoImpl.class).fetchDetail(ref).blockingGet();
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        OrderSummary summary = (OrderSummary) result.getData();
        // The order id is the transaction id with an "AP-" prefix: an id of 42 is shown as
        // "AP-42".
        assertEquals("AP-" + info.getTxnOid(), summary.getOrderId());
        assertEquals("250", summary.getOrderAmount());
        // The pass name is not set by the test; it comes from the stub's record for AP200.
        assertEquals("Gym monthly pass", summary.getAccessPassDetails().get(0).getPassName());
    }
}
