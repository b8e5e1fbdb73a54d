/*
 * Retrofit endpoints, each a POST returning a Single of the raw Response with a JsonObject body,
 * so non-2xx replies arrive as responses carrying their status code rather than as errors.
 */
package com.welriza.viya.core.refreshtoken;

import com.google.gson.JsonObject;
import com.welriza.viya.card.model.PaymentRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface Api {
    /* API TO CREATE ORDER */
    @POST("api/ns/pgintegration/v5/createOrder")
    Single<Response<JsonObject>> createOrder(
            @HeaderMap Map<String, String> headers,
            @Body PaymentRequest requestBody
    );

    /**
     * Same path and parameters as createOrder; only the method name differs.
     */
    @POST("api/ns/pgintegration/v5/createOrder")
    Single<Response<JsonObject>> createOrderAccessPass(
            @HeaderMap Map<String, String> headers,
            @Body PaymentRequest requestBody
    );

    @POST("api/ns/customer/v1/refreshToken")
    Single<Response<JsonObject>> getRefereshToken(@Body JsonObject apiRequest);
}
