/*
 * Local data source for the locations repository that forwards each call to a DAO on the shared dB
 * database. It adds the current system language to the language-filtered reads and counts. Player
 * types, course infos and brands go through the golf DAO, while outlets, courses and press
 * releases go through the city, location and area DAOs. Plain methods run their query on the
 * calling thread. The press release and outlet-course reads are wrapped in a Single, so their
 * query runs only when subscribed. Every method dereferences dB with !!, so a call made while it
 * is null throws NullPointerException.
 */
package com.welriza.viya.location.data.datasource.database

import com.welriza.viya.core.database.dB
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.outlet.model.OutletInfo
import io.reactivex.Single

class DatabaseLocationsData : LocationsRepo.LocationsDbData {

    override fun deletePlayerTypes(playerTypes: List<PlayerType?>?) {
        dB!!.golfDao().deletePlayerTypes(playerTypes)
    }

    override fun getPlayerTypes(): List<PlayerType> {
        return dB!!.golfDao().playerTypes
    }

    /**
     * AppUtils.getSystemLanguage() is read on each call, so a locale change alters which rows are counted.
     */
    override fun countOutletsByName(name : String?): Int? {
        return dB!!.outletModelDao().countByNameAndLanguage(name, AppUtils.getSystemLanguage())
    }

    /**
     * The query runs on the subscribing thread, and again on each subscription. pressReleaseType
     * is matched against the area table's city column and partnerId against its country column.
     */
    override fun getPressReleases(pressReleaseType : String?, partnerId : String?): Single<List<NewsItem>> {
        return Single.create(PressReleaseOnSubscribe(pressReleaseType,partnerId))
    }

    override fun insertPlayerTypes(playerTypes: List<PlayerType?>?) {
        dB!!.golfDao().insertPlayerTypes(playerTypes)
    }

    override fun deleteCourseInfos(courseInfos: List<CourseInfo?>?) {
        dB!!.golfDao().deleteCourses(courseInfos)
    }

    override fun getCourseInfos(): List<CourseInfo> {
        return dB!!.golfDao().getCourses(AppUtils.getSystemLanguage())
    }

    override fun insertCourseInfos(courseInfos: List<CourseInfo?>?) {
        dB!!.golfDao().insertCourses(courseInfos)
    }

    /**
     * States are counted in the location table through the course DAO, by name and the current
     * system language.
     */
    override fun countStatesByName(state : String?): Int? {
        return dB!!.courseModelDao().countByNameAndLanguage(state, AppUtils.getSystemLanguage())
    }

    override fun insertBrands(brands: List<ClubInfo?>?) {
        dB!!.golfDao().insertBrands(brands)
    }

    override fun getBrands(): List<ClubInfo>? {
        return dB!!.golfDao().getBrands(AppUtils.getSystemLanguage())
    }

    override fun deleteBrands(brands: List<ClubInfo?>?) {
        dB!!.golfDao().deleteBrands(brands)
    }

    /**
     * Areas are counted in the area table through the press release DAO, by name and the current
     * system language.
     */
    override fun countAreasByName(area : String?): Int? {
        return dB!!.pressReleaseModelDao().countByNameAndLanguage(area, AppUtils.getSystemLanguage())
    }

    override fun clearOutlets() {
        dB!!.outletModelDao().clearOutlets()
    }

    override fun clearCourses() {
        dB!!.courseModelDao().clearCourses()
    }

    override fun clearPressReleases() {
        dB!!.pressReleaseModelDao().clearPressReleases()
    }

    /**
     * The same stateless object serves every subscription.
     */
    override fun fetchOutletsAndCourses(): Single<Resource> {
        return Single.create(OutletCourseListOnSubscribe)
    }

    override fun insertOutlet(outlet: OutletInfo?) {
        dB!!.outletModelDao().insertOutlet(outlet)
    }

    /**
     * The row id from insertCourse is dropped, so a row skipped by the IGNORE rule gives no signal
     * to the caller; insertOutlet and insertPressRelease behave the same way.
     */
    override fun insertCourse(course: Course?) {
        dB!!.courseModelDao().insertCourse(course)
    }

    override fun insertPressRelease(pressRelease: NewsItem?) {
        dB!!.pressReleaseModelDao().insertPressRelease(pressRelease)
    }

}
