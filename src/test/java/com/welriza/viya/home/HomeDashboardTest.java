/*
 * Calls HomeApiUseCase, HomeCacheUseCase and HomeListProcessor from Koin against the stub server.
 * The checks cover the banner list, the profile fetch and its cache, the coupon brand cache, an
 * expired session, marking a notification read and its refusal, and the row end marker. Every API
 * call yields a Resource: its status gives the outcome and its error field names the request, for
 * example BANNER_LIST or NOTIFICATION_STATUS, so tests assert both. setUp starts the server, fixes
 * the device id and signs in. tearDown resets the process state and then stops the server.
 */
package com.welriza.viya.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.Gson;
import com.welriza.viya.TestProcess;
import com.welriza.viya.booking.entity.UserProfile;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CouponBaseCourses;
import com.welriza.viya.content.model.ContentRef;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.Banner2;
import com.welriza.viya.coupon.model.BannerList;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.net.model.NotificationResponse;
import com.welriza.viya.home.usecase.HomeApiUseCase;
import com.welriza.viya.home.usecase.HomeCacheUseCase;
import com.welriza.viya.home.usecase.HomeListProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

/**
 * The dashboard's data: banner carousel, member summary and its cache, through the app's
 * own use cases and Koin definitions against the server replacement. The dashboard's screen is driven in
 * HomeShellTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        signIn("971501234567");
    }

    @After
    public void tearDown() {
        TestProcess.reset();
        server.stop();
    }

    /**
     * Splits the customer id into a three-character country code and the rest as the login id. For
     * example, "abc12345" becomes "abc" and "12345". An id shorter than three characters would
     * make substring throw.
     */
    private void signIn(String customerId) {
        String token = server.tokens().issue(customerId).get("access_token").getAsString();
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken("Bearer " + token);
        session.setCountryPhoneCode(customerId.substring(0, 3));
        session.setUserLoginId(customerId.substring(3));
        PreferenceStore.saveSession(session);
    }

    private static HomeApiUseCase api() {
        return KoinJavaComponent.get(HomeApiUseCase.class);
    }

    @Test
    public void bannerCarouselShowsTheRunningBannersInSequenceOrder() {
        // blockingGet waits for the use case's Single, so the result is ready on the next line
        // without any looper polling.
        Resource result = api().getBannerList().blockingGet();

        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        assertEquals(ResultStatus.BANNER_LIST, result.getError());
        List<String> names = new ArrayList<>();
        for (Banner2 banner : ((BannerList) result.getData()).getBannerList()) names.add(banner.getBannerName());
        // The expired "Summer golf" and the not yet started "Ramadan nights" are left out.
        assertEquals(java.util.Arrays.asList("Viya World", "Dine at Olive Terrace", "Spa week"), names);
    }

    @Test
    public void memberSummaryIsCachedUnderTheSessionsMobileNumber() {
        Resource result = api().getCustomerProfile().blockingGet();
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        assertEquals(ResultStatus.CUSTOMER_PROFILE, result.getError());
        UserProfile profile = (UserProfile) result.getData();
        assertEquals("Sara", AppUtils.encrypt(profile.getFirstName()));
        assertEquals("2", AppUtils.encrypt(profile.getNotificationCount()));
        assertEquals("X", AppUtils.encrypt(profile.getIsMember()));

        HomeCacheUseCase cache = KoinJavaComponent.get(HomeCacheUseCase.class);
        // saveProfile emits true once stored. loadCachedUser then reads the profile back, and the
        // point balance is checked only on the cached copy.
        assertTrue(cache.saveProfile(profile).blockingGet());
        UserProfile cached = (UserProfile) cache.loadCachedUser().blockingGet().getData();
        assertEquals("Sara", AppUtils.encrypt(cached.getFirstName()));
        assertEquals("2400", AppUtils.encrypt(cached.getPointBalance()));
    }

    @Test
    public void cachedCouponBrandsAreReadBackInTheAppLanguage() {
        // Gson builds the booking from JSON that has empty course and player-type lists and a
        // single brand.
        CouponBaseCourses booking = new Gson().fromJson(
                "{\"courseList\":[],\"playerTypeList\":[],\"brandList\":[{\"clubCode\":\"VGC\",\"clubName\":\"Viya Golf Club\"}]}", CouponBaseCourses.class);
        HomeCacheUseCase cache = KoinJavaComponent.get(HomeCacheUseCase.class);

        assertTrue(cache.saveCouponBooking(booking).blockingGet());

        assertEquals("VGC", booking.getBrandList().get(0).getClubCode());
        // The brands are read back through getHomeDbData rather than from the saved object. This
        // shows that saveCouponBooking wrote them to the store.
        List<ClubInfo> brands = cache.getHomeDbData().getBrands();
        assertEquals(1, brands.size());
        assertEquals("Viya Golf Club", brands.get(0).getClubName());
    }

    @Test
    public void expiredSessionIsReportedAsAuthFailureOfThatRequest() {
        // expireAll invalidates every token issued so far, including the one saved in setUp. The
        // next call comes back as a Resource rather than throwing.
        server.tokens().expireAll();

        Resource result = api().getBannerList().blockingGet();

        assertEquals(ResultStatus.AUTH_FAIL, result.getStatus());
        assertEquals(ResultStatus.BANNER_LIST, result.getError());
    }

    @Test
    public void readingAPushNotificationLowersTheUnreadCount() {
        ContentRef read = new Gson().fromJson("{\"contentId\":7001}", ContentRef.class);

        // With contentId 7001 the server marks that notification read, and the returned unread
        // count is 1, against 2 in the fetched profile.
        Resource result = api().updateNotificationStatus(read).blockingGet();

        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        assertEquals(ResultStatus.NOTIFICATION_STATUS, result.getError());
        assertEquals(1, ((NotificationResponse) result.getData()).getNotificationCount());
    }

    @Test
    public void refusedRequestCarriesTheServersMessage() {
        // An empty ContentRef has no contentId. The server's 400 refusal comes back as FAIL_400,
        // with the server's message as the data.
        Resource result = api().updateNotificationStatus(new ContentRef()).blockingGet();

        assertEquals(ResultStatus.FAIL_400, result.getStatus());
        assertEquals(ResultStatus.NOTIFICATION_STATUS, result.getError());
        assertEquals("contentId is required", result.getData());
    }

    @Test
    public void couponRowsEndWithOneExploreRow() {
        CouponDetails coupon = new CouponDetails();
        // appendEndMarker turns one coupon into two rows: the original with view type 106 and an
        // appended row with 107.
        List<CouponDetails> rows = new HomeListProcessor().appendEndMarker(Collections.singletonList(coupon));

        assertEquals(2, rows.size());
        assertEquals(Integer.valueOf(106), rows.get(0).getViewType());
        assertEquals(Integer.valueOf(107), rows.get(1).getViewType());
    }
}
