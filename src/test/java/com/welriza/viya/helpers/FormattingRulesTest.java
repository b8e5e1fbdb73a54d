/*
 * Pins the results of the app's date, number, text, validation and error-message helpers,
 * including the empty, null and malformed inputs each one meets. Most tests call static or
 * INSTANCE methods directly; the two tip tests drive a real EditText through DecimalInputFilter,
 * first keystroke by keystroke, then as whole inserts.
 */
package com.welriza.viya.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.PhoneEmailValidator;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The formatting and validation rules the screens rest on (dates and times of bookings, news and points,
 * amounts, typed tips, phone numbers and e-mails, the server's error texts). The Explore and Rewards screen tests
 * show some of them on screen (points header: date, grouped worth).
 */
@RunWith(RobolectricTestRunner.class)
public class FormattingRulesTest {

    @After
    public void reset() {
        TestProcess.reset();
    }

    @Test
    public void datesAreConvertedOnlyToTheKnownPatterns() {
        assertEquals("31 Jan 2027", DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", "2027-01-31 10:00:00"));
        assertEquals("Sun, 31 Jan 2027", DateUtils2.convertDate("EEE, dd MMM yyyy", "yyyy-MM-dd", "2027-01-31"));
        // a pattern the app never asks for gives "", an unreadable date null, no date ""
        assertEquals("", DateUtils2.convertDate("MMMM yyyy", "yyyy-MM-dd", "2027-01-31"));
        assertNull(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", "31/01/2027"));
        assertEquals("", DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", null));

        // A month-year input under the MM/yyyy pattern is expected to give 0.
        assertEquals(0, DateUtils2.parseToMillis("MM/yyyy", "MM/yyyy", "01/2027"));
        assertTrue(DateUtils2.isSameDate("2027-01-31", "2027-01-31"));
        assertFalse(DateUtils2.isSameDate(null, "2027-01-31"));
        assertEquals("09:05", DateUtils2.formatHourMinute(9, 5));
        assertEquals("", DateUtils2.INSTANCE.formatTime12h("7pm"));
        // Only the upper-case day name is matched; 2 equals Calendar.MONDAY, and the mixed-case
        // name on the next line gives 0.
        assertEquals(2, DateUtils2.getWeekdayNumber("MONDAY"));
        assertEquals(0, DateUtils2.getWeekdayNumber("Monday"));
        // A date already past gives 0 days rather than a negative count.
        assertEquals(0, DateUtils2.INSTANCE.daysUntil("2020-01-01 00:00:00"));
        // A one-digit hour is padded to two; text that is not a time comes back unchanged.
        assertEquals("07:05", FormatUtils.INSTANCE.formatTeeTime("7:05"));
        assertEquals("soon", FormatUtils.INSTANCE.formatTeeTime("soon"));
        // December gives 11, the zero-based month of java.util.Calendar.
        assertEquals(11, FormatUtils.getMonth("2027-12-24 08:30"));
    }

    @Test
    public void timeAgoCountsMinutesHoursThenDays() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long now = System.currentTimeMillis();
        assertEquals("now", DateUtils2.INSTANCE.getTimeAgo(format.format(new Date(now))));
        // 30L keeps the product a long: 30 * 24 * 3600 * 1000 is 2,592,000,000, past the int
        // maximum of 2,147,483,647.
        assertEquals("30d ago", DateUtils2.INSTANCE.getTimeAgo(format.format(new Date(now - 30L * 24 * 3600 * 1000))));
        assertEquals("", DateUtils2.INSTANCE.getTimeAgo(""));
    }

    /** The coupon calendar's month span (FindAvailabilityFragment): whole months only, in either order. */
    @Test
    public void monthsBetweenCountsWholeMonths() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        assertEquals(0, DateUtils2.monthsBetween(day.parse("2027-01-15"), day.parse("2027-01-15")));
        assertEquals(2, DateUtils2.monthsBetween(day.parse("2027-01-15"), day.parse("2027-03-15")));
        // Reversed order still counts: March 10 back to January 15 is one whole month, since the
        // tenth falls before the fifteenth.
        assertEquals(1, DateUtils2.monthsBetween(day.parse("2027-03-10"), day.parse("2027-01-15")));
        // January 20 to February 10 is short of a month, so 0.
        assertEquals(0, DateUtils2.monthsBetween(day.parse("2027-01-20"), day.parse("2027-02-10")));
    }

    @Test
    public void amountsParseLenientlyAndShowGroupedWithTwoDecimals() {
        assertEquals(0.0, FormatUtils.INSTANCE.parseDouble(null), 0);
        assertEquals(0.0, FormatUtils.INSTANCE.parseDouble(""), 0);
        // A comma decimal mark is not read, so 12,5 gives 0.0, not 12.5.
        assertEquals(0.0, FormatUtils.INSTANCE.parseDouble("12,5"), 0);
        assertEquals(185.5, FormatUtils.INSTANCE.parseDouble("185.50"), 0);
        assertEquals(0, FormatUtils.INSTANCE.parseInt("12.5"));
        // Commas group thousands and the value is rounded to two places, .891 becoming .89; the
        // next helper keeps two places without grouping.
        assertEquals("1,234,567.89", FormatUtils.INSTANCE.formatGroupedDecimal(1234567.891));
        assertEquals("1234.50", FormatUtils.INSTANCE.formatTwoDecimals(1234.5));
        assertEquals(3.0, FormatUtils.INSTANCE.roundOff(2.5), 0);
        // The currency code, the minus sign and the grouping comma are all stripped.
        assertEquals("1250", TextHelper.removeCurrencyFormatting("AED -1,250"));
        assertEquals("7890", TextHelper.getLastFourChars("4111111111117890"));
        // A string of exactly four characters gives null, so only longer input returns its tail.
        assertNull(TextHelper.getLastFourChars("7890"));
        assertTrue(TextHelper.isNumeric("-12.5"));
        // A sign and a decimal point pass, but a point with no digit after it does not.
        assertFalse(TextHelper.isNumeric("1."));
    }

    /** The dine bill's tip field (DinePaymentFragment): at most two decimals; what follows is refused. */
    @Test
    public void aTypedTipTakesAtMostTwoDecimals() {
        EditText tip = new EditText(ViyaApp.getInstance());
        tip.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
        // Appending one character at a time makes the filter judge each keystroke; the final 5
        // would be a third decimal and is dropped.
        for (char c : "12.345".toCharArray()) tip.append(String.valueOf(c));
        assertEquals("12.34", tip.getText().toString());
        tip.getText().clear();
        // A leading point with no whole part is accepted.
        for (char c : ".5".toCharArray()) tip.append(String.valueOf(c));
        assertEquals(".5", tip.getText().toString());
    }

    /** The tip is checked as it would read after the edit: a pasted 12.345 is refused, a full 12.34 can be changed. */
    @Test
    public void aPastedOrChangedTipIsCheckedWhole() {
        EditText tip = new EditText(ViyaApp.getInstance());
        tip.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
        // One insert of the whole 12.345 is refused as a unit, leaving the field empty.
        tip.getText().insert(0, "12.345");
        assertEquals("", tip.getText().toString());
        tip.getText().insert(0, "12.34");
        // Indices 4 to 5 hold the last 4 of 12.34; swapping it for 5 keeps two decimals, so the
        // edit stands.
        tip.getText().replace(4, 5, "5");
        assertEquals("12.35", tip.getText().toString());
    }

    @Test
    public void phoneNumbersMustFitTheCountryAndEmailsTheWholePattern() {
        assertTrue(PhoneEmailValidator.isValidPhone("501234567", "971"));
        assertFalse(PhoneEmailValidator.isValidPhone("12345", "971"));
        assertFalse(PhoneEmailValidator.isValidPhone("", "971"));
        assertTrue(PhoneEmailValidator.startsWithZero("0501234567"));
        assertTrue(PhoneEmailValidator.isValidEmail("member@viya.example"));
        // Trailing text after a valid address fails, so the whole string must match.
        assertFalse(PhoneEmailValidator.isValidEmail("member@viya.example and more"));
        assertFalse(PhoneEmailValidator.isValidEmail(null));
    }

    /** The server's 400 texts: its first error detail, or the given fallback when the body is not one. */
    @Test
    public void serverErrorsShowTheirFirstDetailOrTheFallback() {
        String fallback = ViyaApp.getInstance().getString(R.string.default_error);
        // Only the first errorDetails description is shown; the top-level message is ignored.
        assertEquals("Store not found", ErrorMessages.parseErrorDescription(fallback,
                "{\"message\":\"x\",\"errorDetails\":[{\"description\":\"Store not found\"},{\"description\":\"second\"}]}"));
        // An empty errorDetails array and a non-JSON body both fall back to the given text.
        assertEquals(fallback, ErrorMessages.parseErrorDescription(fallback, "{\"errorDetails\":[]}"));
        assertEquals(fallback, ErrorMessages.parseErrorDescription(fallback, "<html>gateway</html>"));
    }
}
