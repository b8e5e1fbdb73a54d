/*
 * Calls the HomeApiUseCase methods for the offer tabs, My passes and vouchers, and checks each
 * Resource's status, its data and the ResultStatus kept in its error field. Before each test the
 * StubServer starts, ANDROID_ID is set, and a bearer token the server issued for 971501234567 is
 * saved in the session. After each test the server stops and TestProcess.reset runs.
 */
package com.welriza.viya.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.coupon.model.OfferSummary;
import com.welriza.viya.coupon.model.Voucher;
import com.welriza.viya.coupon.model.VoucherList;
import com.welriza.viya.home.usecase.HomeApiUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The Relax/Experience offer tabs and My passes through HomeApiUseCase as Koin builds
 * it, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    private StubServer server;
    private HomeApiUseCase home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        // The server issues tokens for the number, and the access_token is stored with the Bearer
        // prefix in front.
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // The use case is fetched from Koin after the session is saved, so it is built as the app
        // builds it.
        home = KoinJavaComponent.get(HomeApiUseCase.class);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    /**
     * Collects the titles in list order, so a whole list can be compared with List.of.
     */
    private static List<String> titles(List<CouponDetails> coupons) {
        List<String> titles = new ArrayList<>();
        for (CouponDetails coupon : coupons) titles.add(coupon.getCouponTitle());
        return titles;
    }

    @Test
    public void aCategoryListsItsPassesOnSale() {
        Resource relax = home.getCouponList("RELAX").blockingGet();
        assertEquals(ResultStatus.SUCCESS, relax.getStatus());
        // On success the error field carries the kind of call, here COUPON_LIST, and that field is
        // how responses are told apart.
        assertEquals(ResultStatus.COUPON_LIST, relax.getError());
        OfferSummary offers = (OfferSummary) relax.getData();
        assertEquals(List.of("Spa day pass"), titles(offers.getCouponList()));
        // The same pass shows in both the coupon list and the pass list of the RELAX summary.
        assertEquals(List.of("Spa day pass"), titles(offers.getPassList()));

        OfferSummary experience = (OfferSummary) home.getCouponList("EXPERIENCE").blockingGet().getData();
        // EXPERIENCE has nothing on sale. isEmpty would throw on null, so the list must be present
        // and empty.
        assertTrue(experience.getCouponList().isEmpty());
    }

    @Test
    public void myPassesListOnlyTheMembersOwnPasses() {
        Resource mine = home.getMyPasses().blockingGet();
        assertEquals(ResultStatus.SUCCESS, mine.getStatus());
        assertEquals(ResultStatus.MY_PASSES, mine.getError());
        // Only the member's own pass comes back, not the one on sale in the RELAX tab.
        assertEquals(List.of("Beach club day pass"), titles(((OfferSummary) mine.getData()).getCouponList()));
    }

    @Test
    public void myVouchersListTheMembersOwnAndOneOpensByItsId() {
        // Exactly one voucher belongs to the member, and its id from the list is what opens the
        // detail.
        List<Voucher> vouchers = ((VoucherList) home.getVoucherList().blockingGet().getData()).getVoucherList();
        assertEquals(1, vouchers.size());
        Resource detail = home.getVoucherCoupon(vouchers.get(0).getVoucherId()).blockingGet();
        assertEquals(ResultStatus.VOUCHER_COUPON_API, detail.getError());
        // The detail is a Voucher whose code is VCH-900.
        assertEquals("VCH-900", ((Voucher) detail.getData()).getVoucherCode());
        // An unknown id gives the server's message as the data instead of a Voucher.
        assertEquals("Voucher not found", home.getVoucherCoupon("V901").blockingGet().getData());
    }
}
