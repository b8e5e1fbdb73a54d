/*
 * Exercises the tournament use cases directly against a StubServer, with no screens involved.
 * Before each test, the server issues tokens for a member, the session stores them as the access
 * token, and the use cases are fetched from Koin. Each call's Single is resolved with blockingGet.
 * The resulting Resource is then checked three ways: its status, its error field (which carries
 * the request's tag, such as BOOK_TOURNAMENT), and its data. On a refusal, the data is the
 * server's own message. Side effects are read straight from the server's JSON through places(), so
 * a booking must lower a tournament's places and a cancellation must raise them again.
 */
package com.welriza.viya.tournament;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welriza.viya.booking.model3.BookingMessage;
import com.welriza.viya.booking.model3.EarnedPointsInfo;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.welriza.viya.tournament.transaction.usecase.TournamentTransactionUseCase;
import com.welriza.viya.transactions.tournament.data.model.CancelResponse;
import com.welriza.viya.transactions.tournament.data.model.TournamentBooking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The tournament data layer (TournamentUseCase, TournamentTransactionUseCase) against the server
 * replacement, signed in as member 971501234567: what browsing, registering and the booking
 * detail/cancel screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentDataTest {
    private StubServer server;
    private TournamentUseCase tournaments;
    private TournamentTransactionUseCase transactions;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // Stored as "<token_type> <access_token>", one space between, so that later requests made
        // through the use cases go out as this member.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        tournaments = KoinJavaComponent.get(TournamentUseCase.class);
        transactions = KoinJavaComponent.get(TournamentTransactionUseCase.class);
    }

    @After
    public void stop() {
        // Koin's global context is stopped so the graph these use cases came from does not carry
        // over into the next test.
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    /**
     * Reads the live place count of one tournament from the server's data by a linear scan. An
     * unknown id throws an AssertionError naming it.
     */
    private int places(String id) {
        for (JsonElement t : server.data().getAsJsonObject("tournament").getAsJsonArray("tournaments")) {
            if (t.getAsJsonObject().get("tournamentID").getAsString().equals(id)) return t.getAsJsonObject().get("places").getAsInt();
        }
        throw new AssertionError(id);
    }

    /**
     * Only the tournament id is set on the entry, which is enough for a member's booking here.
     */
    private Resource enter(String tournamentId) {
        TournamentEntry entry = new TournamentEntry();
        entry.setTournamentID(tournamentId);
        return tournaments.bookTournament(entry).blockingGet();
    }

    @Test
    public void listShowsTheTournamentsWithTheirHiddenFieldsRead() {
        Resource resource = tournaments.fetchTournamentList().blockingGet();

        assertEquals(ResultStatus.SUCCESS, resource.getStatus());
        // On success, the error field holds which request answered, here the list request, rather
        // than a failure.
        assertEquals(ResultStatus.TOURNAMENT_LIST, resource.getError());
        TournamentListResponse list = (TournamentListResponse) resource.getData();
        assertEquals(3, list.getTournamentList().size());
        TournamentListResponse.TournamentItem first = list.getTournamentList().get(0);
        assertEquals("T100", first.getTournamentID());
        assertEquals("Winter Medal", first.getTournamentName());
        assertEquals("300", first.getVisitorFee());
        assertEquals("2027-01-20", first.getStartDate());
    }

    @Test
    public void anEntryTakesAPlaceAndCancellingItFreesThePlace() {
        // T100 starts with 2 places. A successful entry leaves 1 and returns the reference
        // "TB5001", and cancelling restores 2.
        Resource booked = enter("T100");
        assertEquals(ResultStatus.SUCCESS, booked.getStatus());
        assertEquals(ResultStatus.BOOK_TOURNAMENT, booked.getError());
        String ref = ((BookingMessage) booked.getData()).getTournamentBookingRefNo();
        assertEquals("TB5001", ref);
        assertEquals(1, places("T100"));

        // The booking history hands the reference on in its hidden form.
        Resource detail = transactions.getTransactionDetails(AppUtils.decrypt(ref)).blockingGet();
        assertEquals(ResultStatus.TRASACTION_DETAILS, detail.getError());
        TournamentBooking booking = (TournamentBooking) detail.getData();
        assertEquals("BOOKED", booking.getStatus());
        assertEquals("Winter Medal", booking.getTournamentName());
        assertEquals("Blue", booking.getTees());

        // Cancelling by the same decrypted reference must free the place and leave the booking
        // readable with status CANCELLED.
        Resource cancelled = transactions.cancelBooking(AppUtils.decrypt(ref)).blockingGet();
        assertEquals(ResultStatus.CANCEL_TOURNAMENT_BOOKING, cancelled.getError());
        assertEquals("SUCCESS", ((CancelResponse) cancelled.getData()).getStatus());
        assertEquals(2, places("T100"));
        TournamentBooking after = (TournamentBooking) transactions.getTransactionDetails(AppUtils.decrypt(ref)).blockingGet().getData();
        assertEquals("CANCELLED", after.getStatus());
    }

    @Test
    public void aFullTournamentAndASecondEntryAreRefusedWithTheServersMessage() {
        // For a full tournament or a repeated entry, the status is FAIL_400 and the data is the
        // server's message text.
        Resource full = enter("T200");
        assertEquals(ResultStatus.FAIL_400, full.getStatus());
        assertEquals("This tournament is full", full.getData());

        enter("T100");
        Resource again = enter("T100");
        assertEquals(ResultStatus.FAIL_400, again.getStatus());
        assertEquals("You are already registered for this tournament", again.getData());
        // Only the first entry took a place: 2 − 1 = 1, and the refused repeat changed nothing.
        assertEquals(1, places("T100"));
    }

    @Test
    public void aCancelledEntryCannotBeCancelledAgain() {
        String ref = ((BookingMessage) enter("T100").getData()).getTournamentBookingRefNo();
        transactions.cancelBooking(AppUtils.decrypt(ref)).blockingGet();

        // The second cancel is refused, and places stay at 2, so the place was freed exactly once.
        Resource again = transactions.cancelBooking(AppUtils.decrypt(ref)).blockingGet();
        assertEquals(ResultStatus.FAIL_400, again.getStatus());
        assertEquals("This booking cannot be cancelled", again.getData());
        assertEquals(2, places("T100"));
    }

    @Test
    public void aNonMembersEntryIsBookedOnlyOnceItsFeeIsPaid() {
        TournamentEntry form = new TournamentEntry();
        form.setTournamentID("T100");
        // proceedTournament creates the entry and its reference without taking a place; the fee
        // must be paid before it is booked.
        String ref = ((BookingMessage) tournaments.proceedTournament(form).blockingGet().getData()).getTournamentBookingRefNo();
        PaymentRequest payment = new PaymentRequest();
        payment.setTournamentBookingRefNo(ref);
        payment.setCardAmount("150");
        payment.setOrderRefNo("O-1");
        // With no captured order "O-1" on the server, booking is refused with "Payment not
        // received" and places stay at 2.
        Resource unpaid = tournaments.bookTournamentNm(payment).blockingGet();
        assertEquals("Payment not received", unpaid.getData());
        assertEquals(2, places("T100"));

        JsonObject order = new JsonObject();
        order.addProperty("state", "CAPTURED");
        // Marking the order CAPTURED in the server's payments data lets the same request succeed,
        // which takes a place: 2 − 1 = 1.
        server.data().getAsJsonObject("payments").getAsJsonObject("orders").add("O-1", order);
        Resource paid = tournaments.bookTournamentNm(payment).blockingGet();
        assertEquals(ResultStatus.BOOK_TOURNAMENT_NM, paid.getError());
        assertEquals("SUCCESS", ((EarnedPointsInfo) paid.getData()).getMessage());
        assertEquals(1, places("T100"));
    }
}
