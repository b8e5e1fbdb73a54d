/*
 * Checks that the home use case, resolved from Koin once a signed-in session is stored, fetches
 * non-member coupon details from a local stub server. It also checks that both a found and a
 * missing coupon come back as a Resource. Setup starts the server, fixes the device id, stores a
 * token the server issued and only then resolves the use case. Teardown stops the server and
 * resets process-wide state, so each test starts fresh.
 */
package com.welriza.viya.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.booking.model2.CouponBaseCourses;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.home.usecase.HomeApiUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * "Redeem offer" on a golf coupon through HomeApiUseCase as Koin builds it: the coupon
 * (seed golf.couponDetails.G1) gives the courses it is redeemed on, its dates and a transaction
 * reference; an unknown coupon is a 400 with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GolfCouponCoursesTest {
    private StubServer server;
    private HomeApiUseCase home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        // The session holds the whole header value, so the scheme prefix is added here by hand.
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // This is resolved only after the session is saved, so the use case is obtained with the
        // token already stored.
        home = KoinJavaComponent.get(HomeApiUseCase.class);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    @Test
    public void aCouponGivesTheCoursesItIsRedeemedOn() {
        // blockingGet waits for the single result, so the assertions below run in order on the
        // test thread.
        Resource found = home.getNonMemberCouponDetails("G1", "NONMEMBER").blockingGet();
        assertEquals(ResultStatus.SUCCESS, found.getStatus());
        CouponBaseCourses courses = (CouponBaseCourses) found.getData();
        assertEquals(1, courses.getCourseList().size());
        assertEquals("Dunes Course", courses.getCourseList().get(0).getCourseName());
        assertEquals("G1", courses.getCouponDetails().getCouponId());
        assertEquals("2027-12-31 23:59:59", courses.getCouponDetails().getCouponExpiryDate());
        // Only non-emptiness is checked, since the test data does not fix the reference's value.
        assertTrue(!courses.getTransactionUniqueRef().isEmpty());

        Resource unknown = home.getNonMemberCouponDetails("G9", "NONMEMBER").blockingGet();
        // On failure the Resource's data holds the server's message string rather than a model, so
        // the next line compares it to a string.
        assertEquals(ResultStatus.FAIL_400, unknown.getStatus());
        assertEquals("Coupon not found", unknown.getData());
    }
}
