/*
 * Runs the rewards use case end to end against a stub server started fresh for each test, with the
 * member logged in through a token that server issues and that is stored in the saved session.
 * Tests read the statement through load(), which blocks on the use case's single and requires a
 * successful USER_REWARDS result before it casts the data, so later failures point at the ledger
 * mapping rather than the call. Some tests edit the server's JSON data before loading, to model a
 * payment hold or a broken configuration. The month-filter test passes the loaded expiry list into
 * the expiry use case.
 */
package com.welriza.viya.rewards.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.loyalty.model.LoyaltyStatement;
import com.welriza.viya.loyalty.model.LoyaltyTransaction;
import com.welriza.viya.loyalty.model.MonthSelection;
import com.welriza.viya.loyalty.model.PointsExpiry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.server.StubServer;

/**
 * The rewards use case against the server replacement's points ledger (seed: member
 * 971501234567), and the expiry rules the rewards screen builds its month filter with.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsUseCaseTest {
    /**
     * Both the token issue and the edits to the server's ledger are keyed on this member.
     */
    private static final String CUSTOMER = "971501234567";
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        // Fixes the ANDROID_ID that Robolectric reports, so every run presents the same device id.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue(CUSTOMER);
        UserSession session = PreferenceStore.getSession();
        // The stored token is token_type and access_token joined by a single space, in that order.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        // The session is written back to the preference store before any test calls the use case.
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void balanceHistoryAndExpiringPointsComeFromTheLedger() {
        LoyaltyStatement statement = load();

        assertEquals("2400", statement.getRewards().getCurrentBalancePoints());
        // Both worths in this test use the same rate of 0.10 per point: 2400 gives 240.00, and the
        // first lot of 1200 gives 120.00.
        assertEquals("240.00", statement.getRewards().getRewardWorth());
        assertEquals("2900", statement.getRewards().getPointsEarned());
        assertEquals("20.00", statement.getRewards().getPointsSavedCurrency());
        assertEquals("AED", statement.getCurrencyCode());
        // the 500 points earned 200 days ago ran out; the three lots still held, soonest first
        List<PointsExpiry> expiry = statement.getExpiry();
        assertEquals(3, expiry.size());
        assertEquals("1200", expiry.get(0).getExpiryPoints());
        assertEquals("120.00", expiry.get(0).getWorth());
        List<LoyaltyTransaction> history = statement.getPastTransactions().getTransactionList();
        assertEquals(7, history.size());
        // Index 4 depends on the order in which the use case returns history; RewardsRowsTest
        // reads the golf row at the same index.
        LoyaltyTransaction golf = history.get(4);
        assertEquals("GOLF", golf.getTransactionType());
        assertEquals("G-7001", golf.getTransactionId());
        assertEquals("1200", golf.getCourseList().get(0).getEarnPoint());
        assertEquals("Birthday bonus", history.get(3).getDebitCreditPointsLocales().get(0).getDescription());
        // RewardsRowsTest expects this same store count, 3, in an expiry row's outlet slot.
        assertEquals("3", statement.getRedeemList().get(0).getStoreCount());
    }

    @Test
    public void pointsHeldForAPaymentLeaveTheBalanceAndShowAsPending() {
        JsonObject held = new JsonObject();
        held.addProperty("kind", "BLOCK");
        held.addProperty("points", 1500);
        held.addProperty("daysAgo", 0);
        held.addProperty("transactionType", "DINE");
        held.addProperty("outletName", "Sea Grill");
        held.addProperty("amount", "150.00");
        // The hold is appended to the member's array in the server's live data, so the next load
        // sees it without restarting the server.
        server.data().getAsJsonObject("loyalty").getAsJsonObject("members").getAsJsonArray(CUSTOMER).add(held);

        LoyaltyStatement statement = load();

        // 2400 held before, minus the 1500 on hold, leaves 900.
        assertEquals("900", statement.getRewards().getCurrentBalancePoints());
        // the hold uses up the lots that expire first: all 1200 of the golf lot, 300 of the bonus
        assertEquals(2, statement.getExpiry().size());
        // The 1500 is 1200 from the golf lot plus 300 from the bonus lot, so the bonus lot keeps
        // 100 and becomes the soonest of the two lots left.
        assertEquals("100", statement.getExpiry().get(0).getExpiryPoints());
        // With daysAgo 0, the hold is the newest entry and sits first in the history.
        assertEquals("PAYMENT_INITIATED", statement.getPastTransactions().getTransactionList().get(0).getPaymentStatus());
    }

    @Test
    public void expiredTokenIsAnAuthFailure() {
        // Invalidates the token issued in logIn, so the next request is refused.
        server.tokens().expireAll();

        Resource result = rewards().getRewards().blockingGet();

        assertEquals(ResultStatus.AUTH_FAIL, result.getStatus());
        // getError holds USER_REWARDS here, as it does in load on success, so it tags which call
        // ran rather than signalling an error.
        assertEquals(ResultStatus.USER_REWARDS, result.getError());
    }

    @Test
    public void serverFailureGivesTheDefaultError() {
        // Removing pointValue from the loyalty configuration makes the request fail on the server
        // side.
        server.data().getAsJsonObject("loyalty").remove("pointValue");

        Resource result = rewards().getRewards().blockingGet();

        assertEquals(ResultStatus.FAIL, result.getStatus());
        // On failure, data carries the app's default_error text instead of a statement.
        assertEquals(ViyaApp.getInstance().getString(com.wasl.viya.app.R.string.default_error), result.getData());
    }

    @Test
    public void monthFilterOffersOneMonthPerHeldLotAndSelectsTheFirstOnce() {
        List<PointsExpiry> expiry = load().getExpiry();
        ExpiryUseCase useCase = KoinJavaComponent.get(ExpiryUseCase.class);

        // The first build checks its first month. Selection state lives in this use case object,
        // which is why the second build on the same object checks nothing.
        List<MonthSelection> months = useCase.buildExpiryMonths(expiry);

        assertEquals(3, months.size());
        Date first = parse(expiry.get(0).getExpiryDate());
        // The month name follows the default locale, while the code and year are formatted in
        // English, so those two hold under any default locale.
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(first), months.get(0).getMonthName());
        assertEquals(new SimpleDateFormat("MM", Locale.ENGLISH).format(first), months.get(0).getMonthCode());
        assertEquals(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(first), months.get(0).getYearName());
        assertTrue(months.get(0).isChecked());
        assertFalse(months.get(1).isChecked());
        // a later build on the same use case selects nothing
        assertFalse(useCase.buildExpiryMonths(expiry).get(0).isChecked());

        // Filtering keys on the month code and year strings; one result means no other held lot
        // expires in that month.
        List<PointsExpiry> inMonth = useCase.filterByMonthYear(months.get(0).getMonthCode(), months.get(0).getYearName(), expiry);
        assertEquals(1, inMonth.size());
        assertEquals("1200", inMonth.get(0).getExpiryPoints());
    }

    private RewardsUseCase rewards() {
        return KoinJavaComponent.get(RewardsUseCase.class);
    }

    private LoyaltyStatement load() {
        Resource result = rewards().getRewards().blockingGet();
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        assertEquals(ResultStatus.USER_REWARDS, result.getError());
        return (LoyaltyStatement) result.getData();
    }

    private static Date parse(String date) {
        try {
            // The pattern must match the ledger's expiry date text exactly, with seconds included.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
        } catch (java.text.ParseException e) {
            // Rethrown unchecked so callers need no throws clause and a bad date fails the test.
            throw new AssertionError(e);
        }
    }
}
