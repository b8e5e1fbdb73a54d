/*
 * Drives the Rewards tab of HomeActivity under Robolectric against a stub server and checks the
 * points balance, the expiry month and expiring points lists, the points history, and where taps
 * on their rows lead. Each test reaches the tab through openRewards, which logs in at most once
 * per test, taps the bottom tab and pumps the main looper through waitFor until the balance text
 * is filled. Tests that need other data edit the JSON from server.data() before opening the tab,
 * so the fragment's next request gets the edited entries. The helpers read views straight from the
 * activity: current() is the fragment in home_container, and row() runs a layout pass before
 * asking a list's layout manager for a child.
 */
package com.welriza.viya.rewards.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.databinding.ProductDetailBinding2;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.outlet.list.TransactionsFragment;
import com.welriza.viya.loyalty.model.CourseStoreSelection;
import com.welriza.viya.transactions.golf.presentation.edit.GolfMemberTransactionDetailFragment;
import com.welriza.viya.transactions.golf.presentation.edit.NonMemberBookingDetailsFragment;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The Rewards tab from the program's start (log in, Home, bottom tab) against the server replacement's points ledger. */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreenTest {
    /**
     * Set in setUp from AppFlow.start and handed back to AppFlow.stop; its data() JSON is what the
     * stub answers with.
     */
    private StubServer server;
    /**
     * Null at the start of each test because JUnit builds a new instance per test; the first
     * openRewards or the offline test fills it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server here, so a test that edits server.data() does not need
        // to undo the edit.
        server = AppFlow.start();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp even when the test failed.
        AppFlow.stop(server);
    }

    @Test
    public void rewardsTabShowsBalanceHistoryAndExpiringPoints() {
        openRewards();

        // The balance comes from the member's seeded ledger as served by the stub.
        assertEquals("2400", text(R.id.points_value_text));
        // Three months are offered, and the expiring points list holds one row for the month shown
        // first.
        assertEquals(3, list(R.id.expiry_month_recyclerview).getAdapter().getItemCount());
        assertEquals(1, list(R.id.expiry_points_recyclerview).getAdapter().getItemCount());
        // The row's joined text is the assertion message, so a failure shows what the row actually
        // held.
        assertTrue(rowText(R.id.expiry_points_recyclerview, 0), rowText(R.id.expiry_points_recyclerview, 0).contains("1200"));
        // dine 800, table booking, birthday bonus, golf, dine 180, dine 500; the voucher purchase is not listed
        assertEquals(6, list(R.id.rewards_recyclerview).getAdapter().getItemCount());
        // Position 3 is the golf entry, fourth in the order listed above, and its row names the
        // course.
        assertTrue(rowText(R.id.rewards_recyclerview, 3), rowText(R.id.rewards_recyclerview, 3).contains("Championship Course"));
    }

    @Test
    public void golfRowOpensTheBookingAndViewAllOpensTheTransactions() {
        openRewards();
        // The golf row holds its own nested rvBookings list; the booking is that list's first
        // child.
        RecyclerView courses = row(R.id.rewards_recyclerview, 3).findViewById(R.id.rvBookings);
        // The nested list already has children because row() laid out the outer list, which lays
        // out its rows.
        courses.getLayoutManager().findViewByPosition(0).performClick();
        waitFor(() -> current() instanceof GolfMemberTransactionDetailFragment);
        // The booking reference reaches the detail screen as the Ref_Id argument.
        assertEquals("G-7001", current().getArguments().getString("Ref_Id"));

        // The second call reuses the logged-in home and taps the tab again, which brings
        // RewardsFragment back from the detail screen.
        openRewards();
        home.findViewById(R.id.bt_view_all_transactions).performClick();
        waitFor(() -> current() instanceof TransactionTabsFragment);
        // The transactions screen opens with IS_COME_FROM set to DINE.
        assertEquals("DINE", current().getArguments().getString("IS_COME_FROM"));
    }

    @Test
    public void expiringPointsOpenTheOutletsWhereTheyCanBeSpent() {
        openRewards();
        // The tap target is the outlet_text inside the first expiring points row, not the row
        // itself.
        row(R.id.expiry_points_recyclerview, 0).findViewById(R.id.outlet_text).performClick();
        waitFor(() -> current() instanceof TransactionsFragment);

        assertEquals("REWARDS_FRAGMENT", current().getArguments().getString("COMING_FROM"));
        assertEquals("AED", current().getArguments().getString("CURRENCY_CODE"));
        // The parcelable key is spelled REEDEM_REQ as the app reads it; the selection carries
        // three store ids.
        CourseStoreSelection stores = current().getArguments().getParcelable("REEDEM_REQ");
        assertEquals(3, stores.getStoreIds().size());
    }

    @Test
    public void nonMemberGolfRowOpensTheNonMemberDetailAndClubSpendRowsOpenNothing() {
        // The third element of the member's ledger array is the golf entry; the JsonObject taken
        // from data() is the live node, so edits change later responses.
        JsonObject golf = server.data().getAsJsonObject("loyalty").getAsJsonObject("members").getAsJsonArray("971501234567").get(2).getAsJsonObject();
        // With customerType NONMEMBER the same tap leads to the non-member detail screen instead.
        golf.addProperty("customerType", "NONMEMBER");
        openRewards();
        ((RecyclerView) row(R.id.rewards_recyclerview, 3).findViewById(R.id.rvBookings)).getLayoutManager().findViewByPosition(0).performClick();
        waitFor(() -> current() instanceof NonMemberBookingDetailsFragment);
        assertEquals("G-7001", current().getArguments().getString("Ref_Id"));

        // Adding appChannel CLUB_SPENT to the same entry should make the tap go nowhere.
        golf.addProperty("appChannel", "CLUB_SPENT");
        openRewards();
        ((RecyclerView) row(R.id.rewards_recyclerview, 3).findViewById(R.id.rvBookings)).getLayoutManager().findViewByPosition(0).performClick();
        // Since the expected outcome is that nothing happens, the wait ends either when the screen
        // changes or after 4000 ms, which gives a wrong navigation time to show.
        long end = System.currentTimeMillis() + 4000;
        waitFor(() -> !(current() instanceof RewardsFragment) || System.currentTimeMillis() > end);
        // Still RewardsFragment after the deadline means the club spend row opened nothing.
        assertTrue(current() instanceof RewardsFragment);
    }

    @Test
    public void choosingAnotherMonthShowsThatMonthsExpiringPoints() {
        openRewards();
        // Tapping the second month makes the expiring points list reload for that month.
        row(R.id.expiry_month_recyclerview, 1).performClick();
        // The old row shows 1200, which does not contain 400, so this wait cannot be met before
        // the list reloads.
        waitFor(() -> rowText(R.id.expiry_points_recyclerview, 0).contains("400"));

        // waitFor returns quietly when it runs out of rounds, so the condition is asserted again
        // here.
        assertTrue(rowText(R.id.expiry_points_recyclerview, 0).contains("400"));
    }

    @Test
    public void memberWithoutPointsSeesNeitherExpiryNorHistory() {
        // Replacing the member's ledger with an empty array gives a member with no earned or spent
        // points.
        server.data().getAsJsonObject("loyalty").getAsJsonObject("members").add("971501234567", new JsonArray());
        openRewards();

        // With no entries the balance reads 0 and both the expiry and the history sections are
        // GONE.
        assertEquals("0", text(R.id.points_value_text));
        assertEquals(View.GONE, home.findViewById(R.id.expiry_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.past_trans_parent_layout).getVisibility());
    }

    @Test
    public void withoutANetworkTheTabShowsTheConnectionError() {
        // Logs in directly instead of calling openRewards, whose wait for a balance would never
        // end offline.
        home = AppFlow.logIn("501234567", "1234").get();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with no transport on the active network make the app see no connection.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        home.findViewById(R.id.action_rewards).performClick();
        // The tab has no balance to wait for, so the wait is for the fragment and its error text.
        waitFor(() -> current() instanceof RewardsFragment && errorText().length() > 0);

        assertEquals(home.getString(R.string.internet_check), errorText());
    }

    /**
     * Reads the error message from the data binding of the current fragment's view; gives an empty
     * string while the view has no binding, so it can sit inside a waitFor condition.
     */
    private String errorText() {
        ProductDetailBinding2 binding = DataBindingUtil.getBinding(current().getView());
        return binding == null ? "" : binding.errorLayout.textError.getText().toString();
    }

    private void openRewards() {
        // Only the first call in a test logs in; later calls reuse the same HomeActivity.
        if (home == null) home = AppFlow.logIn("501234567", "1234").get();
        home.findViewById(R.id.action_rewards).performClick();
        // text() gives an empty string while the balance view is absent, so the wait also covers
        // the fragment not being inflated yet.
        waitFor(() -> current() instanceof RewardsFragment && text(R.id.points_value_text).length() > 0);
    }

    private Fragment current() {
        // The fragment shown in home_container, or null when there is none.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /**
     * Measuring and laying the list out in a 1080 by 1920 box makes the layout manager attach its
     * visible rows; without this pass findViewByPosition can return null, and rows beyond the box
     * stay unattached.
     */
    private View row(int listId, int position) {
        RecyclerView list = list(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Joins the text of the row's visible TextViews in depth-first order, each followed by '|'.
     */
    private String rowText(int listId, int position) {
        StringBuilder out = new StringBuilder();
        collect(row(listId, position), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Visibility is checked only on TextViews, so a visible TextView inside a GONE group is
        // still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Gives an empty string when the activity has no view with that id.
     */
    private String text(int id) {
        TextView v = home.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /**
     * Up to 3000 rounds of running the main looper's pending tasks, then sleeping 10 ms so
     * background calls can finish, about 30 s in all; it returns without failing when time runs
     * out.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One last idle runs the main-thread tasks posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
