package com.welriza.viya.location.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.booking.model2.ClubInfo
import com.welriza.viya.booking.model2.CourseInfo
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.core.network.Resource
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.EntityRecord
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.outlet.model.ObjectRecord
import com.welriza.viya.outlet.model.OutletInfo
import io.reactivex.Single
import retrofit2.Response

/**
 * Groups local storage and remote fetches for locations under one repository contract.
 */
interface LocationsRepo {

    interface LocationsDbData {
        fun insertAreas(areas: List<ClubInfo?>?)

        /**
         * Only getAreas may return null, unlike getCities and getStates, so callers must tell a
         * missing area list apart from an empty one.
         */
        fun getAreas(): List<ClubInfo>?

        fun replaceAreas(areas: List<ClubInfo?>?)

        fun insertCities(cities: List<PlayerType?>?)

        fun replaceCities(cities: List<PlayerType?>?)

        /**
         * The count lookups return Int?, so a null result is separate from zero matches.
         */
        fun countCitiesByName(cityName: String?): Int?

        fun clearCities()

        fun getCities(): List<PlayerType>

        fun getLocationsByCityAndState(city: String?, state: String?): Single<List<NewsItem>>

        fun insertStates(states: List<CourseInfo?>?)

        fun replaceStates(states: List<CourseInfo?>?)

        fun countStatesByName(stateName: String?): Int?

        fun clearStates()

        fun getStates(): List<CourseInfo>

        fun insertCityDetail(locationInfo: OutletInfo?)

        fun clearAreas()

        fun countAreasByName(areaName: String?): Int?

        fun saveLocation(locationDetailsModel: NewsItem?)

        fun insertLocation(selectedLocationRecord: Course?)

        fun fetchSelectedLocation(): Single<Resource>

    }

    /**
     * Each fetch returns the same wrapped type; only the selection argument differs between calls.
     */
    interface LocationsRemoteData {
        fun fetchGolfMemberList(): Single<Response<JsonObject>>

        fun fetchGolfMemberAsNonMemberList(): Single<Response<JsonObject>>

        fun fetchGolfNonMemberList(): Single<Response<JsonObject>>

        fun fetchOutletList(): Single<Response<JsonObject>>

        fun fetchRedeemableOutlets(courseSelection: CourseStoreSelection?): Single<Response<JsonObject>>

        fun fetchPressReleases(updatesListReq: EntityRecord): Single<Response<JsonObject>>

        fun fetchOutletCourseList(outletCourseListReq: ObjectRecord): Single<Response<JsonObject>>

        fun fetchRedeemOutlets(courseSelection: CourseStoreSelection?): Single<Response<JsonObject>>

    }
}
