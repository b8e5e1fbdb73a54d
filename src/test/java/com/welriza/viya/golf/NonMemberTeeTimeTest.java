/*
 * Runs the non-member tee-time use case against a local stub server, with a session that is signed
 * in. Each test searches, locks, books, releases or cart-checks tee times on course 501 for one
 * fixed day. It reads the server's state back through further searches: a lock or a booking
 * removes a time from the results, while a release or a failed lock leaves it there. The helpers
 * build the request models, and every call is made synchronously with blockingGet.
 */
package com.welriza.viya.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.TestProcess;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingRequest;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.BookingDetails2;
import com.welriza.viya.booking.model2.BookingModification;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.BookingResult;
import com.welriza.viya.booking.model2.CourseBooking;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.booking.model2.PlayerDetail;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.ErrorResponse;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.golf.booking.model.GolfBookingRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

/**
 * The non-member tee-time data layer (TeeTimeUseCase2 over GolfRemoteApi's nonmember paths) against
 * the server replacement: the search, the lock of the picked tee times, the booking and its payment
 * rule, the release and the cart check that the non-member jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NonMemberTeeTimeTest {
    /**
     * The single day that every request uses, so searches, locks and bookings all hit the same
     * slots on the stub server.
     */
    private static final String DAY = "2026-12-20";
    private StubServer server;
    private TeeTimeUseCase2 useCase;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        // Gives the emulated device a fixed Android ID before the session is stored and before the
        // use case is taken from Koin.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // The stored access token is the token type, a space, then the token itself, exactly as
        // the stub server issued them.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // The use case is fetched only after the session is saved, so it is obtained once the
        // login state exists.
        useCase = KoinJavaComponent.get(TeeTimeUseCase2.class);
    }

    @After
    public void stop() {
        TestProcess.reset();
        server.stop();
    }

    /**
     * Searches one course for the day, from the given time, for two players over 18 holes. It
     * flattens every returned course's offered times into one list and keeps any duplicates.
     */
    private List<String> teeTimes(String courseId, String from) {
        BookingRequest request = new BookingRequest();
        request.setCourseID(courseId);
        request.setBookingDate(DAY);
        request.setBookingTime(from);
        request.setPax("2");
        request.setHoles("18");
        BookingBatch batch = new BookingBatch();
        batch.setBookingReqModels(Collections.singletonList(request));
        Resource resource = useCase.getTeeTime(batch, "ref").blockingGet();
        // The use case puts the operation's tag in the error field even on success (booking below
        // shows SUCCESS status with the BOOK_TEE_TIME tag), so this checks that the search call
        // ran.
        assertEquals(ResultStatus.GET_TEE_TIME, resource.getError());
        List<String> times = new ArrayList<>();
        for (CourseBooking course : ((AvailabilityResponse) resource.getData()).getAvailability()) {
            for (DealDetail deal : course.getTimesAvail()) times.add(deal.getBookingTime());
        }
        return times;
    }

    /** Locks the tee times for two players of this player type (1 Member, free; 2 Guest, 350 AED; null: players not named). */
    private Resource lock(String type, String... times) {
        List<BookingDetails2> bookings = new ArrayList<>();
        for (String time : times) {
            BookingDetails2 booking = new BookingDetails2();
            booking.setCourseID("501");
            booking.setBookingDate(DAY);
            booking.setBookingTime(time);
            booking.setPax("2");
            List<PlayerDetail> players = new ArrayList<>();
            for (String name : new String[]{"Omar", "Rami"}) {
                PlayerDetail player = new PlayerDetail();
                player.setPlayerTypeID(type);
                player.setPlayerFName(name);
                players.add(player);
            }
            // Players are built on every pass but attached only when the type is not null, so a
            // null type sends a lock with no player details.
            if (type != null) booking.setPaxDetails(players);
            bookings.add(booking);
        }
        BookingModification2 request = new BookingModification2();
        request.setBookingDetails(bookings);
        // All the given times go into one request, so a single lock call covers them together.
        return useCase.lockTeeTime(request, "ref").blockingGet();
    }

    private Resource book(Resource locked, String cardAmount) {
        PaymentDetails request = new PaymentDetails();
        // Pays for every lock id the lock returned; the card amount is sent as text, and the order
        // reference is fixed.
        request.setLockId(((BookingResult) locked.getData()).getLockIds());
        request.setCardAmount(cardAmount);
        request.setOrderReferenceId("ORDER-1");
        return useCase.bookTeeTime(request, "ref").blockingGet();
    }

    @Test
    public void nonMemberSearchesLocksAndBooksTeeTimes() {
        // Five times from 06:00 and three from 07:00 means the offered times are 06:00, 06:30,
        // 07:00, 07:30 and 08:00.
        assertEquals(5, teeTimes("501", "06:00").size());
        assertEquals(3, teeTimes("501", "07:00").size());

        // Player type 1 costs nothing, so booking it below with 0 on card is accepted.
        Resource locked = lock("1", "06:30", "07:00");
        assertEquals(ResultStatus.LOCK_TEE_TIME, locked.getError());
        assertEquals(2, ((BookingResult) locked.getData()).getLockIds().size());
        // A locked time leaves the search at once, before any booking is made.
        assertFalse(teeTimes("501", "06:00").contains("06:30"));

        Resource booked = book(locked, "0");
        assertEquals(ResultStatus.SUCCESS, booked.getStatus());
        assertEquals(ResultStatus.BOOK_TEE_TIME, booked.getError());
        // Booking keeps both times out of the search: five minus 06:30 and 07:00 leaves three.
        assertEquals(3, teeTimes("501", "06:00").size());
    }

    /** Two guests' green fees (700 AED) are not paid by an amount on card without a paid order, nor by asking nothing on card. */
    @Test
    public void greenFeesWithoutAPaidOrderAreNotBooked() {
        Resource locked = lock("2", "07:30");
        // The same lock is reused for the second attempt below, because the first refusal leaves
        // it in place.
        Resource booked = book(locked, "350");
        assertEquals(ResultStatus.FAIL_400, booked.getStatus());
        // On a payment refusal the data holds an ErrorResponse carrying the server's message.
        assertEquals("Payment not received", ((ErrorResponse) booked.getData()).getMessage());
        assertEquals(ResultStatus.FAIL_400, book(locked, "0").getStatus());

        SlotLockRequest release = new SlotLockRequest();
        release.setLockIDs(((BookingResult) locked.getData()).getLockIds());
        // The release uses the same lock ids, and the search afterwards shows the time is free
        // again.
        assertEquals(ResultStatus.UNLOCK_TEE_TIME, useCase.unlockTeeTime(release, "ref").blockingGet().getError());
        assertTrue(teeTimes("501", "06:00").contains("07:30"));
    }

    /** A tee time offered at 300 AED against its 350 AED rack rate is 50 AED off (the non-member payment's saving). */
    @Test
    public void aTeeTimeOfferedBelowItsRackRateIsDiscountedByTheDifference() {
        BookingDetails2 slot = new BookingDetails2();
        slot.setPaxPlayerRackRate("350");
        slot.setPaxPlayerOfferRate("300");
        // The discount is offer minus rack: 300 - 350 = -50, so a saving comes back as a negative
        // number; 0.001 allows for floating-point error.
        assertEquals(-50.0, KoinJavaComponent.get(BookingPriceUseCase.class).computeSlotDiscount(slot), 0.001);
    }

    @Test
    public void aLockNeedsEveryPlayerOfItsTeeTime() {
        // With a null type no players are attached, the server answers 400, and 06:00 stays free.
        assertEquals(ResultStatus.FAIL_400, lock(null, "06:00").getStatus());
        assertTrue(teeTimes("501", "06:00").contains("06:00"));
    }

    @Test
    public void aLockFailsWhenOneOfItsTeeTimesIsTaken() {
        assertEquals(ResultStatus.SUCCESS, lock("1", "08:00").getStatus());
        // 08:00 is already held by the first lock, so this two-time request fails as a whole, and
        // 06:00 is not locked even though it is free.
        Resource second = lock("1", "06:00", "08:00");
        assertEquals(ResultStatus.FAIL_400, second.getStatus());
        // Here the data is the message string itself, not an ErrorResponse as with a payment
        // refusal.
        assertEquals("This tee time is no longer available", second.getData());
        assertTrue(teeTimes("501", "06:00").contains("06:00"));
    }

    @Test
    public void theCartCheckListsOnlyTeeTimesStillFree() {
        // 06:30 is locked first so that the cart check has one held time and one free time to
        // compare.
        lock("1", "06:30");
        ArrayList<GolfBookingRequest> slots = new ArrayList<>();
        for (String time : new String[]{"06:00", "06:30"}) {
            GolfBookingRequest slot = new GolfBookingRequest();
            slot.setCourseID("501");
            slot.setBookingDate(DAY);
            slot.setBookingTime(time);
            slot.setHoles("18");
            slots.add(slot);
        }
        BookingSlots request = new BookingSlots();
        request.setSlots(slots);
        // getPlayerTypes serves as the cart check: its answer lists only the times still free,
        // which here is 06:00 alone.
        Resource resource = useCase.getPlayerTypes(request, "ref").blockingGet();
        assertEquals(ResultStatus.PLAYER_TYPE_LIST, resource.getError());
        BookingModification answer = (BookingModification) resource.getData();
        assertEquals(1, answer.getPlayerCourseList().size());
        assertEquals("06:00", answer.getPlayerCourseList().get(0).getBookingTime());
    }
}
