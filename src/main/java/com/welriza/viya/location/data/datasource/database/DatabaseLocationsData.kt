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

/**
 * Every call here touches Room synchronously on the calling thread. A null dB or DAO throws
 * NullPointerException before any query runs.
 */
class DatabaseLocationsData : LocationsRepo.LocationsDbData {

    override fun insertCities(cities: List<PlayerType?>?) {
        dB!!.golfDao().deletePlayerTypes(cities)
    }

    override fun getCities(): List<PlayerType> {
        return dB!!.golfDao().playerTypes
    }

    /**
     * AppUtils.getSystemLanguage() is read on each call, so a locale change alters which rows are counted.
     */
    override fun countCitiesByName(name : String?): Int? {
        return dB!!.outletModelDao().countByNameAndLanguage(name, AppUtils.getSystemLanguage())
    }

    /**
     * The query is deferred until subscription. PressReleaseOnSubscribe performs it and reports
     * failures through the Single.
     */
    override fun getLocationsByCityAndState(city : String?, state : String?): Single<List<NewsItem>> {
        return Single.create(PressReleaseOnSubscribe(city,state))
    }

    override fun replaceCities(cities: List<PlayerType?>?) {
        dB!!.golfDao().insertPlayerTypes(cities)
    }

    override fun insertStates(states: List<CourseInfo?>?) {
        dB!!.golfDao().deleteCourses(states)
    }

    override fun getStates(): List<CourseInfo> {
        return dB!!.golfDao().getCourses(AppUtils.getSystemLanguage())
    }

    override fun replaceStates(states: List<CourseInfo?>?) {
        dB!!.golfDao().insertCourses(states)
    }

    override fun countStatesByName(state : String?): Int? {
        return dB!!.courseModelDao().countByNameAndLanguage(state, AppUtils.getSystemLanguage())
    }

    override fun insertAreas(cities: List<ClubInfo?>?) {
        dB!!.golfDao().insertBrands(cities)
    }

    override fun getAreas(): List<ClubInfo>? {
        return dB!!.golfDao().getBrands(AppUtils.getSystemLanguage())
    }

    override fun replaceAreas(areas: List<ClubInfo?>?) {
        dB!!.golfDao().deleteBrands(areas)
    }

    override fun countAreasByName(area : String?): Int? {
        return dB!!.pressReleaseModelDao().countByNameAndLanguage(area, AppUtils.getSystemLanguage())
    }

    override fun clearCities() {
        dB!!.outletModelDao().clearOutlets()
    }

    override fun clearStates() {
        dB!!.courseModelDao().clearCourses()
    }

    override fun clearAreas() {
        dB!!.pressReleaseModelDao().clearPressReleases()
    }

    /**
     * Also deferred until subscription, so each subscriber rereads both tables.
     */
    override fun fetchSelectedLocation(): Single<Resource> {
        return Single.create(OutletCourseListOnSubscribe)
    }

    /**
     * Inserts ignore conflicts, so an existing row is kept and the new one dropped.
     */
    override fun insertCityDetail(cityDetail: OutletInfo?) {
        dB!!.outletModelDao().insertOutlet(cityDetail)
    }

    override fun insertLocation(locationDetail: Course?) {
        dB!!.courseModelDao().insertCourse(locationDetail)
    }

    override fun saveLocation(locationDetail: NewsItem?) {
        dB!!.pressReleaseModelDao().insertPressRelease(locationDetail)
    }

}
