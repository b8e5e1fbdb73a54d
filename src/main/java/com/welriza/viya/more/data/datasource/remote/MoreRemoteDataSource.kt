/*
 * Implements the remote side of MoreRepo by forwarding each call to MoreRemoteApi. Before each
 * call it builds a fresh header map that carries the stored session's auth token under
 * Authorization. Callers pass in only the request model, except for aboutUs, whose body is built
 * here from the session. The Single from the API is returned unchanged, so threading and error
 * handling belong to the subscriber.
 */
package com.welriza.viya.more.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.model.auth.Region
import com.welriza.viya.more.data.repository.MoreRepo
import com.welriza.viya.model.request.ChangePinRequest
import io.reactivex.Single
import retrofit2.Response

class MoreRemoteDataSource(private val api: MoreRemoteApi) :
    MoreRepo.MoreRemoteData
{

    override fun verifyPin(pin: Pin): Single<Response<JsonObject>>
    {
        val headers = HashMap<String, String>()
        // The !! throws a NullPointerException at call time, before any Single exists, when the
        // session has no auth token. The same holds for every method below.
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return api.getVerifyPin(headers, pin)
    }

    override fun aboutUs(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!

        // The caller passes no body for this request; its only field is filled from the session's
        // country name code.
        val region=Region()
        region.region=PreferenceStore.getSession().countryNameCode

        return api.aboutUs(headers,region)
    }

    override fun changePin(changePinRequest: ChangePinRequest):Single<Response<JsonObject>>  {

        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return api.changePin(headers,changePinRequest)
    }

    override fun logout(deviceToken: DeviceToken):Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.getSession().authToken!!
        return  api.getLogout(headers, deviceToken)
    }




}
