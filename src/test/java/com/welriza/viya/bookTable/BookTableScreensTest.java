package com.welriza.viya.bookTable;

import static com.welriza.viya.golf.flow.GolfFlow.laidOut;
import static com.welriza.viya.location.ExploreScreensTest.current;
import static com.welriza.viya.location.ExploreScreensTest.texts;
import static com.welriza.viya.location.ExploreScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.bookTable.view.BookTableConfirmFragment;
import com.welriza.viya.bookTable.view.BookTableFragment;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.ShimmerContentBinding;
import com.welriza.viya.dine.DineScreensTest;
import com.welriza.viya.dine.booking.summary.DineBookingSummaryFragment;
import com.welriza.viya.golf.flow.GolfMemberScreensTest;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.ExploreScreensTest;
import com.welriza.viya.location.outlet.list.OutletDetailFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import stubs.server.StubServer;

/** Booking a table (and modifying a booking) from the start: Explore -> Olive Terrace -> Book a table -> tomorrow, two people ->
 * the partner's free slots -> a slot -> the booking confirmed. */
@RunWith(RobolectricTestRunner.class)
public class BookTableScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /** Logs the member in and waits for Home's profile call, which keeps the profile the booking form is filled from. */
    static HomeActivity logIn() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        waitFor(() -> "2400".equals(PreferenceStore.getSession().getPoints()));
        return home;
    }

    static BookTableFragment openBookTable(HomeActivity home) {
        OutletDetailFragment outlet = ExploreScreensTest.openOutlet(home, "Olive Terrace");
        outlet.getBinding().btBookTable.performClick();
        waitFor(() -> current(home) instanceof BookTableFragment);
        BookTableFragment booking = (BookTableFragment) current(home);
        waitFor(() -> booking.getBinding() != null && booking.getBinding().numPeopleRecyclerview.getAdapter() != null
                && booking.getBinding().numPeopleRecyclerview.getAdapter().getItemCount() > 1);
        booking.getBinding().numPeopleRecyclerview.measure(0, 0);
        booking.getBinding().numPeopleRecyclerview.layout(0, 0, 20000, 300);
        return booking;
    }

    /** Olive Terrace's booking screen, tomorrow, two people, Find availability: waits for the partner's free slots.
     * Tomorrow, as a member would pick at any hour: late in the day today's wheel starts past closing time (22:00). */
    static BookTableFragment findSlotsForTwo(HomeActivity home) {
        BookTableFragment booking = openBookTable(home);
        // the day strip starts today: tomorrow is its second cell
        RecyclerView days = booking.getBinding().calendarViewDay;
        days.measure(0, 0);
        days.layout(0, 0, 1080, 300);
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the people list: 1, 2, ... (one a screen wide); two people
        RecyclerView people = booking.getBinding().numPeopleRecyclerview;
        people.scrollToPosition(1);
        people.layout(0, 0, 1080, 300);
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        booking.getBinding().btFindAvail.performClick();
        waitFor(() -> booking.getBinding().availableSlotsRecyclerview.getVisibility() == View.VISIBLE
                && booking.getBinding().availableSlotsRecyclerview.getAdapter() != null);
        return booking;
    }

    @Test
    public void twoPeopleFindThePartnersFreeSlots() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        BookTableFragment booking = findSlotsForTwo(home);
        assertEquals("Olive Terrace", booking.getBinding().bookTableText.getText().toString());
        // both areas (Indoor, Terrace) offer tables
        assertEquals(2, booking.getBinding().availableSlotsRecyclerview.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.proceed), booking.getBinding().btFindAvail.getText().toString());
    }

    /** A day the outlet opens can be picked on the strip: Olive Terrace opens every day, and tomorrow, tapped, is
     * the day the partner is asked about. */
    @Test
    public void aDayTheOutletOpensIsTheDaySearched() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        findSlotsForTwo(home);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertTrue(server.calls().stream().anyMatch(c -> c.path().endsWith("reservation/availability") && tomorrow.equals(c.query("date"))));
    }

    /** Taps the first slot shown of the first area (Indoor) and Proceed; returns the confirm screen once it shows the
     * member's number from the stored profile, with the guest's name and e-mail typed in. */
    static BookTableConfirmFragment proceedWithFirstSlot(HomeActivity home, BookTableFragment booking) {
        return proceedWithSlot(home, booking, null);
    }

    /** As proceedWithFirstSlot, with the Indoor slot that shows the time given (any shown one when null). */
    static BookTableConfirmFragment proceedWithSlot(HomeActivity home, BookTableFragment booking, String time) {
        BookTableConfirmFragment confirm = confirmScreen(home, booking, time);
        ((EditText) confirm.getView().findViewById(R.id.nameEditText)).setText("Sara Haddad");
        ((EditText) confirm.getView().findViewById(R.id.emailEditText)).setText("sara@example.com");
        return confirm;
    }

    /** Taps the Indoor slot that shows the time given (any shown one when null) and Proceed; returns the confirm screen
     * once it is filled from the stored profile. */
    static BookTableConfirmFragment confirmScreen(HomeActivity home, BookTableFragment booking, String time) {
        RecyclerView areas = booking.getBinding().availableSlotsRecyclerview;
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 4000);
        RecyclerView slots = areas.getChildAt(0).findViewById(R.id.available_slots_recyclerview);
        for (int i = 0; i < slots.getAdapter().getItemCount(); i++) {
            slots.scrollToPosition(i);
            View row = laidOut(slots).findViewHolderForAdapterPosition(i).itemView;
            TextView slot = row.findViewById(R.id.slot_text);
            if (slot.getVisibility() == View.VISIBLE && (time == null || time.contentEquals(slot.getText()))) {
                row.performClick();
                break;
            }
        }
        booking.getBinding().btFindAvail.performClick();
        waitFor(() -> current(home) instanceof BookTableConfirmFragment);
        BookTableConfirmFragment confirm = (BookTableConfirmFragment) current(home);
        // the member's number from the stored profile
        waitFor(() -> confirm.getView() != null && ((EditText) confirm.getView().findViewById(R.id.editTextMobile)).length() > 0);
        return confirm;
    }

    /** The form is filled from the member's stored profile, her e-mail plain, and the partner gets it plain. */
    @Test
    public void theFormCarriesTheMembersEmailToThePartner() {
        HomeActivity home = logIn();
        View form = confirmScreen(home, findSlotsForTwo(home), null).getView();
        assertEquals("Sara Khan", ((EditText) form.findViewById(R.id.nameEditText)).getText().toString());
        assertEquals("sara@example.com", ((EditText) form.findViewById(R.id.emailEditText)).getText().toString());
        form.findViewById(R.id.bt_confrim).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Book Table confirm fragment") != null);
        JsonArray reservations = server.data().getAsJsonObject("tableBooking").getAsJsonArray("reservations");
        assertEquals("sara@example.com", reservations.get(reservations.size() - 1).getAsJsonObject().get("email").getAsString());
    }

    /** A free slot -> the confirm screen (the member's number from the stored profile, name and e-mail typed)
     * -> Confirm booking: the partner holds the table, the purchases list records it, and the congratulations lead on
     * to Bookings & transactions. */
    @Test
    public void aFreeSlotIsConfirmedAndRecorded() {
        HomeActivity home = logIn();
        BookTableConfirmFragment confirm = proceedWithFirstSlot(home, findSlotsForTwo(home));
        View form = confirm.getView();
        // the member's number, from the profile kept since the log-in
        assertEquals("501234567", ((EditText) form.findViewById(R.id.editTextMobile)).getText().toString());
        ((EditText) form.findViewById(R.id.commentEditText)).setText("Window table");
        form.findViewById(R.id.bt_confrim).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Book Table confirm fragment") != null);

        JsonArray reservations = server.data().getAsJsonObject("tableBooking").getAsJsonArray("reservations");
        JsonObject reservation = reservations.get(reservations.size() - 1).getAsJsonObject();
        assertEquals("A1", reservation.get("areaId").getAsString());
        assertEquals(2, reservation.get("covers").getAsInt());
        assertEquals("BOOKED", reservation.get("status").getAsString());
        JsonArray purchases = server.data().getAsJsonObject("dine").getAsJsonObject("members").getAsJsonArray("971501234567");
        JsonObject row = purchases.get(purchases.size() - 1).getAsJsonObject();
        assertEquals(reservation.get("visitId").getAsString(), row.get("txnOid").getAsString());
        assertEquals("TABLE_BOOKING", row.get("businesssType").getAsString());
        assertEquals("2", row.get("noofPeople").getAsString());
        assertEquals("Window table", row.get("comments").getAsString());

        DialogFragment congrats = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Book Table confirm fragment");
        // the card (the dialog's root) takes the tap
        congrats.requireView().performClick();
        waitFor(() -> current(home) instanceof TransactionTabsFragment);
    }

    /** Modify: Sara's booking -> Modify -> the booking screen for her party -> the next
     * Sunday -> Find availability -> the 12:30 slot -> Proceed -> Confirm: the partner moves the same visit, the
     * purchases record it modified, and the device calendar gets the booking at 12:30. */
    @Test
    public void aBookingIsModifiedToAnotherSlot() {
        GolfMemberScreensTest.Calendars.install();
        shadowOf(ViyaApp.getInstance()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        HomeActivity home = logIn();
        DineBookingSummaryFragment summary = DineScreensTest.openBill(home, "Olive Terrace", DineBookingSummaryFragment.class);
        ((ShimmerContentBinding) DataBindingUtil.getBinding(summary.getView())).subtitleText.performClick();
        waitFor(() -> current(home) instanceof BookTableFragment);
        BookTableFragment booking = (BookTableFragment) current(home);
        waitFor(() -> booking.getBinding() != null && booking.getBinding().numPeopleRecyclerview.getAdapter() != null);
        // the strip (from today) marks her date, but the search is for the day the screen opened on (initCalendars),
        // today, where this hour's passed slots are hidden: she taps the next Sunday (a Monday's minutes start at :12)
        RecyclerView days = booking.getBinding().calendarViewDay;
        int sunday = 7 - LocalDate.now().getDayOfWeek().getValue() % 7;
        days.scrollToPosition(sunday);
        laidOut(days).findViewHolderForAdapterPosition(sunday).itemView.performClick();
        booking.getBinding().btFindAvail.performClick();
        waitFor(() -> booking.getBinding().availableSlotsRecyclerview.getVisibility() == View.VISIBLE
                && booking.getBinding().availableSlotsRecyclerview.getAdapter() != null);
        // a Sunday opens at 12: the wheel starts there, and the partner has Indoor free at 12:30
        BookTableConfirmFragment confirm = proceedWithSlot(home, booking, "12 : 30");
        confirm.getView().findViewById(R.id.bt_confrim).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Book Table confirm fragment") != null);

        JsonArray reservations = server.data().getAsJsonObject("tableBooking").getAsJsonArray("reservations");
        assertEquals(1, reservations.size());
        JsonObject reservation = reservations.get(0).getAsJsonObject();
        assertEquals("MODIFIED", reservation.get("status").getAsString());
        assertEquals(4, reservation.get("covers").getAsInt());
        assertEquals(12 * 60 + 30, reservation.get("time").getAsInt());
        JsonObject row = null;
        for (JsonElement e : server.data().getAsJsonObject("dine").getAsJsonObject("members").getAsJsonArray("971501234567")) {
            if ("3001".equals(e.getAsJsonObject().get("txnOid").getAsString())) row = e.getAsJsonObject();
        }
        assertEquals("MODIFIED", row.get("paymentStatus").getAsString());
        long start = LocalDateTime.parse(reservation.get("date").getAsString() + "T12:30").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, (long) GolfMemberScreensTest.Calendars.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
    }

    /** Modify, then back: back from the booking screen leads to the booking's summary, which stays (it does not
     * open the booking screen again). */
    @Test
    public void backFromModifyLeadsToTheSummary() {
        HomeActivity home = logIn();
        DineBookingSummaryFragment summary = DineScreensTest.openBill(home, "Olive Terrace", DineBookingSummaryFragment.class);
        ((ShimmerContentBinding) DataBindingUtil.getBinding(summary.getView())).subtitleText.performClick();
        waitFor(() -> current(home) instanceof BookTableFragment);
        home.onBackPressed();
        waitFor(() -> !(current(home) instanceof BookTableFragment) && summary.getView() != null && summary.getView().isShown());
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(String.valueOf(current(home)), !(current(home) instanceof BookTableFragment) && summary.getView().isShown());
    }

    /** The confirm form's rules: a name of three letters is refused on the screen (nothing goes to the partner); an area the
     * partner has filled meanwhile refuses the table with its reason, and Confirm can be tapped again. */
    @Test
    public void aShortNameOrAFullAreaIsRefused() {
        HomeActivity home = logIn();
        BookTableConfirmFragment confirm = proceedWithFirstSlot(home, findSlotsForTwo(home));
        View form = confirm.getView();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Sam");
        form.findViewById(R.id.bt_confrim).performClick();
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.booking_name_char_validation_msg)));
        assertTrue(server.calls().stream().noneMatch(c -> c.path().endsWith("reservation/reserve")));

        ShadowDialog.getLatestDialog().dismiss();
        server.data().getAsJsonObject("tableBooking").getAsJsonObject("outlets").getAsJsonObject("101").getAsJsonArray("areas")
                .get(0).getAsJsonObject().addProperty("seats", 0);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Sara Haddad");
        form.findViewById(R.id.bt_confrim).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No table available at this time"));
        assertEquals(1, server.data().getAsJsonObject("tableBooking").getAsJsonArray("reservations").size());
        assertTrue(form.findViewById(R.id.bt_confrim).isEnabled());
    }
}
