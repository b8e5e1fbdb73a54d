/*
 * Converts between date strings, epoch milliseconds and calendar fields with SimpleDateFormat, and
 * builds relative labels such as "1h30m ago". Parsing goes through parseDate and parseToMillis.
 * These log failures to AnalyticsLogger and return null or 0 instead of throwing. convertDate,
 * isSameDate, daysUntil and getTimeAgo build on them. Every method creates its own
 * SimpleDateFormat, so no formatter instance is shared between calls. Most patterns use
 * Locale.ENGLISH, but currentTime, parseTime, formatMillisDate and the 12-hour output of
 * formatTime12h use the device default locale.
 */
package com.welriza.viya.helpers

import com.welriza.viya.util.firebase.AnalyticsLogger
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils2 {

    @JvmStatic
    fun convertDate(outputFormat: String?, inputFormat: String?, date: String?): String? {
        // Returns "" when the date is null or empty, or when outputFormat is not one of the listed
        // patterns. Returns null when the input cannot be parsed.
        var outputDate: String? = ""
        if (date != null && date.isNotEmpty()) {
            val inDateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val outDateFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)

            // Only whitelisted output patterns are applied. An unlisted pattern such as "MM/yyyy"
            // leaves outputDate as "".
            when (outputFormat) {
                "E, ddMMMyy", "yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yyyy", "EEE, dd", "dd MMM, yyyy", "E, dd MMM yy HH:mm", "dd-MMM", "yyyy-MM-dd", "yyyy", "MMM-yy", "dd/MM/yyyy", "dd MMM yyyy", "dd-MMM-yyyy", "yyyy-MM-dd HH:mm", "dd-MMM-yyyy HH:mm", "dd-MM-yyyy", "EEE, d MMM yyyy", "dd-MM-yy", "HH:mm", "EEE", "dd MMM yyyy 'at' HH:mm" -> outputDate = reformatDate(date, inDateFormat, outDateFormat)
            }
        }
        return outputDate
    }

    @JvmStatic
    fun isSameDate(date: String?, otherDate: String?): Boolean {
        // A null otherDate means today. With date "2024-03-05" and otherDate null, both strings
        // are parsed to local midnight millis and compared.
        var _otherDate: String? = otherDate

        if (_otherDate == null) {
            _otherDate = formatToday("yyyy-MM-dd")
        }

        if (date == null) {
            return false
        }

        // Both sides go through the same pattern, so any time part in either string must not be
        // present. "2024-03-05 10:00" would fail to parse with "yyyy-MM-dd" only if trailing text
        // were rejected, and SimpleDateFormat ignores trailing text.
        val formatDateToday = DateUtils2.parseToMillis("yyyy-MM-dd", "yyyy-MM-dd", _otherDate)

        val formatDate = DateUtils2.parseToMillis("yyyy-MM-dd", "yyyy-MM-dd", date)

        return formatDateToday == formatDate
    }

    @JvmStatic
    fun parseToMillis(pattern: String?, inputFormat: String?, date: String?): Long {
        val parsedDate: Date?
        val inDateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)

        return try {
            parsedDate = when (pattern) {
                "yyyy-MM-dd" -> DateUtils2.parseDate(date, inDateFormat)
                "yyyy-MM-dd hh:mm" -> DateUtils2.parseDate(date, inDateFormat)
                "yyyy-MM-dd HH:mm:ss" -> DateUtils2.parseDate(date, inDateFormat)
                "dd-MMM-yyyy HH:mm" -> DateUtils2.parseDate(date, inDateFormat)
                "dd-MM-yyyy" -> DateUtils2.parseDate(date, inDateFormat)
                "dd-MM-yy" -> DateUtils2.parseDate(date, inDateFormat)
                else -> null
            }
            parsedDate!!.time
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
            0
        }
    }

    /**
     * Renders the current local time on a 12-hour clock with an AM/PM marker in the device locale,
     * for example "02:07:09 PM". hourOfDay reads it back with parseTime.
     */
    val currentTime: String
        get() {
            val sdf = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
            return sdf.format(Date())
        }

    /**
     * Returns null if formatting throws. The error is logged rather than rethrown.
     */
    private fun formatNow(format: SimpleDateFormat): String? {
        val date = Date()
        var returnDate: String? = null
        try {
            returnDate = format.format(date)
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
        }
        return returnDate
    }


    /**
     * Only "yyyy-MM-dd" produces today's date. Every other format returns the literal "N/A".
     */
    fun formatToday(returnFormat: String): String? {

        val sdf = SimpleDateFormat(returnFormat, Locale.ENGLISH)

        return if ("yyyy-MM-dd" == returnFormat)
            return formatNow(sdf)

        else
            "N/A"
    }

    @JvmStatic
    fun monthsBetween(date1: Date, date2: Date?): Int {
        val calendar = Calendar.getInstance()
        val end: Date?

        if (date1.before(date2)) {
            calendar.time = date1
            end = date2
        } else {
            calendar.time = date2
            end = date1
        }

        // Steps a month at a time from the earlier date until it is no longer before the later
        // one, then takes back a step that went past it. Jan 15 to Mar 10: Feb 15 (1), Mar 15 (2),
        // result 1. Jan 15 to Mar 15 gives 2, and equal dates give 0.
        var months = 0
        while (calendar.time.before(end)) {
            calendar.add(Calendar.MONTH, 1)
            months++
        }
        if (calendar.time.after(end)) months--
        return months
    }

    /**
     * Expects the same "hh:mm:ss a" form that currentTime produces. The result carries only a time
     * of day on the epoch date, and -1 signals a parse failure.
     */
    fun parseTime(date: String?): Long {
        val sdf = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())

        var parsedDate: Date? = null
        try {
            parsedDate = sdf.parse(date)
        } catch (e: ParseException) {
            AppLogger.error(DateUtils2::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }

        return parsedDate?.time ?: -1
    }

    @JvmStatic
    fun formatHourMinute(hour: Int, minutes: Int): String {
        // Zero-pads both fields, so (9, 5) gives "09:05".
        return String.format("%02d:%02d", hour, minutes)
    }

    /**
     * "14:30:00" becomes "02:30 PM", with the marker in the device locale. An unparseable input
     * returns "".
     */
    fun formatTime12h(time24: String?): String {
        var hour12 = ""

        try {
            // Parse 24-hour format
            val sdf24 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val date = sdf24.parse(time24)

            // Format to 12-hour format
            val sdf12 = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            hour12 = sdf12.format(date)
        } catch (e: ParseException) {
            AppLogger.error(DateUtils2::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }

        return hour12
    }

    private fun reformatDate(
        date: String,
        inDateFormat: SimpleDateFormat,
        outDateFormat: SimpleDateFormat
    ): String? {
        try {
            return outDateFormat.format(inDateFormat.parse(date))
        } catch (e: ParseException) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
        return null
    }

    /**
     * Treats the string as epoch millis, so "0" gives "1970-01-01" in a UTC zone. Non-numeric text
     * returns "".
     */
    fun formatMillisDate(millis: String): String {
        return try {
            val date = Date(millis.toLong())
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The end is parsed as "yyyy-MM-dd HH:mm:ss". Past ends give 0. A future end is floored to
     * whole days, so 36 hours ahead gives 1.
     */
    fun daysUntil(endDate: String?): Int {
        val today = System.currentTimeMillis()
        val end = parseToMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", endDate)

        return if (today > end) {
            0
        } else {
            // Convert the difference from milliseconds to days
            ((end - today) / (1000 * 60 * 60 * 24)).toInt()
        }
    }

    @JvmStatic
    fun extractSecondWord(date: String): String? {

        return try {
            val parts =
                date.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            parts[1]
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            AppLogger.error(DateUtils2::class.java.simpleName, e.message)
            null
        }
    }

    @JvmStatic
    fun getWeekdayNumber(dayOfWeek: String?): Int {
        // The numbers match Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7. Only
        // upper-case English names match, and anything else gives 0.
        return when (dayOfWeek) {
            "MONDAY" -> 2
            "TUESDAY" -> 3
            "WEDNESDAY" -> 4
            "THURSDAY" -> 5
            "FRIDAY" -> 6
            "SATURDAY" -> 7
            "SUNDAY" -> 1
            else -> 0
        }
    }

    /**
     * Both instants pass through FormatUtils text and are read back with one pattern before
     * subtracting. A failed parse leaves null, and the !! then throws. getTimeAgo catches that and
     * returns "". Division truncates toward zero, so 47 hours gives 1.
     */
    private fun daysFromToday(date: String): Long {
        val sc = FormatUtils.parseDate(date)
        val calendar = Calendar.getInstance()
        val todayStr = FormatUtils.formatDateTime(calendar)
        val dateStr = FormatUtils.formatDateTime(sc)

        val floatingDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

        val todayDate: Date? = try {
            floatingDate.parse(todayStr)
        } catch (pe: ParseException) {
            AppLogger.error(DateUtils2::class.java.simpleName, pe.message)
            pe.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(pe)
            null
        }


        var paramDate: Date? = null
        try {
            paramDate = floatingDate.parse(dateStr)
        } catch (pe: ParseException) {
            pe.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(pe)
            AppLogger.error(DateUtils2::class.java.simpleName, pe.message)
        }

        val diffInMilliSeconds = todayDate!!.time - paramDate!!.time

        val msInDay: Long = 1000 * 60 * 60 * 24
        return diffInMilliSeconds / msInDay


    }

    fun getTimeAgo(date: String): String {

        if (0 >= date.length) return ""
        try {
            val days = daysFromToday(date)
            // On the same day the label is built from the full-second timestamp instead. Minutes
            // and hours are taken modulo 60 and 24. A 90-minute gap (5,400,000 ms) gives hours 1
            // and minutes 30, so the label is "1h30m ago". A gap under a minute gives "now".
            if (days == 0L) {


                val floatingDate = parseToMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss",date)
                val todayDate = System.currentTimeMillis()

                val diff: Long = todayDate  - floatingDate
                val diffMins = diff / (60 * 1000) % 60
                val diffHours = diff / (60 * 60 * 1000) % 24

                var hourTxt = ""
                hourTxt = if (diffHours == 0L) {
                    if (diffMins == 0L) {
                        "now"
                    } else {
                        "${diffMins}m ago"
                    }
                } else {
                    if (diffMins == 0L) {
                        "${diffHours}h ago"
                    } else {
                        "${diffHours}h${diffMins}m ago"
                    }
                }

                return hourTxt

            } else if (days == 1L) {
                return "Yesterday"
            } else {
                // For example, a gap of 3 days gives "3d ago".
                return "${days}d ago"
            }
        } catch (e: Exception) {
            AppLogger.error(DateUtils2::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
        return ""
    }

    @JvmStatic
    fun parseDate(dateString: String?, comingSdf: SimpleDateFormat): Date? {
        var d: Date? = null
        try {
            d = comingSdf.parse(dateString)
        } catch (e: ParseException) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)

        }
        return d
    }

    val year: Int
        get() {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.YEAR)
        }

    /**
     * Zero-based, as in Calendar.MONTH, so January is 0.
     */
    val month: Int
        get() {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.MONTH)
        }

    val minute: Int
        get() {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.MINUTE)
        }

    /**
     * Goes through currentTime text and parseTime rather than reading the calendar directly. A
     * parse failure gives 0, which is indistinguishable from midnight.
     */
    val hourOfDay: Int
        get() {
            val timeInMillis = parseTime(currentTime)
            val cal = Calendar.getInstance(Locale.getDefault())
            return if (timeInMillis != -1L) {
                cal.timeInMillis = timeInMillis
                cal.get(Calendar.HOUR_OF_DAY)
            } else {
                0
            }
        }

    val dayOfMonth: Int
        get() {
            val calendar = Calendar.getInstance()
            val currentDate = calendar.time
            val sdf = SimpleDateFormat("dd", Locale.ENGLISH)
            val returnValue = sdf.format(currentDate)
            return FormatUtils.parseInt(returnValue)
        }

    /**
     * Full English day name such as "Monday".
     */
    val weekdayName: String
        get() {
            val currentDate = Date()

            val formatter = SimpleDateFormat("EEEE", Locale.ENGLISH)
            return formatter.format(currentDate)
        }

    /**
     * Uses the default locale. The array has eight entries indexed by Calendar.DAY_OF_WEEK, so
     * index 0 is unused and index 1 is Sunday.
     */
    val weekdayNames: Array<String>
        get() {
            val dfs = DateFormatSymbols()
            return dfs.weekdays
        }
}
