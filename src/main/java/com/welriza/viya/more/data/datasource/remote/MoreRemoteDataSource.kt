package com.welriza.viya.more.data.datasource.remote

import com.google.gson.i
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.model.auth.Region
import com.welriza.viya.more.data.repository.MoreRepo
import com.welriza.viya.model.request.ChangePinRequest
import io.reactivex.g
import retrofit2.Response

/**
 * Each call builds a new header map and reads the stored token at call time. A refreshed token is
 * therefore used on the next request.
 */
class MoreRemoteDataSource(private val api: MoreRemoteApi) :
    MoreRepo.MoreRemoteData
{

    override fun verifyPin(pin: Pin): g<Response<i>>
    {
        val headers = HashMap<String, String>()
        // The stored token is sent exactly as saved; no scheme prefix is added here.
        headers["Authorization"] = PreferenceStore.session.authToken
        return api.getVerifyPin(headers, pin)
    }

    override fun aboutUs(): g<Response<i>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.session.authToken

        // The region comes from the session, not from the caller.
        val region=Region()
        region.region=PreferenceStore.session.region

        return api.aboutUs(headers,region)
    }

    override fun changePin(changePinRequest: ChangePinRequest):g<Response<i>>  {

        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.session.authToken
        return api.changePin(headers,changePinRequest)
    }

    override fun logout(deviceToken: DeviceToken):g<Response<i>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = PreferenceStore.session.authToken
        return  api.getLogout(headers, deviceToken)
    }




}
