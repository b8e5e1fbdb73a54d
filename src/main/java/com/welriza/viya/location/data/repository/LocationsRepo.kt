/*
 * Declares two contracts for location data: a local store that inserts, deletes, counts and reads
 * clubs, player types, course infos, outlets, courses and press releases, and a remote source
 * whose calls each return an RxJava Single of a Retrofit Response with a JSON object body. The
 * remote side hands back unparsed JSON, so turning it into the stored model types falls to whoever
 * calls it.
 */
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

interface LocationsRepo {

    interface LocationsDbData {
        /**
         * The list and its items are both typed nullable, so an implementation can receive null
         * for either.
         */
        fun insertBrands(brands: List<ClubInfo?>?)

        /**
         * Only getBrands may return null, unlike getPlayerTypes and getCourseInfos, so callers must tell a
         * missing area list apart from an empty one.
         */
        fun getBrands(): List<ClubInfo>?

        fun deleteBrands(brands: List<ClubInfo?>?)

        fun deletePlayerTypes(playerTypes: List<PlayerType?>?)

        fun insertPlayerTypes(playerTypes: List<PlayerType?>?)

        /**
         * The count methods return Int?, so a null result has to be kept apart from a count of
         * zero.
         */
        fun countOutletsByName(name: String?): Int?

        fun clearOutlets()

        fun getPlayerTypes(): List<PlayerType>

        /**
         * Unlike the plain getters, press releases and the combined outlet and course fetch come
         * back wrapped in Singles.
         */
        fun getPressReleases(pressReleaseType: String?, partnerId: String?): Single<List<NewsItem>>

        fun deleteCourseInfos(courseInfos: List<CourseInfo?>?)

        fun insertCourseInfos(courseInfos: List<CourseInfo?>?)

        fun countStatesByName(stateName: String?): Int?

        fun clearCourses()

        fun getCourseInfos(): List<CourseInfo>

        fun insertOutlet(outlet: OutletInfo?)

        fun clearPressReleases()

        fun countAreasByName(areaName: String?): Int?

        fun insertPressRelease(pressRelease: NewsItem?)

        fun insertCourse(course: Course?)

        fun fetchOutletsAndCourses(): Single<Resource>

    }

    interface LocationsRemoteData {
        /**
         * Wrapping the body in Response lets the caller read the HTTP status, since Retrofit
         * delivers a non-2xx reply as a success item rather than an error.
         */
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
