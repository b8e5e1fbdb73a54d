package com.welriza.viya.golf.flow;

import static com.welriza.viya.golf.flow.GolfFlow.await;
import static com.welriza.viya.golf.flow.GolfFlow.laidOut;
import static com.welriza.viya.golf.flow.GolfFlow.openGolf;
import static com.welriza.viya.golf.flow.GolfFlow.shown;
import static com.welriza.viya.golf.flow.GolfFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.AppDatabase;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.databinding.AddressFormBinding2;
import com.welriza.viya.databinding.CalendarBinding;
import com.welriza.viya.databinding.CalendarScheduleBinding;
import com.welriza.viya.databinding.FooterBinding;
import com.welriza.viya.databinding.IconLabelBinding;
import com.welriza.viya.databinding.InfoRowsBinding;
import com.welriza.viya.databinding.OrderSummaryBinding;
import com.welriza.viya.databinding.SettingsBinding;
import com.welriza.viya.databinding.SettingsFormBinding;
import com.welriza.viya.databinding.ShimmerListBinding5;
import com.welriza.viya.databinding.TripleTextBinding4;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment;
import com.welriza.viya.golf.confirmtime.GolfCouponFragment;
import com.welriza.viya.golf.confirmtime.GolfMemberListFragment;
import com.welriza.viya.golf.confirmtime.GolfMemberPaymentFragment;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.golf.confirmtime.MemberConfirmPlayersFragment;
import com.welriza.viya.golf.confirmtime.MemberConfirmTimeFragment;
import com.welriza.viya.golf.confirmtime.MemberConfirmationFragment;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.outlet.list.CourseDetailFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Request;
import stubs.server.StubServer;

/** Golf tee-time jobs of a member (and calendar events), from the launcher through the home golf tab. */
@RunWith(RobolectricTestRunner.class)
public class GolfMemberScreensTest {
    private static final List<String> DUNES_TEE_TIMES = Arrays.asList("06:00", "06:30", "07:00", "07:30", "08:00");
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /** Runs the main looper's clock on (delayed posts, data-binding frames, timers). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Fragment tab(GolfTabFragment golf) {
        return golf.getChildFragmentManager().findFragmentById(R.id.golf_fragment_container);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(HomeActivity home, Class<T> type) {
        return (T) await(() -> type.isInstance(shown(home)) ? shown(home) : null);
    }

    /** The row at this position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog shownDialog() {
        return AppFlow.dialog();
    }

    /** The calls the server got on this path. */
    List<Request> calls(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : server.calls()) if (r.path().endsWith(path)) found.add(r);
        return found;
    }

    JsonObject golf() {
        return server.data().getAsJsonObject("golf");
    }

    /** Home -> golf tab: the member's club list. */
    static RecyclerView memberClubs(HomeActivity home) {
        GolfTabFragment golf = openGolf(home);
        GolfMemberListFragment list = (GolfMemberListFragment) await(() -> tab(golf) instanceof GolfMemberListFragment ? tab(golf) : null);
        RecyclerView clubs = ((ShimmerListBinding5) DataBindingUtil.getBinding(list.getView())).itemList;
        await(() -> clubs.getAdapter() != null && clubs.getAdapter().getItemCount() > 0);
        return laidOut(clubs);
    }

    /** The member's club list -> "book now" on a course (0 Dunes, 1 Palm): the tee-time search. */
    static CalendarScheduleBinding openSearch(HomeActivity home, int course) {
        row(memberClubs(home), course).findViewById(R.id.memberBookNow).performClick();
        CalendarScheduleBinding search = DataBindingUtil.getBinding(screen(home, FindAvailabilityMemberFragment.class).getView());
        await(() -> search.dayList.getAdapter() != null && search.dayList.getAdapter().getItemCount() > 0);
        return search;
    }

    /** Search: one player, 18 holes, the day the screen offers -> the day's tee times. */
    static CalendarBinding searchTeeTimes(HomeActivity home) {
        return searchTeeTimes(home, openSearch(home, 0));
    }

    static CalendarBinding searchTeeTimes(HomeActivity home, CalendarScheduleBinding search) {
        row(search.slotList, 0).performClick();
        row(search.dayList, 1).performClick();
        search.getRoot().findViewById(R.id.btnFindAvailability).performClick();
        CalendarBinding times = DataBindingUtil.getBinding(screen(home, MemberConfirmTimeFragment.class).getView());
        await(() -> times.rvTimeSlots.getAdapter() != null && times.rvTimeSlots.getAdapter().getItemCount() > 0);
        return times;
    }

    /** Picks the day's last tee time (Dunes 08:00, Palm 09:00, bookable at any hour) for two players and confirms it. */
    static SettingsBinding pickLastSlotForTwo(HomeActivity home, CalendarBinding times) {
        int last = times.rvTimeSlots.getAdapter().getItemCount() - 1;
        ((InfoRowsBinding) DataBindingUtil.getBinding(row(times.rvTimeSlots, last))).fifthRow.performClick();
        times.tvMonth.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(home, MemberConfirmPlayersFragment.class).getView());
        await(() -> players.recyclerView.getAdapter() != null && players.recyclerView.getAdapter().getItemCount() > 0);
        return players;
    }

    /** Names the guest Sam Guest, of player type Guest, and confirms the players. */
    static void confirmGuest(SettingsBinding players) {
        AddressFormBinding2 guest = DataBindingUtil.getBinding(row(players.recyclerView, 0));
        guest.firstInput.setText("Sam");
        guest.secondInput.setText("Guest");
        row(guest.list, 1).performClick();
        players.titleText.performClick();
    }

    /** ... -> players confirmed and the tee time locked (Dunes, or the search given): the review screen. */
    static SettingsFormBinding lockForMemberAndGuest(HomeActivity home) {
        return lockForMemberAndGuest(home, openSearch(home, 0));
    }

    public static SettingsFormBinding lockForMemberAndGuest(HomeActivity home, CalendarScheduleBinding search) {
        confirmGuest(pickLastSlotForTwo(home, searchTeeTimes(home, search)));
        await(() -> {
            later(600);
            return shown(home) instanceof GolfMemberPaymentFragment;
        });
        return DataBindingUtil.getBinding(shown(home).getView());
    }

    /** Review: terms ticked, proceed -> the congratulations dialog. */
    public static CongratsDialog book(HomeActivity home, SettingsFormBinding review) {
        review.toggleSwitch.setChecked(true);
        review.headerText.performClick();
        CongratsDialog congrats = (CongratsDialog) await(() -> home.getSupportFragmentManager().findFragmentByTag(GolfMemberPaymentFragment.class.getSimpleName()));
        await(() -> congrats.getView() != null);
        return congrats;
    }

    /** ... booked, congratulations tapped: the confirmation screen. */
    static MemberConfirmationFragment bookAndConfirm(HomeActivity home) {
        CongratsDialog congrats = book(home, lockForMemberAndGuest(home));
        ((TripleTextBinding4) DataBindingUtil.getBinding(congrats.getView())).card.performClick();
        MemberConfirmationFragment confirmation = screen(home, MemberConfirmationFragment.class);
        later(100);
        return confirmation;
    }

    /** A member's golf landing has the member-booking and tournament tabs and opens on the member's clubs. */
    @Test
    public void memberOpensTheGolfLanding() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        GolfTabFragment golf = openGolf(home);
        String shows = texts(golf.getView().findViewById(R.id.golf_tabs));
        assertTrue(shows, shows.contains(home.getString(R.string.member_booking)));
        assertTrue(shows, shows.contains(home.getString(R.string.tournament_cap)));
        await(() -> tab(golf) instanceof GolfMemberListFragment);
    }

    /** Non-member branch: a non-member (the tenant's profile) gets the golf offers in the first tab, titled Golf. */
    @Test
    public void nonMemberGolfLandingOpensOnTheOffers() {
        HomeActivity home = AppFlow.logIn("507654321", "2468").get();
        GolfTabFragment golf = openGolf(home);
        String shows = texts(golf.getView().findViewById(R.id.golf_tabs));
        assertTrue(shows, shows.contains(home.getString(R.string.golf)));
        assertFalse(shows, shows.contains(home.getString(R.string.member_booking)));
        await(() -> tab(golf) instanceof GolfCouponFragment);
    }

    /**
     * The member's list holds the club's courses from member/v3/golf/list and a row to explore the other courses;
     * Room keeps the courses as the golf masters; "book now" opens that course's tee-time search.
     */
    @Test
    public void memberListsTheClubsCoursesAndBooksOne() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        RecyclerView clubs = memberClubs(home);
        assertEquals(3, clubs.getAdapter().getItemCount());
        String list = texts(row(clubs, 0)) + texts(row(clubs, 1)) + texts(row(clubs, 2));
        assertTrue(list, list.contains("Dunes Course") && list.contains("Palm Course") && list.contains("Viya Golf Club"));
        assertTrue(list, list.contains(home.getString(R.string.explore_and_play_our_other_courses)));
        List<String> stored = new ArrayList<>();
        for (CourseInfo c : AppDatabase.Companion.getInstance().golfDao().getCourses("en")) stored.add(c.getCourseName());
        assertEquals(Arrays.asList("Dunes Course", "Palm Course"), stored);

        row(clubs, 0).findViewById(R.id.memberBookNow).performClick();
        FindAvailabilityMemberFragment search = screen(home, FindAvailabilityMemberFragment.class);
        CalendarScheduleBinding form = DataBindingUtil.getBinding(search.getView());
        await(() -> form.itemList.getAdapter() != null && form.itemList.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(form.itemList, 0)).contains("Dunes Course"));
    }

    /** The search's banner timer stops with its view: going on to the tee times leaves no timer thread running (each visit left one). */
    @Test
    public void leavingTheSearchStopsItsBannerTimer() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        RecyclerView clubs = memberClubs(home);
        long before = timerThreads();
        row(clubs, 0).findViewById(R.id.memberBookNow).performClick();
        CalendarScheduleBinding search = DataBindingUtil.getBinding(screen(home, FindAvailabilityMemberFragment.class).getView());
        await(() -> search.dayList.getAdapter() != null && search.dayList.getAdapter().getItemCount() > 0 && timerThreads() == before + 1);
        searchTeeTimes(home, search);
        await(() -> timerThreads() == before);
    }

    static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).count();
    }

    /**
     * A course of the hour wheel (screen view 1) open all day with one tee time an hour: today's first hour has no
     * tee time left, so the wheel drops it, and the search asks for the next hour (it asked for the dropped one).
     */
    @Test
    public void theHourWheelSearchesAnHourItShows() {
        golf().addProperty("serverTime", java.time.LocalDate.now() + " 06:30"); // the 06:00 tee time has gone
        JsonObject dunes = golf().getAsJsonArray("courses").get(0).getAsJsonObject();
        dunes.addProperty("screenView", "1");
        dunes.addProperty("courseStartTime", "00:00");
        dunes.addProperty("courseEndTime", "22:30");
        dunes.addProperty("courseIntervalTime", "60");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CalendarScheduleBinding search = openSearch(home, 0);
        row(search.slotList, 0).performClick();
        row(search.dayList, 1).performClick();
        search.getRoot().findViewById(R.id.btnFindAvailability).performClick();
        Request asked = await(() -> calls("member/v3/view1/findAvailability").isEmpty() ? null : calls("member/v3/view1/findAvailability").get(0));
        assertEquals("07:00", asked.plain("bookingTime"));
    }

    /** The member's course list: exploring the other courses (as a non-member) needs a completed profile: the member is asked to complete it first. */
    @Test
    public void exploringOtherCoursesAsksForACompletedProfile() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        FooterBinding explore = DataBindingUtil.getBinding(row(memberClubs(home), 2));
        explore.exploreText.performClick();
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains(home.getString(R.string.profile_complete)));
        assertTrue(calls("v3/nonMember/list").isEmpty());
    }

    /**
     * The member asks for one player and 18 holes on the day the search offers; view2/findAvailability gets the
     * course and day, and the day's free tee times show against the course.
     */
    @Test
    public void memberSearchesTeeTimes() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CalendarBinding times = searchTeeTimes(home);
        Request asked = calls("member/v2/view2/findAvailability").get(0);
        assertEquals("501", asked.plain("courseID"));
        String day = asked.plain("bookingDate");
        String shows = texts(times.getRoot());
        assertTrue(shows, shows.contains("Dunes Course") && shows.contains("18 Holes"));
        assertTrue(shows, shows.contains(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", day)));
        int n = times.rvTimeSlots.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) assertTrue(DUNES_TEE_TIMES.contains(slotTime(times, i)));
        assertEquals("08:00", slotTime(times, n - 1));
    }

    static String slotTime(CalendarBinding times, int position) {
        return ((InfoRowsBinding) DataBindingUtil.getBinding(row(times.rvTimeSlots, position))).fifthLabel.getText().toString();
    }

    /** Two places on the 08:00 tee time -> the member's player types (member/v3/playerTypes), the players screen at 08:00 with one guest row. */
    @Test
    public void memberPicksATeeTimeForTwo() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SettingsBinding players = pickLastSlotForTwo(home, searchTeeTimes(home));
        Request types = calls("member/v3/playerTypes").get(0);
        assertEquals("08:00", types.plain("bookingTime"));
        assertEquals("2", types.plain("pax"));
        String shows = texts(players.getRoot());
        assertTrue(shows, shows.contains("2 Players") && shows.contains("Dunes Course") && shows.contains("Player 2") && shows.contains(", 08:00"));
        AddressFormBinding2 guest = DataBindingUtil.getBinding(row(players.recyclerView, 0));
        assertEquals("Member", texts(row(guest.list, 0)).trim());
        assertEquals("Guest", texts(row(guest.list, 1)).trim());
    }

    /** The named guest is confirmed and the tee time locked: the server holds it for both players, the review shows the fee. */
    @Test
    public void memberConfirmsTheGuestAndLocksTheTeeTime() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SettingsFormBinding review = lockForMemberAndGuest(home);
        JsonObject locks = golf().getAsJsonObject("locks");
        assertEquals(1, locks.size());
        JsonObject lock = locks.entrySet().iterator().next().getValue().getAsJsonObject();
        assertTrue(lock.get("slot").getAsString().startsWith("501|") && lock.get("slot").getAsString().endsWith("|08:00"));
        assertEquals("Sam", lock.getAsJsonArray("players").get(1).getAsJsonObject().get("playerFName").getAsString());
        assertEquals("Guest", lock.getAsJsonArray("players").get(1).getAsJsonObject().get("playerTypeName").getAsString());
        await(() -> texts(review.getRoot()).contains("08:00")); // the tee time comes with the course's lookup
        String shows = texts(review.getRoot());
        assertTrue(shows, shows.contains("2 Players") && shows.contains("08:00") && shows.contains("AED 350.00"));
        assertTrue(shows, shows.contains("sec to complete your booking"));
    }

    /** Terms ticked, proceed within the lock: bookTeeTime books it (lock gone, booking kept) and says so. */
    @Test
    public void memberReviewsAndBooksWithinTheLock() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CongratsDialog congrats = book(home, lockForMemberAndGuest(home));
        assertTrue(texts(congrats.getView()).contains(home.getString(R.string.booking_confirmed)));
        assertEquals(0, golf().getAsJsonObject("locks").size());
        JsonObject booking = golf().getAsJsonObject("transactions").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("971501234567", booking.get("customerId").getAsString());
        assertEquals("MEMBER", booking.get("customerType").getAsString());
        assertEquals("08:00", booking.get("bookingTime").getAsString());
        assertEquals(2, booking.getAsJsonArray("players").size());
    }

    /** Back from the tee-time search that "book now" opened: the member's club list shows again, and "book now" opens the search again. */
    @Test
    public void backFromTheSearchShowsTheClubsAgain() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        openSearch(home, 0);
        home.getSupportFragmentManager().popBackStack();
        GolfMemberListFragment list = (GolfMemberListFragment) tab(screen(home, GolfTabFragment.class));
        RecyclerView clubs = ((ShimmerListBinding5) DataBindingUtil.getBinding(list.getView())).itemList;
        await(() -> !(shown(home) instanceof GolfTabFragment) || clubs.getAdapter() != null && clubs.getAdapter().getItemCount() > 0);
        assertTrue(String.valueOf(shown(home)), shown(home) instanceof GolfTabFragment);
        assertEquals(3, clubs.getAdapter().getItemCount());
        row(clubs, 0).findViewById(R.id.memberBookNow).performClick();
        screen(home, FindAvailabilityMemberFragment.class);
    }

    /** A rotation on the review (the app's activity recreated) keeps the locked tee time: back on the review, proceeding books it. */
    @Test
    public void theReviewKeepsTheLockThroughARotation() {
        ActivityController<HomeActivity> app = AppFlow.logIn("501234567", "1234");
        lockForMemberAndGuest(app.get());
        app.recreate();
        HomeActivity home = app.get();
        await(() -> shown(home) instanceof com.welriza.viya.coupon.detail.HomeFragment);
        home.getSupportFragmentManager().popBackStack(GolfMemberPaymentFragment.class.getName(), 0);
        GolfMemberPaymentFragment review = (GolfMemberPaymentFragment) await(() -> shown(home) instanceof GolfMemberPaymentFragment && shown(home).getView() != null ? shown(home) : null);
        book(home, DataBindingUtil.getBinding(review.getView()));
        JsonObject booking = golf().getAsJsonObject("transactions").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("08:00", booking.get("bookingTime").getAsString());
    }

    /** "book now" on Palm ticks Palm's chip alone; Palm is searched, locked and booked. */
    @Test
    public void memberBooksTheCourseChosen() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CalendarScheduleBinding search = openSearch(home, 1);
        assertEquals("09:00", booksPalmAlone(home, search).get("bookingTime").getAsString());
    }

    /** Palm's banner -> its course detail -> "book now" ticks Palm's chip alone; Palm is searched, locked and booked. */
    @Test
    public void memberBooksTheCourseOfItsDetail() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        row(memberClubs(home), 1).findViewById(R.id.banner).performClick();
        CourseDetailFragment palm = screen(home, CourseDetailFragment.class);
        await(() -> palm.getBinding().btBookNowParent.getVisibility() == View.VISIBLE);
        palm.getBinding().btnBookNow.performClick();
        CalendarScheduleBinding search = DataBindingUtil.getBinding(screen(home, FindAvailabilityMemberFragment.class).getView());
        await(() -> search.dayList.getAdapter() != null && search.dayList.getAdapter().getItemCount() > 0);
        booksPalmAlone(home, search);
    }

    /** Palm's chip alone is ticked; Palm (502) is searched, locked and booked. Gives the booking. */
    private JsonObject booksPalmAlone(HomeActivity home, CalendarScheduleBinding search) {
        for (int i = 0; i < 2; i++) {
            IconLabelBinding chip = DataBindingUtil.getBinding(row(search.itemList, i));
            assertEquals(chip.textTitle.getText().toString(), i == 1 ? R.drawable.ic_check : R.drawable.ic_uncheck, shadowOf(chip.checkImage.getDrawable()).getCreatedFromResId());
        }
        book(home, lockForMemberAndGuest(home, search));
        assertEquals("502", calls("member/v2/view2/findAvailability").get(0).plain("courseID"));
        JsonObject booking = golf().getAsJsonObject("transactions").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("502", booking.get("courseID").getAsString());
        return booking;
    }

    /** Review and booking rules: without the terms nothing is booked; when the 60-s lock runs out, OK releases it (unlockTeeTime). */
    @Test
    public void reviewNeedsTheTermsAndTheLockRunsOutAfterSixtySeconds() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SettingsFormBinding review = lockForMemberAndGuest(home);
        review.headerText.performClick();
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains(home.getString(R.string.golf_term_condition_error_msg)));
        shownDialog().dismiss();
        assertTrue(calls("member/v3/bookTeeTime").isEmpty());

        later(61_000);
        Dialog expired = shownDialog();
        assertTrue(texts(expired.getWindow().getDecorView()).contains(home.getString(R.string.time_expired)));
        expired.findViewById(R.id.btn_yes).performClick();
        await(() -> calls("member/v2/unlockTeeTime").size() == 1);
        await(() -> golf().getAsJsonObject("locks").size() == 0);
    }

    /** Players and lock rules: a guest without names is refused; a tee time another member holds is refused by the lock. */
    @Test
    public void playersNeedNamesAndAHeldTeeTimeCannotBeLocked() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        SettingsBinding players = pickLastSlotForTwo(home, searchTeeTimes(home));
        players.titleText.performClick();
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains(home.getString(R.string.confirm_player_error)));
        shownDialog().dismiss();

        String day = calls("member/v2/view2/findAvailability").get(0).plain("bookingDate");
        JsonObject other = new JsonObject();
        other.addProperty("slot", "501|" + day + "|08:00");
        other.addProperty("customerId", "971500000000");
        other.addProperty("expires", System.currentTimeMillis() + 60_000);
        golf().getAsJsonObject("locks").add("someone-else", other);
        confirmGuest(players);
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("This tee time is no longer available"));
        assertEquals(1, golf().getAsJsonObject("locks").size());
    }

    /**
     * The confirmation shows its title bar ("Confirmation") at the top, above the booked course, day and time, both
     * players with their fees and the total; View transactions opens them.
     */
    @Test
    public void memberSeesTheBookingConfirmation() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        MemberConfirmationFragment confirmation = bookAndConfirm(home);
        OrderSummaryBinding screen = DataBindingUtil.getBinding(confirmation.getView());
        laidOut(screen.itemsRecyclerView); // the players' rows, which Robolectric's tall text lines push below a small screen
        String shows = texts(confirmation.getView());
        assertTrue(shows, shows.contains("Dunes Course") && shows.contains("Viya Golf Club") && shows.contains("08:00"));
        assertTrue(shows, shows.contains("2 Players") && shows.contains("18 Holes"));
        assertTrue(shows, shows.contains("Sam Guest") && shows.contains("AED 350.00"));
        int[] title = new int[2], summary = new int[2];
        screen.includedFooter.toolbarTitle.getLocationOnScreen(title);
        screen.bayDetails.getLocationOnScreen(summary); // the summary's first text: the day and time
        assertTrue(screen.includedFooter.toolbarTitle.isShown() && home.getString(R.string.confirmation).contentEquals(screen.includedFooter.toolbarTitle.getText()));
        assertTrue(title[1] + " below " + summary[1], screen.bayDetails.isShown() && title[1] < summary[1]);
        confirmation.getView().findViewById(R.id.btnViewTransactions).performClick();
        screen(home, TransactionTabsFragment.class);
    }

    /** Stands in for the device's calendar provider (Robolectric has none): one visible primary calendar, and the rows inserted. */
    public static class Calendars extends ContentProvider {
        public static final List<ContentValues> events = new ArrayList<>(), reminders = new ArrayList<>();

        /** Registers this provider as the device's calendar, with no rows yet. */
        public static void install() {
            Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
            events.clear();
            reminders.clear();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME});
            cursor.addRow(new Object[]{"7", "Sara"});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = uri.getPath().endsWith("events") ? events : reminders;
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Add to calendar on the member's golf confirmation asks for the calendar (785) and inserts the tee time with a
     * reminder, at its own time: Dunes runs to 12:30 here, and the 12:30 tee time starts at 12:30 (not 00:30).
     */
    @Test
    public void memberAddsTheBookingToTheDeviceCalendar() {
        Calendars.install();
        golf().getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("courseEndTime", "12:30");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        MemberConfirmationFragment confirmation = bookAndConfirm(home);
        String day = calls("member/v2/view2/findAvailability").get(0).plain("bookingDate");
        View add = confirmation.getView().findViewById(R.id.btnAddtoCalender);
        add.performClick();
        assertEquals(785, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(Calendars.events.isEmpty());
        shadowOf(ViyaApp.getInstance()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        home.onRequestPermissionsResult(785, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(1, Calendars.events.size());
        ContentValues event = Calendars.events.get(0);
        assertEquals(home.getString(R.string.app_name) + " Dunes Course", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(7, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        long start = java.time.LocalDateTime.parse(day + "T12:30").atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(start + 4 * 3_600_000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals(15, (int) Calendars.reminders.get(0).getAsInteger("minutes"));
        assertEquals(View.GONE, add.getVisibility());
    }

    /** Calendar rule: refusing the calendar permission inserts nothing. */
    @Test
    public void refusedCalendarPermissionAddsNothing() {
        Calendars.install();
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        MemberConfirmationFragment confirmation = bookAndConfirm(home);
        View add = confirmation.getView().findViewById(R.id.btnAddtoCalender);
        add.performClick();
        home.onRequestPermissionsResult(785, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(Calendars.events.isEmpty());
        assertEquals(View.VISIBLE, add.getVisibility());
    }
}
