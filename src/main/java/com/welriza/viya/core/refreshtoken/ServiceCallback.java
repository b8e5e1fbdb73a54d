/*
 * Receives a raw refresh-token HTTP response, or the throwable when the request fails.
 */
package com.welriza.viya.core.refreshtoken;

import com.google.gson.JsonObject;

import retrofit2.Response;

public interface ServiceCallback {
    void onSuccess(Response<JsonObject> response);
    void onFailure(Throwable throwable);
}
