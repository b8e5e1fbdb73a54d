/*
 * Exercises the access-pass use cases over the stub server, blocking on each call's single
 * Resource and checking its status, error tag and data. Before each test a fixed device id and a
 * bearer token the stub issues for 971501234567 are saved into the session, and only then are the
 * use cases fetched from Koin. Pass state such as check-in flags, shares and orders lives in the
 * stub server, which each test starts anew. After each test the server stops and the process
 * statics are reset, so no session, database or Koin carries into the next test.
 */
package com.welriza.viya.accesspass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.accesspass.usecase.AccessPassCacheStore;
import com.welriza.viya.accesspass.usecase.AccessPassLocalStore;
import com.welriza.viya.cartpass.model.CartPassDetails;
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.model.coupon.CouponItem;
import com.welriza.viya.model.coupon.CouponOrder;
import com.welriza.viya.model.coupon.CouponReference;
import com.welriza.viya.model.coupon.PaymentDetails;
import com.welriza.viya.model.purchase.TransactionInfo;
import com.welriza.viya.model.purchase.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import com.wasl.viya.app.R;

import stubs.server.StubServer;

/**
 * A member's access pass (pass detail, check-in, share with a registered number) through the
 * use cases as Koin builds them, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessPassTest {
    private StubServer server;
    private AccessPassRemoteUseCase remote;
    private AccessPassCacheStore store;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        // The token the stub issued is stored with a "Bearer " prefix and saved back into the
        // session.
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        remote = KoinJavaComponent.get(AccessPassRemoteUseCase.class);
        store = KoinJavaComponent.get(AccessPassCacheStore.class);
    }

    @After
    public void stop() {
        // The server stops before the reset, which closes the database and stops Koin so that the
        // next test's Application can start it again.
        server.stop();
        TestProcess.reset();
    }

    private CouponDetails detail(String id) {
        CouponReference ref = new CouponReference();
        ref.setCouponId(id);
        // Any status other than SUCCESS fails the test here, so callers only ever receive a
        // successful detail already cast to CouponDetails.
        Resource result = remote.getCouponDetail(ref).blockingGet();
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        return (CouponDetails) result.getData();
    }

    @Test
    public void aPassIsCheckedInOnceUntilItIsCheckedOut() {
        CouponDetails pass = detail("AP100");
        assertFalse(pass.isCheckedIn());
        Resource first = remote.checkIn(store.buildPassRequest(pass, 0, null)).blockingGet();
        assertEquals(ResultStatus.SUCCESS, first.getStatus());
        // On success the error slot carries the tag of the call (CHECK_IN), not a failure; refused
        // calls carry their call's tag too.
        assertEquals(ResultStatus.CHECK_IN, first.getError());
        assertTrue(detail("AP100").isCheckedIn());

        // The request is rebuilt from the pass fetched before check-in, but the server holds the
        // checked-in state and answers 400 with its message as data.
        Resource again = remote.checkIn(store.buildPassRequest(pass, 0, null)).blockingGet();
        assertEquals(ResultStatus.FAIL_400, again.getStatus());
        assertEquals("The pass is already checked in", again.getData());
    }

    @Test
    public void aPassIsSharedWithARegisteredNumberOnly() {
        CouponDetails pass = detail("AP100");
        // 971509999999 is a number the stub does not know, so it is refused; 971507654321 is known
        // and comes back as a UserProfile that the share request is built from.
        Resource unknown = remote.registerNumber(store.buildPhoneNumberRequest("971509999999", pass.getCouponId())).blockingGet();
        assertEquals(ResultStatus.FAIL_400, unknown.getStatus());

        Resource known = remote.registerNumber(store.buildPhoneNumberRequest("971507654321", pass.getCouponId())).blockingGet();
        assertEquals(ResultStatus.SUCCESS, known.getStatus());
        UserProfile friend = (UserProfile) known.getData();
        Resource shared = remote.confirmSharePass(store.buildRegisteredNumberRequest(pass, friend)).blockingGet();
        assertEquals(ResultStatus.SUCCESS, shared.getStatus());
        assertEquals(ResultStatus.CONFIRM_SHARE_PASS, shared.getError());
    }

    @Test
    public void aPassOnSaleIsShownWithItsPurchaseTypes() {
        // "501" is a pass on sale, read through the same detail call as the member's own passes.
        CouponDetails pass = detail("501");
        assertEquals("RELAX", pass.getCouponCategory());
        assertTrue(pass.isPurchasable());
        assertEquals(2, pass.getPurchaseType().size());
        assertEquals("150", pass.getPurchaseType().get(0).getAmount());
        assertEquals("401", pass.getStoreBean().get(0).getOutletOid());
    }

    @Test
    public void anotherMembersPassIsNotShown() {
        CouponReference ref = new CouponReference();
        ref.setCouponId("AP200");
        // AP200 is not held by the signed-in member until bought, so its detail is refused and
        // tagged COUPON_DETAIL.
        Resource result = remote.getCouponDetail(ref).blockingGet();
        assertEquals(ResultStatus.FAIL_400, result.getStatus());
        assertEquals(ResultStatus.COUPON_DETAIL, result.getError());
    }

    private String order(String couponId) {
        CouponItem item = new CouponItem();
        item.setCouponId(couponId);
        item.setQuantity("1");
        CouponOrder order = new CouponOrder();
        order.setAccessCouponList(Collections.singletonList(item));
        Resource added = remote.addTransaction(order).blockingGet();
        assertEquals(ResultStatus.SUCCESS, added.getStatus());
        // A one-item order with quantity "1" returns its transaction oid, which identifies the
        // order when it is paid.
        return ((TransactionInfo) added.getData()).getTxnOid();
    }

    private Resource pay(String txnOid, String status) {
        PaymentDetails payment = new PaymentDetails();
        payment.setTxnOid(txnOid);
        payment.setPaymentStatus(status);
        return remote.purchaseCoupon(payment).blockingGet();
    }

    @Test
    public void aBoughtPassIsTheMembersOnlyOnceItsOrderIsPaid() {
        String unpaid = order("AP200");
        // A FAILED payment is refused, and the same transaction cannot afterwards be paid with
        // SUCCESS either.
        Resource failed = pay(unpaid, "FAILED");
        assertEquals(ResultStatus.FAIL_400, failed.getStatus());
        assertEquals(ResultStatus.COUPON_PURCHASE_PAY, failed.getError());
        assertEquals(ResultStatus.FAIL_400, pay(unpaid, "SUCCESS").getStatus());

        String paid = order("AP200");
        assertEquals(ResultStatus.SUCCESS, pay(paid, "SUCCESS").getStatus());
        // A bought pass's id is the coupon id, "-" and the paid transaction oid, for example
        // "AP200-" + paid; the unpaid order's id gives no pass.
        assertEquals("Gym monthly pass", detail("AP200-" + paid).getCouponTitle());
        CouponReference notBought = new CouponReference();
        notBought.setCouponId("AP200-" + unpaid);
        assertEquals(ResultStatus.FAIL_400, remote.getCouponDetail(notBought).blockingGet().getStatus());
    }

    private static CartPassDetails cartPass(int id, boolean picked) {
        // Only the id and the picked flag vary; price 150.0, currency "AED" and the other fields
        // are fixed for every cart pass.
        return new CartPassDetails(id, "Pass " + id, null, "1", "DAY", 150.0, 1, "AED", true, 0, new ArrayList<>(), false, picked);
    }

    /** Share: of two passes in the cart the member picks the first; proceeding marks that one, not the other, to share. */
    @Test
    public void theFirstOfTwoPickedPassesIsMarkedToShare() {
        // The picks come from the shown list, where only pass 11 is picked, while the cart list
        // starts with both passes unpicked.
        ArrayList<CartPassDetails> shown = new ArrayList<>(Arrays.asList(cartPass(11, true), cartPass(12, false)));
        ArrayList<CartPassDetails> cart = new ArrayList<>(Arrays.asList(cartPass(11, false), cartPass(12, false)));
        List<CartPassDetails> marked = KoinJavaComponent.get(AccessPassLocalStore.class)
                .filterCartItems(shown, cart, ViyaApp.getInstance().getString(R.string.proceed));
        assertTrue(marked.get(0).isPassShareable());
        assertFalse(marked.get(1).isPassShareable());
    }
}
