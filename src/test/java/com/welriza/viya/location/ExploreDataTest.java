/*
 * Tests the outlet use cases that Koin builds, against the stub server. It covers fetching and
 * caching the outlet list, mixing and searching it, redeemable lists, a single outlet's hours,
 * Parcel round trips of OutletInfo, filtering news, and an expired session. signIn starts the
 * server, fixes the device id, saves a Bearer token, and then takes OutletRemoteUseCase from Koin
 * into the remote field that every test uses. stop stops the server first and then resets the
 * process state. Results are Resource objects read synchronously with blockingGet.
 */
package com.welriza.viya.location;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.OutletCourseList;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.loyalty.model.CourseStoreSelection;
import com.welriza.viya.outlet.mapping.LocationsDbUseCase;
import com.welriza.viya.outlet.mapping.OutletListUseCase;
import com.welriza.viya.outlet.mapping.OutletRemoteUseCase;
import com.welriza.viya.outlet.model.EntityRecord;
import com.welriza.viya.outlet.model.NewsItem;
import com.welriza.viya.outlet.model.NewsUpdatesResponse;
import com.welriza.viya.outlet.model.ObjectRecord;
import com.welriza.viya.outlet.model.Outlet;
import com.welriza.viya.outlet.model.OutletInfo;
import com.welriza.viya.outlet.model.OutletListResponse;
import com.welriza.viya.outlet.result.OutletDetailModel;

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
 * The Explore tab's data through the use cases as Koin builds them, against the
 * server replacement, for a signed-in member. (The screens are driven in ExploreScreensTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreDataTest {
    private StubServer server;
    private OutletRemoteUseCase remote;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // Koin is asked for the use case only after the token is saved, so its first request
        // already runs under the signed-in session.
        remote = KoinJavaComponent.get(OutletRemoteUseCase.class);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    @Test
    public void partnersAreCachedAndSearchedByNameOrKeyword() {
        Resource fetched = remote.fetchOutletList().blockingGet();
        assertEquals(ResultStatus.OUTLET_LIST, fetched.getError());
        LocationsDbUseCase cache = KoinJavaComponent.get(LocationsDbUseCase.class);
        // persistOutletResponse emits true once stored. fetchCachedOutlets then reads back 3
        // outlets and 2 courses.
        assertEquals(true, cache.persistOutletResponse((OutletListResponse) fetched.getData()).blockingGet());

        OutletListResponse cached = (OutletListResponse) cache.fetchCachedOutlets().blockingGet().getData();
        assertEquals(3, cached.getOutletList().size());
        assertEquals(2, cached.getCourseList().size());
        OutletListUseCase lists = KoinJavaComponent.get(OutletListUseCase.class);
        // toMixedOutletModels merges the outlets and courses into one list of 5 rows, in the name
        // order asserted below.
        List<Outlet> all = lists.toMixedOutletModels(false, cached);
        assertEquals(Arrays.asList("Dunes Course", "Harbour Grill", "Olive Terrace", "Palm Course", "Pro Shop"), names(all));
        // a course row shows its brand and "city country"; an outlet row its merchant and address
        OutletDetailModel course = new OutletDetailModel(all.get(0));
        assertEquals("Viya Golf", course.getSubtitle().get());
        assertEquals("Dubai United Arab Emirates", course.getDetail().get());
        assertEquals("Marina Walk", new OutletDetailModel(all.get(2)).getDetail().get());
        // The search term "GRILL" finds a row whose name is in a different case. "mediterranean"
        // matches Olive Terrace even though the word is not in its name.
        assertEquals(Arrays.asList("Harbour Grill"), names(lists.filterByQuery(all, "GRILL")));
        assertEquals(Arrays.asList("Olive Terrace"), names(lists.filterByQuery(all, "mediterranean")));
    }

    @Test
    public void redeemableListsHoldOnlyTheNamedOutletsAndCourses() {
        // The selection names outlets 101 and 103 and course 502. The redeemable response holds
        // those outlets at positions 0 and 1 and that course, while the same selection through
        // fetchRedeemOutlets is tagged REDEEM_OUTLET.
        CourseStoreSelection selection = new CourseStoreSelection();
        selection.setStoreIds(Arrays.asList("101", "103"));
        selection.setCourseIds(Arrays.asList("502"));
        Resource redeemable = remote.fetchRedeemableOutlets(selection).blockingGet();
        assertEquals(ResultStatus.REDEEMABLE_OUTLET, redeemable.getError());
        OutletListResponse list = (OutletListResponse) redeemable.getData();
        assertEquals("Olive Terrace", list.getOutletList().get(0).getOutletName());
        assertEquals("Pro Shop", list.getOutletList().get(1).getOutletName());
        assertEquals("Palm Course", list.getCourseList().get(0).getCourseName());
        assertEquals(ResultStatus.REDEEM_OUTLET, remote.fetchRedeemOutlets(selection).blockingGet().getError());
    }

    @Test
    public void oneOutletWithItsHoursAndAnUnknownOneFails() {
        ObjectRecord record = new ObjectRecord();
        record.setOid("102");
        record.setType("DINE");
        OutletCourseList detail = (OutletCourseList) remote.fetchOutletCourseList(record).blockingGet().getData();
        assertEquals("Harbour Grill", detail.getOutletList().get(0).getOutletName());
        // open Monday to Friday: every day but today (given as the opening-hours text), Saturday and Sunday closed
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        boolean weekend = today == java.util.Calendar.SATURDAY || today == java.util.Calendar.SUNDAY;
        assertEquals(weekend ? 7 : 6, KoinJavaComponent.get(OutletListUseCase.class).buildHourItems(detail.getOutletList().get(0)).size());

        // The same record with an unknown oid comes back as FAIL_400, with the server's message as
        // its data.
        record.setOid("999");
        Resource unknown = remote.fetchOutletCourseList(record).blockingGet();
        assertEquals(ResultStatus.FAIL_400, unknown.getStatus());
        assertEquals("Store not found", unknown.getData());
    }

    /** An outlet handed on as a Parcelable (Book a table's argument, saved state) keeps its hours and booking times. */
    @Test
    public void anOutletKeepsItsHoursAndBookingTimesThroughAParcel() {
        OutletInfo passed = oliveHandedOnAsAParcel();
        // Index 6 holds Sunday, and its first timing still closes at 22:00 after the round trip.
        assertEquals("SUNDAY", passed.getBusinessHours().get(6).getDay());
        assertEquals("22:00", passed.getBusinessHours().get(6).getStoreTimings().get(0).getCloseTime());
        assertEquals("12:00", passed.getBookingStartTime());
        assertEquals("22:00", passed.getBookingEndTime());
    }

    /** Olive Terrace (outlet 101) as the server gives it, written to a Parcel and read back. */
    private OutletInfo oliveHandedOnAsAParcel() {
        // Fetches outlet 101 as a DINE record, writes it to a parcel, rewinds it to position 0 and
        // reads a new OutletInfo from it. The parcel is recycled once read.
        ObjectRecord record = new ObjectRecord();
        record.setOid("101");
        record.setType("DINE");
        OutletInfo olive = ((OutletCourseList) remote.fetchOutletCourseList(record).blockingGet().getData()).getOutletList().get(0);
        Parcel parcel = Parcel.obtain();
        olive.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        OutletInfo passed = OutletInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return passed;
    }

    /** While the session is encrypted, an outlet handed on as a Parcelable still gives its own id. */
    @Test
    public void anOutletKeepsItsIdThroughAParcelWhileTheSessionIsEncrypted() {
        // The flag is set before the fetch and the round trip, so both run with it on. The id must
        // still read "101".
        AppUtils.saveFlag(true);
        OutletInfo passed = oliveHandedOnAsAParcel();
        assertEquals("101", passed.getOutletOid());
    }

    @Test
    public void newsOfAPartnerShowsOnlyThoseBeingPublished() {
        EntityRecord record = new EntityRecord();
        record.setId("101");
        record.setType("OUTLET");
        NewsUpdatesResponse news = (NewsUpdatesResponse) remote.fetchPressReleases(record).blockingGet().getData();
        assertEquals(2, news.getNewsUpdates().size());
        // The server sends two news items for outlet 101, and filterActivePressReleases keeps only
        // one of them.
        List<NewsItem> shown = KoinJavaComponent.get(OutletListUseCase.class).filterActivePressReleases(news.getNewsUpdates());
        assertEquals(1, shown.size());
        assertEquals("Terrace reopens", shown.get(0).getNewsTitle());
    }

    @Test
    public void anExpiredSessionGivesAnAuthFailure() {
        // Once every token is expired, the outlet list fetch reports AUTH_FAIL instead of data.
        server.tokens().expireAll();
        Resource list = remote.fetchOutletList().blockingGet();
        assertEquals(ResultStatus.AUTH_FAIL, list.getStatus());
    }

    /**
     * Collects the outlet names in list order, so assertions can compare whole ordered lists.
     */
    private static List<String> names(List<Outlet> outlets) {
        String[] names = new String[outlets.size()];
        for (int i = 0; i < names.length; i++) names[i] = outlets.get(i).getOutletName();
        return Arrays.asList(names);
    }
}
