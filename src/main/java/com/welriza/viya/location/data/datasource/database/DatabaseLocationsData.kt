package com.welriza.viya.location.data.datasource.database

import com.welriza.viya.core.database.dB
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.utils.localeLanguage
import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.outlet.model.OutletListResponse
import io.reactivex.Single

/**
 * Every call here touches Room synchronously on the calling thread. A null dB or DAO throws
 * NullPointerException before any query runs.
 */
class DatabaseLocationsData : LocationsRepo.LocationsDbData {

    override fun insertCities(cities: List<PlayerType>?) {
        dB!!.golfMemberDao!!.insertSlots(cities)
    }

    override fun getCities(): List<PlayerType> {
        return dB!!.golfMemberDao!!.allPlayersData
    }

    /**
     * localeLanguage is read on each call, so a locale change alters which rows are counted.
     */
    override fun countCitiesByName(name : String?): Int? {
        return dB!!.outletModelDao!!.countByNameAndLanguage(name, localeLanguage)
    }

    /**
     * The query is deferred until subscription. PressReleaseOnSubscribe performs it and reports
     * failures through the Single.
     */
    override fun getLocationsByCityAndState(city : String?, state : String?): Single<List<NewsItem>> {
        return Single.create(PressReleaseOnSubscribe(city,state))
    }

    override fun replaceCities(cities: List<PlayerType>?) {
        dB!!.golfMemberDao!!.replaceSlots(cities)
    }

    override fun insertStates(states: List<CourseInfo>?) {
        dB!!.golfMemberDao!!.insertPlayerTypes(states)
    }

    override fun getStates(): List<CourseInfo> {
        return dB!!.golfMemberDao!!.getPlayerTypes(localeLanguage)
    }

    override fun replaceStates(states: List<CourseInfo>?) {
        dB!!.golfMemberDao!!.replacePlayerTypes(states)
    }

    override fun countStatesByName(state : String?): Int? {
        return dB!!.courseModelDao!!.countByNameAndLanguage(state, localeLanguage)
    }

    override fun insertAreas(cities: List<ClubInfo>?) {
        dB!!.golfMemberDao!!.insertPrices(cities)
    }

    override fun getAreas(): List<ClubInfo> {
        return dB!!.golfMemberDao!!.getPrices(localeLanguage)
    }

    override fun replaceAreas(areas: List<ClubInfo>?) {
        dB!!.golfMemberDao!!.replacePrices(areas)
    }

    override fun countAreasByName(area : String?): Int? {
        return dB!!.pressReleaseModelDao!!.countByNameAndLanguage(area, localeLanguage)
    }

    override fun clearCities() {
        dB!!.outletModelDao!!.clearOutlets()
    }

    override fun clearStates() {
        dB!!.courseModelDao!!.clearCourses()
    }

    override fun clearAreas() {
        dB!!.pressReleaseModelDao!!.clearPressReleases()
    }

    /**
     * Also deferred until subscription, so each subscriber rereads both tables.
     */
    override fun fetchSelectedLocation(): Single<Resource<OutletListResponse>> {
        return Single.create(OutletCourseListOnSubscribe)
    }

    /**
     * Inserts ignore conflicts, so an existing row is kept and the new one dropped.
     */
    override fun insertCityDetail(cityDetail: OutletInfo?) {
        dB!!.outletModelDao!!.insertOutlet(cityDetail)
    }

    override fun insertLocation(locationDetail: Course?) {
        dB!!.courseModelDao!!.insertCourse(locationDetail)
    }

    override fun saveLocation(locationDetail: NewsItem?) {
        dB!!.pressReleaseModelDao!!.insertPressRelease(locationDetail)
    }

}
