package com.welriza.viya.tournament.flow;

import static com.welriza.viya.golf.flow.GolfFlow.await;
import static com.welriza.viya.golf.flow.GolfFlow.findRecycler;
import static com.welriza.viya.golf.flow.GolfFlow.laidOut;
import static com.welriza.viya.golf.flow.GolfFlow.openGolf;
import static com.welriza.viya.golf.flow.GolfFlow.shown;
import static com.welriza.viya.golf.flow.GolfFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.payment.PaymentScreensTest;
import com.welriza.viya.databinding.EditFormBinding;
import com.welriza.viya.databinding.FormScreenBinding;
import com.welriza.viya.databinding.StepListBinding;
import com.welriza.viya.tournament.booking.detail.TournamentAddPlayerFragment;
import com.welriza.viya.tournament.booking.detail.TournamentBookFragment;
import com.welriza.viya.databinding.AddressFormBinding3;
import com.welriza.viya.databinding.DetailsBinding2;
import com.welriza.viya.databinding.ExploreListBinding;
import com.welriza.viya.tournament.booking.detail.BookTournamentFragment;
import com.welriza.viya.tournament.booking.detail.TournamentConfirmationFragment;
import com.welriza.viya.tournament.booking.detail.TournamentPaymentFragment;
import com.welriza.viya.databinding.SearchRefreshBinding;
import com.welriza.viya.tournament.transaction.details.TransactionDetailsFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionsFragment;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.welriza.viya.databinding.DetailScrollBinding2;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.databinding.SearchBinding4;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.golf.flow.GolfMemberScreensTest;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.tournament.booking.detail.TournamentDetailsFragment;
import com.welriza.viya.tournament.booking.detail.TournamentListFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.StubServer;

/** Tournament jobs, from the launcher through the golf tab's tournament tab. */
@RunWith(RobolectricTestRunner.class)
public class TournamentScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /** Golf -> tournament tab: the list screen with the server's tournaments. */
    static TournamentListFragment openTournaments(HomeActivity home) {
        GolfTabFragment golf = openGolf(home);
        ((TabLayout) golf.getView().findViewById(R.id.golf_tabs)).getTabAt(1).select();
        return (TournamentListFragment) await(() -> golf.getChildFragmentManager()
                .findFragmentById(R.id.golf_fragment_container) instanceof TournamentListFragment
                ? golf.getChildFragmentManager().findFragmentById(R.id.golf_fragment_container) : null);
    }

    /** Taps the first tournament of the month sections. */
    static TournamentDetailsFragment openFirst(HomeActivity home, TournamentListFragment list) {
        RecyclerView sections = ((SearchBinding4) DataBindingUtil.getBinding(list.getView())).resultList;
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        laidOut(sections);
        RecyclerView months = findRecycler((ViewGroup) sections.getChildAt(0));
        laidOut(months);
        months.getChildAt(0).performClick();
        return (TournamentDetailsFragment) await(() -> shown(home) instanceof TournamentDetailsFragment ? shown(home) : null);
    }

    /**
     * A member browses the tournaments and opens the first one, which shows its name and course; signing
     * up with an incomplete profile asks to complete it, and "yes" opens the profile.
     */
    @Test
    public void memberOpensATournamentAndIsAskedToCompleteTheProfile() {
        server.data().getAsJsonObject("customers").getAsJsonObject("971501234567").getAsJsonArray("profiles").get(0)
                .getAsJsonObject().addProperty("profileCompleted", "false");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        TournamentDetailsFragment details = openFirst(home, openTournaments(home));
        String shows = texts(details.getView());
        assertTrue(shows, shows.contains("Winter Medal"));
        DetailScrollBinding2 binding = DataBindingUtil.getBinding(details.getView());
        binding.titleText.performClick();
        Dialog ask = AppFlow.dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(home.getString(R.string.incomplete_profile)));
        ask.findViewById(R.id.btn_yes).performClick();
        await(() -> shown(home) instanceof ProfileFragment);
    }

    /** The course filter (the courses of the golf bookings' filter) leaves the tournaments played on that course. */
    @Test
    public void theCourseFilterLeavesTheTournamentsOnThatCourse() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SearchBinding4 list = DataBindingUtil.getBinding(openTournaments(home).getView());
        await(() -> list.resultList.getAdapter() != null && list.resultList.getAdapter().getItemCount() == 3);
        list.clearIcon.performClick();
        RecyclerView courses = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(R.id.rvCourses) : null);
        await(() -> courses.getAdapter().getItemCount() == 2);
        laidOut(courses).getChildAt(0).performClick(); // Dunes Course
        await(() -> list.resultList.getAdapter().getItemCount() == 1);
        String shown = texts(laidOut(findRecycler((ViewGroup) laidOut(list.resultList).getChildAt(0))));
        assertTrue(shown, shown.contains("Spring Open") && !shown.contains("Winter Medal"));
    }

    /** Error path: the course list fails to load once; the filter is at hand again and opens on the next tap. */
    @Test
    public void theCourseFilterCanBeTappedAgainAfterTheCourseListFailed() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SearchBinding4 list = DataBindingUtil.getBinding(openTournaments(home).getView());
        await(() -> list.resultList.getAdapter() != null && list.resultList.getAdapter().getItemCount() == 3);
        JsonObject golf = server.data().getAsJsonObject("golf");
        com.google.gson.JsonElement courses = golf.remove("courses"); // the server fails the course list
        list.clearIcon.performClick();
        await(() -> server.calls().stream().anyMatch(c -> c.path().endsWith("course/v3/CourseList")) && list.loadingBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.clearIcon.getVisibility());
        golf.add("courses", courses);
        list.clearIcon.performClick();
        RecyclerView shown = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(R.id.rvCourses) : null);
        await(() -> shown.getAdapter().getItemCount() == 2);
    }

    /** Taps the tournament of that name in the month sections. */
    static TournamentDetailsFragment open(HomeActivity home, TournamentListFragment list, String name) {
        RecyclerView sections = ((SearchBinding4) DataBindingUtil.getBinding(list.getView())).resultList;
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        laidOut(sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            RecyclerView month = laidOut(findRecycler((ViewGroup) sections.getChildAt(i)));
            for (int j = 0; j < month.getChildCount(); j++) {
                if (texts(month.getChildAt(j)).contains(name)) month.getChildAt(j).performClick();
            }
        }
        return (TournamentDetailsFragment) await(() -> shown(home) instanceof TournamentDetailsFragment ? shown(home) : null);
    }

    /** Home -> golf -> tournaments -> that tournament -> sign up (once the home screen has the complete profile): the entry screen. */
    static Fragment signUp(HomeActivity home, String name) {
        for (int i = 0; i < 5 && !"YES".equals(PreferenceStore.getSession().getProfileCompleted()); i++) {
            try {
                await(() -> "YES".equals(PreferenceStore.getSession().getProfileCompleted()));
            } catch (AssertionError slow) { // the first screen test of a run starts slowly
            }
        }
        TournamentDetailsFragment details = open(home, openTournaments(home), name);
        ((DetailScrollBinding2) DataBindingUtil.getBinding(details.getView())).titleText.performClick();
        return await(() -> shown(home) != details ? shown(home) : null);
    }

    private JsonObject tournament(String id) {
        for (com.google.gson.JsonElement t : server.data().getAsJsonObject("tournament").getAsJsonArray("tournaments")) {
            if (t.getAsJsonObject().get("tournamentID").getAsString().equals(id)) return t.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    private JsonObject entry(String ref) {
        return server.data().getAsJsonObject("tournament").getAsJsonObject("bookings").getAsJsonObject(ref);
    }

    /** The congratulations dialog that a screen shows once the entry is booked: what it says; tapping it goes on. */
    static String confirm(HomeActivity home, Class<?> screen) {
        CongratsDialog done = (CongratsDialog) await(() -> home.getSupportFragmentManager().findFragmentByTag(screen.getSimpleName()));
        await(() -> done.getView() != null);
        String says = texts(done.getView());
        done.onClick(done.getView());
        return says;
    }

    /**
     * A member signs up for a tournament without partners: the form shows the member, the handicap is typed and
     * "Register" books the entry (a place taken); the confirmation goes on to the bookings.
     */
    @Test
    public void memberRegistersForATournament() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        TournamentBookFragment book = (TournamentBookFragment) signUp(home, "Summer Cup");
        FormScreenBinding form = DataBindingUtil.getBinding(book.getView());
        assertEquals("Sara Khan", form.nameText.getText().toString());
        assertEquals(home.getString(R.string.register), form.memberNameText.getText().toString());
        form.tournamentNameEdit.setText("12");
        form.btnTourAddPlayers.performClick();
        assertTrue(confirm(home, TournamentBookFragment.class).contains(home.getString(R.string.your_booking_is_now_confirmed)));
        await(() -> shown(home) instanceof TransactionTabsFragment);
        JsonObject entry = entry("TB5001");
        assertEquals("BOOKED", entry.get("status").getAsString());
        assertEquals("T300", entry.get("tournamentID").getAsString());
        assertEquals(3, tournament("T300").get("places").getAsInt());
    }

    /**
     * A member signs up for a tournament played with partners: "Add players" opens a row per partner under the
     * member; the partners' names and handicaps are typed and "Register" books the entry with them.
     */
    @Test
    public void memberAddsPartnersAndRegisters() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        TournamentBookFragment book = (TournamentBookFragment) signUp(home, "Winter Medal");
        FormScreenBinding form = DataBindingUtil.getBinding(book.getView());
        assertEquals(home.getString(R.string.add_players), form.memberNameText.getText().toString());
        form.tournamentNameEdit.setText("10");
        form.btnTourAddPlayers.performClick();
        TournamentAddPlayerFragment add = (TournamentAddPlayerFragment) await(() -> shown(home) instanceof TournamentAddPlayerFragment ? shown(home) : null);
        StepListBinding players = DataBindingUtil.getBinding(add.getView());
        laidOut(players.stepList);
        assertEquals(4, players.stepList.getChildCount());
        assertTrue(texts(players.stepList.getChildAt(0)).contains("Sara Khan"));
        String[][] partners = {{"Omar", "Ali", "14"}, {"Lina", "Haddad", "20"}, {"Adam", "Reed", "8"}};
        for (int i = 0; i < 3; i++) {
            EditFormBinding row = DataBindingUtil.getBinding(players.stepList.getChildAt(i + 1));
            row.nameInput.setText(partners[i][0]);
            row.mobileInput.setText(partners[i][1]);
            row.emailInput.setText(partners[i][2]);
        }
        players.titleText.performClick();
        assertTrue(confirm(home, TournamentAddPlayerFragment.class).contains(home.getString(R.string.your_booking_is_now_confirmed)));
        await(() -> shown(home) instanceof TransactionTabsFragment);
        JsonObject entry = entry("TB5001");
        assertEquals("BOOKED", entry.get("status").getAsString());
        assertEquals(3, entry.getAsJsonArray("partnerDetails").size());
        assertEquals("1050", entry.get("totalAmount").getAsString()); // the member's fee (150) and a visitor fee (300) a partner
        assertEquals(1, tournament("T100").get("places").getAsInt());
    }

    /** The member's BOOKED entry in that tournament as the server keeps it after a registration (a place taken). */
    private void entered(String id, String ref) {
        JsonObject b = tournament(id).deepCopy();
        b.remove("places");
        b.addProperty("ref", ref);
        b.addProperty("owner", "971501234567");
        b.addProperty("status", "BOOKED");
        b.addProperty("creationTime", "2026-12-01 10:00:00");
        b.addProperty("totalAmount", b.get("fee").getAsString());
        b.addProperty("earnedPoints", "0");
        b.add("partnerDetails", new com.google.gson.JsonArray());
        server.data().getAsJsonObject("tournament").getAsJsonObject("bookings").add(ref, b);
        tournament(id).addProperty("places", tournament(id).get("places").getAsInt() - 1);
    }

    /** Home -> More -> Bookings and transactions -> golf tab: the golf bookings list. */
    static SearchRefreshBinding golfBookings(HomeActivity home) {
        home.findViewById(R.id.action_more).performClick();
        await(() -> home.findViewById(R.id.textBookingsTransaction) != null);
        home.findViewById(R.id.textBookingsTransaction).performClick();
        Fragment hub = await(() -> shown(home) instanceof TransactionTabsFragment && shown(home).getView() != null ? shown(home) : null);
        ((TabLayout) hub.getView().findViewById(R.id.transactions_tabs)).getTabAt(1).select();
        Fragment golf = await(() -> hub.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container) instanceof TransactionsFragment
                ? hub.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container) : null);
        return DataBindingUtil.getBinding(golf.getView());
    }

    /**
     * The member's entry is listed among the upcoming golf bookings; it opens its detail (tournament, course) and
     * is cancelled from there: the server frees the place and the app says so.
     */
    @Test
    public void memberOpensTheEntryFromTheBookingsAndCancelsIt() {
        entered("T100", "TB4001");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SearchRefreshBinding list = golfBookings(home);
        await(() -> list.itemsList.getAdapter() != null && list.itemsList.getAdapter().getItemCount() == 1);
        laidOut(list.itemsList);
        View row = list.itemsList.getChildAt(0);
        assertTrue(texts(row), texts(row).contains("Winter Medal"));
        row.performClick();
        TransactionDetailsFragment detail = (TransactionDetailsFragment) await(() -> shown(home) instanceof TransactionDetailsFragment ? shown(home) : null);
        await(() -> texts(detail.getView()).contains("Palm Course"));
        ((DetailsBinding2) DataBindingUtil.getBinding(detail.getView())).headerText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick();
        await(() -> "CANCELLED".equals(entry("TB4001").get("status").getAsString()));
        Dialog done = AppFlow.dialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("Your registration is cancelled"));
        assertEquals(2, tournament("T100").get("places").getAsInt());
    }

    /** Points that the non-member (971507654321) holds: a credit in the server's ledger. */
    private void credit(long points) {
        JsonObject lot = new JsonObject();
        lot.addProperty("kind", "CREDIT");
        lot.addProperty("points", points);
        lot.addProperty("daysAgo", 1);
        lot.addProperty("validDays", 90);
        lot.addProperty("description", "Welcome bonus");
        com.google.gson.JsonObject members = server.data().getAsJsonObject("loyalty").getAsJsonObject("members");
        if (!members.has("971507654321")) members.add("971507654321", new com.google.gson.JsonArray());
        members.getAsJsonArray("971507654321").add(lot);
    }

    /** Non-member log-in -> sign up for Summer Cup -> the entry form, prefilled; the handicap typed, proceed: the payment screen. */
    private TournamentPaymentFragment nonMemberEntersSummerCup(HomeActivity home) {
        BookTournamentFragment book = (BookTournamentFragment) signUp(home, "Summer Cup");
        AddressFormBinding3 form = DataBindingUtil.getBinding(book.getView());
        await(() -> "Omar".contentEquals(form.firstNameEdit.getText()));
        assertEquals("Haddad", form.lastNameEdit.getText().toString());
        assertEquals("omar@example.com", form.cityEdit.getText().toString());
        form.stateEdit.setText("18");
        book.getView().findViewById(R.id.btnAddTourPlayers).performClick();
        return (TournamentPaymentFragment) await(() -> shown(home) instanceof TournamentPaymentFragment ? shown(home) : null);
    }

    /**
     * A non-member signs up: the entry form comes filled from the profile; with the handicap typed, proceed keeps
     * the entry as pending (no place taken yet) and opens the payment of its fee.
     */
    @Test
    public void nonMemberFillsTheEntryFormAndGoesOnToPay() {
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        TournamentPaymentFragment pay = nonMemberEntersSummerCup(home);
        JsonObject entry = entry("TB5001");
        assertEquals("PENDING", entry.get("status").getAsString());
        assertEquals("18", entry.get("playerHandicap").getAsString());
        assertEquals(4, tournament("T300").get("places").getAsInt());
        ExploreListBinding shows = DataBindingUtil.getBinding(pay.getView());
        await(() -> shows.shippingText.getText().toString().contains("250.00")); // a non-member's fee: the visitor fee
        assertEquals(home.getString(R.string.pay_now), shows.title.getText().toString());
    }

    /**
     * The non-member pays the whole fee with points (the slider at its end): no card is needed, the
     * server books the entry and spends the points; the fee earns its points (one per AED 10, as a dine bill), which the
     * congratulations and the confirmation screen show with the booked tournament, whose 12:30 start Add to calendar
     * puts in the device calendar, and which leads on to the bookings.
     */
    @Test
    public void nonMemberPaysTheFeeWithPointsAndSeesTheConfirmation() {
        GolfMemberScreensTest.Calendars.install();
        shadowOf(ViyaApp.getInstance()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        tournament("T300").addProperty("startTime", "12:30");
        credit(2500);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        ExploreListBinding pay = DataBindingUtil.getBinding(nonMemberEntersSummerCup(home).getView());
        assertEquals(250, pay.slider.getMax());
        pay.slider.setProgress(250);
        assertEquals(home.getString(R.string.proceed), pay.title.getText().toString());
        pay.title.performClick();
        String earned = home.getString(R.string.you_have_earned) + " 25 " + home.getString(R.string.points);
        assertTrue(confirm(home, TournamentPaymentFragment.class).contains(earned));
        assertEquals("BOOKED", entry("TB5001").get("status").getAsString());
        assertEquals(3, tournament("T300").get("places").getAsInt());
        TournamentConfirmationFragment done = (TournamentConfirmationFragment) await(() -> shown(home) instanceof TournamentConfirmationFragment ? shown(home) : null);
        await(() -> texts(done.getView()).contains("Summer Cup"));
        assertTrue(texts(done.getView()), texts(done.getView()).contains(earned));
        assertTrue(texts(done.getView()).contains("Palm Course"));
        assertTrue(texts(done.getView()).contains("AED 250.00"));
        done.getView().findViewById(R.id.btnAddtoCalender).performClick();
        long start = java.time.LocalDateTime.parse("2027-05-08T12:30").atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, (long) GolfMemberScreensTest.Calendars.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        ((com.welriza.viya.databinding.ProductDetailBinding4) DataBindingUtil.getBinding(done.getView())).subtitleText.performClick();
        await(() -> shown(home) instanceof TransactionTabsFragment);
        assertEquals("SPEND 2500", ledgerEntry(ledger().size() - 2));
        assertEquals("EARN 25", ledgerEntry(ledger().size() - 1));
    }

    /**
     * A rotation on the payment screen (the app's activity recreated) goes without an exception; the app opens home
     * over it, and back from there the payment screen still shows the entry's fee, ready to pay.
     */
    @Test
    public void thePaymentScreenKeepsTheEntryThroughARotation() {
        ActivityController<HomeActivity> app = AppFlow.logIn("507654321", "2468");
        nonMemberEntersSummerCup(app.get());
        app.recreate();
        HomeActivity home = app.get();
        await(() -> shown(home) instanceof com.welriza.viya.coupon.detail.HomeFragment);
        home.getSupportFragmentManager().popBackStack(TournamentPaymentFragment.class.getName(), 0);
        TournamentPaymentFragment pay = (TournamentPaymentFragment) await(() -> shown(home) instanceof TournamentPaymentFragment && shown(home).getView() != null ? shown(home) : null);
        ExploreListBinding shows = DataBindingUtil.getBinding(pay.getView());
        await(() -> shows.shippingText.getText().toString().contains("250.00"));
        assertEquals(home.getString(R.string.pay_now), shows.title.getText().toString());
    }

    /** Taps that view and returns what the error dialog it brings up says (the dialog is then closed). */
    static String refusal(View tap) {
        tap.performClick();
        Dialog dialog = AppFlow.dialog();
        String says = texts(dialog.getWindow().getDecorView());
        dialog.dismiss();
        return says;
    }

    /**
     * Rules of the member's registration: no handicap and a handicap above the tournaments' limit (36) are
     * refused on the form; a tournament whose last place went meanwhile is refused by the server, whose message shows;
     * no entry is kept.
     */
    @Test
    public void memberRegistrationRefusesAMissingOrTooHighHandicapAndAFullTournament() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        FormScreenBinding form = DataBindingUtil.getBinding(signUp(home, "Summer Cup").getView());
        assertTrue(refusal(form.btnTourAddPlayers).contains(home.getString(R.string.please_enter_handicap)));
        form.tournamentNameEdit.setText("40");
        assertTrue(refusal(form.btnTourAddPlayers).contains(home.getString(R.string.handicap_value_should_be_lesser) + " 36.0"));
        tournament("T300").addProperty("places", 0);
        form.tournamentNameEdit.setText("12");
        assertTrue(refusal(form.btnTourAddPlayers).contains("This tournament is full"));
        assertEquals(0, server.data().getAsJsonObject("tournament").getAsJsonObject("bookings").size());
    }

    /** The field of a partner's row that shows that word while empty. */
    static EditText field(View row, int word) {
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View field = ((ViewGroup) row).getChildAt(i);
            if (field instanceof EditText && row.getContext().getString(word).contentEquals(((EditText) field).getHint())) return (EditText) field;
        }
        throw new AssertionError("no field says " + row.getContext().getString(word) + ": " + texts(row));
    }

    /**
     * Rules of the partners' form: the fields say first name, last name and handicap (a number); a partner
     * without a name or a handicap, or any partner's handicap above 36, is refused before anything is sent; no entry is kept and no
     * place taken.
     */
    @Test
    public void partnersWithoutANameOrAboveTheHandicapLimitAreRefused() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        FormScreenBinding form = DataBindingUtil.getBinding(signUp(home, "Winter Medal").getView());
        form.tournamentNameEdit.setText("10");
        form.btnTourAddPlayers.performClick();
        TournamentAddPlayerFragment add = (TournamentAddPlayerFragment) await(() -> shown(home) instanceof TournamentAddPlayerFragment ? shown(home) : null);
        StepListBinding players = DataBindingUtil.getBinding(add.getView());
        laidOut(players.stepList);
        for (int i = 1; i < 4; i++) {
            View row = players.stepList.getChildAt(i);
            field(row, R.string.first_name).setText(i == 2 ? "" : "Partner" + i);
            field(row, R.string.last_name).setText("Reed");
            field(row, R.string.handicap).setText("12");
        }
        assertTrue(refusal(players.titleText).contains(home.getString(R.string.confirm_player_error)));
        View second = players.stepList.getChildAt(2);
        assertEquals(InputType.TYPE_CLASS_NUMBER, field(second, R.string.handicap).getInputType() & InputType.TYPE_MASK_CLASS);
        field(second, R.string.first_name).setText("Lina");
        field(second, R.string.handicap).setText("");
        assertTrue(refusal(players.titleText).contains(home.getString(R.string.confirm_player_error)));
        field(second, R.string.handicap).setText("40");
        assertTrue(refusal(players.titleText).contains(home.getString(R.string.all_handicap_value_should_be_lesser) + " 36.0"));
        assertEquals(0, server.data().getAsJsonObject("tournament").getAsJsonObject("bookings").size());
        assertEquals(2, tournament("T100").get("places").getAsInt());
    }

    /** Rules of the non-member's entry form: an invalid e-mail and a handicap above 36 are refused; nothing is saved. */
    @Test
    public void nonMemberFormRefusesAnInvalidEmailOrHandicap() {
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        BookTournamentFragment book = (BookTournamentFragment) signUp(home, "Summer Cup");
        AddressFormBinding3 form = DataBindingUtil.getBinding(book.getView());
        await(() -> "Omar".contentEquals(form.firstNameEdit.getText()));
        View proceed = book.getView().findViewById(R.id.btnAddTourPlayers);
        form.stateEdit.setText("18");
        form.cityEdit.setText("omar@");
        assertTrue(refusal(proceed).contains(home.getString(R.string.empty_valid_email_address)));
        form.cityEdit.setText("omar@example.com");
        form.stateEdit.setText("37");
        assertTrue(refusal(proceed).contains(home.getString(R.string.handicap_value_should_be_lesser) + " 36.0"));
        assertEquals(0, server.data().getAsJsonObject("tournament").getAsJsonObject("bookings").size());
    }

    /** The ledger of the non-member's points. */
    private com.google.gson.JsonArray ledger() {
        return server.data().getAsJsonObject("loyalty").getAsJsonObject("members").getAsJsonArray("971507654321");
    }

    /** The ledger's entry at that place: its kind and points. */
    private String ledgerEntry(int place) {
        JsonObject entry = ledger().get(place).getAsJsonObject();
        return entry.get("kind").getAsString() + " " + entry.get("points").getAsLong();
    }

    /**
     * The non-member (500 points, worth AED 50) on the Summer Cup payment (AED 250): the slider at its end leaves AED 200
     * for a card; the new card chosen, pay now: the order is created and the card screen starts.
     */
    private Intent payHalfWithPointsAndTheRestByCard(HomeActivity home, ExploreListBinding pay) {
        assertEquals(50, pay.slider.getMax());
        pay.slider.setProgress(50);
        assertTrue(pay.shippingText.getText().toString().contains("200.00"));
        laidOut(pay.list);
        pay.list.getChildAt(pay.list.getChildCount() - 1).performClick();
        assertEquals(home.getString(R.string.pay_now), pay.title.getText().toString());
        pay.title.performClick();
        Intent card = AppFlow.next(home);
        assertEquals(CardPaymentActivity.class.getName(), card.getComponent().getClassName());
        return card;
    }

    /**
     * The non-member pays the fee with points and a new card: the card is captured, the points are held and then
     * spent, the server books the entry (a place taken) and the app congratulates.
     */
    @Test
    public void nonMemberPaysTheFeeWithPointsAndACard() {
        credit(500);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        ExploreListBinding pay = DataBindingUtil.getBinding(nonMemberEntersSummerCup(home).getView());
        Intent card = payHalfWithPointsAndTheRestByCard(home, pay);
        CardPaymentActivity.answerNextPaid();
        PaymentScreensTest.cardScreenAnswers(home, card);
        confirm(home, TournamentPaymentFragment.class);
        assertEquals("BOOKED", entry("TB5001").get("status").getAsString());
        assertEquals(3, tournament("T300").get("places").getAsInt());
        assertEquals("SPEND 500", ledgerEntry(ledger().size() - 2));
    }

    /**
     * Error path: the card is declined (the card stand-in's own answer): nothing is booked, no point is held, the
     * payment screen is ready to pay again and says the payment failed.
     */
    @Test
    public void aDeclinedCardLeavesTheEntryUnpaidAndThePointsFree() {
        credit(500);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        ExploreListBinding pay = DataBindingUtil.getBinding(nonMemberEntersSummerCup(home).getView());
        PaymentScreensTest.cardScreenAnswers(home, payHalfWithPointsAndTheRestByCard(home, pay));
        await(() -> server.calls().stream().anyMatch(c -> c.path().endsWith("pgintegration/v1/cancelPayment")));
        await(() -> pay.title.isEnabled() && home.getString(R.string.pay_now).contentEquals(pay.title.getText()));
        assertEquals("PENDING", entry("TB5001").get("status").getAsString());
        assertEquals(4, tournament("T300").get("places").getAsInt());
        assertEquals(1, ledger().size());
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.payment_failed)));
    }

    /**
     * Points spent elsewhere while the card is paid: the server refuses to hold them; its own message shows and the
     * balance it gives (AED 20, not what the points check had left) is kept.
     */
    @Test
    public void pointsGoneWhileTheCardIsPaidAreRefusedWithTheHoldsOwnAnswer() {
        credit(500);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        ExploreListBinding pay = DataBindingUtil.getBinding(nonMemberEntersSummerCup(home).getView());
        Intent card = payHalfWithPointsAndTheRestByCard(home, pay);
        ledger().remove(0);
        credit(200);
        CardPaymentActivity.answerNextPaid();
        PaymentScreensTest.cardScreenAnswers(home, card);
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains("Insufficient points"));
        assertEquals(20.0, PreferenceStore.getSession().getPointBalanceWorth(), 0);
    }

    /**
     * A saved card cancelled while the app was in the background (code 1) releases the points without a dialog; a later
     * try in points whose booking fails (the last place went meanwhile) still says the payment failed.
     */
    @Test
    public void aFailedBookingAfterACardCancelledInTheBackgroundSaysThePaymentFailed() {
        credit(2500);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        TournamentPaymentFragment screen = nonMemberEntersSummerCup(home);
        ExploreListBinding pay = DataBindingUtil.getBinding(screen.getView());
        screen.onResult(AppUtils.createCommonModel(1, ResultStatus.SAVEDCARD_FAIL, home.getString(R.string.your_payment_has_been_cancelled)));
        await(() -> server.calls().stream().anyMatch(c -> c.path().endsWith("pgintegration/v1/cancelPayment")) && pay.title.isEnabled());
        tournament("T300").addProperty("places", 0);
        pay.slider.setProgress(250);
        pay.title.performClick();
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.payment_failed)));
    }

    /** Booking history rule: a cancelled entry leaves the upcoming bookings and is listed under the past ones, marked cancelled. */
    @Test
    public void aCancelledEntryIsListedUnderPastBookings() {
        entered("T100", "TB4001");
        entry("TB4001").addProperty("status", "CANCELLED");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SearchRefreshBinding list = golfBookings(home);
        String none = home.getString(R.string.transaction_no_booking);
        await(() -> none.contentEquals(list.emptyState.textError.getText()));
        list.titleText.performClick();
        await(() -> list.itemsList.getAdapter() != null && list.itemsList.getAdapter().getItemCount() == 1);
        laidOut(list.itemsList);
        String row = texts(list.itemsList.getChildAt(0));
        assertTrue(row, row.contains("Winter Medal") && row.contains("CANCELLED"));
    }

    /**
     * Payment rule: points the app still shows but the member no longer has (spent elsewhere meanwhile) are refused by the
     * server's points check: its message shows, the slider goes back to 0 with the balance the server gave, and the entry
     * stays unpaid.
     */
    @Test
    public void pointsNoLongerHeldAreRefusedAndTheSliderIsReset() {
        credit(2500);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        ExploreListBinding pay = DataBindingUtil.getBinding(nonMemberEntersSummerCup(home).getView());
        ledger().remove(0);
        pay.slider.setProgress(250);
        assertTrue(refusal(pay.title).contains("Insufficient points"));
        assertEquals(0.0, PreferenceStore.getSession().getPointBalanceWorth(), 0);
        assertEquals(home.getString(R.string.pay_now), pay.title.getText().toString());
        assertTrue(pay.shippingText.getText().toString().contains("250.00"));
        assertEquals("PENDING", entry("TB5001").get("status").getAsString());
    }

    /**
     * Partners for a non-member: the entry form's "Add players" opens the partners' rows and the total (the visitor
     * fee, 300, for the entrant and each partner); filled in, proceed keeps the entry with its partners as pending and goes
     * on to pay that total, where the partners are listed; paid in points, the confirmation lists each partner with its fee.
     */
    @Test
    public void nonMemberAddsPartnersAndPaysTheirFees() {
        credit(12000);
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        BookTournamentFragment book = (BookTournamentFragment) signUp(home, "Winter Medal");
        AddressFormBinding3 form = DataBindingUtil.getBinding(book.getView());
        await(() -> "Omar".contentEquals(form.firstNameEdit.getText()));
        form.stateEdit.setText("18");
        book.getView().findViewById(R.id.btnAddTourPlayers).performClick();
        TournamentAddPlayerFragment add = (TournamentAddPlayerFragment) await(() -> shown(home) instanceof TournamentAddPlayerFragment ? shown(home) : null);
        StepListBinding players = DataBindingUtil.getBinding(add.getView());
        laidOut(players.stepList);
        assertEquals(4, players.stepList.getChildCount());
        assertTrue(texts(add.getView()), texts(add.getView()).contains("AED 1,200.00"));
        for (int i = 1; i < 4; i++) {
            EditFormBinding row = DataBindingUtil.getBinding(players.stepList.getChildAt(i));
            row.nameInput.setText("Partner" + i);
            row.mobileInput.setText("Haddad");
            row.emailInput.setText(String.valueOf(10 + i));
        }
        players.titleText.performClick();
        TournamentPaymentFragment pay = (TournamentPaymentFragment) await(() -> shown(home) instanceof TournamentPaymentFragment ? shown(home) : null);
        assertEquals("PENDING", entry("TB5001").get("status").getAsString());
        assertEquals(3, entry("TB5001").getAsJsonArray("partnerDetails").size());
        ExploreListBinding shows = DataBindingUtil.getBinding(pay.getView());
        await(() -> shows.secondList.getAdapter() != null && shows.secondList.getAdapter().getItemCount() > 0);
        laidOut(shows.secondList);
        assertTrue(texts(shows.secondList), texts(shows.secondList).contains("Partner2"));
        await(() -> shows.shippingText.getText().toString().equals("AED 1,200.00"));
        shows.slider.setProgress(1200);
        shows.title.performClick();
        confirm(home, TournamentPaymentFragment.class);
        TournamentConfirmationFragment done = (TournamentConfirmationFragment) await(() -> shown(home) instanceof TournamentConfirmationFragment ? shown(home) : null);
        RecyclerView partners = ((com.welriza.viya.databinding.ProductDetailBinding4) DataBindingUtil.getBinding(done.getView())).itemList;
        await(() -> partners.getAdapter().getItemCount() == 3);
        laidOut(partners);
        TextView fee = partners.getChildAt(1).findViewById(R.id.label_four);
        assertTrue(texts(partners), fee.isShown() && "AED 300.00".contentEquals(fee.getText()));
    }

    /**
     * Cancelling one's own entry: a tournament the member entered shows as booked; its action cancels the entry after the
     * confirmation: the server frees the place and the app says so with the server's message.
     */
    @Test
    public void memberCancelsTheEntryFromTheTournamentsDetails() {
        entered("T100", "TB4001");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        TournamentDetailsFragment details = open(home, openTournaments(home), "Winter Medal");
        ((DetailScrollBinding2) DataBindingUtil.getBinding(details.getView())).titleText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick();
        await(() -> "CANCELLED".equals(entry("TB4001").get("status").getAsString()));
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains("Your registration is cancelled"));
        assertEquals(2, tournament("T100").get("places").getAsInt());
    }
}
