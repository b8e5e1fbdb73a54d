/*
 * Drives the member tee-time use case, resolved from Koin after a session token is stored, against
 * a stub server that keeps its state across calls within a test. The flow covers listing courses,
 * fetching tee times for a day, locking a slot and booking with the lock id. Helpers build each
 * request model and block for the single result, and teeTimes also checks the success marker and
 * flattens the reply to booking-time strings. Order matters: a lock hides its slot from later
 * searches, and the expiry test changes the server's lock length before it locks.
 */
package com.welriza.viya.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model2.TeeTimeDetails;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.TestProcess;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppUtils;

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
 * The member tee-time data layer (GolfRemoteUseCase over GolfRemoteApi) against the server
 * replacement: the course list, availability, the 60-second lock and the booking that the member
 * search / pick / confirm / book jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GolfRemoteUseCaseTest {
    /**
     * Every request uses this one day, so a lock made in a test shows up in that test's later
     * teeTimes calls.
     */
    private static final String DAY = "2026-12-20";
    private StubServer server;
    private GolfRemoteUseCase useCase;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // The header is built from the server's token_type, so the stored value carries whatever
        // scheme the server reports.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        useCase = KoinJavaComponent.get(GolfRemoteUseCase.class);
    }

    @After
    public void stop() {
        TestProcess.reset();
        server.stop();
    }

    /**
     * On success the use case puts an operation marker, GET_TEE_TIME, in the error field instead
     * of an error. A failed fetch therefore stops at this assertion before the cast to
     * BookingSummary.
     */
    private List<String> teeTimes(String courseId) {
        BookingDetails request = new BookingDetails();
        request.setCourseID(courseId);
        request.setBookingDate(DAY);
        request.setPax("2");
        request.setHoles("18");
        Resource resource = useCase.getTeeTime(request, "1", "ref").blockingGet();
        assertEquals(ResultStatus.GET_TEE_TIME, resource.getError());
        List<String> times = new ArrayList<>();
        for (TeeTimeDetails details : ((BookingSummary) resource.getData()).getTeeTimeDetailsList()) times.add(details.getBookingTime());
        return times;
    }

    /**
     * Course 501 and a party of two are fixed here. The Resource is returned unchecked so that
     * callers can assert either success or a 400.
     */
    private Resource lock(String time) {
        BookingModification request = new BookingModification();
        request.setCourseID("501");
        request.setBookingDate(DAY);
        request.setBookingTime(time);
        request.setPax("2");
        return useCase.lockTeeTime(request, "ref").blockingGet();
    }

    /**
     * Only the lock id is set, so a booking depends entirely on a lock taken earlier in the same
     * test.
     */
    private Resource book(String lockId) {
        LockPrice request = new LockPrice();
        request.setLockID(lockId);
        return useCase.bookTeeTime(request, "ref").blockingGet();
    }

    @Test
    public void memberSearchesLocksAndBooksATeeTime() {
        Resource list = useCase.getMemberList().blockingGet();
        assertEquals(ResultStatus.SUCCESS, list.getStatus());
        AppUtils.saveFlag(true); // the course ids travel hidden; the tee-time screens read them with the flag on
        assertEquals("501", ((AvailabilityResponse2) list.getData()).getCourseList().get(0).getCourseID());

        // The seed gives course 501 five slots. Locking 06:30 leaves four, so the next search no
        // longer lists it.
        assertEquals(5, teeTimes("501").size());
        Resource locked = lock("06:30");
        assertEquals(ResultStatus.SUCCESS, locked.getStatus());
        assertFalse(teeTimes("501").contains("06:30"));

        Resource booked = book(((SlotLock) locked.getData()).getLockID());
        assertEquals(ResultStatus.SUCCESS, booked.getStatus());
        // As with tee-time fetches, a successful booking reports its operation marker,
        // BOOK_TEE_TIME, in the error field.
        assertEquals(ResultStatus.BOOK_TEE_TIME, booked.getError());
        // After booking, the slot stays out of the search, just as it was while locked.
        assertFalse(teeTimes("501").contains("06:30"));
    }

    @Test
    public void aLockedSlotCannotBeLockedTwice() {
        assertEquals(ResultStatus.SUCCESS, lock("07:00").getStatus());
        Resource second = lock("07:00");
        // The second lock on the same slot is refused with a 400, and the server's reason is the
        // Resource's data.
        assertEquals(ResultStatus.FAIL_400, second.getStatus());
        assertEquals("This tee time is no longer available", second.getData());
    }

    @Test
    public void anExpiredLockFreesTheSlotAndCannotBook() {
        // This edits the server's live data before locking, so the new lock expires at once. The
        // slot then shows in the next search, and booking with the expired lock id fails with a
        // 400.
        server.data().getAsJsonObject("golf").addProperty("lockSeconds", 0);
        Resource locked = lock("07:30");
        assertTrue(teeTimes("501").contains("07:30"));
        Resource booked = book(((SlotLock) locked.getData()).getLockID());
        assertEquals(ResultStatus.FAIL_400, booked.getStatus());
    }

    @Test
    public void anUnknownCourseIsRefused() {
        BookingDetails request = new BookingDetails();
        request.setCourseID("999");
        request.setBookingDate(DAY);
        // Course 999 is not in the server data. The teeTimes helper is not used because it would
        // assert the success marker before the status could be checked.
        assertEquals(ResultStatus.FAIL_400, useCase.getTeeTime(request, "1", "ref").blockingGet().getStatus());
    }
}
