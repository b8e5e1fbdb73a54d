/*
 * Implements the membership-renewal contract by forwarding each call to one renewal or master-data
 * endpoint on ProfileRemoteApi. Every method builds a fresh header map with the session token read
 * at call time, so a token replaced between calls is picked up. Several method names differ from
 * the endpoint they reach, so check the called endpoint before changing or reusing one.
 */
package com.welriza.viya.profile.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq
import com.welriza.viya.profile.data.model.request.RequestDataReq
import com.welriza.viya.profile.data.repository.ProfileRepo
import io.reactivex.Single
import retrofit2.Response

class MembershipRenewalDataSource(private val remoteApi: ProfileRemoteApi) :
    ProfileRepo.MembershipRenewal {
    override fun updateCard(req: RequestDataReq): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        // The !! throws before any request is built when no token is stored; every method in this
        // class does the same.
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.renewUpdateCard(headers = header, requestData = req)
    }

    /**
     * Reaches the cancel-reason list endpoint, not a renewal-options path.
     */
    override fun fetchRenewalOptions(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getCancellationReasonList(headers = header)
    }

    /**
     * Posts the request body to the renewal pay endpoint.
     */
    override fun pay(req: RequestDataReq): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.renewPay(headers = header, requestData = req)
    }

    /**
     * Reaches the renewal getStatus endpoint.
     */
    override fun fetchMembershipPlans(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getRenewalStatus(headers = header)
    }

    /**
     * Posts to the changeCategory endpoint.
     */
    override fun changeCategory(req: ChangeCategoryReq): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.changeMembershipCategory(headers = header, requestData = req)
    }

    /**
     * Posts the category request to the membershipDiscontinue endpoint, the same body type that
     * changeCategory sends elsewhere.
     */
    override fun previewCategoryChange(req: ChangeCategoryReq): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.discontinueMembership(headers = header, requestData = req)
    }

    /**
     * Posts to the order service's renewal addTransaction endpoint.
     */
    override fun addTransaction(req: RequestDataReq): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.renewAddTransaction(headers = header, requestData = req)
    }

    /**
     * Reaches getRenewalDetails.
     */
    override fun fetchRenewalStatus(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getRenewalContractDetails(headers = header)
    }
    /**
     * Reaches getUpcomingContract.
     */
    override fun fetchCategories(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getUpcomingContract(headers = header)
    }
    /**
     * Reaches getCurrentContract.
     */
    override fun fetchMembershipHistory(): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getRenewalContract(headers = header)
    }

}
