/*
 * Robolectric tests that drive HomeActivity through the Explore, rewards and pass screens against
 * a stub server that is started before each test and stopped after it. The shared static helpers
 * navigate by clicking real views and polling the main looper until the expected fragment sits in
 * the home container. They then lay lists out at a fixed size so that rows exist as child views.
 * Tests check the rendered text, the data kept in Room (read through Koin's LocationsDbUseCase),
 * and the requests the stub server recorded. Tests that change server.data() do so before logging
 * in, or before the tap whose request should see the change.
 */
package com.welriza.viya.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment;
import com.welriza.viya.coupon.detail.CouponListFragment3;
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.databinding.CalendarScheduleBinding;
import com.welriza.viya.databinding.HeaderListBinding;
import com.welriza.viya.databinding.PanoramaBinding;
import com.welriza.viya.databinding.ProductDetailBinding5;
import com.welriza.viya.media.ImageFragment;
import com.welriza.viya.media.VideoFragment;
import com.welriza.viya.databinding.WebContentBinding;
import com.welriza.viya.databinding.RefreshableListBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.dialogs.InfoDialogFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment;
import com.welriza.viya.location.outlet.list.CourseDetailFragment;
import com.welriza.viya.location.outlet.list.GalleryFullViewFragment;
import com.welriza.viya.location.outlet.list.NewsDetailFragment;
import com.welriza.viya.location.outlet.list.OutletDetailFragment;
import com.welriza.viya.location.outlet.list.OutletListFragment;
import com.welriza.viya.location.outlet.list.TransactionsFragment;
import com.welriza.viya.location.outlet.list.UpdatesFragment;
import com.welriza.viya.location.outlet.list.UpdatesFragment2;
import com.welriza.viya.outlet.mapping.LocationsDbUseCase;
import com.welriza.viya.outlet.model.OutletListResponse;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.Request;
import stubs.server.StubServer;

/**
 * Explore from the start: the Explore tab lists, caches and searches the server's partners and courses, an
 * outlet's detail, where points or a pass can be used, a course's detail, news, gallery and media
 * (with the shared UI kit's slider, 360 view and permission helper) and the club info dialog of its tee times.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreScreensTest {
    /**
     * Created fresh for each test in start; tests read its recorded calls() and edit its data()
     * JSON to shape responses.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test logs in against a server holding its own fixture
        // data.
        server = AppFlow.start();
    }

    @After
    public void stop() {
        // Paired with start so that no server outlives a test.
        AppFlow.stop(server);
    }

    /**
     * Polls the condition up to 3000 times, idling the main looper and sleeping 10 ms on each
     * pass, which gives about 30 s of sleep at most. The sleep lets work off the main thread, such
     * as stub responses, move on between idles. A last idle runs before the assertion, so a
     * condition that turns true during that idle still passes.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed, so a cut-off wait never
                // passes silently.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Every text that a row or screen shows, one after another. */
    public static String texts(View view) {
        // Walks the tree depth-first in child order and appends each TextView's text followed by
        // '|'. Tests can therefore check that two texts are adjacent, for example "Free range
        // balls all weekend.|Dunes Course open day". EditText and Button are TextViews, so their
        // text is included too.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    public static Fragment current(HomeActivity home) {
        // Returns whatever fragment holds home_container, or null while nothing is attached; every
        // navigation wait in these tests goes through it.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Home -> Explore tab; waits for the partner list of the explore host and returns its recycler. */
    public static RecyclerView openExplore(HomeActivity home) {
        // The Explore tab first swaps in a TransactionsFragment, and only later puts
        // OutletListFragment into its child container. The two waits follow that order, and the
        // second also needs a view, because the binding is read from it.
        home.findViewById(R.id.action_location).performClick();
        waitFor(() -> current(home) instanceof TransactionsFragment);
        waitFor(() -> current(home).getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container) instanceof OutletListFragment
                && current(home).getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container).getView() != null);
        Fragment partners = current(home).getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container);
        // The list is reached through the data binding of the partners view, so this cast holds
        // only while OutletListFragment inflates RefreshableListBinding.
        RecyclerView list = ((RefreshableListBinding) DataBindingUtil.getBinding(partners.getView())).locationListRecycler;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure(0, 0) is an unspecified spec. The explicit 1080 x 4000 layout makes the
        // RecyclerView create child views for its rows, which getChildAt and click lookups need. A
        // tall height lets rows below a phone screen be laid out too.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void exploreTabListsCachesAndSearchesPartners() {
        // Logs in with the fixture phone number and PIN and takes the resumed HomeActivity from
        // the returned controller.
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        RecyclerView list = openExplore(home);
        // three partner outlets and two golf courses, all kept in Room for the offline path
        assertEquals(5, list.getAdapter().getItemCount());
        // blockingGet waits for the Room read, so the cache is checked once the list load has
        // stored it.
        OutletListResponse cached = (OutletListResponse) KoinJavaComponent.get(LocationsDbUseCase.class)
                .fetchCachedOutlets().blockingGet().getData();
        assertEquals(3, cached.getOutletList().size());
        assertEquals(2, cached.getCourseList().size());

        TransactionsFragment explore = (TransactionsFragment) current(home);
        explore.getView().findViewById(R.id.imageShowSearchbar).performClick();
        // the search bar slides in and empties itself when the slide ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText search = explore.getSearchEditText();
        search.setText("grill");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The filter replaces the rows, so the list is laid out again to make the single match
        // child 0.
        list.layout(0, 0, 1080, 4000);
        assertTrue(texts(list.getChildAt(0)).contains("Harbour Grill"));

        search.setText("nothing like this");
        // A plain idle is enough here because the assertion is about the empty-state text, not
        // about rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, explore.getView().findViewById(R.id.no_data_found_text).getVisibility());
    }

    /** Explore's second tab lists the member's passes, not the partners again. */
    @Test
    public void thePassesTabListsPasses() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        openExplore(home);
        Fragment explore = current(home);
        ((TabLayout) explore.getView().findViewById(R.id.locations_tabs)).getTabAt(1).select();
        // The tab fragment is looked up afresh on every poll because the child container swaps
        // fragments. The layout runs inside the condition because the adapter can be set before
        // any row view exists.
        waitFor(() -> {
            Fragment tab = explore.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container);
            RecyclerView list = tab == null || tab.getView() == null ? null : firstList(tab.getView());
            if (list == null || list.getAdapter() == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return texts(list).contains("Beach club day pass");
        });
        // Exactly one partner-list request means opening the passes tab did not fetch the partners
        // a second time.
        assertEquals(1, server.calls().stream().filter(c -> c.path().endsWith("store/v3/partner/list")).count());
    }

    /**
     * Depth-first search returning the view itself when it is a RecyclerView, otherwise the first
     * one found among its descendants, or null.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Explore -> the row that shows the name -> its detail screen, once the server's detail has been shown. */
    public static OutletDetailFragment openOutlet(HomeActivity home, String name) {
        // Every laid-out row whose texts contain the name is clicked, not just the first one, so a
        // name shown in two rows causes two clicks.
        RecyclerView list = openExplore(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        }
        waitFor(() -> current(home) instanceof OutletDetailFragment);
        OutletDetailFragment outlet = (OutletDetailFragment) current(home);
        // Waiting for the title to equal the name shows the server's detail has been bound, not
        // merely that the fragment is attached; contentEquals compares the String with the
        // CharSequence text.
        waitFor(() -> outlet.getBinding() != null && name.contentEquals(outlet.getBinding().titleText.getText()));
        return outlet;
    }

    @Test
    public void anOutletRowOpensItsDetailAndBookingFollowsItsSettings() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        OutletDetailFragment olive = openOutlet(home, "Olive Terrace");
        assertTrue(olive.getBinding().outletContentText.getText().toString().startsWith("Mediterranean terrace dining"));
        assertEquals("About the outlet", olive.getBinding().aboutOutletHead.getText().toString());
        // The book button is visible for Olive Terrace, unlike the case tested next where booking
        // is refused on tap.
        assertEquals(View.VISIBLE, olive.getBinding().btBookTable.getVisibility());
        assertTrue(texts(olive.getView()).contains("Mediterranean"));

        // Harbour Grill takes no bookings (no booking hours): Book a table answers with the not-allowed message
        home.onBackPressed();
        OutletDetailFragment grill = openOutlet(home, "Harbour Grill");
        grill.getBinding().btBookTable.performClick();
        // Polls until the latest Robolectric dialog exists and is showing, because it appears
        // after the click is handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(home.getString(R.string.book_table_not_allowed_error)));
        // Still being on the detail screen proves the refused booking did not navigate anywhere.
        assertTrue(current(home) instanceof OutletDetailFragment);
    }

    /** Explore -> the course row that shows the name -> its detail screen, once the server's course has been shown. */
    public static CourseDetailFragment openCourse(HomeActivity home, String name) {
        // Non-empty content text is taken as the sign that the course detail from the server has
        // been bound.
        CourseDetailFragment course = tapCourse(home, openExplore(home), name);
        waitFor(() -> course.getBinding() != null && course.getBinding().contentText.length() > 0);
        return course;
    }

    private static CourseDetailFragment tapCourse(HomeActivity home, RecyclerView list, String name) {
        // Idling first lets pending list updates land before layout, so the rows searched below
        // are current. This helper does not wait for content, which lets the error-path test use
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        }
        waitFor(() -> current(home) instanceof CourseDetailFragment);
        return (CourseDetailFragment) current(home);
    }

    /** The list of a news or gallery screen (HeaderListBinding), laid out. */
    private static RecyclerView laidOut(Fragment screen) {
        // Both the news and gallery screens inflate HeaderListBinding, so this cast holds for
        // UpdatesFragment and UpdatesFragment2 alike.
        RecyclerView list = ((HeaderListBinding) DataBindingUtil.getBinding(screen.getView())).updatesRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Scans the whole call log in order, so the result is the latest request whose path ends with
     * the suffix, or null if none matched.
     */
    private Request lastCall(String path) {
        Request last = null;
        for (Request call : server.calls()) if (call.path().endsWith(path)) last = call;
        return last;
    }

    /** A golf course's detail from Explore: the server's course, its updates and gallery links. */
    @Test
    public void aCourseRowOpensItsDetail() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment dunes = openCourse(home, "Dunes Course");
        assertEquals("Links-style championship course", dunes.getBinding().contentText.getText().toString().trim());
        // Both checks read the latest store detail request, the one made when the course row was
        // tapped.
        assertEquals("GOLF", lastCall("api/ns/store/v4").string("type"));
        assertEquals("501", lastCall("api/ns/store/v4").plain("oid"));
        // The gallery link and the Book now bar are both shown for this course, as the error-path
        // test contrasts.
        assertEquals(View.VISIBLE, dunes.getBinding().viewGalleryLayout.getVisibility());
        assertEquals(View.VISIBLE, dunes.getBinding().btBookNowParent.getVisibility());
    }

    /** A course's detail still open when the app's activity is recreated (a rotation) or closed goes without an exception. */
    @Test
    public void aCourseDetailGoesQuietlyWithItsActivity() {
        // The controller, not just the activity, is kept so the test can drive recreation and
        // teardown itself.
        ActivityController<HomeActivity> home = AppFlow.logIn("501234567", "1234");
        openCourse(home.get(), "Dunes Course");
        // The test has no assertion: it passes if recreation and the pause, stop, destroy sequence
        // throw nothing while the course detail is open.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        home.pause().stop().destroy();
    }

    /** Book now on the Palm Course takes the member to its tee times, as on the Dunes Course (its course code is among the member's courses). */
    @Test
    public void bookNowOnPalmOpensItsTeeTimes() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment palm = tapCourse(home, openExplore(home), "Palm Course");
        waitFor(() -> palm.getBinding() != null && palm.getBinding().btBookNowParent.isShown());
        palm.getBinding().btnBookNow.performClick();
        waitFor(() -> current(home) instanceof FindAvailabilityMemberFragment);
        // The tee-times screen receives the course id as the COURSE_ID argument; "502" is the Palm
        // Course's id in the fixtures.
        assertEquals("502", current(home).getArguments().getString("COURSE_ID"));
    }

    /** The course's news, as the server publishes them, and one item's full text. */
    @Test
    public void aCoursesUpdatesListItsNewsAndOpenOne() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment dunes = openCourse(home, "Dunes Course");
        dunes.getBinding().getUpdateText.performClick();
        waitFor(() -> current(home) instanceof UpdatesFragment2);
        UpdatesFragment2 updates = (UpdatesFragment2) current(home);
        waitFor(() -> updates.getAdapter() != null && updates.getAdapter().getItemCount() > 0);
        // The news request names the owner by type COURSE and id 501, the same id the course
        // detail request used.
        assertEquals("COURSE", lastCall("api/ns/pressRelease/v3/get").string("type"));
        assertEquals("501", lastCall("api/ns/pressRelease/v3/get").plain("id"));
        // the app lists what it kept in Room: the news still being published
        assertEquals(1, KoinJavaComponent.get(LocationsDbUseCase.class).fetchCachedPressReleases("COURSE", "501").blockingGet().size());
        RecyclerView news = laidOut(updates);
        assertEquals(1, news.getAdapter().getItemCount());
        // The texts are passed as the failure message so a mismatch shows what the row really
        // held; the '|' checks the body text is followed directly by the title.
        assertTrue(texts(news.getChildAt(0)), texts(news.getChildAt(0)).contains("Free range balls all weekend.|Dunes Course open day"));

        news.getChildAt(0).performClick();
        waitFor(() -> current(home) instanceof NewsDetailFragment);
        // The detail fragment appears before its view, so the view is waited for separately before
        // its texts are read.
        waitFor(() -> current(home).getView() != null);
        assertTrue(texts(current(home).getView()).contains("Free range balls all weekend."));
    }

    /** The course's gallery as a three-column grid; a picture opens full screen on itself. */
    @Test
    public void aCoursesGalleryOpensAPictureFullScreen() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment dunes = openCourse(home, "Dunes Course");
        dunes.getBinding().viewGalleryLayout.performClick();
        waitFor(() -> current(home) instanceof UpdatesFragment && current(home).getView() != null);
        RecyclerView grid = laidOut(current(home));
        // Three adapter items means three gallery pictures.
        assertEquals(3, grid.getAdapter().getItemCount());

        // Tapping the picture at index 1 should open the pager on that same picture, as the next
        // check expects.
        grid.getChildAt(1).performClick();
        waitFor(() -> current(home) instanceof GalleryFullViewFragment && current(home).getView() != null);
        ViewPager pictures = current(home).getView().findViewById(R.id.vp_slider);
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals(1, pictures.getCurrentItem());

        // Back from the full view returns to the gallery grid, not to the course.
        home.onBackPressed();
        waitFor(() -> current(home) instanceof UpdatesFragment);
    }

    /** Points mode: the points expiring first -> the outlets where they can be spent, as the server names them. */
    @Test
    public void expiringPointsListTheOutletsWhereTheyCanBeSpent() {
        // Set before log-in so that the rewards data the app loads already carries a point value
        // of 1.50.
        server.data().getAsJsonObject("loyalty").addProperty("pointValue", "1.50");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        home.findViewById(R.id.action_rewards).performClick();
        waitFor(() -> home.findViewById(R.id.expiry_points_recyclerview) != null
                && ((RecyclerView) home.findViewById(R.id.expiry_points_recyclerview)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.expiry_points_recyclerview)).getAdapter().getItemCount() > 0);
        RecyclerView expiring = home.findViewById(R.id.expiry_points_recyclerview);
        expiring.measure(0, 0);
        expiring.layout(0, 0, 1080, 1920);
        // Tapping the first expiring-points row's outlet text opens the redeem list inside a
        // TransactionsFragment.
        expiring.getChildAt(0).findViewById(R.id.outlet_text).performClick();

        waitFor(() -> current(home) instanceof TransactionsFragment);
        Fragment redeem = current(home);
        waitFor(() -> redeem.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container) instanceof OutletListFragment
                && redeem.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container).getView() != null);
        RecyclerView list = ((RefreshableListBinding) DataBindingUtil.getBinding(
                redeem.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container).getView())).locationListRecycler;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Idling and laying out a second time picks up rows that were bound by work posted after
        // the first layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 4000);

        // the server's redeem stores, asked for by id (courses none: redeemOutlet, not redeemableOutlet)
        assertEquals("[\"101\",\"102\",\"103\"]", lastCall("api/ns/store/v2/redeem/outlets/list").body().get("storeIds").toString());
        assertEquals(3, list.getAdapter().getItemCount());
        String rows = texts(list);
        assertTrue(rows, rows.contains("Olive Terrace") && rows.contains("Harbour Grill") && rows.contains("Pro Shop"));
        // the header: 1200 points expiring in 20 days, worth 1200 x 1.50 grouped with two decimals
        View header = redeem.getView();
        assertEquals("1200 " + home.getString(R.string.point), ((TextView) header.findViewById(R.id.points_text)).getText().toString());
        // The expected date is computed at run time as today plus 20 days in an English "dd MMM
        // yyyy" form, so it moves with the clock.
        assertEquals(home.getString(R.string.expires_on) + " " + java.time.LocalDate.now().plusDays(20)
                        .format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)),
                ((TextView) header.findViewById(R.id.expiry_date)).getText().toString());
        // 1200 points x 1.50 = 1800, shown grouped with two decimals as "1,800.00" after the
        // currency code.
        assertEquals(home.getString(R.string.worth) + " AED 1,800.00", ((TextView) header.findViewById(R.id.worth_txt)).getText().toString());
        assertEquals("3 " + home.getString(R.string.outlet_redeem), ((TextView) header.findViewById(R.id.count_outlet)).getText().toString());
    }

    /** Pass mode: a pass on sale -> "enjoy the pass at 1 club" -> the pass's outlets (from the pass itself) -> one outlet's facility. */
    @Test
    public void aPassListsTheOutletsWhereItCanBeUsed() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        ((TabLayout) home.findViewById(R.id.dine_home_tabs)).getTabAt(2).select();
        // relaxList is called on each poll because the coupon list fragment and its adapter appear
        // only after the tab switch.
        waitFor(() -> relaxList(home) != null && relaxList(home).getAdapter() != null && relaxList(home).getAdapter().getItemCount() > 0);
        RecyclerView passes = relaxList(home);
        passes.measure(0, 0);
        passes.layout(0, 0, 1080, 1920);
        passes.getChildAt(0).performClick();
        waitFor(() -> current(home) instanceof PurchaseCouponDetailFragment && current(home).getView() != null);
        WebContentBinding pass = DataBindingUtil.getBinding(current(home).getView());
        waitFor(() -> pass.redeemOutletText.length() > 0);
        assertEquals("Purchase before 31 Dec 2027", pass.textPurchaseBefore.getText().toString());
        // The call count is noted before the tap so the test can show that opening the pass's
        // outlets sends no request.
        int calls = server.calls().size();
        pass.redeemOutletText.performClick();

        waitFor(() -> current(home) instanceof TransactionsFragment);
        Fragment outlets = current(home);
        waitFor(() -> outlets.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container) instanceof OutletListFragment
                && outlets.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container).getView() != null);
        RecyclerView list = ((RefreshableListBinding) DataBindingUtil.getBinding(
                outlets.getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container).getView())).locationListRecycler;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 4000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("Viya Spa"));
        // the pass carries its outlets: nothing more is asked of the server
        assertEquals(calls, server.calls().size());
        // In this pass mode the Explore tabs are hidden, unlike the normal Explore screen.
        assertEquals(View.GONE, outlets.getView().findViewById(R.id.locations_tabs).getVisibility());

        ((ProductDetailBinding5) DataBindingUtil.getBinding(list.getChildAt(0))).leftLayout.performClick();
        waitFor(() -> current(home) instanceof OutletDetailFragment && current(home).getView() != null);
        // the pass's own outlet data, under the pass heading
        String detail = texts(current(home).getView());
        assertTrue(detail, detail.contains("Viya Spa") && detail.contains(home.getString(R.string.about_fecility)));
    }

    /**
     * Returns null unless HomeFragment is in the home container; otherwise returns the coupon
     * recycler of the first CouponListFragment3 child that has a view.
     */
    private static RecyclerView relaxList(HomeActivity home) {
        if (!(current(home) instanceof HomeFragment)) return null;
        for (Fragment f : current(home).getChildFragmentManager().getFragments()) {
            if (f instanceof CouponListFragment3 && f.getView() != null) return f.getView().findViewById(R.id.dine_coupon_recyclerview);
        }
        return null;
    }

    /** Error path: a course the server no longer has (400) shows the server's error instead of the detail, and no Book now. */
    @Test
    public void aCourseTheServerNoLongerHasShowsTheServersError() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        RecyclerView list = openExplore(home);
        // The course is removed after the list has loaded, so its row stays on screen while the
        // detail request for it no longer finds it.
        server.data().getAsJsonObject("explore").getAsJsonArray("courses").remove(1);
        CourseDetailFragment palm = tapCourse(home, list, "Palm Course");
        // The wait ends on the error text rather than on content, since content never arrives in
        // this path.
        waitFor(() -> palm.getBinding() != null && palm.getBinding().errorLayout.textError.length() > 0);
        assertEquals("Store not found", palm.getBinding().errorLayout.textError.getText().toString());
        assertEquals(View.GONE, palm.getBinding().courseNestedScrollView.getVisibility());
        assertEquals(View.GONE, palm.getBinding().btBookNowParent.getVisibility());
    }

    /** Offline: the news kept in Room from the last visit are listed again, after the connection notice, without a call. */
    @Test
    public void offlineTheUpdatesShowTheNewsKeptFromBefore() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment dunes = openCourse(home, "Dunes Course");
        dunes.getBinding().getUpdateText.performClick();
        // The first online visit fills Room with the one news item that is replayed offline below.
        waitFor(() -> current(home) instanceof UpdatesFragment2 && ((UpdatesFragment2) current(home)).getAdapter().getItemCount() == 1);
        home.onBackPressed();
        waitFor(() -> current(home) instanceof CourseDetailFragment);

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty capabilities on the active network make the connection look unavailable to code
        // that checks network capabilities.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // The call count noted here must stay the same, proving the offline list made no request.
        int calls = server.calls().size();
        ((CourseDetailFragment) current(home)).getBinding().getUpdateText.performClick();
        waitFor(() -> current(home) instanceof UpdatesFragment2 && ((UpdatesFragment2) current(home)).getAdapter() != null
                && ((UpdatesFragment2) current(home)).getAdapter().getItemCount() == 1);
        RecyclerView news = laidOut(current(home));
        assertTrue(texts(news.getChildAt(0)).contains("Dunes Course open day"));
        // The connection notice must be showing in the dialog returned by AppFlow.dialog(),
        // alongside the cached row.
        assertTrue(texts(AppFlow.dialog().getWindow().getDecorView()).contains(home.getString(R.string.internet_check)));
        assertEquals(calls, server.calls().size());
    }

    /** On the course detail: its picture, 360 view and video as slider pages with one dot each; the 360 page opens full screen
     * and, back on the course, still shows its image. */
    @Test
    public void aCoursesSliderShowsItsMediaAndThe360ViewOpensFullScreen() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment dunes = openCourse(home, "Dunes Course");
        ViewPager slider = dunes.getBinding().vpSlider;
        // Three pager pages and three dots in secondRow: one dot for each media item.
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, dunes.getBinding().secondRow.getChildCount());
        // Exact measure specs give the ViewPager a real size, so that it creates page fragments.
        // With the default off-screen limit of 1, only pages 0 and 1 exist at first, and both are
        // ImageFragment.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1080, 720);
        waitFor(() -> pages(dunes).size() >= 2);
        assertTrue(pages(dunes).get(0) instanceof ImageFragment && pages(dunes).get(1) instanceof ImageFragment);
        // Moving to page 2 makes the pager create the VideoFragment for the third item.
        slider.setCurrentItem(2);
        waitFor(() -> pages(dunes).stream().anyMatch(f -> f instanceof VideoFragment));

        slider.setCurrentItem(1);
        waitFor(() -> pages(dunes).get(1).getView() != null);
        ((PanoramaBinding) DataBindingUtil.getBinding(pages(dunes).get(1).getView())).panoramaLayout.performClick();
        waitFor(() -> current(home) instanceof ImageFragment && current(home).getView() != null);
        PanoramaBinding full = DataBindingUtil.getBinding(current(home).getView());
        // In full screen the overlay and plain image are hidden; after going back, the page's own
        // copies must be visible again.
        assertEquals(View.GONE, full.overlayLayout.getVisibility());
        assertEquals(View.GONE, full.imageView.getVisibility());
        home.onBackPressed();
        waitFor(() -> current(home) instanceof CourseDetailFragment && pages(dunes).get(1).getView() != null);
        PanoramaBinding page = DataBindingUtil.getBinding(pages(dunes).get(1).getView());
        assertEquals(View.VISIBLE, page.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, page.imageView.getVisibility());
    }

    /**
     * Copies the child fragment list and drops null entries. Index positions used above as page
     * numbers rest on the fragment manager's order.
     */
    private static java.util.List<Fragment> pages(Fragment screen) {
        java.util.List<Fragment> pages = new java.util.ArrayList<>(screen.getChildFragmentManager().getFragments());
        pages.removeIf(f -> f == null);
        return pages;
    }

    /** From an outlet: its updates list only the news still being published (last year's menu is left out). */
    @Test
    public void anOutletsUpdatesLeaveOutNewsNoLongerPublished() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        // The updates link of the outlet detail opens the same UpdatesFragment2 used for courses,
        // here with type OUTLET.
        openOutlet(home, "Olive Terrace").getBinding().updateParentLayout.performClick();
        waitFor(() -> current(home) instanceof UpdatesFragment2 && ((UpdatesFragment2) current(home)).getAdapter() != null
                && ((UpdatesFragment2) current(home)).getAdapter().getItemCount() > 0);
        assertEquals("OUTLET", lastCall("api/ns/pressRelease/v3/get").string("type"));
        assertEquals("101", lastCall("api/ns/pressRelease/v3/get").plain("id"));
        RecyclerView news = laidOut(current(home));
        // One row although the server publishes news no longer current, so the expired item is
        // filtered out.
        assertEquals(1, news.getAdapter().getItemCount());
        assertTrue(texts(news.getChildAt(0)).contains("Terrace reopens"));
    }

    /** Directions: with location allowed and GPS on, the course's Directions asks the host's permission helper, then offers a map route to the course. */
    @Test
    public void aCoursesDirectionsOfferAMapRouteToIt() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        CourseDetailFragment dunes = openCourse(home, "Dunes Course");
        // getNextStartedActivity removes each queued intent, so this empty loop drains the starts
        // made during log-in and navigation, and the next intent checked is the one from
        // Directions.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the log-in's own starts
        }
        dunes.getBinding().directionLayout.performClick();
        // peek waits for the start without consuming it, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        // The route is wrapped in a chooser; the inner ACTION_VIEW intent carries the destination
        // as latitude,longitude after daddr.
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent route = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().endsWith("&daddr=25.06,55.21"));
    }

    /** Explore course -> Book now -> the club's tee times -> the club banner's info dialog. */
    private static InfoDialogFragment openClubInfo(HomeActivity home) {
        // Uses the Dunes Course, whose Book now leads to a tee-times screen with a single club
        // page.
        openCourse(home, "Dunes Course").getBinding().btnBookNow.performClick();
        waitFor(() -> current(home) instanceof FindAvailabilityMemberFragment);
        ViewPager clubs = ((CalendarScheduleBinding) DataBindingUtil.getBinding(current(home).getView())).pager;
        // Exactly one club page must exist before its banner is searched for infoText.
        waitFor(() -> clubs.getAdapter() != null && clubs.getAdapter().getCount() == 1);
        clubs.measure(0, 0);
        // Layout gives the ViewPager its page views, so child 0 exists to be searched.
        clubs.layout(0, 0, 1080, 600);
        clubs.getChildAt(0).findViewById(R.id.infoText).performClick();
        // The dialog fragment is polled for because it is added to the activity's fragment manager
        // after the click.
        waitFor(() -> infoDialog(home) != null && infoDialog(home).getView() != null);
        return infoDialog(home);
    }

    /** Book now on a course takes the member to the club's tee times, whose club banner (kept in Room) opens the club's info; OK closes it. */
    @Test
    public void theClubBannerOfTheTeeTimesOpensTheClubInfo() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        InfoDialogFragment info = openClubInfo(home);
        assertTrue(texts(info.getView()), texts(info.getView()).contains("Viya Golf Club|Two championship courses"));
        info.getView().findViewById(R.id.apply_btn).performClick();
        // Pressing OK removes the dialog fragment, and the tee-times screen stays in the home
        // container.
        waitFor(() -> infoDialog(home) == null);
        assertTrue(current(home) instanceof FindAvailabilityMemberFragment);
    }

    /** The club info's actions: Call dials the club's number; Directions (after the host's permission helper) offer a map route to the club. */
    @Test
    public void theClubInfoDialsTheClubAndOffersARouteToIt() {
        JsonObject club = server.data().getAsJsonObject("golf").getAsJsonArray("clubs").get(0).getAsJsonObject();
        // These fields are written before log-in so the club data the app loads carries them.
        club.addProperty("contact", "+97143330000");
        // The coordinates are given with trailing zeros, "25.0610" and "55.2120", while the route
        // ends with 25.061,55.212, so the values come out of a numeric form, not copied as text.
        club.addProperty("latitude", "25.0610");
        club.addProperty("longitude", "55.2120");
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        InfoDialogFragment info = openClubInfo(home);
        // Drains earlier starts so the next intent is the one from the Call button.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens' own starts so far
        }
        info.getView().findViewById(R.id.txt_call).performClick();
        // The dial intent is read without waiting because the click starts it at once.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+97143330000", dial.getDataString());

        // Unlike Call, Directions goes through the permission helper first, so its start is waited
        // for.
        info.getView().findViewById(R.id.ivDirection).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent route = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(route.getDataString(), route.getDataString().endsWith("&daddr=25.061,55.212"));
    }

    /**
     * Searches only the activity's top-level fragments and returns the first InfoDialogFragment
     * found, or null once it has been dismissed.
     */
    private static InfoDialogFragment infoDialog(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof InfoDialogFragment) return (InfoDialogFragment) f;
        return null;
    }
}
