/*
 * Checks the slot scheduler's coupon rules against one coupon built from JSON. The rules are:
 * bookable days bounded by the coupon's start and expiry and compared with the given current time,
 * one allowed weekday, and the hours blocked on one listed day. Each test fetches the scheduler
 * from Koin and passes the current time as text, so the results do not depend on the real clock.
 */
package com.welriza.viya.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.welriza.viya.TestProcess;
import com.welriza.viya.booking.model2.CouponBaseCourses;
import com.welriza.viya.booking.pricing.SlotScheduler;
import com.welriza.viya.helpers.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The coupon rules that coupon redemption's availability search (FindAvailabilityFragment) rests
 * on: the coupon's first and last bookable day, its allowed weekdays and its blocked hours.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotSchedulerTest {
    /**
     * The fixed current time falls a few days before the coupon starts, so the start day, not
     * today, opens booking.
     */
    private static final String NOW = "2026-12-15 10:00";

    // The coupon's dates come hidden, as the server sends them (AppUtils.decrypt hides).
    private final CouponBaseCourses coupon = new Gson().fromJson("{\"couponDetails\": {\"couponId\": \"G1\","
            + " \"startDate\": \"" + AppUtils.decrypt("2026-12-18 00:00") + "\", \"couponExpiryDate\": \"" + AppUtils.decrypt("2026-12-31 23:59") + "\","
            + " \"activeDaysList\": [{\"weekDay\": \"FRIDAY\", \"timingList\": [{\"openTime\": \"06:00\", \"closeTime\": \"09:00\"}]}],"
            + " \"blockDateList\": [{\"blockDate\": \"2026-12-25\", \"timingList\": [{\"openTime\": \"06:00\", \"closeTime\": \"08:30\"}]}]}}",
            CouponBaseCourses.class);

    private SlotScheduler scheduler() {
        return KoinJavaComponent.get(SlotScheduler.class);
    }

    @After
    public void stop() {
        TestProcess.reset();
    }

    private static String day(Calendar calendar) {
        // %tF formats a Calendar as year-month-day, the same form as the strings asserted.
        return String.format("%tF", calendar);
    }

    @Test
    public void bookingOpensOnTheCouponsStartDayAndClosesOnItsExpiry() {
        assertEquals("2026-12-18", day(scheduler().getEarliestBookingDate(coupon, NOW)));
        assertEquals("2026-12-31", day(scheduler().getLatestBookingDate(coupon, NOW)));
    }

    @Test
    public void aStartDayInThePastOpensBookingToday() {
        // Here the current time lies after the start, so the later of the two, today, becomes the
        // earliest day.
        assertEquals("2026-12-20", day(scheduler().getEarliestBookingDate(coupon, "2026-12-20 07:00")));
    }

    @Test
    public void anExpiredCouponStillCoversToday() {
        // The current time is after expiry, so the latest day is today rather than the expiry.
        assertEquals("2027-01-05", day(scheduler().getLatestBookingDate(coupon, "2027-01-05 07:00")));
    }

    @Test
    public void aCouponWithoutExpiryCoversToday() {
        // A coupon with no dates at all gives today, taken from NOW, as its latest day.
        CouponBaseCourses open = new Gson().fromJson("{\"couponDetails\": {\"couponId\": \"G2\"}}", CouponBaseCourses.class);
        assertEquals("2026-12-15", day(scheduler().getLatestBookingDate(open, NOW)));
    }

    @Test
    public void onlyTheCouponsWeekdaysAreBookable() {
        // getCalendarOrNow parses the text. The coupon's first day is a Friday, which
        // activeDaysList allows, and the next day is a Saturday, which it does not.
        Calendar friday = scheduler().getCalendarOrNow("2026-12-18 00:00");
        Calendar saturday = scheduler().getCalendarOrNow("2026-12-19 00:00");
        assertTrue(scheduler().isWeekdayAllowed(friday, coupon));
        assertFalse(scheduler().isWeekdayAllowed(saturday, coupon));
    }

    @Test
    public void aBlockedDateBlocksUpToTheEndHourOfItsRanges() {
        // The blocked day's only range ends at 08:30 and yields hour 8 alone; a day missing from
        // blockDateList yields an empty list.
        assertEquals(Arrays.asList(8), scheduler().getBlockedHours("2026-12-25", coupon.getCouponDetails().getBlockDateList()));
        assertTrue(scheduler().getBlockedHours("2026-12-24", coupon.getCouponDetails().getBlockDateList()).isEmpty());
    }
}
