/*
 * Turns a list of PointsExpiry records into month choices and filters records by a chosen month
 * and year. buildExpiryMonths keeps the records whose expiryDate is now or later. For each one it
 * emits a MonthSelection holding the month name, the two-digit month, a selected flag and the
 * year. filterByMonthYear returns the records that match a given month and year and have not yet
 * expired. Both parse expiryDate with the yyyy-MM-dd HH:mm:ss pattern in Locale.ENGLISH. The
 * instance keeps firstEntry between calls, so it changes the result of later builds.
 */
package com.welriza.viya.rewards.domain

import android.text.format.DateFormat
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.loyalty.model.MonthSelection
import com.welriza.viya.loyalty.model.PointsExpiry
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.FormatUtils
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExpiryUseCase : BaseUseCase {

    // Only the first month of the first build is marked as selected
    private var firstEntry = true

    /**
     * month is 1-based: 3 reads index 2, which is the default locale's name for March.
     */
    private fun getMonthName(month: Int): String {
        val dfs = DateFormatSymbols()
        val months = dfs.months
        return months[month - 1]
    }

    fun filterByMonthYear(
        month: String, year: String, expiryList: List<PointsExpiry>
    ): List<PointsExpiry> {

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val filteredList = mutableListOf<PointsExpiry>()
        for (expiry in expiryList) {

            try {
                // The current time is formatted and parsed back, which drops milliseconds. A
                // record expiring at the current second therefore compares equal to now and is
                // kept.
                val c = sdf.format(Date())
                val nowDate = sdf.parse(c)
                val expiryDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    .parse(expiry.expiryDate)
                val xMonth = DateFormat.format("MM", expiryDate)
                // The month argument is matched against the two-digit MM text of the expiry date,
                // such as "03", the same form buildExpiryMonths stores in its MonthSelection.
                if (month == xMonth && (nowDate.before(sdf.parse(expiry.expiryDate)) || nowDate == sdf.parse(
                        expiry.expiryDate
                    ))
                ) {
                    val expMonth = DateFormat.format("yyyy", expiryDate)
                    if (year == expMonth) {
                        filteredList.add(expiry)
                    }
                }
            } catch (e: ParseException) {
                e.message?.let { message -> AnalyticsLogger.log(message) }
                AnalyticsLogger.recordException(e)
                AppLogger.error(
                    ExpiryUseCase::class.java.simpleName, e.message
                )
            }
        }
        return filteredList
    }


    fun buildExpiryMonths(
        expiryList: List<PointsExpiry>
    ): List<MonthSelection> {

        // Each kept record adds one [MM, yyyy] pair, with no deduplication, so two records
        // expiring in the same month give two selections.
        val list = mutableListOf<List<String>>()
        val monthSelections = mutableListOf<MonthSelection>()

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // This try wraps the whole loop, so one unparseable expiryDate ends collection there.
        // Pairs gathered before it are still turned into selections below.
        try {
            val c = sdf.format(Date())
            val nowDate = sdf.parse(c)
            for (expiry in expiryList) {
                if (nowDate != null && (nowDate.before(sdf.parse(expiry.expiryDate)) || nowDate == sdf.parse(
                        expiry.expiryDate
                    ))
                ) {
                    val month = mutableListOf<String>()
                    val xMonth =
                        DateFormat.format("MM", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(expiry.expiryDate)) as String
                    val yearX =
                        DateFormat.format("yyyy", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(expiry.expiryDate)) as String
                    month.add(xMonth)
                    month.add(yearX)
                    list.add(month)
                }
            }
        } catch (e: ParseException) {
            e.message?.let { message -> AnalyticsLogger.log(message) }
            AnalyticsLogger.recordException(e)
        }
        for (month in list) {
            // indexOf compares lists by content, so this is true for the first pair and for any
            // pair equal to it. Because firstEntry is cleared after the first match, the first
            // call on [03, y], [04, y] marks only the 03 entry, and later calls on this instance
            // mark none.
            if (list.indexOf(month) == 0 && firstEntry) {
                monthSelections.add(
                    MonthSelection(
                        getMonthName(FormatUtils.parseInt(month[0])), month[0],true, month[1]
                    )
                )
                firstEntry = false
            } else {
                monthSelections.add(
                    MonthSelection(
                        getMonthName(FormatUtils.parseInt(month[0])), month[0], false, month[1]
                    )
                )
            }
        }
        return monthSelections
    }
}
