/*
 * Uses the same sign-in setup as CouponListTest, with a fixed ANDROID_ID and a server-issued
 * bearer token saved before the use case is taken from Koin. The tests cover the master filter
 * list and one filter's options, narrowing the offers list by option ids, redeeming a dine offer
 * only once, and a CouponDetails surviving a Parcel round trip.
 */
package com.welriza.viya.coupon;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.coupon.model.CouponStamp;
import com.welriza.viya.coupon.model.DineFilterResponse;
import com.welriza.viya.coupon.model.FilterCategory;
import com.welriza.viya.coupon.model.FilterCollection;
import com.welriza.viya.coupon.model.FilterOption;
import com.welriza.viya.coupon.model.FilterResponse;
import com.welriza.viya.coupon.model.FilterValue;
import com.welriza.viya.coupon.model.OfferSummary;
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
 * The dine offer filters through HomeApiUseCase as Koin builds it: the master list names each
 * filter's options path, which the filter screen fetches without its leading slash; an unknown
 * filter is a 400 with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DineOfferFilterTest {
    private StubServer server;
    private HomeApiUseCase home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        home = KoinJavaComponent.get(HomeApiUseCase.class);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    @Test
    public void eachFilterListsItsOptions() {
        Resource master = home.getMasterDineFilter().blockingGet();
        assertEquals(ResultStatus.SUCCESS, master.getStatus());
        List<FilterOption> filters = ((FilterResponse) master.getData()).getFilterList();
        assertEquals("Cuisine", filters.get(0).getFilterName());
        // The master list has two filters, with Cuisine first.
        assertEquals(2, filters.size());

        // substring(1) drops the leading slash of the apiUrl. With the slash, Retrofit would
        // resolve the path from the host root instead of the base url.
        Resource options = home.getDineSublist(filters.get(0).getApiUrl().substring(1)).blockingGet();
        assertEquals(ResultStatus.DINE_SUBLIST, options.getError());
        List<String> names = new ArrayList<>();
        for (FilterValue value : ((DineFilterResponse) options.getData()).getDineFilterList()) names.add(value.getName());
        // The options come back in the server's order.
        assertEquals(List.of("Arabic", "Italian", "Japanese"), names);

        // A filter id the server does not know gives FAIL_400, with its message as the data.
        Resource unknown = home.getDineSublist("api/ns/coupon/v1/dineFilter/9").blockingGet();
        assertEquals(ResultStatus.FAIL_400, unknown.getStatus());
        assertEquals("Filter not found", unknown.getData());
    }

    /**
     * Builds a request with a single Cuisine category holding the given option ids, and returns
     * the offers summary the server filtered by it.
     */
    private OfferSummary offers(List<String> cuisines) {
        FilterCategory cuisine = new FilterCategory();
        cuisine.setName("Cuisine");
        cuisine.setFilterItem(cuisines);
        FilterCollection request = new FilterCollection();
        request.setFilterList(List.of(cuisine));
        return (OfferSummary) home.getCouponListByRequest(request).blockingGet().getData();
    }

    @Test
    public void theOffersListKeepsThoseOfTheChosenOptions() {
        // With no ids chosen, both dine offers are kept.
        assertEquals(2, offers(List.of()).getCouponList().size());
        // Option 12 keeps only the pasta offer, and 13 matches none.
        OfferSummary italian = offers(List.of("12"));
        assertEquals(1, italian.getCouponList().size());
        assertEquals("Two pasta plates for one", italian.getCouponList().get(0).getCouponTitle());
        assertEquals(0, offers(List.of("13")).getCouponList().size());
    }

    @Test
    public void aDineOfferIsRedeemedOnceShowingItsCode() {
        // The detail of 602 comes from the banner detail call.
        assertEquals("Breakfast coffee on us", ((CouponDetails) home.getBannerCouponDetail("602").blockingGet().getData()).getCouponTitle());
        // Redeeming 601 returns a stamp carrying its code.
        Resource redeemed = home.getRedeemCouponDine("601").blockingGet();
        assertEquals(ResultStatus.REDEEM_COUPON_DINE, redeemed.getError());
        assertEquals("DINE-601", ((CouponStamp) redeemed.getData()).getCouponCode());
        // A second redemption of 601, this time through the banner redeem call, is refused with
        // the server's message. The once-only rule holds across both redeem calls.
        Resource again = home.getRedeemBannerCouponDine("601").blockingGet();
        assertEquals("You have already redeemed this offer", again.getData());
    }

    @Test
    public void aDineOfferKeepsItsIdTitleAndCodeThroughAParcel() {
        CouponDetails offer = (CouponDetails) home.getBannerCouponDetail("602").blockingGet().getData();
        // Writes into a fresh Parcel and rewinds to position 0, so CREATOR reads from the start.
        // Without the rewind, reading would begin after the written data.
        Parcel parcel = Parcel.obtain();
        offer.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CouponDetails passed = CouponDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("602", passed.getCouponId());
        assertEquals("Breakfast coffee on us", passed.getCouponTitle());
        assertEquals("DINE-602", passed.getCouponCode());
    }
}
