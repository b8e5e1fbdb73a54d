/*
 * Runs MembershipRenewalUseCase calls against StubServer for a logged-in customer. Each call's
 * Resource is checked for its status, the ResultStatus in getError that names the call, and its
 * typed data. Each test logs in through logIn with its own customer, so the server is started
 * inside the test and stopped with Koin by @After. Calls within one test change what later calls
 * return: declining and paying change renewalStatus, and addTransaction opens what payRenewal
 * needs.
 */
package com.welriza.viya.carplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.entity.CancellationReasons;
import com.welriza.viya.booking.entity.ContractResponse;
import com.welriza.viya.booking.entity.ContractResponse2;
import com.welriza.viya.booking.entity.MembershipInfo2;
import com.welriza.viya.booking.entity.RenewalContractResponse;
import com.welriza.viya.booking.entity.SecureData;
import com.welriza.viya.booking.entity.TimedMessage;
import com.welriza.viya.booking.entity.TransactionInfo;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq;
import com.welriza.viya.profile.data.model.request.RequestDataReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The membership renewal calls (MembershipRenewalUseCase) against the server replacement: the
 * status the renewal screens start from, both contracts, the cancellation reasons, declining with
 * feedback and a category change request (member 971501234567; 971507654321 is no member).
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipRenewalUseCaseTest {
    private StubServer server;

    private MembershipRenewalUseCase logIn(String customer) throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue(customer);
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        return KoinJavaComponent.get(MembershipRenewalUseCase.class);
    }

    /**
     * Relies on logIn having run; every test here calls it first, so server is set.
     */
    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    private static ChangeCategoryReq form(String json) {
        // Wraps a JSON form body, passed through AppUtils.decrypt, in the request type that both
        // changeCategory and discontinueRenewal take.
        return new ChangeCategoryReq(AppUtils.decrypt(json));
    }

    @Test
    public void statusAndBothContractsOfAMember() throws Exception {
        MembershipRenewalUseCase renewal = logIn("971501234567");

        // For a member who has not declined, the status data is a MembershipInfo2 with popup on
        // and discontinue off.
        Resource status = renewal.renewalStatus().blockingGet();
        assertEquals(ResultStatus.MEMBERSHIP_RENEWAL_STATUS, status.getError());
        MembershipInfo2 info = (MembershipInfo2) status.getData();
        assertEquals("Sara Khan", info.getMemberName());
        assertEquals(Boolean.TRUE, info.isPopup());
        assertEquals(Boolean.FALSE, info.isDiscontinue());

        ContractResponse current = (ContractResponse) renewal.currentContract().blockingGet().getData();
        assertEquals("20241001", current.getContractNo());
        assertEquals(1, current.getGetSapContractList().size());

        // The renewal contract's two installments match its "2 installments" text.
        RenewalContractResponse next = (RenewalContractResponse) renewal.membershipContractDetails().blockingGet().getData();
        assertEquals("20251001", next.getRenewcontractNo());
        assertEquals("2 installments", next.getInstallment());
        assertEquals(2, next.getGetInstallmentsList().size());
    }

    @Test
    public void decliningWithFeedbackIsKeptAndTheRenewalIsNoLongerOffered() throws Exception {
        MembershipRenewalUseCase renewal = logIn("971501234567");
        // Three reasons come back, and the first title is sent as the decline reason.
        CancellationReasons reasons = (CancellationReasons) renewal.cancelReasonList().blockingGet().getData();
        assertEquals(3, reasons.getReasonTitle().size());

        // The form carries numeric ratings and a free comment, and the reply's TimedMessage holds
        // the thank-you text.
        Resource declined = renewal.discontinueRenewal(form("{\"reason\":\"" + reasons.getReasonTitle().get(0)
                + "\",\"membershipExp\":2,\"recommendGuest\":1,\"futureGuest\":1,\"comments\":\"Moving abroad\"}")).blockingGet();

        assertEquals(ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE, declined.getError());
        assertEquals("Thank you for your feedback", ((TimedMessage) declined.getData()).getMessage());
        // Reading the status again shows the decline was kept: discontinue is now true and popup
        // false.
        MembershipInfo2 info = (MembershipInfo2) renewal.renewalStatus().blockingGet().getData();
        assertTrue(info.isDiscontinue());
        assertFalse(info.isPopup());
    }

    @Test
    public void aCategoryChangeNeedsAComment() throws Exception {
        MembershipRenewalUseCase renewal = logIn("971501234567");

        // A comment of a single space is refused with FAIL_400, with the server's message as data,
        // so a whitespace-only comment counts as missing.
        Resource refused = renewal.changeCategory(form("{\"comments\":\" \",\"timeStamp\":1}")).blockingGet();
        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
        assertEquals("Please enter your comments", refused.getData());

        // With a real comment the call succeeds and is tagged MEMBERSHIP_CHANGE_CATEGORY.
        Resource sent = renewal.changeCategory(form("{\"comments\":\"Individual please\",\"timeStamp\":1}")).blockingGet();
        assertEquals(ResultStatus.SUCCESS, sent.getStatus());
        assertEquals(ResultStatus.MEMBERSHIP_CHANGE_CATEGORY, sent.getError());
    }

    @Test
    public void aNonMemberHasNoRenewal() throws Exception {
        // This customer has no membership, so the data is the server's message string rather than
        // a MembershipInfo2.
        MembershipRenewalUseCase renewal = logIn("971507654321");

        Resource status = renewal.renewalStatus().blockingGet();

        assertEquals(ResultStatus.FAIL_400, status.getStatus());
        assertEquals("No membership found", status.getData());
    }

    @Test
    public void theUpcomingContractOffersInstallmentsAndSavedCardsAndATransactionIsOpened() throws Exception {
        MembershipRenewalUseCase renewal = logIn("971501234567");

        // The upcoming contract carries two installment lists, with 4 and 2 entries, and the
        // member's saved cards, the first of them a VISA.
        Resource upcoming = renewal.upcomingContract().blockingGet();
        assertEquals(ResultStatus.UPCOMING_CONTRACT, upcoming.getError());
        ContractResponse2 contract = (ContractResponse2) upcoming.getData();
        assertEquals("20251001", contract.getRenewContractNo());
        assertEquals(4, contract.getInstallmentsList().size());
        assertEquals(2, contract.getInstallments2List().size());
        assertEquals("VISA", contract.getCards().get(0).getCardType());

        RequestDataReq request = new RequestDataReq();
        // The request names the contract and an installment count of 2. The reply's
        // TransactionInfo carries the transaction id and the outlet id.
        request.setRequestData(AppUtils.decrypt("{\"contractNo\":\"20251001\",\"installment\":2}"));
        Resource added = renewal.addTransaction(request).blockingGet();
        assertEquals(ResultStatus.ADD_TRANSACTION, added.getError());
        TransactionInfo txn = (TransactionInfo) added.getData();
        assertEquals("RN-5001", txn.getTransactionId());
        assertEquals("VIYA-CLUB", txn.getOutletId());
    }

    @Test
    public void payingTheOpenTransactionRenewsTheMembership() throws Exception {
        MembershipRenewalUseCase renewal = logIn("971501234567");
        RequestDataReq request = new RequestDataReq();
        request.setRequestData(AppUtils.decrypt("{\"contractNo\":\"20251001\"}"));
        // Paying before any transaction is open is refused with FAIL_400, so addTransaction has to
        // come first.
        assertEquals(ResultStatus.FAIL_400, renewal.payRenewal(request).blockingGet().getStatus());

        renewal.addTransaction(request).blockingGet();
        // The same request object is reused for the payment, now carrying the payment result.
        request.setRequestData("{\"contractNo\":\"20251001\",\"paymentStatus\":\"PAYMENT_SUCCESS\"}");
        Resource paid = renewal.payRenewal(request).blockingGet();

        assertEquals(ResultStatus.PAY, paid.getError());
        // The payment reply's secure data includes the transaction id opened above, and the status
        // afterwards shows the membership renewed.
        assertTrue(((SecureData) paid.getData()).getData().contains("RN-5001"));
        MembershipInfo2 info = (MembershipInfo2) renewal.renewalStatus().blockingGet().getData();
        assertTrue(info.isRenewed());
        assertEquals(ResultStatus.UPDATE_CARD_PAY, renewal.updateCardPay(request).blockingGet().getError());
    }
}
