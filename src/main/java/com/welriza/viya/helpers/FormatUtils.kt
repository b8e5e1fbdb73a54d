/*
 * Converts between strings and numbers or Calendar values using fixed English-locale patterns
 * ("yyyy-MM-dd", "HH:mm", "yyyy-MM-dd HH:mm", "MMM"), so each parser and its matching formatter
 * agree on the same text shape. Each method handles its own failures instead of throwing. All of
 * them except formatTeeTime report the exception to AnalyticsLogger, then fall back to 0, 0.0, an
 * empty string, null, or a Calendar still holding the current time. getMonth and getYear build on
 * parseDateTime, so they inherit its fallback.
 */
package com.welriza.viya.helpers

import com.welriza.viya.util.firebase.AnalyticsLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Singleton: Java reaches it through INSTANCE, Kotlin through the class name.
 */
object FormatUtils {

    /**
     * Double.toString gives the shortest text that reads back to the same value, e.g. 2.0 gives
     * "2.0" and 1e7 gives "1.0E7"; if an exception is caught the result is an empty string.
     */
    fun doubleToString(value: Double): String {
        return try {
            value.toString()
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            ""
        }
    }

    /**
     * Entries must be non-null, because each one is force-unwrapped and a null throws
     * NullPointerException out of this method; the output keeps the input order and length.
     */
    fun hoursToStrings(hourList: List<Int?>): List<String> {
        return hourList.map { hour ->
            UiHelper.formatTwoDigits(hour!!)
        }
    }

    fun parseDate(value: String?): Calendar {
        val calendar = Calendar.getInstance()
        // Only ParseException is caught; on it the returned Calendar keeps the moment it was
        // created, so a failed parse yields the current date and time.
        try {
            // parse reads from the start and ignores trailing text, so a date followed by a time
            // still parses here, and the time fields come out as midnight.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value)
            calendar.time = date
        } catch (ex: ParseException) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            AppLogger.error(FormatUtils::class.java.simpleName, ex.message)
        }

        return calendar
    }

    fun parseTime(value: String?): Calendar {
        val calendar = Calendar.getInstance()
        try {
            // Only hour and minute come from the text; the date part is the epoch day that
            // SimpleDateFormat fills in for missing fields, not today.
            val date = SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(value)
            calendar.time = date
        } catch (ex: ParseException) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            AppLogger.error(FormatUtils::class.java.simpleName, ex.message)
        }

        return calendar
    }

    fun parseDateTime(value: String?): Calendar {
        val calendar = Calendar.getInstance()
        try {
            // Both date and time are required; a date-only string raises ParseException and the
            // current moment is returned instead.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(value)
            calendar.time = date
        } catch (ex: ParseException) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            AppLogger.error(FormatUtils::class.java.simpleName, ex.message)
        }

        return calendar
    }

    fun parseDateDefault(value: String?): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value)
            calendar.time = date
        } catch (ex: ParseException) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            AppLogger.error(FormatUtils::class.java.simpleName, ex.message)
        }

        return calendar
    }

    fun parseDouble(value: String?): Double {
        return try {
            value?.let {
                // Null and "" take the zero branches, while text such as "abc" throws
                // NumberFormatException, which the catch reports and turns into 0.0.
                if (it.isNotEmpty()) value.toDouble() else 0.0
            } ?: 0.0
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            0.0
        }
    }

    fun parseInt(value: String?): Int {
        return try {
            value?.let {
                // As in parseDouble, but "1.5" or a number beyond the Int range also throws and
                // gives 0.
                if (it.isNotEmpty()) value.toInt() else 0
            } ?: 0
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            0
        }
    }

    fun longToString(value: Long): String {
        return value.toString()
    }

    fun formatTwoDecimals(value: Double): String {
        // Uses the default locale, so the decimal separator may be a comma; 3.14159 gives "3.14"
        // under an English locale.
        return String.format("%.2f", value)
    }

    fun formatGroupedDecimal(value: Double): String {
        // Adds grouping separators: 1234567.891 gives "1,234,567.89" under an English default
        // locale.
        return String.format("%,.2f", value)
    }

    fun formatMonth(date: Calendar): String? {
        return try {
            // MMM with an English locale gives short month names such as "Mar".
            val simpleDateFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            simpleDateFormat.format(date.time)
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            null
        }
    }

    fun formatTeeTime(value: String?): String? {
        return try {
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            // Parsing and reformatting normalises the text, so "9:5" becomes "09:05"; on any
            // failure, including null, the input is returned unchanged and nothing is reported.
            simpleDateFormat.format(simpleDateFormat.parse(value))
        } catch (ex: Exception) {
            value
        }
    }

    fun formatDate(date: Calendar): String? {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            simpleDateFormat.format(date.time)
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            null
        }
    }

    fun formatDateTime(date: Calendar): String? {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            simpleDateFormat.format(date.time)
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            null
        }
    }

    fun toInt(value: Double): Int {
        // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2; NaN gives 0, and values out of
        // range are clamped to the Int bounds.
        return value.toInt()
    }

    fun roundOff(value: Double): Double {
        // To the nearest whole number, halves up: 2.5 gives 3.0 and 2.4 gives 2.0.
        return Math.round(value).toDouble()
    }

    // Both read a field of a "yyyy-MM-dd HH:mm" date-time string
    @JvmStatic
    fun getMonth(value: String?): Int {
        // Calendar.MONTH is zero-based, so a string in March gives 2, and an unparseable string
        // gives the current month.
        return parseDateTime(value).get(Calendar.MONTH)
    }

    @JvmStatic
    fun getYear(value: String?): Int {
        return parseDateTime(value).get(Calendar.YEAR)
    }
}
