/*
 * Tests BookTableRemoteUseCase against the stub booking partner for outlet 101, plus
 * BookTableHelper's filtering of passed slots. Setup saves the app session token, then logs in to
 * the partner through fetchReserveoutLogin and keeps the partner token. The visit and reserve
 * helpers put that token into every request, always for the same outlet, the same fixed date and
 * 19:30, so reservations made in a test change the availability that a later call in that test
 * sees.
 */
package com.welriza.viya.bookTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.TestProcess;
import com.welriza.viya.bookTable.model.ApiResult;
import com.welriza.viya.bookTable.model.AvailabilityArea;
import com.welriza.viya.bookTable.model.BookTableRequest;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.bookTable.model.ReservationVisit;
import com.welriza.viya.bookTable.model.SlotSelection;
import com.welriza.viya.bookTable.usecase.BookTableHelper;
import com.welriza.viya.bookTable.usecase.BookTableRemoteUseCase;
import com.welriza.viya.checkout.model.ApiResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.welriza.viya.dining.model.DineHistory;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.model.payment.PagedResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * Table booking through the booking partner's API, which the server replacement serves (outlet 101: an
 * indoor area of 12 seats and a terrace of 4, slots every 30 minutes): availability is the seats less what
 * is reserved, and a full area refuses a booking.
 */
@RunWith(RobolectricTestRunner.class)
public class TableBookingTest {
    private StubServer server;
    private BookTableRemoteUseCase useCase;
    /**
     * Set in setup; one test overwrites it before building a visit, to send a token the partner
     * never issued.
     */
    private String partnerToken;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        useCase = KoinJavaComponent.get(BookTableRemoteUseCase.class);
        // This login returns the outlet-model ApiResponse, not the checkout ApiResponse imported
        // above.
        Resource login = useCase.fetchReserveoutLogin().blockingGet();
        partnerToken = ((com.welriza.viya.outlet.model.ApiResponse) login.getData()).getResult().getToken();
    }

    @After
    public void stop() {
        TestProcess.reset();
        server.stop();
    }

    @Test
    public void aBookingTakesTheTerraceAtThatTimeAndTheNextFreeSlotIsOffered() {
        // Terrace (A2) has 4 seats, so 4 covers at 19:30 leave it none: 4 − 4 = 0.
        Resource booked = reserve("A2", "4");
        assertEquals(ResultStatus.SUCCESS, booked.getStatus());
        assertEquals("BOOKED", ((ApiResponse) booked.getData()).getResult().getStatus());

        // Index 0 is Indoor and index 1 is Terrace, in the order the stub lists them.
        List<AvailabilityArea> areas = availability("2").getResult().getResults();
        // Indoor has 12 seats and nothing reserved, so a party of 2 still fits.
        assertEquals("true", areas.get(0).getCurrent().getAvailable());
        AvailabilityArea terrace = areas.get(1);
        assertEquals("Terrace", terrace.getAreaName());
        assertEquals("false", terrace.getCurrent().getAvailable());
        // Slot times are a list of [hour, minute]: Terrace's next free slot is 20:00, one
        // 30-minute step after the full 19:30.
        assertEquals(20, (int) terrace.getNext().getTime().get(0));
        assertEquals(0, (int) terrace.getNext().getTime().get(1));
        // Only the hour of the previous slot, 19, is checked.
        assertEquals(19, (int) terrace.getPrevious().getTime().get(0));
    }

    /** Today's slots that have passed are not offered, also when none of an area's slots is left (00:00 has passed). */
    @Test
    public void todaysPassedSlotsAreNotOffered() {
        SlotSelection midnight = new SlotSelection();
        // Slot text uses the "HH : MM" form with spaces, as the screen shows it.
        midnight.setSlots("00 : 00");
        AvailabilityArea indoor = new AvailabilityArea();
        indoor.setAvailableSlotsList(new ArrayList<>(List.of(midnight)));
        // With today's date, 00:00 has already passed, so its slot is dropped; the area itself
        // stays in the result with an empty slot list.
        List<AvailabilityArea> shown = new BookTableHelper().filterBySlotTime(List.of(indoor), LocalDate.now().toString());
        assertEquals(0, shown.get(0).getAvailableSlotsList().size());
    }

    @Test
    public void aConfirmedBookingIsRecordedAmongThePurchases() {
        ApiResponse booked = (ApiResponse) reserve("A1", "4").getData();
        BookingDetails details = new BookingRecord().of(booked);
        Resource recorded = useCase.fetchBookingDetail(details).blockingGet();
        assertEquals(ResultStatus.SUCCESS, recorded.getStatus());

        PagedResponse page = new PagedResponse();
        page.setPageNo(1);
        // Page 1 of the dine history; its first row is expected to be the booking just recorded.
        DineHistory history = (DineHistory) KoinJavaComponent.get(DineTransactionUseCase.class).getDineTransactionList(page).blockingGet().getData();
        DineTransaction row = history.getDineList().get(0);
        assertEquals("TABLE_BOOKING", row.getBusinesssType());
        assertEquals("BOOKED", row.getPaymentStatus());
        assertEquals("Olive Terrace", row.getOutletName());
    }

    /** The booking record the confirmation screen sends after the partner booked the table. */
    private static final class BookingRecord {
        /**
         * Copies the visit id as the transaction id and takes the outlet name, guest name, covers
         * and status from the partner's result. The outlet id, date and 19:30 slot are fixed, and
         * the booking type is "New".
         */
        BookingDetails of(ApiResponse booked) {
            BookingDetails details = new BookingDetails();
            details.setTxnId(booked.getResult().getVisitId());
            details.setOutletOid("101");
            details.setOutletName(booked.getResult().getRestaurant().getName());
            details.setPreferredDate("2026-12-20");
            details.setPreferredTimeSlot("19:30");
            details.setBookingName(booked.getResult().getGuestName());
            details.setNoOfPeople(String.valueOf(booked.getResult().getCovers()));
            details.setBookingStatus(booked.getResult().getStatus());
            details.setBookingType("New");
            return details;
        }
    }

    @Test
    public void aFullAreaRefusesTheBookingWithThePartnersReason() {
        // Terrace has 4 seats: 3 covers leave 1, and a party of 2 needs more than that, so the
        // second reserve fails.
        reserve("A2", "3");
        Resource refused = reserve("A2", "2");

        assertEquals(ResultStatus.FAIL, refused.getStatus());
        // When the booking fails, the data holds the partner's reason as a string.
        assertEquals("No table available at this time", refused.getData());
    }

    @Test
    public void withoutThePartnerTokenAvailabilityIsAnAuthFailure() {
        // A token the partner never issued must come back as AUTH_FAIL, not as a plain failure.
        partnerToken = "not-issued";
        ReservationVisit visit = visit("2");
        Resource resource = useCase.fetchAvailability(visit).blockingGet();

        assertEquals(ResultStatus.AUTH_FAIL, resource.getStatus());
    }

    /**
     * Asserts success and non-null data before the cast, so a failed call fails the test here and
     * not with a cast error.
     */
    private ApiResult availability(String covers) {
        Resource resource = useCase.fetchAvailability(visit(covers)).blockingGet();
        assertEquals(ResultStatus.SUCCESS, resource.getStatus());
        assertNotNull(resource.getData());
        return (ApiResult) resource.getData();
    }

    private ReservationVisit visit(String covers) {
        ReservationVisit visit = new ReservationVisit();
        visit.setReserveoutAccessToken(partnerToken);
        visit.setPlaceId("101");
        visit.setCovers(covers);
        visit.setDate("2026-12-20");
        visit.setTime("19:30");
        return visit;
    }

    private Resource reserve(String areaId, String covers) {
        BookTableRequest request = new BookTableRequest();
        request.setReserveoutAccessToken(partnerToken);
        request.setPlaceId("101");
        request.setAreaId(areaId);
        request.setCovers(covers);
        request.setDate("2026-12-20");
        request.setTime("19:30");
        request.setName("Sara");
        request.setPhone("501234567");
        request.setEmail("sara@example.com");
        // Tags the request as the reserve call.
        request.setApiType(ResultStatus.BOOK_TABLE_RESERVE_API);
        return useCase.reserveTable(request).blockingGet();
    }
}
