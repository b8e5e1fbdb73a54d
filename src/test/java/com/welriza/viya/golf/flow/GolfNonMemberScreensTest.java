package com.welriza.viya.golf.flow;

import static com.welriza.viya.golf.flow.GolfFlow.await;
import static com.welriza.viya.golf.flow.GolfFlow.laidOut;
import static com.welriza.viya.golf.flow.GolfFlow.openGolf;
import static com.welriza.viya.golf.flow.GolfFlow.shown;
import static com.welriza.viya.golf.flow.GolfFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.CalendarContract;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.detail.NonMemberCouponDetailFragment;
import com.welriza.viya.databinding.CalendarBinding;
import com.welriza.viya.databinding.CalendarScheduleBinding;
import com.welriza.viya.databinding.DetailBinding2;
import com.welriza.viya.databinding.FourTextBinding;
import com.welriza.viya.databinding.ItemListBinding2;
import com.welriza.viya.databinding.ListBinding2;
import com.welriza.viya.databinding.PlayerScreenBinding;
import com.welriza.viya.databinding.RecyclerPanelBinding;
import com.welriza.viya.databinding.SearchBinding3;
import com.welriza.viya.databinding.SettingsBinding;
import com.welriza.viya.databinding.TripleTextBinding4;
import com.welriza.viya.databinding.TransactionRowBinding;
import com.welriza.viya.databinding.IconLabelBinding;
import com.welriza.viya.databinding.ShimmerListBinding5;
import com.welriza.viya.databinding.WebViewDetailBinding;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.golf.confirmtime.BookingFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2;
import com.welriza.viya.golf.confirmtime.GolfCartFragment;
import com.welriza.viya.golf.confirmtime.GolfPlayerConfirmFragment;
import com.welriza.viya.golf.confirmtime.MemberConfirmTimeFragment2;
import com.welriza.viya.golf.confirmtime.NonMemberConfirmationFragment;
import com.welriza.viya.golf.confirmtime.GolfCouponFragment;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.home.flow.HomeShellTest;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.payment.PaymentScreensTest;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.Request;
import stubs.server.StubServer;

/** Golf, the non-member side: golf offers, a coupon, the tee-time search, slots, cart, players, payment and confirmation, from the log-in of the non-member 971507654321. */
@RunWith(RobolectricTestRunner.class)
public class GolfNonMemberScreensTest {
    private StubServer server;
    private ActivityController<HomeActivity> app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
        AppFlow.credit(server, "971507654321", 2500); // the non-member holds 2500 points (AED 250.00)
        home = (app = AppFlow.logIn("507654321", "2468")).get();
        // The home screen's profile load marks the profile complete (golf booking asks for it).
        HomeShellTest.until("the home's profile", () -> "YES".equals(PreferenceStore.INSTANCE.getSession().getProfileCompleted()));
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    private GolfCouponFragment offers() {
        GolfTabFragment golf = openGolf(home);
        return (GolfCouponFragment) await(() -> golf.getChildFragmentManager().findFragmentById(R.id.golf_fragment_container));
    }

    /** A non-member's golf tab opens on the golf offers: one card per golf coupon of the server. */
    @Test
    public void nonMemberSeesTheGolfOffers() {
        ShimmerListBinding5 screen = DataBindingUtil.getBinding(offers().getView());
        RecyclerView cards = screen.itemList;
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(texts(laidOut(cards)).contains("Twilight green fee"));
    }

    /** A golf offer's card opens the coupon's detail with its days left; "redeem offer" asks for the coupon's courses and opens the coupon's tee-time search. */
    @Test
    public void aGolfCouponOpensAndIsRedeemed() {
        WebViewDetailBinding coupon = openCoupon();
        assertTrue(texts(coupon.getRoot()).contains("Twilight green fee"));
        // the coupon runs to 2027-12-31 23:59:59: the days left show (it said Expires Today)
        long days = java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDateTime.of(2027, 12, 31, 23, 59, 59)).toDays();
        String left = home.getString(R.string.expires_in) + " " + days + " " + home.getString(R.string.days);
        assertTrue(coupon.textExpires.getText().toString(), coupon.textExpires.isShown() && left.contentEquals(coupon.textExpires.getText()));

        coupon.btRedeemOffer.performClick();
        FindAvailabilityFragment search = screen(FindAvailabilityFragment.class);
        assertEquals("G1", search.getArguments().getString("couponId"));
        assertTrue(called("api/ns/customer/nonmember/v5/couponBaseCourse"));
    }

    /** The coupon's tee-time search lists the coupon's courses; "find availability" opens its slots in the coupon flow, each slot offering the coupon. */
    @Test
    public void aCouponsTeeTimesAreSearched() {
        openCoupon().btRedeemOffer.performClick();
        CalendarScheduleBinding form = DataBindingUtil.getBinding(screen(FindAvailabilityFragment.class).getView());
        MemberConfirmTimeFragment2 slots = search(form);
        assertEquals("COUPON_REDEEM_FLOW", slots.getArguments().getString("IS_COME_FROM"));
        RecyclerView times = ((ItemListBinding2) DataBindingUtil.getBinding(((CalendarBinding) DataBindingUtil.getBinding(slots.getView())).rvTeeTimes.getChildAt(0))).itemList;
        assertTrue(texts(laidOut(times)).contains("1 " + home.getString(R.string.offers_cap)));
    }

    /** "book golf" loads the golf masters and opens the tee-time search; a course, players, holes and "find availability" show its free tee times. */
    @Test
    public void nonMemberSearchesTeeTimes() {
        MemberConfirmTimeFragment2 slots = slots(1);
        assertTrue(called("api/ns/customer/nonmember/v7/findAvailability"));
        assertTrue(texts(slots.getView()).contains("Dunes Course"));
    }

    /** A day without tee times shows none; another day picked on the slots screen is searched (it crashed: no list was built yet). */
    @Test
    public void anotherDayIsSearchedAfterADayWithoutTeeTimes() {
        JsonObject booked = new JsonObject();
        server.data().getAsJsonObject("golf").add("bookings", booked);
        for (int day = 0; day < 14; day++) { // Dunes' tee times (06:00 to 08:00) are all booked
            for (java.time.LocalTime t = java.time.LocalTime.of(6, 0); !t.isAfter(java.time.LocalTime.of(8, 0)); t = t.plusMinutes(30)) booked.add("501|" + java.time.LocalDate.now().plusDays(day) + "|" + t, new JsonObject());
        }
        CalendarBinding screen = DataBindingUtil.getBinding(findAvailability(openSearch(), 1).getView());
        await(() -> screen.tvNoSlots.isShown());
        GolfMemberScreensTest.row(screen.calendarView, 2).performClick();
        await(() -> server.calls().stream().filter(c -> c.path().endsWith("api/ns/customer/nonmember/v7/findAvailability")).count() == 2);
        assertTrue(screen.tvNoSlots.isShown());
    }

    /** The slots screen keeps its search through a rotation: back on it, its tee times show (it had lost its arguments: no calendar, no tee times). */
    @Test
    public void theSlotsKeepTheirSearchThroughARotation() {
        slots(1);
        app.recreate();
        home = app.get();
        await(() -> shown(home) instanceof com.welriza.viya.coupon.detail.HomeFragment);
        home.getSupportFragmentManager().popBackStack(MemberConfirmTimeFragment2.class.getName(), 0);
        CalendarBinding screen = DataBindingUtil.getBinding(screen(MemberConfirmTimeFragment2.class).getView());
        await(() -> screen.rvTeeTimes.getAdapter() != null && screen.rvTeeTimes.getAdapter().getItemCount() > 0);
        assertTrue(texts(laidOut(screen.rvTeeTimes)).contains("Dunes Course"));
    }

    /** A tee time picked on the slots screen and confirmed goes into the golf cart (Room). */
    @Test
    public void aPickedTeeTimeGoesIntoTheCart() {
        cart();
        List<SlotTime> stored = (List<SlotTime>) KoinJavaComponent.get(GolfCartUseCase.class).fetchCartItemsByTeeTime().blockingGet().getData();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getBookingTime(), stored.get(0).getBookingTime().startsWith("06:00"));
    }

    /** The cached non-member golf list read before any course is cached comes back empty under NON_MEMBER_LIST (it was an error). */
    @Test
    public void theCachedGolfListReadsBackBeforeAnyCourseIsCached() {
        Resource cached = KoinJavaComponent.get(GolfCartUseCase.class).fetchNonMemberList().blockingGet();
        assertEquals(ResultStatus.NON_MEMBER_LIST, cached.getError());
        assertTrue(((AvailabilityResponse2) cached.getData()).getCourseList().isEmpty());
    }

    /** A tee time's price and its cart row's are the rack rate for the players searched: 2 players, 2 x 350 AED (both said 350). */
    @Test
    public void aTeeTimesPriceIsForThePlayersSearched() {
        CalendarBinding slots = DataBindingUtil.getBinding(slots(2).getView());
        RecyclerView times = ((ItemListBinding2) DataBindingUtil.getBinding(slots.rvTeeTimes.getChildAt(0))).itemList;
        FourTextBinding slot = DataBindingUtil.getBinding(GolfMemberScreensTest.row(times, 0));
        assertTrue(slot.priceText.getText().toString(), slot.priceText.isShown() && "AED 700.00".contentEquals(slot.priceText.getText()));
        slot.timeSlotLayout.performClick();
        slots.tvMonth.performClick();
        RecyclerView cart = ((ListBinding2) DataBindingUtil.getBinding(screen(GolfCartFragment.class).getView())).itemList;
        await(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() > 0);
        TransactionRowBinding row = DataBindingUtil.getBinding(GolfMemberScreensTest.row(cart, 0));
        assertTrue(row.tvPrice.getText().toString(), row.tvPrice.isShown() && "AED 700.00".contentEquals(row.tvPrice.getText()));
    }

    /** The cart's proceed checks its tee times with the server and opens the players; agreed terms price them and open the payment. */
    @Test
    public void theCartsTeeTimesGetPlayersAndTerms() {
        payment();
        assertTrue(called("api/ns/customer/nonmember/v5/playerTypes"));
        assertTrue(called("api/ns/customer/nonmember/v3/findAvailabilityPlayer"));
    }

    /**
     * Nothing to pay: pay now locks and books the tee time, and the confirmation shows the booking, whose
     * Add to calendar asks for the calendar (785), puts the tee time in the device calendar and then hides.
     */
    @Test
    public void aTeeTimeIsBookedAndConfirmed() {
        GolfMemberScreensTest.Calendars.install();
        PlayerScreenBinding pay = payment();
        pay.artistText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick();
        JsonObject booking = confirmed("06:00", 0);
        android.view.View add = shown(home).getView().findViewById(R.id.btnAddtoCalender);
        assertTrue(add.isShown() && home.getString(R.string.add_to_calendar).contentEquals(((android.widget.TextView) add).getText()));
        add.performClick();
        assertEquals(785, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(ViyaApp.getInstance()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        home.onRequestPermissionsResult(785, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, GolfMemberScreensTest.Calendars.events.size());
        long start = java.time.LocalDateTime.parse(booking.get("bookingDate").getAsString() + "T06:00").atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, (long) GolfMemberScreensTest.Calendars.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertTrue(!add.isShown());
    }

    /**
     * The booked answer's congratulations with the points earned (none: no points said), then the confirmation screen with the
     * booking the server holds (at this time) and the same points, shown.
     */
    private JsonObject confirmed(String time, long points) {
        CongratsDialog congrats = (CongratsDialog) await(() -> home.getSupportFragmentManager().findFragmentByTag(BookingFragment.class.getSimpleName()));
        await(() -> congrats.getView() != null);
        String earned = home.getString(R.string.you_have_earned) + " " + points + " " + home.getString(R.string.points);
        assertEquals(texts(congrats.getView()), points > 0, texts(congrats.getView()).contains(points > 0 ? earned : home.getString(R.string.you_have_earned)));
        ((TripleTextBinding4) DataBindingUtil.getBinding(congrats.getView())).card.performClick();
        NonMemberConfirmationFragment done = screen(NonMemberConfirmationFragment.class);
        JsonObject booked = server.data().getAsJsonObject("golf").getAsJsonObject("transactions");
        assertEquals(1, booked.size());
        JsonObject booking = booked.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("NONMEMBER", booking.get("customerType").getAsString());
        assertEquals(time, booking.get("bookingTime").getAsString());
        try {
            await(() -> texts(done.getView()).contains("Dunes Course"));
        } catch (AssertionError e) {
            throw new AssertionError(texts(done.getView()).replace("\n", "|"));
        }
        DetailBinding2 shown = DataBindingUtil.getBinding(done.getView());
        assertEquals(texts(done.getView()), points > 0, shown.earnText.isShown() && earned.contentEquals(shown.earnText.getText()));
        return booking;
    }

    /**
     * Two guests on the day's last tee time (08:00), the second named Rami Saleh: the players screen shows
     * 08:00, both players are locked and priced, their green fees (2 x 350 AED) paid AED 100.00 with points (the slider shown) and the rest by new
     * card at the card screen, and both booked and confirmed (the total, the card's AED 600.00 as balance paid, the points'
     * AED -100.00); the fees earn 70 points (one per AED 10, as a dine bill), added to the member's points, and the session
     * keeps the points left (2500 - 1000 + 70, worth AED 157.00).
     */
    @Test
    public void twoGuestsArePaidByCardAndBooked() {
        Intent card = cardScreen(100);
        assertEquals(CardPaymentActivity.class.getName(), card.getComponent().getClassName());
        CardPaymentActivity.answerNextPaid();
        PaymentScreensTest.cardScreenAnswers(home, card);
        JsonObject booking = confirmed("08:00", 70);
        DetailBinding2 done = DataBindingUtil.getBinding(shown(home).getView());
        assertTrue(done.statusText.getText().toString(), done.statusText.isShown() && "AED 700.00".contentEquals(done.statusText.getText())); // the total
        assertTrue(done.taxText.isShown());
        assertEquals("Balance paid AED 600.00", done.discountText.getText() + " " + done.taxText.getText()); // what the card paid
        assertTrue(done.orderText.getText().toString(), done.dateText.isShown() && done.orderText.isShown() && "AED -100.00".contentEquals(done.orderText.getText())); // what the points paid
        assertEquals(157.0, PreferenceStore.INSTANCE.getSession().getPointBalanceWorth(), 0.001);
        com.google.gson.JsonArray ledger = server.data().getAsJsonObject("loyalty").getAsJsonObject("members").getAsJsonArray("971507654321");
        assertEquals("SPEND 1000", ledger.get(ledger.size() - 2).getAsJsonObject().get("kind").getAsString() + " " + ledger.get(ledger.size() - 2).getAsJsonObject().get("points").getAsLong());
        assertEquals("EARN 70", ledger.get(ledger.size() - 1).getAsJsonObject().get("kind").getAsString() + " " + ledger.get(ledger.size() - 1).getAsJsonObject().get("points").getAsLong());

        assertEquals(2, booking.getAsJsonArray("players").size());
        JsonObject second = booking.getAsJsonArray("players").get(1).getAsJsonObject();
        assertEquals("Guest Rami Saleh", second.get("playerTypeName").getAsString() + " " + second.get("playerFName").getAsString() + " " + second.get("playerLName").getAsString());
        assertEquals("Guest", booking.getAsJsonArray("players").get(0).getAsJsonObject().get("playerTypeName").getAsString());
        JsonObject order = server.data().getAsJsonObject("payments").getAsJsonObject("orders").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("CAPTURED", order.get("state").getAsString());
        assertEquals("GOLF-", order.get("outlet").getAsString().substring(0, 5));
        assertEquals("60000", com.welriza.viya.helpers.AppUtils.encrypt(order.getAsJsonObject("amount").get("value").getAsString())); // 2 x 350 AED - 100 in fils
    }

    /** Payment rule: a declined card books nothing: the locked tee time is released and the failed payment shows. */
    @Test
    public void aDeclinedCardReleasesTheTeeTime() {
        PaymentScreensTest.cardScreenAnswers(home, cardScreen(0));
        await(() -> called("api/ns/customer/nonmember/v4/unlockTeeTime"));
        String failed = home.getString(R.string.your_payment_has_been_failed);
        await(() -> texts(AppFlow.dialog().getWindow().getDecorView()).contains(failed));
        JsonObject golf = server.data().getAsJsonObject("golf");
        assertTrue(!golf.has("transactions") || golf.getAsJsonObject("transactions").size() == 0);
        assertEquals(0, golf.getAsJsonObject("locks").size());
        assertTrue(!called("api/ns/customer/nonmember/v3/bookTeeTime"));
    }

    /** Two guests (the second Rami Saleh) on the day's last tee time, paid with these AED in points and a new card: the card screen the order opens. */
    private Intent cardScreen(int points) {
        PlayerScreenBinding pay = twoGuestsPriced();
        pay.seekBar.setProgress(points);
        RecyclerView modes = laidOut(pay.queueRecyclerView);
        modes.getChildAt(modes.getChildCount() - 1).performClick();
        pay.artistText.performClick();
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick();
        return AppFlow.next(home);
    }

    /** Two guests on the day's last tee time, the second named Rami Saleh, priced: the payment screen. */
    private PlayerScreenBinding twoGuestsPriced() {
        cart(2, 4).btnProceed.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(GolfPlayerConfirmFragment.class).getView());
        RecyclerView places = ((RecyclerPanelBinding) DataBindingUtil.getBinding(laidOut(players.recyclerView).getChildAt(0))).itemList;
        assertTrue(texts(players.recyclerView), texts(players.recyclerView).contains(", 08:00"));
        for (int place = 0; place < 2; place++) {
            SearchBinding3 player = DataBindingUtil.getBinding(GolfMemberScreensTest.row(places, place));
            player.playerDropdown.performClick();
            player.playerDropdown.getOnItemClickListener().onItemClick(null, null, 1, 1);
        }
        SearchBinding3 second = DataBindingUtil.getBinding(GolfMemberScreensTest.row(places, 1));
        second.firstNameInput.setText("Rami");
        second.lastNameInput.setText("Saleh");
        players.termsCheckBox.setChecked(true);
        players.titleText.performClick();
        PlayerScreenBinding pay = DataBindingUtil.getBinding(screen(BookingFragment.class).getView());
        assertTrue(texts(pay.getRoot()), pay.seekBar.isShown()); // Dunes allows points: the points row shows its slider
        return pay;
    }

    /** Back from the payment, the players screen shows each player's name in its own row. */
    @Test
    public void backFromThePaymentKeepsEachPlayersName() {
        twoGuestsPriced().menuInclude.backConstraint.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(GolfPlayerConfirmFragment.class).getView());
        RecyclerView places = ((RecyclerPanelBinding) DataBindingUtil.getBinding(laidOut(players.recyclerView).getChildAt(0))).itemList;
        SearchBinding3 first = DataBindingUtil.getBinding(GolfMemberScreensTest.row(places, 0)), second = DataBindingUtil.getBinding(GolfMemberScreensTest.row(places, 1));
        assertEquals("Player 1 Omar Haddad", first.playerTitle.getText() + " " + first.firstNameInput.getText() + " " + first.lastNameInput.getText());
        assertEquals("Player 2 Rami Saleh", second.playerTitle.getText() + " " + second.firstNameInput.getText() + " " + second.lastNameInput.getText());
    }

    /**
     * A new booking's payment shows none of MODIFY's rows (the previous amount, the modification charge and their
     * dropdown), and the points slider only with its points row (BookingFragment.updateBalanceViews shows that row).
     */
    @Test
    public void aNewBookingShowsNoModifyRows() {
        PlayerScreenBinding pay = payment();
        assertTrue(!pay.statusText.isShown() && !pay.timeText.isShown() && !pay.prevButtonImage.isShown());
        assertEquals(pay.playerLayout.isShown(), pay.seekBar.isShown());
    }

    /** With no golf coupon on the server the offers list says there is no offer. */
    @Test
    public void noGolfCouponShowsNoOffer() {
        server.data().getAsJsonObject("golf").add("coupons", new com.google.gson.JsonArray());
        ShimmerListBinding5 screen = DataBindingUtil.getBinding(offers().getView());
        String none = home.getString(R.string.no_offer_available);
        await(() -> none.contentEquals(screen.emptyInclude.messageText.getText()));
        assertEquals(0, screen.itemList.getAdapter() == null ? 0 : screen.itemList.getAdapter().getItemCount());
    }

    /** Players without the terms agreed are not priced: a dialog asks for the terms. */
    @Test
    public void playersNeedTheTermsAgreed() {
        cart().btnProceed.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(GolfPlayerConfirmFragment.class).getView());
        players.titleText.performClick();
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.golf_term_condition_error_msg)));
        assertTrue(!called("api/ns/customer/nonmember/v3/findAvailabilityPlayer"));
    }

    /** A player without a name is not priced: "Incomplete data" asks for the players' names. */
    @Test
    public void aPlayerWithoutANameIsNotPriced() {
        cart(2, 0).btnProceed.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(GolfPlayerConfirmFragment.class).getView());
        players.termsCheckBox.setChecked(true);
        players.titleText.performClick();
        String dialog = texts(AppFlow.dialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(home.getString(R.string.incomplete_data)) && dialog.contains(home.getString(R.string.confirm_player_error)));
        assertTrue(!called("api/ns/customer/nonmember/v3/findAvailabilityPlayer"));
    }

    /** A cart tee time someone else booked meanwhile is left out: proceed says so and nothing goes on to the players. */
    @Test
    public void aTeeTimeTakenMeanwhileIsLeftOutOfTheCart() {
        ListBinding2 cart = cart();
        JsonObject taken = new JsonObject();
        taken.addProperty("customerId", "971501234567");
        JsonObject golf = server.data().getAsJsonObject("golf");
        if (!golf.has("bookings")) golf.add("bookings", new JsonObject());
        for (SlotTime slot : (List<SlotTime>) KoinJavaComponent.get(GolfCartUseCase.class).fetchCartItemsByTeeTime().blockingGet().getData()) {
            golf.getAsJsonObject("bookings").add("501|" + slot.getBookingDate() + "|06:00", taken);
        }
        cart.btnProceed.performClick();
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.the_expired_tee_times_are_excluded_from_the_cart)));
        assertTrue(shown(home) instanceof GolfCartFragment);
        // every tee time of this cart was taken, so OK on the notice asks whether to go back and pick again
        AppFlow.dialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.if_you_want_to_go_back_the_tee_time_selections_will_be_lost)));
    }

    /** Offline: pricing the players without a connection says so and leaves Confirm players enabled to try again. */
    @Test
    public void offlinePricingLeavesConfirmPlayersEnabled() {
        cart().btnProceed.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(GolfPlayerConfirmFragment.class).getView());
        players.termsCheckBox.setChecked(true);
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        players.titleText.performClick();
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.internet_check)));
        assertTrue(players.titleText.isEnabled());
    }

    private CalendarScheduleBinding openSearch() {
        ShimmerListBinding5 offers = DataBindingUtil.getBinding(offers().getView());
        offers.rootLayout.performClick();
        FindAvailabilityMemberFragment2 search = screen(FindAvailabilityMemberFragment2.class);
        // the day after the one offered: today's tee times before the clock's hour are gone, so the day's five show at any hour
        com.tt.util.horizontalcalendar.HorizontalCalendar days = await(() -> (com.tt.util.horizontalcalendar.HorizontalCalendar) field(search, "dayCalendar"));
        java.util.Calendar next = (java.util.Calendar) days.getSelectedDate().clone();
        next.add(java.util.Calendar.DAY_OF_MONTH, 1);
        days.selectDate(next, true);
        return DataBindingUtil.getBinding(search.getView());
    }

    public static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private MemberConfirmTimeFragment2 slots(int players) {
        return search(openSearch(), players);
    }

    private MemberConfirmTimeFragment2 search(CalendarScheduleBinding form) {
        return search(form, 1);
    }

    /** Picks the first course, the players (1-4) and the most holes, and finds availability. */
    private MemberConfirmTimeFragment2 search(CalendarScheduleBinding form, int players) {
        MemberConfirmTimeFragment2 slots = findAvailability(form, players);
        CalendarBinding screen = DataBindingUtil.getBinding(slots.getView());
        await(() -> screen.rvTeeTimes.getAdapter() != null && screen.rvTeeTimes.getAdapter().getItemCount() > 0);
        laidOut(screen.rvTeeTimes);
        return slots;
    }

    /** The same steps as search(), up to the slots screen, whatever it holds. */
    private MemberConfirmTimeFragment2 findAvailability(CalendarScheduleBinding form, int players) {
        await(() -> form.itemList.getAdapter() != null && form.itemList.getAdapter().getItemCount() > 0);
        ((IconLabelBinding) DataBindingUtil.getBinding(laidOut(form.itemList).getChildAt(0))).clubLayout.performClick();
        GolfMemberScreensTest.row(form.slotList, players - 1).performClick();
        RecyclerView holes = laidOut(form.dayList);
        holes.getChildAt(holes.getChildCount() - 1).performClick();
        form.titleText.performClick();
        return screen(MemberConfirmTimeFragment2.class);
    }

    private ListBinding2 cart() {
        return cart(1, 0);
    }

    /** The players (1-4) on the tee time at this place of the first course's day (0: 06:00 ... 4: 08:00), put in the cart. */
    private ListBinding2 cart(int players, int time) {
        CalendarBinding slots = DataBindingUtil.getBinding(slots(players).getView());
        RecyclerView times = ((ItemListBinding2) DataBindingUtil.getBinding(slots.rvTeeTimes.getChildAt(0))).itemList;
        ((FourTextBinding) DataBindingUtil.getBinding(GolfMemberScreensTest.row(times, time))).timeSlotLayout.performClick();
        slots.tvMonth.performClick();
        ListBinding2 cart = DataBindingUtil.getBinding(screen(GolfCartFragment.class).getView());
        await(() -> cart.itemList.getAdapter() != null && cart.itemList.getAdapter().getItemCount() > 0);
        assertTrue(texts(laidOut(cart.itemList)).contains("Dunes Course"));
        return cart;
    }

    /** Cart -> players -> terms -> payment. */
    private PlayerScreenBinding payment() {
        cart().btnProceed.performClick();
        SettingsBinding players = DataBindingUtil.getBinding(screen(GolfPlayerConfirmFragment.class).getView());
        players.termsCheckBox.setChecked(true);
        players.titleText.performClick();
        return DataBindingUtil.getBinding(screen(BookingFragment.class).getView());
    }

    private WebViewDetailBinding openCoupon() {
        RecyclerView cards = ((ShimmerListBinding5) DataBindingUtil.getBinding(offers().getView())).itemList;
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        laidOut(cards).getChildAt(0).performClick();
        return DataBindingUtil.getBinding(screen(NonMemberCouponDetailFragment.class).getView());
    }

    private <T extends Fragment> T screen(Class<T> type) {
        try {
            return type.cast(await(() -> type.isInstance(shown(home)) && shown(home).getView() != null ? shown(home) : null));
        } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError(type.getSimpleName() + " never came; shown " + shown(home) + " dialog "
                    + (d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "-") + " profileCompleted "
                    + com.welriza.viya.core.database.PreferenceStore.INSTANCE.getSession().getProfileCompleted());
        }
    }

    private boolean called(String path) {
        for (Request call : server.calls()) if (call.path().endsWith(path)) return true;
        return false;
    }
}
