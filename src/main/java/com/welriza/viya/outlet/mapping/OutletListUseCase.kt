/*
 * Converts outlet and course API data into one list of Outlet rows, and formats business hours,
 * media links, gallery images and press releases for display. toOutletModels and
 * toMixedOutletModels build the rows. They copy strings through orEmpty and coordinates through
 * toLatLng, and store either 0 or a distance in rating. sortOutlets then orders the rows in place
 * by that rating or by name. buildHourItems and describeOpeningHours both read
 * OutletInfo.businessHours and compare each day with DateUtils2.weekdayName: the matching entry is
 * left out of the hour list and is the one describeOpeningHours formats. The class holds no
 * fields, so calls may come in any order.
 */
package com.welriza.viya.outlet.mapping

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.coupon.model.Outlet as OutletModel
import com.welriza.viya.outlet.model.CourseGalleryImage
import com.welriza.viya.outlet.model.MediaLink
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.outlet.model.Outlet
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.outlet.model.OutletListResponse
import com.welriza.viya.outlet.model.StoreTimings
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class OutletListUseCase : BaseUseCase {

    /**
     * True when either list is non-null with at least one element; toMixedOutletModels uses it to
     * return an empty list early.
     */
    fun hasOutletResponseData(model: OutletListResponse): Boolean {
        return model.outletList?.isNotEmpty() == true || model.courseList?.isNotEmpty() == true
    }

    /**
     * Sorts ascending on rating. The to* builders put the saved-location distance there when
     * useDistance is true, so the nearest rows come first; otherwise every rating is 0F.
     */
    private object DistanceComparator : Comparator<Outlet> {
        override fun compare(first: Outlet, second: Outlet): Int {
            return first.rating.compareTo(second.rating)
        }
    }

    /**
     * Compares names ignoring case. A null outletName throws, but rows from the to* builders
     * always get a non-null name through orEmpty.
     */
    private object NameComparator : Comparator<Outlet> {
        override fun compare(first: Outlet, second: Outlet): Int {
            return first.outletName!!.compareTo(second.outletName!!, ignoreCase = true)
        }
    }

    /**
     * Sorts in place, so the list passed in must be mutable at runtime. Collections.sort is
     * stable, so rows with equal keys keep their build order.
     */
    fun sortOutlets(useDistance: Boolean, dataList: List<Outlet>) {
        if (useDistance) {
            sortByDistance(dataList)
        } else {
            sortByName(dataList)
        }
    }

    fun sortByName(outletNameList: List<Outlet>) {
        Collections.sort(outletNameList, NameComparator)
    }

    fun sortByDistance(outletNameList: List<Outlet>) {
        Collections.sort(outletNameList, DistanceComparator)
    }

    /**
     * Returns closed rows first for weekdays that have no entry, then one row per businessHours
     * entry in response order, skipping the entry whose day matches DateUtils2.weekdayName. For
     * example, Monday with timings 09:00–12:00 and 14:00–18:00 gives dayName "09:00 - 12:00\n14:00
     * - 18:00\n".
     */
    fun buildHourItems(outletInfo: OutletInfo?): List<DayAvailability> {
        val items = mutableListOf<DayAvailability>()
        val openDays = mutableMapOf<String, String>()
        // A null, absent or empty businessHours yields an empty list, not seven closed days.
        if (outletInfo != null && outletInfo.businessHours != null && outletInfo.businessHours!!.isNotEmpty()) {
            for (b in outletInfo.businessHours!!) {
                // Keys are lowercased with the default locale, so the lookup below matches days
                // regardless of case. A null day throws here.
                openDays[b.day!!.lowercase(Locale.getDefault())] = b.day!!
            }
            // Weekdays without any business hours entry are listed as closed.
            for (day in DateUtils2.weekdayNames) {
                // Blank weekday names are never added as closed rows.
                if (openDays[day.lowercase(Locale.getDefault())] == null && TextHelper.isNonEmpty(
                        day
                    )
                ) {
                    val dayAvailability = DayAvailability()
                    dayAvailability.day = (
                            TextHelper.capitalize(day)
                            )
                    dayAvailability.dayName = (
                            ViyaApp.getAppContext().getString(R.string.closed)
                            )
                    items.add(dayAvailability)
                }
            }
            for (i in outletInfo.businessHours!!) {
                // This entry is left out here because describeOpeningHours formats it separately.
                val dayInDB = DateUtils2.weekdayName
                if (i.day != null && i.day.equals(dayInDB, true)) {
                    continue
                }
                val dayAvailability = DayAvailability()
                dayAvailability.day = (
                        TextHelper.capitalize(i.day)
                        )
                val stringBuilder = StringBuilder()
                // Only the first timing decides whether the day is open. Later timings are still
                // filtered one by one below, and those missing either time are dropped.
                if (hasValidHours(i)) {
                    for (timing in i.storeTimings!!) {
                        if (TextHelper.isNonEmpty(timing.openTime) && TextHelper.isNonEmpty(timing.closeTime)
                        ) {
                            stringBuilder.append(timing.openTime + " - " + timing.closeTime + "\n")
                        }
                    }
                    // Each line keeps its trailing newline, including the last one.
                    dayAvailability.dayName = (stringBuilder.toString())
                    items.add(dayAvailability)
                } else {
                    dayAvailability.day = (
                            TextHelper.capitalize(i.day)
                            )
                    dayAvailability.dayName = (
                            ViyaApp.getAppContext().getString(R.string.closed)
                            )
                    items.add(dayAvailability)
                }
            }
        }
        return items
    }

    /**
     * Adds one link per non-empty argument, in argument order, so the list holds zero to three
     * entries. courseVrImage is tagged IMAGE_URL, courseImage IMAGE_360URL and courseVideo
     * VIDEO_URL.
     */
    fun buildMediaLinksImageFirst(
        courseVrImage: String?,
        courseImage: String?,
        courseVideo: String?
    ): MutableList<MediaLink> {
        val mediaLinks: MutableList<MediaLink> = mutableListOf()
        if (TextHelper.isNonEmpty(courseVrImage))
            mediaLinks.add(
                MediaLink(
                    type = "IMAGE_URL", url = courseVrImage
                )
            )
        if (TextHelper.isNonEmpty(courseImage))
            mediaLinks.add(
                MediaLink(
                    type = "IMAGE_360URL", url = courseImage
                )
            )
        if (TextHelper.isNonEmpty(courseVideo))
            mediaLinks.add(
                MediaLink(
                    type = "VIDEO_URL", url = courseVideo
                )
            )
        return mediaLinks
    }

    /**
     * Same rule with the video first: courseVideo is tagged VIDEO_URL, courseImage IMAGE_URL and
     * courseVrImage IMAGE_360URL.
     */
    fun buildMediaLinksVideoFirst(
        courseVideo: String?,
        courseImage: String?,
        courseVrImage: String?
    ): MutableList<MediaLink> {
        val mediaLinks: MutableList<MediaLink> = mutableListOf()
        if (TextHelper.isNonEmpty(courseVideo))
            mediaLinks.add(
                MediaLink(
                    type = "VIDEO_URL", url = courseVideo
                )
            )
        if (TextHelper.isNonEmpty(courseImage))
            mediaLinks.add(
                MediaLink(
                    type = "IMAGE_URL", url = courseImage
                )
            )
        if (TextHelper.isNonEmpty(courseVrImage))
            mediaLinks.add(
                MediaLink(
                    type = "IMAGE_360URL", url = courseVrImage
                )
            )
        return mediaLinks
    }

    /**
     * Delegates to the companion function so instance callers get the same text as static callers.
     */
    fun getOpeningHoursText(outletInfo: OutletInfo?): String {
        return describeOpeningHours(outletInfo)
    }

    /**
     * A null or empty list gives false.
     */
    fun hasOutlets(outletModel: List<OutletModel?>?): Boolean {
        return outletModel?.isNotEmpty() == true || outletModel?.isNotEmpty() == true
    }

    /**
     * Maps null to "" and returns any other string unchanged, so assigned fields are never null.
     */
    private fun orEmpty(value: String?): String {
        return value?.ifEmpty { "" } ?: ""
    }

    /**
     * A missing or empty coordinate places the row at (0.0, 0.0). Otherwise both strings go
     * through FormatUtils.parseDouble.
     */
    private fun toLatLng(latitude: String?, longitude: String?): LatLng {
        return if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            LatLng(0.0, 0.0)
        } else {
            LatLng(
                FormatUtils.parseDouble(latitude),
                FormatUtils.parseDouble(longitude)
            )
        }
    }

    /**
     * Every element must be non-null, because item!! throws otherwise. These rows get empty
     * merchantName, brandName and storeKeywords, so filterByQuery can only match them by
     * outletName. The source object is kept in payload.
     */
    fun toOutletModels(useDistance: Boolean, outletModel: List<OutletModel?>): List<Outlet> {
        val outletSections: MutableList<Outlet> = mutableListOf()
        if (!hasOutlets(outletModel)) {
            return outletSections
        }
        if (TextHelper.hasItems(outletModel)) {
            for (item in outletModel) {
                val section = Outlet()
                section.outletName = orEmpty(item!!.outletName)
                section.cityName = orEmpty(item.city)
                section.merchantName = ""
                section.brandName = orEmpty("")
                section.countryName = orEmpty(item.country)
                section.location = toLatLng(item.latitude, item.longitude)
                section.status = ResultStatus.OUTLET_LIST
                section.storeKeywords = orEmpty("")
                if (!useDistance)
                    // With every rating at 0F, sortOutlets sorts by name instead, so the value
                    // here is not used for ordering.
                    section.rating = 0F
                else
                    section.rating = LocationUtils.distanceFromSavedLocation(item.latitude, item.longitude)
                section.payload = item
                outletSections.add(section)
            }
        }
        sortOutlets(useDistance, outletSections)
        return outletSections
    }

    /**
     * Keeps the rows whose name, brandName or storeKeywords contains the query, ignoring case
     * under the default locale. Order is preserved, and the else-if adds each row at most once. An
     * empty query matches every row. outletName and brandName must be non-null, which the to*
     * builders ensure.
     */
    fun filterByQuery(normalList: List<Outlet>, query: String) : List<Outlet> {
        val output: MutableList<Outlet> = ArrayList()
        for (i in normalList.indices) {
            if (normalList[i].outletName!!.lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault())) || normalList[i].brandName!!
                    .lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault()))
            ) {
                output.add(normalList[i])
            } else if (normalList[i].storeKeywords != null && normalList[i].storeKeywords!!
                    .lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            ) {
                output.add(normalList[i])
            }
        }
        return output
    }

    /**
     * Outlet rows come first, tagged OUTLET_LIST, followed by course rows tagged COURSE_LIST, and
     * the combined list is sorted once. Because the sort is stable, an outlet stays ahead of a
     * course with the same key.
     */
    fun toMixedOutletModels(
        useDistance: Boolean,
        outletModel: OutletListResponse
    ): List<Outlet> {
        val outletSections: MutableList<Outlet> = mutableListOf()
        if (!hasOutletResponseData(outletModel)) {
            return outletSections
        }
        if (TextHelper.hasItems(outletModel.outletList)) {
            // requireNoNulls throws IllegalArgumentException if the list holds a null element.
            for (item in outletModel.outletList!!.requireNoNulls()) {
                val section = Outlet()
                section.outletName = orEmpty(item.outletName)
                section.cityName = orEmpty(item.cityName)
                section.merchantName = orEmpty(item.merchantName)
                section.brandName = orEmpty("")
                section.countryName = orEmpty(item.countryName)
                section.location = toLatLng(item.latitude, item.longitude)
                section.status = ResultStatus.OUTLET_LIST
                section.storeKeywords = orEmpty(item.storeKeywords)
                if (!useDistance)
                    section.rating = 0F
                else
                    section.rating = LocationUtils.distanceFromSavedLocation(item.latitude, item.longitude)
                section.payload = item
                outletSections.add(section)
            }
        }
        // Only null is checked here; an empty courseList simply adds nothing.
        if (outletModel.courseList != null) {
            for (item in outletModel.courseList!!.requireNoNulls()) {
                val section = Outlet()
                section.outletName = orEmpty(item.courseName)
                // Course rows carry a brandName, so filterByQuery can match them by brand, and
                // storeKeywords is left as Outlet's default.
                section.brandName = orEmpty(item.brandName)
                section.merchantName = orEmpty("")
                section.cityName = orEmpty(item.cityName)
                section.countryName = orEmpty(item.countryName)
                section.status = ResultStatus.COURSE_LIST
                section.location =
                    toLatLng(
                        latitude = item.latitude,
                        longitude = item.longitude
                    )
                if (!useDistance)
                    section.rating = 0F
                else
                    section.rating = LocationUtils.distanceFromSavedLocation(item.latitude, item.longitude)
                section.payload = item
                outletSections.add(section)
            }
        }
        sortOutlets(useDistance, outletSections)
        return outletSections
    }

    /**
     * True only when the first timing has both a non-empty open time and a non-empty close time. A
     * null or empty timing list gives false.
     */
    fun hasValidHours(businessHour: StoreTimings): Boolean {
        return businessHour.storeTimings?.isNotEmpty() == true && !businessHour.storeTimings!![0].openTime
            .isNullOrEmpty() && !businessHour.storeTimings!![0].closeTime.isNullOrEmpty()
    }

    /**
     * Copies the path and id of each course image into an OutletGalleryImage, in the same order. A
     * null element throws at item!!.
     */
    fun toOptionItems(list: List<CourseGalleryImage?>): List<OutletGalleryImage> {
        val dataList: MutableList<OutletGalleryImage> = mutableListOf()
        if (TextHelper.hasItems(list)) {
            for (item in list) {
                val galleryImage = OutletGalleryImage()
                galleryImage.galleryImagePath = item!!.imagePath
                galleryImage.outletGalleryId = (item.courseGalleryImageId)
                dataList.add(galleryImage)
            }
        }
        return dataList
    }

    /**
     * Keeps the items whose publish window contains the current time, with both ends inclusive.
     * For example, from 1000 and to 5000 keeps the item at 1000, 3000 or 5000 ms. If from is later
     * than to, the range is empty and the item is dropped.
     */
    fun filterActivePressReleases(pressReleaseList: List<NewsItem>): List<NewsItem> {
        val filteredList = mutableListOf<NewsItem>()

        for (item in pressReleaseList) {
            // The clock is read again for each item, so items are checked at slightly different
            // instants.
            val currentTime = System.currentTimeMillis()
            val fromTime = DateUtils2.parseToMillis(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                item.publishFromDate
            )
            val toTime = DateUtils2.parseToMillis(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                item.publishToDate
            )

            if (currentTime in fromTime..toTime) {
                filteredList.add(item)
            }
        }

        return filteredList
    }

    /**
     * Returns on the first match. An empty courseList gives false.
     */
    fun hasCourseWithId(golfResModel: AvailabilityResponse2, courseId: String?): Boolean {
        for (courseGolfRes in golfResModel.courseList) {
            // Case-insensitive match on course ID. A null courseId never matches, because courses with a
            // null ID are skipped.
            if (courseGolfRes.courseID != null && courseGolfRes.courseID.equals(courseId, true)) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Formats the first businessHours entry whose day equals DateUtils2.weekdayName, ignoring
         * case. A null or empty list, or no matching day, returns the localized closed string.
         */
        fun describeOpeningHours(outletInfo: OutletInfo?): String {
            var openingHoursTime = ""
            if (outletInfo != null && outletInfo.businessHours != null && outletInfo.businessHours!!.isNotEmpty()) {
                for (i in outletInfo.businessHours!!) {
                    val dayInDB = DateUtils2.weekdayName
                    if (i.day != null && i.day.equals(dayInDB, true)) {
                        openingHoursTime = formatDayHours(i)
                        return openingHoursTime
                    }
                }
                openingHoursTime = ViyaApp.getAppContext().resources.getString(R.string.closed)
            } else {
                openingHoursTime = ViyaApp.getAppContext().resources.getString(R.string.closed)
            }
            return openingHoursTime
        }

        /**
         * Returns closed when the timings are null or empty, when the day is a holiday, or when no
         * timing has both times non-empty. For example, [("10:00","22:00"), ("","23:00")] gives
         * "10:00 - 22:00\n".
         */
        private fun formatDayHours(storeTimings: StoreTimings): String {
            if (storeTimings.storeTimings == null) {
                return ViyaApp.getAppContext().getString(R.string.closed)
            }
            if (storeTimings.storeTimings == null || storeTimings.storeTimings!!.isEmpty()) {
                return ViyaApp.getAppContext().getString(R.string.closed)
            }

            val sb = StringBuilder()
            for (store in storeTimings.storeTimings!!) {
                // Checked inside the loop, so a holiday flag returns closed as soon as there is at
                // least one timing, whatever times are listed.
                if (storeTimings.isHoliday)
                    return ViyaApp.getAppContext().getString(R.string.closed)

                if (store.openTime != null && store.closeTime != null) {
                    if (!TextUtils.isEmpty(store.openTime) && !TextUtils.isEmpty(store.closeTime)) {
                        sb.append("${store.openTime} - ${store.closeTime}\n")
                    }
                }
            }

            // If no timing line was appended, the empty builder falls back to the closed string.
            return sb.toString().takeIf {
                TextHelper.isNonEmpty(
                    it
                )
            } ?: ViyaApp.getAppContext().getString(
                R.string.closed
            )
        }
    }
}
