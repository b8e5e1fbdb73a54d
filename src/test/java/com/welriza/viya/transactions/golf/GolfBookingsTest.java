/*
 * Tests managing a member's golf bookings through GolfTransactionRemoteUseCase against the stub
 * server. Setup stores a token for one member, then locks and books one tee time through the
 * tee-time use case. That tee time is on course 501, two days ahead, at 06:30 for 18 holes. Each
 * test therefore starts with exactly one upcoming booking, which it lists, searches, filters,
 * details, edits players on or cancels. The after hook stops the global Koin context and then the
 * server.
 */
package com.welriza.viya.transactions.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.PlayerDetail;
import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.model4.ConceptStatusResponse;
import com.welriza.viya.booking.model4.CourseListResponse;
import com.welriza.viya.booking.model4.TransactionListResponse;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.transactions.golf.data.model.BookingIdRequest;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.PlayerDetails;
import com.welriza.viya.transactions.golf.data.model.SearchRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Collections;

import stubs.server.StubServer;

/**
 * A member's golf bookings (list, search, details, players, cancel) through GolfTransactionRemoteUseCase,
 * after a tee time is booked through the tee-time use case, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GolfBookingsTest {
    private StubServer server;
    private GolfTransactionRemoteUseCase bookings;

    @Before
    public void bookATeeTime() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        bookings = KoinJavaComponent.get(GolfTransactionRemoteUseCase.class);

        GolfRemoteUseCase teeTimes = KoinJavaComponent.get(GolfRemoteUseCase.class);
        BookingModification lock = new BookingModification();
        lock.setCourseID("501");
        // A date two days ahead puts the booking in the upcoming list and keeps the past list
        // empty.
        lock.setBookingDate(LocalDate.now().plusDays(2).toString());
        lock.setBookingTime("06:30");
        lock.setPax("2");
        lock.setHoles("18");
        lock.setPlayerDetails(Collections.singletonList(player("2", "Omar", "Ali")));
        LockPrice book = new LockPrice();
        // Booking needs a lock first: the lock call's SlotLock gives the lock id, and bookTeeTime
        // takes that id.
        book.setLockID(((SlotLock) teeTimes.lockTeeTime(lock, "ref").blockingGet().getData()).getLockID());
        // This is asserted in setup, so a failed booking stops every test before its own checks
        // run.
        assertEquals(ResultStatus.SUCCESS, teeTimes.bookTeeTime(book, "ref").blockingGet().getStatus());
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    /**
     * Player type id "2" comes back as "Guest" in the booking detail; the first test checks this.
     */
    private static PlayerDetail player(String type, String first, String last) {
        PlayerDetail player = new PlayerDetail();
        player.setPlayerTypeID(type);
        player.setPlayerFName(first);
        player.setPlayerLName(last);
        return player;
    }

    /**
     * Always asks for page 0 of the given type. The tests use "upcoming" and "past".
     */
    private TransactionListResponse list(String type) {
        TransactionPageRequest page = new TransactionPageRequest();
        page.setPageNo(0);
        page.setType(type);
        return (TransactionListResponse) bookings.getTransactionList(page).blockingGet().getData();
    }

    private BookingSummary details(String reference) {
        // BookingTimeRequest wraps the reference id that the list rows carry.
        return (BookingSummary) bookings.getTransactionDetails(new BookingTimeRequest(reference)).blockingGet().getData();
    }

    @Test
    public void theBookedTeeTimeIsListedFoundAndDetailed() {
        TransactionListResponse upcoming = list("upcoming");
        assertEquals(1, upcoming.getBookings().size());
        assertEquals("Dunes Course", upcoming.getBookings().get(0).getCourseList().get(0).getCourseName());
        assertEquals("06:30", upcoming.getBookings().get(0).getCourseList().get(0).getBookTime());
        assertEquals("350.00", upcoming.getBookings().get(0).getAmount());
        assertEquals(0, list("past").getBookings().size());

        SearchRequest search = new SearchRequest();
        // Filters by 502, a course other than the booked 501, so the search finds no booking. The
        // filter list still offers two courses.
        search.setFilter("502");
        TransactionPageRequest page = new TransactionPageRequest();
        page.setPageNo(0);
        page.setType("upcoming");
        Resource found = bookings.searchTransactions(new GolfTransactionListRequest(search, page)).blockingGet();
        assertEquals(0, ((TransactionListResponse) found.getData()).getBookings().size());
        assertEquals(2, ((CourseListResponse) bookings.getFilterList().blockingGet().getData()).getCourses().size());

        BookingSummary booking = details(upcoming.getBookings().get(0).getReferrenceId());
        assertEquals("350.00", booking.getTotalPrice());
        assertEquals("Omar", booking.getBookingList().get(0).getPlayerList().get(0).getPlayerFirstName());
        assertEquals("Guest", booking.getBookingList().get(0).getPlayerList().get(0).getPlayerType());
    }

    @Test
    public void playersAreAddedRenamedRemovedAndCancelled() {
        String reference = list("upcoming").getBookings().get(0).getReferrenceId();
        BookingSummary.BookingEntry entry = details(reference).getBookingList().get(0);
        // The date and time come from the booking's own entry, and the stub answers with two
        // player types.
        Resource types = bookings.getPlayerTypes(new BookingSlotRequest(entry.getBookingDate(), entry.getBookTime(), "2", "18", "501", "50"), "ref").blockingGet();
        assertEquals(2, ((PlayerDetailsResponse) types.getData()).getPlayerDetails().size());

        // Adds one player of type "1" named "Member" to the booking's golf id, which raises the
        // player list from one to two.
        PaxRequest add = new PaxRequest(entry.getGolfBookingId(), "1", Collections.singletonList(new PlayerDetails("1", "Sara", "Khan", false, "Member")));
        assertEquals(ResultStatus.SUCCESS, bookings.addPax(add, "ref").blockingGet().getStatus());
        BookingSummary.BookingEntry two = details(reference).getBookingList().get(0);
        assertEquals(2, two.getPlayerList().size());

        // Each player's booking id identifies that player for the edit and delete calls.
        String omar = two.getPlayerList().get(0).getBookingId();
        PlayerDetails renamed = new PlayerDetails("2", "Omar", "Hassan", omar, "Guest");
        assertEquals(ResultStatus.SUCCESS, bookings.editPax(new BookingPlayersRequest(reference, Collections.singletonList(renamed)), "ref").blockingGet().getStatus());
        assertEquals("Hassan", details(reference).getBookingList().get(0).getPlayerList().get(0).getPlayerLastName());

        // Deleting Omar leaves only Sara.
        assertEquals(ResultStatus.SUCCESS, bookings.deletePax(new BookingRequest(omar), "ref").blockingGet().getStatus());
        String sara = details(reference).getBookingList().get(0).getPlayerList().get(0).getBookingId();
        // Sara is now the only player, and deleting her is refused with a 400, so a booking keeps
        // at least one player.
        assertEquals(ResultStatus.FAIL_400, bookings.deletePax(new BookingRequest(sara), "ref").blockingGet().getStatus());

        // Unlike deletePax, which takes the player's id as the detail returned it, the cancel
        // request takes that id after AppUtils.decrypt.
        CancelBookingRequest cancel = new CancelBookingRequest(Collections.singletonList(new BookingIdRequest(AppUtils.decrypt(sara))));
        Resource cancelled = bookings.cancelBooking(cancel, "member", "ref").blockingGet();
        assertEquals("Success", ((ConceptStatusResponse) cancelled.getData()).getConceptStatus());
        // Once cancelled, the booking moves to the past list with status CANCELLED and leaves the
        // upcoming list empty.
        assertEquals("CANCELLED", list("past").getBookings().get(0).getCourseList().get(0).getStatus());
        assertTrue(list("upcoming").getBookings().isEmpty());
    }
}
