package com.welriza.viya.transactions.golf.presentation;

import static com.welriza.viya.location.ExploreScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tt.util.horizontalcalendar.DateStrip;
import com.welriza.viya.AppFlow;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.PlayerDetail;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.pricing.GolfRemoteUseCase;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.CalendarBinding;
import com.welriza.viya.databinding.DetailBinding2;
import com.welriza.viya.databinding.FourTextBinding;
import com.welriza.viya.databinding.ItemListBinding2;
import com.welriza.viya.databinding.ListBinding2;
import com.welriza.viya.databinding.PlayerScreenBinding;
import com.welriza.viya.databinding.RecyclerPanelBinding;
import com.welriza.viya.databinding.SearchBinding3;
import com.welriza.viya.databinding.SettingsBinding;
import com.welriza.viya.golf.confirmtime.BookingFragment;
import com.welriza.viya.golf.confirmtime.GolfCartFragment;
import com.welriza.viya.golf.confirmtime.GolfPlayerConfirmFragment;
import com.welriza.viya.golf.confirmtime.MemberConfirmTimeFragment2;
import com.welriza.viya.golf.confirmtime.NonMemberConfirmationFragment;
import com.welriza.viya.golf.flow.GolfNonMemberScreensTest;
import com.welriza.viya.home.flow.HomeShellTest;
import com.welriza.viya.payment.PaymentScreensTest;
import payment.sdk.android.cardpayment.CardPaymentActivity;
import com.welriza.viya.databinding.AddressFormBinding;
import com.welriza.viya.databinding.CalendarScheduleBinding;
import com.welriza.viya.databinding.CheckoutSummaryBinding;
import com.welriza.viya.databinding.DetailBinding;
import com.welriza.viya.databinding.FourLabelViewBinding;
import com.welriza.viya.databinding.FragmentConfirmationMemberBinding;
import com.welriza.viya.databinding.FragmentTransactionEditBookingBinding;
import com.welriza.viya.databinding.ListScreenBinding2;
import com.welriza.viya.databinding.ProductListBinding;
import com.welriza.viya.databinding.SearchFormBinding;
import com.welriza.viya.databinding.SearchRefreshBinding;
import com.welriza.viya.databinding.TripleTextBinding4;
import com.welriza.viya.dine.booking.summary.DineTransactionListFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2;
import com.welriza.viya.golf.confirmtime.MemberConfirmationFragment;
import com.welriza.viya.golf.flow.GolfMemberScreensTest;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.transactions.golf.presentation.edit.AddPlayersFragment;
import com.welriza.viya.transactions.golf.presentation.edit.EditBookingFragment;
import com.welriza.viya.transactions.golf.presentation.edit.EditPlayersFragment;
import com.welriza.viya.transactions.golf.presentation.edit.GolfMemberTransactionDetailFragment;
import com.welriza.viya.transactions.golf.presentation.edit.NonMemberBookingDetailsFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionsFragment;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** A member's golf bookings from the program's start (log in, More, Bookings and transactions) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GolfBookingScreensTest {
    private StubServer server;
    private HomeActivity home;
    private ActivityController<HomeActivity> app;

    @Rule
    public TestName test = new TestName();

    /** The member logs in, but for the non-member's modify, which logs in as the non-member alone: a second log-in could have its
     * session overwritten by the first one's background saves. */
    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
        if (!test.getMethodName().startsWith("nonMemberModifies")) home = (app = AppFlow.logIn("501234567", "1234")).get();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /** More -> Bookings and transactions opens the hub on its dine tab; the second tab lists golf bookings. */
    @Test
    public void hubOpensOnDineAndItsSecondTabListsGolfBookings() {
        openHub();
        assertTrue(child() instanceof DineTransactionListFragment);

        golfTab();
        assertTrue(child() instanceof TransactionsFragment);
    }

    /** The booked tee time is listed as upcoming, opens its detail and is cancelled from there. */
    @Test
    public void bookedTeeTimeIsListedOpenedAndCancelled() {
        String reference = openBooking();
        binding().tvPrimaryAction.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> "CANCELLED".equals(booking(reference).get("status").getAsString()));

        assertEquals("CANCELLED", booking(reference).get("status").getAsString());
    }

    /** A member's booking detail shows its course, date, players, holes and total, and Cancel, Modify and the players' option. */
    @Test
    public void memberDetailShowsTheBooking() {
        openBooking();
        ListScreenBinding2 detail = binding();
        String day = LocalDate.now().plusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));

        assertEquals("Dunes Course", shown(detail.tvName));
        assertEquals(day + ", 06:30", shown(detail.tvDateTime));
        assertEquals("2 Players", shown(detail.tvPlayers));
        assertEquals("18 Holes", shown(detail.tvHoles));
        assertTrue(shown(row(detail.recyclerView, 1)), shown(row(detail.recyclerView, 1)).contains("Sara"));
        assertEquals("AED 350.00", shown(detail.footerText));
        assertEquals("Cancel booking", shown(detail.tvPrimaryAction));
        assertEquals("Modify booking|", shown(detail.secondaryActionLayout));
        assertEquals("Edit booking|", shown(detail.optionLayout));
    }

    /**
     * Modify opens the member tee-time search with the booking to change; another day and tee time
     * are booked for it: the confirmation shows them, and the golf list holds the booking once, at its new day and time.
     */
    @Test
    public void modifyBooksTheBookingOnAnotherDayAndTime() {
        CalendarScheduleBinding search = openModifySearch();
        assertEquals("MODIFY", current().getArguments().getString("IS_COME_FROM"));
        BookingSummary modified = current().getArguments().getParcelable("MEMBER_MODIFY_DATA");
        assertEquals("Dunes Course", modified.getBookingList().get(0).getCourseName());

        LocalDate day = LocalDate.now().plusDays(3);
        pickDay(search, day);
        CongratsDialog congrats = GolfMemberScreensTest.book(home, GolfMemberScreensTest.lockForMemberAndGuest(home, search));
        ((TripleTextBinding4) DataBindingUtil.getBinding(congrats.getView())).card.performClick();
        waitFor(() -> current() instanceof MemberConfirmationFragment);
        String newDay = day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));
        assertEquals(newDay + ", 08:00", shown(((FragmentConfirmationMemberBinding) DataBindingUtil.getBinding(current().getView())).bayDetails));

        golfListHoldsOnly(newDay + " 08:00");
    }

    /**
     * Modify of a 07:30 booking on a course of the hour wheel (screen view 1): another day picked turns the wheel to the
     * booking's hour, and the search for its two players asks for that hour (it asked for the wheel's first hour, 06).
     */
    @Test
    public void modifyOnTheHourWheelSearchesTheBookingsHour() {
        server.data().getAsJsonObject("golf").getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("screenView", "1");
        bookedTime = "07:30";
        CalendarScheduleBinding search = openModifySearch();
        pickDay(search, LocalDate.now().plusDays(3));
        String time = searchedTime(search);
        assertTrue(time, time.startsWith("07:"));
    }

    /**
     * Modify of an 08:00 booking on an hour-wheel course that opens at 06:30: another day picked turns the hour wheel to 08,
     * and the minute wheel lists 08's minutes (00 alone, as the course closes at 08:00), so the search asks for 08:00 (it
     * listed the first hour's, 30, and asked for 08:30, after closing).
     */
    @Test
    public void modifyListsTheBookingHoursMinutes() {
        JsonObject dunes = server.data().getAsJsonObject("golf").getAsJsonArray("courses").get(0).getAsJsonObject();
        dunes.addProperty("screenView", "1");
        dunes.addProperty("courseStartTime", "06:30");
        bookedTime = "08:00";
        CalendarScheduleBinding search = openModifySearch();
        pickDay(search, LocalDate.now().plusDays(3));
        assertEquals("08:00", searchedTime(search));
    }

    /**
     * Modify of a 07:30 booking at 06:45, when the 06 hour has no tee time left: today picked drops 06 from the hour wheel
     * (07, 08), which stays on the booking's hour, 07 (it moved on to 08 while the search asked for 07).
     */
    @Test
    public void modifyTodayKeepsTheHourWheelOnTheBookingsHour() {
        server.data().getAsJsonObject("golf").addProperty("serverTime", LocalDate.now() + " 06:45");
        server.data().getAsJsonObject("golf").getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("screenView", "1");
        bookedTime = "07:30";
        CalendarScheduleBinding search = openModifySearch();
        pickDay(search, LocalDate.now());
        search.hourWheel.draw(new Canvas(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888)));
        assertEquals(0, search.hourWheel.getSelectedItem());
    }

    /** Bookings & transactions > Viya Golf lists one booking (the modified one, in the old one's place), at this day and time. */
    private void golfListHoldsOnly(String dayAndTime) {
        openHub();
        golfTab();
        RecyclerView list = ((SearchRefreshBinding) DataBindingUtil.getBinding(child().getView())).itemsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shown(row(list, 0)), shown(row(list, 0)).contains(dayAndTime));
    }

    /** Manage players, add one of a chosen type; the server's booking holds the new player. */
    @Test
    public void aPlayerIsAddedToTheBooking() {
        String reference = openBooking();
        binding().optionLayout.performClick();
        waitFor(() -> current() instanceof EditBookingFragment && editBooking().itemList.getAdapter() != null);
        editBooking().titleText.performClick();
        waitFor(() -> current() instanceof AddPlayersFragment && addPlayers().secondList.getAdapter() != null);

        AddressFormBinding form = addPlayers();
        form.firstInput.setText("Lina");
        form.secondInput.setText("Saleh");
        row(form.secondList, 1).performClick();
        row(form.secondList, 1);
        form.btnAddPlayers.performClick();
        waitFor(() -> booking(reference).getAsJsonArray("players").size() == 3);

        JsonObject added = booking(reference).getAsJsonArray("players").get(2).getAsJsonObject();
        assertEquals("Lina", added.get("playerFName").getAsString());
        assertEquals("2", added.get("playerTypeID").getAsString());
    }

    private AddressFormBinding addPlayers() {
        return DataBindingUtil.getBinding(current().getView());
    }

    /** From the booking's detail, manage players and remove one; the server's booking keeps the other. */
    @Test
    public void aPlayerIsRemovedFromTheBooking() {
        String reference = openBooking();
        binding().optionLayout.performClick();
        waitFor(() -> current() instanceof EditBookingFragment && editBooking().itemList.getAdapter() != null);
        assertEquals(2, editBooking().itemList.getAdapter().getItemCount());

        FourLabelViewBinding omar = DataBindingUtil.getBinding(row(editBooking().itemList, 0));
        omar.firstText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> booking(reference).getAsJsonArray("players").size() == 1);

        assertEquals("Sara", booking(reference).getAsJsonArray("players").get(0).getAsJsonObject().get("playerFName").getAsString());
    }

    /** A booking of three players loses two in a row on the same screen; the players' count follows each removal. */
    @Test
    public void twoPlayersRemovedInARowCountDownThePlayers() {
        String reference = openBooking();
        JsonObject third = booking(reference).getAsJsonArray("players").get(1).getAsJsonObject().deepCopy();
        third.addProperty("bookingId", "990001");
        booking(reference).getAsJsonArray("players").add(third);
        binding().optionLayout.performClick();
        waitFor(() -> current() instanceof EditBookingFragment && editBooking().itemList.getAdapter() != null);
        String players = " " + home.getString(R.string.players);
        assertEquals("3" + players, editBooking().summaryText4.getText().toString());

        for (int left = 2; left >= 1; left--) {
            ((FourLabelViewBinding) DataBindingUtil.getBinding(row(editBooking().itemList, 0))).firstText.performClick();
            TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes);
            assertEquals(home.getString(R.string.yes), yes.getText().toString());
            yes.performClick();
            int count = left;
            waitFor(() -> editBooking().itemList.getAdapter().getItemCount() == count);
            assertEquals(left + players, editBooking().summaryText4.getText().toString());
        }
    }

    /** A rotation on the players' screen (the app's activity recreated); back to it from the home screen the app opens over it, it shows the booking again. */
    @Test
    public void thePlayersScreenKeepsItsBookingThroughARotation() {
        openBooking();
        binding().optionLayout.performClick();
        waitFor(() -> current() instanceof EditBookingFragment && editBooking().itemList.getAdapter() != null);
        app.recreate();
        home = app.get();
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().popBackStack(EditBookingFragment.class.getName(), 0);
        waitFor(() -> current() instanceof EditBookingFragment && current().getView() != null && editBooking().itemList.getAdapter() != null);

        assertEquals("2 " + home.getString(R.string.players), editBooking().summaryText4.getText().toString());
    }

    /** From the booking's detail, edit players and change only the case of a name; the server's booking takes it. */
    @Test
    public void aPlayersNameIsEditedInItsCase() {
        String reference = openBooking();
        binding().optionLayout.performClick();
        waitFor(() -> current() instanceof EditBookingFragment && editBooking().itemList.getAdapter() != null);
        editBooking().subtitleText.performClick();
        waitFor(() -> current() instanceof EditPlayersFragment && editPlayers().playersRecycler.getAdapter() != null);

        SearchFormBinding sara = DataBindingUtil.getBinding(row(editPlayers().playersRecycler, 1));
        sara.firstInput.setText("SARA");
        editPlayers().subtitleText.performClick();
        waitFor(() -> "SARA".equals(booking(reference).getAsJsonArray("players").get(1).getAsJsonObject().get("playerFName").getAsString()));

        assertEquals("SARA", booking(reference).getAsJsonArray("players").get(1).getAsJsonObject().get("playerFName").getAsString());
    }

    private ProductListBinding editPlayers() {
        return DataBindingUtil.getBinding(current().getView());
    }

    /** A cancelled booking leaves the upcoming list and shows under past bookings. */
    @Test
    public void cancelledBookingIsListedUnderPastBookings() {
        String reference = bookTeeTime();
        booking(reference).addProperty("status", "CANCELLED");
        openHub();
        golfTab();
        SearchRefreshBinding golf = DataBindingUtil.getBinding(child().getView());
        String none = home.getString(R.string.transaction_no_booking);
        waitFor(() -> none.contentEquals(golf.emptyState.textError.getText()));
        assertEquals(none, golf.emptyState.textError.getText().toString());

        golf.titleText.performClick();
        waitFor(() -> golf.itemsList.getAdapter() != null && golf.itemsList.getAdapter().getItemCount() == 1);

        assertEquals(home.getString(R.string.past_bookings), golf.footerText.getText().toString());
        assertTrue(texts(row(golf.itemsList, 0)), texts(row(golf.itemsList, 0)).contains(home.getString(R.string.booking_cancelled)));
    }

    /** The course filter lists only that course's bookings. */
    @Test
    public void courseFilterListsOnlyThatCoursesBookings() {
        bookTeeTime();
        openHub();
        golfTab();
        SearchRefreshBinding golf = DataBindingUtil.getBinding(child().getView());
        waitFor(() -> golf.itemsList.getAdapter() != null && golf.itemsList.getAdapter().getItemCount() == 1);

        golf.iconImage.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView courses = ShadowDialog.getLatestDialog().findViewById(R.id.rvCourses);
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        row(courses, 1).performClick();
        String none = home.getString(R.string.transaction_no_booking);
        waitFor(() -> none.contentEquals(golf.emptyState.textError.getText()));

        assertEquals(none, golf.emptyState.textError.getText().toString());
    }

    /** A non-member's booking opens its own detail and is cancelled from its row there. */
    @Test
    public void nonMemberBookingIsOpenedAndCancelled() {
        String reference = openNonMemberBooking();
        DetailBinding entry = DataBindingUtil.getBinding(row(nonMember().itemList, 0));
        entry.cancelButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> "CANCELLED".equals(booking(reference).get("status").getAsString()));

        assertEquals("CANCELLED", booking(reference).get("status").getAsString());
    }

    /**
     * The non-member modifies their booking (Omar Ali, a guest, and Sara Khan, a member: AED 350.00,
     * 06:30) to 07:30: the players screen shows the booking's names and types; Sara made a guest too (AED 700.00), the
     * payment screen shows the previous amount and the balance to pay, the card pays it and the confirmation says so; the
     * golf list shows the booking at 07:30, once, and its detail the players' names as the server keeps them.
     */
    @Test
    public void nonMemberModifiesTheBookingToAnotherTeeTime() {
        String reference = modifyToHalfPastSeven();
        SettingsBinding players = DataBindingUtil.getBinding(current().getView());
        SearchBinding3 first = place(players, 0), second = place(players, 1);
        assertEquals("Omar Ali Guest", shown(first.firstNameInput) + " " + shown(first.lastNameInput) + " " + shown(first.playerDropdown));
        assertEquals("Sara Khan Member", shown(second.firstNameInput) + " " + shown(second.lastNameInput) + " " + shown(second.playerDropdown));
        second.playerDropdown.performClick();
        second.playerDropdown.getOnItemClickListener().onItemClick(null, null, 1, 1); // a guest too (AED 350.00)
        players.termsCheckBox.setChecked(true);
        players.titleText.performClick();

        PlayerScreenBinding pay = DataBindingUtil.getBinding(screen(BookingFragment.class).getView());
        assertEquals("Previous amount AED 350.00", shown(pay.getRoot().findViewById(R.id.label_previous_amount)) + " " + shown(pay.statusText));
        assertEquals("Balance to pay AED 350.00", shown(pay.getRoot().findViewById(R.id.label_balance_to_pay)) + " " + shown(pay.titleText));
        row(pay.queueRecyclerView, pay.queueRecyclerView.getAdapter().getItemCount() - 1).performClick(); // a new card
        pay.artistText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick(); // the tee time is held
        CardPaymentActivity.answerNextPaid();
        PaymentScreensTest.cardScreenAnswers(home, AppFlow.next(home));
        DetailBinding2 done = confirmedAtHalfPastSeven();
        assertEquals("Balance paid AED 350.00", shown(done.discountText) + " " + shown(done.taxText));

        golfListHoldsOnly(day() + " 07:30");
        assertEquals("07:30", booking(reference).get("bookingTime").getAsString());
        row(((SearchRefreshBinding) DataBindingUtil.getBinding(child().getView())).itemsList, 0).performClick();
        waitFor(() -> current() instanceof NonMemberBookingDetailsFragment && nonMember().itemList.getAdapter() != null && nonMember().itemList.getAdapter().getItemCount() == 1);
        String listed = shown(((DetailBinding) DataBindingUtil.getBinding(row(nonMember().itemList, 0))).playersList);
        assertTrue(listed, listed.contains("Omar Ali") && listed.contains("Sara Khan"));
    }

    /** A modify to a cheaper booking (Omar now a member: AED 0.00) confirms the old price's rest as non-refundable. */
    @Test
    public void nonMemberModifiesTheBookingToACheaperOne() {
        modifyToHalfPastSeven();
        SettingsBinding players = DataBindingUtil.getBinding(current().getView());
        place(players, 0).playerDropdown.performClick();
        place(players, 0).playerDropdown.getOnItemClickListener().onItemClick(null, null, 0, 0); // a member
        players.termsCheckBox.setChecked(true);
        players.titleText.performClick();
        ((PlayerScreenBinding) DataBindingUtil.getBinding(screen(BookingFragment.class).getView())).artistText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick(); // the warning that the difference is not refunded goes on
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick(); // the tee time is held

        DetailBinding2 done = confirmedAtHalfPastSeven();
        assertEquals(home.getString(R.string.non_refundable_amount) + " AED 350.00", shown(done.discountText) + " " + shown(done.taxText));
    }

    /**
     * The non-member (Omar Ali, a guest, and Sara Khan, a member at 06:30, two days on: AED 350.00) modifies the booking: the
     * search shows its price and the 9 and 18 holes; 18 holes and 07:30 lead to the players screen. Returns its reference.
     */
    private String modifyToHalfPastSeven() {
        home = AppFlow.logIn("507654321", "2468").get();
        HomeShellTest.until("the home's profile", () -> "YES".equals(PreferenceStore.INSTANCE.getSession().getProfileCompleted()));
        String reference = openNonMemberBooking();
        ((DetailBinding) DataBindingUtil.getBinding(row(nonMember().itemList, 0))).modifyButton.performClick();
        waitFor(() -> current() instanceof FindAvailabilityMemberFragment2);
        assertEquals("MODIFY", current().getArguments().getString("IS_COME_FROM"));
        CalendarScheduleBinding form = DataBindingUtil.getBinding(current().getView());
        assertEquals("AED 350.00", shown(form.summaryBlock.priceText));
        assertEquals("9|18|", shown(form.dayList));
        // the day strip comes once the booking's course row has bound (loadCourseDates); a search before it has no date
        HomeShellTest.until("the day strip", () -> GolfNonMemberScreensTest.field(current(), "dayCalendar") != null);

        row(form.dayList, 1).performClick();
        form.titleText.performClick();
        CalendarBinding slots = DataBindingUtil.getBinding(screen(MemberConfirmTimeFragment2.class).getView());
        View time = row(((ItemListBinding2) DataBindingUtil.getBinding(row(slots.rvTeeTimes, 0))).itemList, 1);
        assertTrue(texts(time), texts(time).startsWith("07:30|"));
        ((FourTextBinding) DataBindingUtil.getBinding(time)).timeSlotLayout.performClick();
        slots.tvMonth.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick(); // the notice that add-ons may not come along
        ListBinding2 cart = DataBindingUtil.getBinding(screen(GolfCartFragment.class).getView());
        waitFor(() -> cart.itemList.getAdapter() != null && cart.itemList.getAdapter().getItemCount() == 1);
        cart.btnProceed.performClick();
        screen(GolfPlayerConfirmFragment.class);
        return reference;
    }

    /** The players screen's place (0 = Player 1) of the first tee time. */
    private static SearchBinding3 place(SettingsBinding players, int position) {
        return DataBindingUtil.getBinding(row(((RecyclerPanelBinding) DataBindingUtil.getBinding(row(players.recyclerView, 0))).itemList, position));
    }

    /** The congratulations' card opens the confirmation, which shows the booking on its day at 07:30. */
    private DetailBinding2 confirmedAtHalfPastSeven() {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(BookingFragment.class.getSimpleName()) != null);
        Fragment congrats = home.getSupportFragmentManager().findFragmentByTag(BookingFragment.class.getSimpleName());
        ((TripleTextBinding4) DataBindingUtil.getBinding(congrats.getView())).card.performClick();
        NonMemberConfirmationFragment done = screen(NonMemberConfirmationFragment.class);
        waitFor(() -> texts(done.getView()).contains("Dunes Course"));
        assertTrue(shown(done.getView()), shown(done.getView()).contains(day() + ", 07:30|"));
        return DataBindingUtil.getBinding(done.getView());
    }

    /** The booking's day (two days on), as the screens show it. */
    private static String day() {
        return LocalDate.now().plusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));
    }

    /** The screen of this type, once it shows in the home container with its view. */
    private <T extends Fragment> T screen(Class<T> type) {
        waitFor(() -> type.isInstance(current()) && current().getView() != null);
        assertTrue(type.getSimpleName() + " never came: " + current(), type.isInstance(current()));
        return type.cast(current());
    }

    /** A non-member's booking detail shows the booking, its players, its total and its points, with Cancel and Modify. */
    @Test
    public void nonMemberDetailShowsTheBooking() {
        openNonMemberBooking();
        CheckoutSummaryBinding detail = nonMember();
        DetailBinding entry = DataBindingUtil.getBinding(row(detail.itemList, 0));
        String day = LocalDate.now().plusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));

        assertEquals("Dunes Course", shown(entry.courseNameText));
        assertEquals(day + ", 06:30", shown(entry.bookingDateText));
        assertEquals("2 Players", shown(entry.playersText));
        assertTrue(shown(entry.playersList), shown(entry.playersList).contains("Omar") && shown(entry.playersList).contains("Sara"));
        assertEquals("AED 350.00", shown(detail.ratingText));
        assertEquals("You have earned 124 Points", shown(detail.deliveryText));
        assertEquals("Cancel", shown(entry.cancelButton));
        assertEquals("Modify", shown(entry.modifyButton));
    }

    /** The view's texts, once it is on screen (it and every parent visible): texts alone also reads hidden views. */
    private static String shown(View view) {
        assertTrue(texts(view), view.isShown());
        return view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString() : texts(view);
    }

    private String openNonMemberBooking() {
        String reference = bookTeeTime();
        booking(reference).addProperty("customerType", "NONMEMBER");
        booking(reference).addProperty("earnedPoints", "124");
        openHub();
        golfTab();
        RecyclerView list = ((SearchRefreshBinding) DataBindingUtil.getBinding(child().getView())).itemsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        waitFor(() -> current() instanceof NonMemberBookingDetailsFragment && nonMember().itemList.getAdapter() != null
                && nonMember().itemList.getAdapter().getItemCount() == 1);
        return reference;
    }

    private CheckoutSummaryBinding nonMember() {
        return DataBindingUtil.getBinding(current().getView());
    }

    /** Opens the booking's Modify: the member tee-time search, once its date strip and day list are laid out. */
    private CalendarScheduleBinding openModifySearch() {
        openBooking();
        binding().secondaryActionLayout.performClick();
        waitFor(() -> current() instanceof FindAvailabilityMemberFragment);
        CalendarScheduleBinding search = DataBindingUtil.getBinding(current().getView());
        waitFor(() -> search.startCalendar.getAdapter() != null && search.dayList.getAdapter() != null);
        return search;
    }

    /** Picks this day on the search's date strip. */
    private static void pickDay(CalendarScheduleBinding search, LocalDate day) {
        row(search.startCalendar, ((DateStrip) search.startCalendar.getAdapter()).positionOf(GregorianCalendar.from(day.atStartOfDay(ZoneId.systemDefault())))).performClick();
    }

    /** Picks the day list's second entry and searches; returns the time that the player types request asks for. */
    private String searchedTime(CalendarScheduleBinding search) {
        row(search.dayList, 1).performClick();
        search.getRoot().findViewById(R.id.btnFindAvailability).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.path().endsWith("member/v3/playerTypes")));
        return server.calls().stream().filter(c -> c.path().endsWith("member/v3/playerTypes")).findFirst().get().plain("bookingTime");
    }

    /** Books a tee time, then Home -> More -> Bookings and transactions -> golf tab -> the booking's row; returns its reference. */
    private String openBooking() {
        String reference = bookTeeTime();
        openHub();
        golfTab();
        RecyclerView list = ((SearchRefreshBinding) DataBindingUtil.getBinding(child().getView())).itemsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("Dunes Course"));

        row(list, 0).performClick();
        waitFor(() -> current() instanceof GolfMemberTransactionDetailFragment && binding().tvPrimaryAction.getVisibility() == View.VISIBLE);
        return reference;
    }

    private FragmentTransactionEditBookingBinding editBooking() {
        return DataBindingUtil.getBinding(current().getView());
    }

    /** The tee time that bookTeeTime books, day after tomorrow. */
    private String bookedTime = "06:30";

    private String bookTeeTime() {
        GolfRemoteUseCase teeTimes = KoinJavaComponent.get(GolfRemoteUseCase.class);
        BookingModification lock = new BookingModification();
        lock.setCourseID("501");
        lock.setBookingDate(LocalDate.now().plusDays(2).toString());
        lock.setBookingTime(bookedTime);
        lock.setPax("2");
        lock.setHoles("18");
        PlayerDetail player = new PlayerDetail();
        player.setPlayerTypeID("2");
        player.setPlayerFName("Omar");
        player.setPlayerLName("Ali");
        PlayerDetail second = new PlayerDetail();
        second.setPlayerTypeID("1");
        second.setPlayerFName("Sara");
        second.setPlayerLName("Khan");
        lock.setPlayerDetails(java.util.Arrays.asList(player, second));
        LockPrice book = new LockPrice();
        book.setLockID(((SlotLock) teeTimes.lockTeeTime(lock, "ref").blockingGet().getData()).getLockID());
        teeTimes.bookTeeTime(book, "ref").blockingGet();
        return transactions().keySet().iterator().next();
    }

    private JsonObject transactions() {
        return server.data().getAsJsonObject("golf").getAsJsonObject("transactions");
    }

    private JsonObject booking(String reference) {
        return transactions().getAsJsonObject(reference);
    }

    private void openHub() {
        home.findViewById(R.id.action_more).performClick();
        waitFor(() -> home.findViewById(R.id.textBookingsTransaction) != null);
        home.findViewById(R.id.textBookingsTransaction).performClick();
        waitFor(() -> current() instanceof TransactionTabsFragment && child() != null);
    }

    private void golfTab() {
        TabLayout tabs = current().getView().findViewById(R.id.transactions_tabs);
        tabs.getTabAt(1).select();
        waitFor(() -> child() instanceof TransactionsFragment);
    }

    private ListScreenBinding2 binding() {
        return DataBindingUtil.getBinding(current().getView());
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private Fragment child() {
        Fragment hub = current();
        return hub == null || !hub.isAdded() ? null : hub.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
