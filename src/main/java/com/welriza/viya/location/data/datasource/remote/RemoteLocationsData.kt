/*
 * Remote data source for the locations repository that adds the stored session access token to
 * each request and returns the LocationsRemoteApi Single unchanged. Most methods put the token in
 * a new header map under Authorization. fetchPressReleases and fetchOutletList pass it as a plain
 * header argument instead. The token is read when the method is called, not when the Single is
 * subscribed, so a retried subscription resends that same token.
 */
package com.welriza.viya.location.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.outlet.model.EntityRecord
import com.welriza.viya.outlet.model.ObjectRecord
import io.reactivex.Single
import retrofit2.Response
import java.util.HashMap

class RemoteLocationsData(private var locationsRemoteApi: LocationsRemoteApi) : LocationsRepo.LocationsRemoteData {
    override fun fetchGolfMemberList(): Single<Response<JsonObject>> {
        val headers : MutableMap<String,String> = HashMap()
        // If the session has no access token, !! throws NullPointerException here, to the caller
        // and before any Single exists, so it never reaches onError; each method below does the
        // same.
        headers["Authorization"] = PreferenceStore.getSession().accessToken!!
        return locationsRemoteApi.getGolfMemberList(headers)
    }

    override fun fetchGolfMemberAsNonMemberList(): Single<Response<JsonObject>> {
        val headers : MutableMap<String,String> = HashMap()
        headers["Authorization"] = PreferenceStore.getSession().accessToken!!
        return locationsRemoteApi.getGolfMemberAsNonMemberList(headers)
    }

    /**
     * The selection, possibly null, is passed through unchanged as the request body.
     */
    override fun fetchRedeemableOutlets(selectionRequest : CourseStoreSelection?): Single<Response<JsonObject>> {
        val headers : MutableMap<String,String> = HashMap()
        headers["Authorization"] = PreferenceStore.getSession().accessToken!!
        return locationsRemoteApi.getRedeemOutletsCourses(headers, selectionRequest)
    }

    override fun fetchGolfNonMemberList(): Single<Response<JsonObject>> {
        val headers : MutableMap<String,String> = HashMap()
        headers["Authorization"] = PreferenceStore.getSession().accessToken!!
        return locationsRemoteApi.getGolfNonMemberList(headers)
    }

    override fun fetchOutletCourseList(outletCourseListReq: ObjectRecord): Single<Response<JsonObject>> {
        val headers : MutableMap<String,String> = HashMap()
        headers["Authorization"] = PreferenceStore.getSession().accessToken!!
        return locationsRemoteApi.outletCourseList(headers, outletCourseListReq)
    }

    override fun fetchPressReleases(updatesListReq: EntityRecord): Single<Response<JsonObject>> {
        // The token is sent as the whole header value, with no prefix added here.
        return locationsRemoteApi.getPressRelease(PreferenceStore.getSession().accessToken!!,updatesListReq)
    }

    override fun fetchRedeemOutlets(selectionRequest : CourseStoreSelection?): Single<Response<JsonObject>> {
        val headers : MutableMap<String,String> = HashMap()
        headers["Authorization"] = PreferenceStore.getSession().accessToken!!
        return locationsRemoteApi.getRedeemOutlets(headers, selectionRequest)
    }

    override fun fetchOutletList(): Single<Response<JsonObject>> {
        return locationsRemoteApi.getOutletList(PreferenceStore.getSession().accessToken!!)
    }

}
