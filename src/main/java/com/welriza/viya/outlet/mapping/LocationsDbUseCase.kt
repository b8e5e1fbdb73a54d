/*
 * Caches outlet, course, brand, player-type and press-release data in locationsDbData, and wraps
 * the multi-step reads and writes in RxJava Singles. Each persist method takes a parsed server
 * response and stamps its items with the system language, and for some also with the response's
 * timestamp or server time. It then clears or deletes the cached rows and inserts the new ones.
 * The fetch methods read those rows back, and a failure while writing is logged to Crashlytics and
 * sent to the subscriber through onError.
 */
package com.welriza.viya.outlet.mapping

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.outlet.model.NewsUpdatesResponse
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.outlet.model.OutletListResponse
import io.reactivex.Single
import java.util.Collections

class LocationsDbUseCase(
     val locationsDbData: LocationsRepo.LocationsDbData
) : BaseUseCase {

    /**
     * Rebuilds an AvailabilityResponse2 from the cached courses, player types and brands, and tags
     * it COMBINE_MEMBER_LIST. That is the same status and model type that
     * OutletRemoteUseCase.parseResponse produces for the remote member list.
     */
    fun fetchCachedCourses(): Single<Resource> {
        return Single.create<Resource> { emitter ->
            try {
                val availabilityResponse2 = AvailabilityResponse2()
                availabilityResponse2.courseList = locationsDbData.getCourseInfos()
                availabilityResponse2.playerTypeListRes = locationsDbData.getPlayerTypes()
                availabilityResponse2.brandList = locationsDbData.getBrands()
                // saveCourses writes the response's serverCurrentTime into every course it
                // inserts, so reading the first cached course recovers that time. A null or empty
                // course cache throws here, and the failure reaches the subscriber through
                // onError.
                availabilityResponse2.serverCurrentTime =
                    locationsDbData.getCourseInfos()!![0]!!.serverCurrentTime
                emitter.onSuccess(
                    Resource.FACTORY.success(
                        availabilityResponse2,
                        ResultStatus.COMBINE_MEMBER_LIST
                    )
                )
            } catch (e: Exception) {
                // The message is logged only when it is non-null, but recordException and onError
                // run for every failure, so the subscriber is always told.
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                FirebaseCrashlytics.getInstance().recordException(e)
                emitter.onError(e)
            }
        }
    }


    /**
     * Fetch cached outlets
     *
     * @return rx observable
     */
    fun fetchCachedOutlets(): Single<Resource> {
        return locationsDbData.fetchOutletsAndCourses()
    }

    /**
     * Fetch cached press releases
     *
     * @param pressReleaseType press release type (OUTLET or COURSE) to search by
     * @param partnerId        partner id to search by
     * @return press releases observable
     */
    fun fetchCachedPressReleases(pressReleaseType: String?, partnerId: String?): Single<List<NewsItem>> {
        return locationsDbData.getPressReleases(pressReleaseType, partnerId)
    }

    /**
     * Replaces courses, then player types, then brands. If saveSummary or saveBrands throws, the
     * courses already saved stay in place and onError is emitted.
     */
    fun persistCourseResponse(golfResModel: AvailabilityResponse2): Single<Boolean> {
        return Single.create { emitter ->
            try {
                saveCourses(golfResModel)
                saveSummary(golfResModel)
                saveBrands(golfResModel)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                FirebaseCrashlytics.getInstance().recordException(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Save outlets response
     *
     * @param outletModel outlet data
     */
    fun persistOutletResponse(outletModel: OutletListResponse): Single<Boolean> {
        return Single.create { emitter ->
            try {
                // clearCourses and clearOutlets run before anything is inserted. If a later step
                // throws, the writes that already ran are not undone here.
                locationsDbData.clearCourses()
                locationsDbData.clearOutlets()
                // Outlets are inserted before courses, and both get the same response timestamp.
                saveOutletDetails(outletModel)
                saveOutlets(outletModel)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                FirebaseCrashlytics.getInstance().recordException(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Save courses response
     *
     * @param model        course data
     */
    fun persistCourseDetailResponse(model: NewsUpdatesResponse, category: String?, partnerId: String): Single<Boolean> {
        return Single.create { emitter ->
            try {
                locationsDbData.clearPressReleases()
                saveCourseDetails(model, category, partnerId)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                FirebaseCrashlytics.getInstance().recordException(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Deletes the cached courses only when some exist, so a null or empty cache skips
     * deleteCourseInfos. It then inserts the response's courses sorted by name, each stamped with
     * the system language and the response's serverCurrentTime.
     */
    private fun saveCourses(golfResModel: AvailabilityResponse2) {
        val cachedCourseInfos: List<CourseInfo?>? = locationsDbData.getCourseInfos()
        if (cachedCourseInfos != null && !cachedCourseInfos.isEmpty()) {
            locationsDbData.deleteCourseInfos(cachedCourseInfos)
        }
        val courseInfos: List<CourseInfo> = golfResModel.courseList
        // Collections.sort reorders the list in place, so insertCourseInfos below receives
        // golfResModel.courseList already sorted. The list must be mutable at runtime, or sort
        // throws.
        sortCoursesByName(courseInfos)
        for (courseInfo in courseInfos) {
            courseInfo.locale = AppUtils.getSystemLanguage()
            courseInfo.serverCurrentTime = golfResModel.serverCurrentTime
        }
        locationsDbData.insertCourseInfos(golfResModel.courseList)
    }

    /**
     * Follows the same delete-then-insert pattern as saveCourses, for player types, with no
     * sorting or stamping. playerTypeListRes is inserted exactly as the response gave it.
     */
    private fun saveSummary(golfResModel: AvailabilityResponse2) {
        val categories: List<PlayerType?>? = locationsDbData.getPlayerTypes()
        if (categories != null && !categories.isEmpty()) {
            locationsDbData.deletePlayerTypes(categories)
        }
        locationsDbData.insertPlayerTypes(golfResModel.playerTypeListRes)
    }

    private fun saveBrands(golfResModel: AvailabilityResponse2) {
        val clubInfos: List<ClubInfo?>? = locationsDbData.getBrands()
        if (clubInfos != null && !clubInfos.isEmpty()) {
            locationsDbData.deleteBrands(clubInfos)
        }
        for (brandListRes: ClubInfo in golfResModel.brandList) {
            // Every brand is stored under the system language (locale) before insertBrands.
            brandListRes.locale = AppUtils.getSystemLanguage()
        }
        locationsDbData.insertBrands(golfResModel.brandList)
    }

    /**
     * Inserts the courses one at a time, each with distance set to the response timestamp and
     * courseKey set to the system language. A null courseList throws at !!, and a null element
     * makes requireNoNulls throw IllegalArgumentException before the first insert.
     */
    private fun saveOutlets(outletListResponse: OutletListResponse) {
        locationsDbData.countAreasByName(outletListResponse.timestamp.toString())
        val courses: List<Course> = outletListResponse.courseList!!.requireNoNulls()
        for (course in courses) {
            course.distance = outletListResponse.timestamp
            course.courseKey = AppUtils.getSystemLanguage()
            locationsDbData.insertCourse(course)
        }
    }

    /**
     * Does the same for outletList: each outlet gets updatedTime from the response timestamp and
     * subtitle from the system language. A null list or a null element throws before any outlet is
     * inserted, which leaves the tables that were cleared just before empty.
     */
    private fun saveOutletDetails(outletListResponse: OutletListResponse) {
        locationsDbData.countOutletsByName(outletListResponse.timestamp.toString())
        val outlets: List<OutletInfo> = outletListResponse.outletList!!.requireNoNulls()
        for (outlet in outlets) {
            outlet.updatedTime = outletListResponse.timestamp
            outlet.subtitle = AppUtils.getSystemLanguage()
            locationsDbData.insertOutlet(outlet)
        }
    }

    /**
     * Each saved item gets the system language in categoryName and the given partnerId in
     * subcategoryName.
     */
    private fun saveCourseDetails(newsUpdatesResponse: NewsUpdatesResponse, category: String?, partnerId: String) {
        locationsDbData.countStatesByName(newsUpdatesResponse.timestamp.toString())
        // A null newsUpdates list throws, so no items are saved. clearPressReleases has already run by
        // then.
        val newsItems: List<NewsItem> = newsUpdatesResponse.newsUpdates!!
        for (item in newsItems) {
            item.categoryName = AppUtils.getSystemLanguage()
            item.subcategoryName = partnerId
            // Only a category equal to OUTLET ignoring case, such as "outlet" or "Outlet", gives
            // sectionName OUTLET. Null, "COURSE" or any other value gives COURSE.
            if (category != null && category.equals("OUTLET", ignoreCase = true)) {
                item.sectionName = "OUTLET"
            } else {
                item.sectionName = "COURSE"
            }
            locationsDbData.insertPressRelease(item)
        }
    }

    /**
     * Returns the same instance it sorted, not a copy.
     */
    fun sortCoursesByName(list: List<CourseInfo>): List<CourseInfo> {
        Collections.sort(list, CourseNameComparator)
        return list
    }

    /**
     * Orders courses by getCourseName ignoring case. For example, "Palm" and "oasis" sort as oasis
     * then Palm, whereas a case-sensitive compare would put Palm first because uppercase letters
     * sort before lowercase.
     */
    private object CourseNameComparator : Comparator<CourseInfo> {
        override fun compare(courseInfo1: CourseInfo, courseInfo2: CourseInfo): Int {
            return courseInfo1.getCourseName().compareTo(
                courseInfo2.getCourseName(),
                ignoreCase = true
            )
        }
    }
}
