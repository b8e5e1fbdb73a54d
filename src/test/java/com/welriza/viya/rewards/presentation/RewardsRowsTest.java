/*
 * Renders each rewards-tab adapter in a RecyclerView set as the content of a plain
 * AppCompatActivity, then checks the views of one laid-out row. Setup logs in against a fresh stub
 * server, as the use case test does, loads the statement once and records the activity as the
 * app's current one. Adapters report taps through callbacks: expiry and month rows add an
 * ApiResponse with a status and data to results, and golf rows add an int to a list. show() idles
 * the main looper and forces a measure and layout, so the row exists before it is looked up by
 * position.
 */
package com.welriza.viya.rewards.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.BaseScreenBinding;
import com.welriza.viya.loyalty.model.LoyaltyStatement;
import com.welriza.viya.loyalty.model.LoyaltyTransaction;
import com.welriza.viya.loyalty.model.MonthSelection;
import com.welriza.viya.loyalty.model.PointsExpiry;
import com.welriza.viya.rewards.domain.ExpiryUseCase;
import com.welriza.viya.rewards.domain.RewardsUseCase;
import com.welriza.viya.rewards.presentation.view.adapter.PastTransactionChildAdapter;
import com.welriza.viya.rewards.presentation.view.adapter.RewardsExpiryAdapter;
import com.welriza.viya.rewards.presentation.view.adapter.RewardsMonthAdapter;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The rewards tab's lists (month filter, expiring points, golf bookings of a history row) on the
 * member's statement from the server replacement, in an activity as the rewards tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsRowsTest {
    private StubServer server;
    private AppCompatActivity activity;
    private LoyaltyStatement statement;
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time and
     * results.get(0) is that test's first tap.
     */
    private final List<ApiResponse> results = new ArrayList<>();

    @Before
    public void load() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // Loaded once, before the activity is built; tests that change server data must load
        // again.
        Resource resource = KoinJavaComponent.get(RewardsUseCase.class).getRewards().blockingGet();
        statement = (LoyaltyStatement) resource.getData();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViyaApp.setCurrentActivity(activity);
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void expiringPointsRowShowsPointsDateAndOutletsAndItsTapCarriesTheEntry() {
        PointsExpiry first = statement.getExpiry().get(0);
        RewardsExpiryAdapter adapter = new RewardsExpiryAdapter(activity, results::add);
        // Balances are set first; the outlet slot then shows 3, the store count the use case test
        // reads from the redeem list's first entry.
        adapter.setBalances(statement.getRedeemList());
        // Only the soonest lot is passed, so position 0 is the 1200 lot.
        adapter.updateExpiryList(statement.getExpiry().subList(0, 1));
        View row = show(adapter, 0);

        assertEquals("1200 Points", text(row, 2));
        assertTrue(text(row, 1).startsWith("Expiring on "));
        assertEquals("3", text(row, 3));
        // The tap hands back the very PointsExpiry that was bound, as assertSame checks, not a
        // copy.
        row.findViewById(R.id.outlet_text).performClick();

        assertEquals(ResultStatus.REDEEM_OUTLET_CLICK, results.get(0).getStatus());
        assertSame(first, results.get(0).getData());
    }

    @Test
    public void tappedMonthIsReportedAndBecomesTheOnlySelectedOne() {
        List<MonthSelection> months = KoinJavaComponent.get(ExpiryUseCase.class).buildExpiryMonths(statement.getExpiry());
        RewardsMonthAdapter adapter = new RewardsMonthAdapter(activity, results::add);
        adapter.updateMonths(months);
        // Taps the second month; the month built as checked is the first.
        show(adapter, 1).performClick();

        assertEquals(ResultStatus.MONTH_CLICK, results.get(0).getStatus());
        assertSame(months.get(1), results.get(0).getData());
        // The adapter changes the checked flags on the MonthSelection objects themselves, moving
        // selection from the first month to the tapped one.
        assertFalse(months.get(0).isChecked());
        assertTrue(months.get(1).isChecked());
    }

    @Test
    public void singleGolfBookingShowsItsPriceAndPointsOnItsRow() {
        LoyaltyTransaction golf = statement.getPastTransactions().getTransactionList().get(4);
        List<Integer> taps = new ArrayList<>();
        // 3 is passed as the history row's position, and the tap callback reports it back; the
        // amount is parsed from the transaction's string.
        PastTransactionChildAdapter adapter = new PastTransactionChildAdapter(3, golf.getCourseList(), "AED",
                Double.parseDouble(golf.getAmount()), taps::add, golf.getAppChannel(), golf.getClubSpendDescription());
        View row = show(adapter, 0);

        assertEquals("Viya Golf Club", ((TextView) row.findViewById(R.id.golf_head_text)).getText().toString());
        assertEquals("Booking confirmed", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // 1200 is shown with a grouping comma and two decimals after the currency code.
        assertEquals("AED 1,200.00", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("+1200 pts", ((TextView) row.findViewById(R.id.tvonePoints)).getText().toString());
        // With a single booking, no group total is shown.
        assertEquals(View.GONE, row.findViewById(R.id.tvTotalPrice).getVisibility());
        row.performClick();
        // every booking of the group reports the history row's position
        assertEquals(3, (int) taps.get(0));
    }

    @Test
    public void pointsSpentAtTheClubShowTheClubSpendTextInsteadOfAStatus() {
        // Raw ledger entry 2 is the one the history lists at index 4, which is why the edit is
        // made here and the read below.
        JsonObject golf = server.data().getAsJsonObject("loyalty").getAsJsonObject("members")
                .getAsJsonArray("971501234567").get(2).getAsJsonObject();
        golf.addProperty("appChannel", "CLUB_SPENT");
        // Loaded again because the statement from setup predates the edit.
        LoyaltyTransaction spent = ((LoyaltyStatement) KoinJavaComponent.get(RewardsUseCase.class).getRewards().blockingGet()
                .getData()).getPastTransactions().getTransactionList().get(4);
        PastTransactionChildAdapter adapter = new PastTransactionChildAdapter(3, spent.getCourseList(), "AED",
                Double.parseDouble(spent.getAmount()), position -> { }, spent.getAppChannel(), spent.getClubSpendDescription());
        View row = show(adapter, 0);

        assertEquals(View.GONE, row.findViewById(R.id.tvStatus).getVisibility());
        assertEquals("Club spend", ((TextView) row.findViewById(R.id.golf_head_text)).getText().toString());
    }

    /** The row at position once the list is laid out in the activity. */
    private View show(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the work posted by setContentView before the explicit measure and layout at the
        // 1080 by 1920 size; without them, findViewByPosition finds no laid-out row and returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The expiry row's bound texts (rewards_expiry_points): 1 expiry date, 2 points, 3 outlets. */
    private static String text(View row, int slot) {
        BaseScreenBinding binding = DataBindingUtil.getBinding(row);
        // Slot 1 is the subtitle and slot 2 the phone text; any other slot, not just 3, reads
        // actionText.
        TextView view = slot == 1 ? binding.subtitleText : slot == 2 ? binding.phoneText : binding.actionText;
        return view.getText().toString();
    }
}
