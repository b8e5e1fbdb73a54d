/*
 * Turns each golf booking, coupon, points and transaction call on the remote data source into a
 * Single of Resource, tagged with a ResultStatus that says which request it answers. A null
 * response becomes the default error. Otherwise handleResponse switches on the HTTP code: 200 goes
 * to mapSuccess, which uses the shared Gson to parse the JSON body into a class chosen by status.
 * 401 becomes an auth failure, 400 goes to mapErrorResponse, and any other code gives the default
 * error. The only state is the injected remote data source and Gson, both used by every request.
 */
package com.welriza.viya.booking.pricing;

import org.koin.core.Koin;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.NetworkBase;
import com.welriza.viya.core.network.NetworkChecker;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.OfferSummary;
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.BookingModification;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.BookingResult;
import com.welriza.viya.booking.model2.CouponSummary;
import com.welriza.viya.booking.model2.RewardPoints;
import com.welriza.viya.booking.model2.UnlockResponse;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model3.PointsStatus;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.helpers.ErrorMessages;
import com.wasl.viya.app.R;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.lang.reflect.Type;

import retrofit2.Response;

public class TeeTimeUseCase2 extends NetworkBase implements BaseUseCase {

    /**
     * Source of every request Single below; none of the public methods check connectivity first.
     */
    GolfRepo.GolfRemoteData remoteData;
    /**
     * Used both to parse success bodies in mapSuccess and to parse the BOOK_TEE_TIME error body in
     * mapErrorResponse.
     */
    Gson gson;


    public TeeTimeUseCase2(GolfRepo.GolfRemoteData remoteData, Gson gson) {
        this.remoteData = remoteData;
        this.gson = gson;
    }

    /**
     * Calls unlockTeeTimeNonMember; the result is tagged UNLOCK_TEE_TIME and its success body parses as
     * UnlockResponse.
     */
    public Single<Resource> unlockTeeTime(SlotLockRequest slotLockRequest, String sourceId) {
        // Each public method maps the raw Retrofit response to a Resource; an exception thrown
        // inside apply surfaces as an error on the returned Single, not as a Resource.
        return remoteData.unlockTeeTimeNonMember(slotLockRequest, sourceId)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handleUnlockTeeTime(response);
                    }
                });
    }

    /**
     * Calls getUpdatedPriceNonMember; a success body parses as AvailabilityResponse under UPDATED_PRICE.
     */
    public Single<Resource> updatePrice(BookingModification2 bookingModification) {
        return remoteData.getUpdatedPriceNonMember(bookingModification)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handleUpdatedPrice(response);
                    }
                });
    }

    /**
     * Calls lockTeeTimeNonMember; a success body parses as BookingResult under LOCK_TEE_TIME.
     */
    public Single<Resource> lockTeeTime(BookingModification2 bookingModification, String sourceId) {
        return remoteData.lockTeeTimeNonMember(bookingModification, sourceId)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        // Lock, coupon and transaction requests do the null guard inline; the
                        // others delegate it to a handleX helper with the same logic.
                        if (response != null) {
                            return handleResponse(response, ResultStatus.LOCK_TEE_TIME);
                        } else {
                            return defaultError(ResultStatus.LOCK_TEE_TIME);
                        }
                    }
                });
    }

    /**
     * Calls bookTeeTimeNonMember under BOOK_TEE_TIME, the only status whose 400 body is kept as a
     * structured ErrorResponse rather than a message.
     */
    public Single<Resource> bookTeeTime(PaymentDetails paymentDetails, String sourceId) {
        return remoteData.bookTeeTimeNonMember(paymentDetails, sourceId)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handleBookTeeTime(response);
                    }
                });
    }

    /**
     * Calls checkNonMemberAvailability; a success body parses as AvailabilityResponse under GET_TEE_TIME.
     */
    public Single<Resource> getTeeTime(BookingBatch bookingSlot, String sourceId) {
        // The BookingBatch and source id go to the availability check unchanged; only the response
        // handling is done here.
        return remoteData.checkNonMemberAvailability(bookingSlot, sourceId)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handleGetTeeTime(response);
                    }
                });
    }

    /**
     * Calls getCouponList; a success body parses as OfferSummary under COUPON_LIST.
     */
    public Single<Resource> getCoupons(String id) {
        return remoteData.getCouponList(id)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        if (response != null) {
                            return handleResponse(response, ResultStatus.COUPON_LIST);
                        } else {
                            return defaultError(ResultStatus.COUPON_LIST);
                        }
                    }
                });
    }

    /**
     * Calls getPlayerTypeNonMemberList with the slots and promo; a success body parses as PlayerTypeResponse.
     */
    public Single<Resource> getPlayerTypes(BookingSlots bookingSlots, String promo) {
        // Unlike most requests, this passes a promo string rather than a source id.
        return remoteData.getPlayerTypeNonMemberList(bookingSlots, promo)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handlePlayerTypeList(response);
                    }
                });
    }

    /**
     * Calls getPriceFromCheckAvailability; a success body parses as AvailabilityResponse under
     * GET_PRICE_FROM_TEE_TIME.
     */
    public Single<Resource> getPriceFromTeeTime(BookingBatch bookingBatch, String sourceId) {
        return remoteData.getPriceFromCheckAvailability(bookingBatch, sourceId)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handlePriceFromTeeTime(response);
                    }
                });
    }

    /**
     * Calls getTermsAndConditions; a success body parses as CouponSummary under TERMS_CONDITION.
     */
    public Single<Resource> getTermsConditions(CouponRequest couponRequest) {
        return remoteData.getTermsAndConditions(couponRequest)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handleTermsConditions(response);
                    }
                });
    }

    /**
     * Calls getTransactionDetails; a success body parses as BookingSummary under TRASACTION_DETAILS.
     */
    public Single<Resource> getTransactionDetails(BookingTimeRequest bookingTimeRequest) {
        return remoteData.getTransactionDetails(bookingTimeRequest)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        if (response != null) {
                            return handleResponse(response, ResultStatus.TRASACTION_DETAILS);
                        } else {
                            return defaultError(ResultStatus.TRASACTION_DETAILS);
                        }

                    }
                });
    }

    /**
     * Calls getNonMemberList; a success body parses as AvailabilityResponse2 under NON_MEMBER_LIST.
     */
    public Single<Resource> getNonMemberList() {
        return remoteData.getNonMemberList()
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        return handleNonMemberList(response);
                    }
                });
    }

    /**
     * One endpoint serves both blocking and unblocking points; the request's own type picks the
     * status the result is tagged with, and both parse as PointsStatus.
     */
    public Single<Resource> blockPoints(RedeemRequest request) {
        return remoteData.blockPoints(request)
                .map(new Function<Response<JsonObject>, Resource>() {
                    @Override
                    public Resource apply(Response<JsonObject> response) throws Exception {
                        if (response != null) {
                            // The match ignores case, so "BLOCK" or "block" give BLOCK_POINT,
                            // while "UNBLOCK", any other text, or a null type give UNBLOCK_POINT.
                            if(request.getReqType() !=null && request.getReqType().equalsIgnoreCase("BLOCK"))
                                return handleResponse(response,ResultStatus.BLOCK_POINT);
                            else return handleResponse(response,ResultStatus.UNBLOCK_POINT);
                        } else {
                            // This failure carries a null status, so by status it matches neither
                            // BLOCK_POINT nor UNBLOCK_POINT.
                            return defaultError(null);
                        }

                    }
                });
    }

    //-------------------------------------Response Handling--------------------------------------------------------------------
    private Resource handleUpdatedPrice(Response response) throws Exception {
        // Every handleX helper repeats this guard with its own status, so handleResponse, which
        // casts and calls code(), is never given null.
        if (response != null) {
            return handleResponse(response, ResultStatus.UPDATED_PRICE);
        } else {
            return defaultError(ResultStatus.UPDATED_PRICE);
        }
    }

    private Resource handleBookTeeTime(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response, ResultStatus.BOOK_TEE_TIME);
        } else {
            return defaultError(ResultStatus.BOOK_TEE_TIME);
        }
    }

    private Resource handleGetTeeTime(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response, ResultStatus.GET_TEE_TIME);

        } else {
            return defaultError(ResultStatus.GET_TEE_TIME);
        }
    }

    private Resource handlePlayerTypeList(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response,ResultStatus.PLAYER_TYPE_LIST);

        } else {
            return defaultError(ResultStatus.PLAYER_TYPE_LIST);
        }
    }

    private Resource handlePriceFromTeeTime(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response, ResultStatus.GET_PRICE_FROM_TEE_TIME);
        } else {
            return defaultError(ResultStatus.GET_PRICE_FROM_TEE_TIME);
        }
    }

    private Resource handleTermsConditions(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response,ResultStatus.TERMS_CONDITION);
        } else {
            return defaultError(ResultStatus.TERMS_CONDITION);
        }
    }

    private Resource handleNonMemberList(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response,ResultStatus.NON_MEMBER_LIST);

        } else {
            return defaultError(ResultStatus.NON_MEMBER_LIST);
        }
    }

    private Resource handleUnlockTeeTime(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response,ResultStatus.UNLOCK_TEE_TIME);

        } else {
            return defaultError(ResultStatus.UNLOCK_TEE_TIME);
        }
    }

    // Routes the response by HTTP status code; -1 and unknown codes give the default error.
    private Resource handleResponse(Object response, ResultStatus dataSource) {
        // The cast holds because every caller passes a Retrofit Response.
        Response responseData = (Response) response;

        switch (responseData.code()) {

            // Only exactly 200 counts as success; a 201 or 204, for instance, falls to default and
            // gives the generic error.
            case 200:
                return mapSuccess(responseData, dataSource);

            // Carries only the status, with no message, so the observer can react to the rejected
            // session itself.
            case 401:
                return authFailure(dataSource);

            // The error body is read only for 400; 401 and other codes never look at it.
            case 400:
                return mapErrorResponse(responseData, dataSource);


            // -1 is listed explicitly but shares the default branch's result.
            case -1:
            default:
                return defaultError(dataSource);

        }
    }

    /**
     * Picks the parse target by comparing the status against each known value in turn;
     * GET_TEE_TIME, GET_PRICE_FROM_TEE_TIME and UPDATED_PRICE all share AvailabilityResponse but
     * keep their own status.
     */
    public Resource mapSuccess(Response<JsonObject> responseData, ResultStatus dataSource) {
        if (dataSource == ResultStatus.NON_MEMBER_LIST) {
            return Resource.success(gson.fromJson(responseData.body(),AvailabilityResponse2.class), ResultStatus.NON_MEMBER_LIST);
        } else if (dataSource == ResultStatus.PLAYER_TYPE_LIST) {
            // A PLAYER_TYPE_LIST success body is parsed as BookingModification.
            return Resource.success(gson.fromJson(responseData.body(),BookingModification.class), ResultStatus.PLAYER_TYPE_LIST);
        } else if (dataSource == ResultStatus.TERMS_CONDITION) {
            return Resource.success(gson.fromJson(responseData.body(),CouponSummary.class),ResultStatus.TERMS_CONDITION);
        } else if (dataSource == ResultStatus.GET_TEE_TIME) {
            return Resource.success(gson.fromJson(responseData.body(),AvailabilityResponse.class), ResultStatus.GET_TEE_TIME);
        } else if (dataSource == ResultStatus.LOCK_TEE_TIME) {
            return Resource.success(gson.fromJson(responseData.body(),BookingResult.class), ResultStatus.LOCK_TEE_TIME);
        } else if (dataSource == ResultStatus.GET_PRICE_FROM_TEE_TIME) {
            return Resource.success(gson.fromJson(responseData.body(),AvailabilityResponse.class), ResultStatus.GET_PRICE_FROM_TEE_TIME);
        } else if (dataSource == ResultStatus.UPDATED_PRICE) {
            return Resource.success(gson.fromJson(responseData.body(),AvailabilityResponse.class), ResultStatus.UPDATED_PRICE);
        } else if (dataSource == ResultStatus.UNLOCK_TEE_TIME) {
            return Resource.success(gson.fromJson(responseData.body(),UnlockResponse.class), ResultStatus.UNLOCK_TEE_TIME);
        } else if (dataSource == ResultStatus.BOOK_TEE_TIME) {
            // A successful booking is parsed as RewardPoints.
            return Resource.success(gson.fromJson(responseData.body(),RewardPoints.class), ResultStatus.BOOK_TEE_TIME);
        } else if (dataSource ==ResultStatus.COUPON_LIST ){
            return Resource.success(gson.fromJson(responseData.body(),OfferSummary.class),dataSource);
        } else if (dataSource ==ResultStatus.TRASACTION_DETAILS){
            return Resource.success(gson.fromJson(responseData.body(), BookingSummary.class),dataSource);
        }else if (dataSource ==ResultStatus.BLOCK_POINT || dataSource == ResultStatus.UNBLOCK_POINT){
            return Resource.success(gson.fromJson(responseData.body(), PointsStatus.class),dataSource);
        }
        // Every status this class passes has a branch above; any other status reaches here and
        // gets null.
        return null;
    }

    public Resource authFailure(ResultStatus dataSource) {
        return Resource.authFail(dataSource);
    }

    /**
     * Reads the localized default_error text through the ViyaApp instance, so the message follows
     * the app's current resources.
     */
    public Resource defaultError(ResultStatus dataSource) {
        return Resource.fail(ViyaApp.getInstance().getString(R.string.default_error), dataSource);
    }

    /**
     * Turns a 400 reply into a fail400 Resource, or into a plain fail Resource if the body can't
     * be read or parsed.
     */
    public Resource mapErrorResponse(Response<JsonObject> responseData, ResultStatus retrofitResponse) {
        try {
            // OkHttp's ResponseBody.string() consumes the body, so it is read once into errorStr
            // and reused below; a null errorBody throws here and lands in the catch.
            String errorStr = responseData.errorBody().string();


            // BOOK_TEE_TIME is the only status whose error body is parsed into an ErrorResponse
            // object, so its observer can inspect the error's fields instead of a text message.
            if (retrofitResponse==ResultStatus.BOOK_TEE_TIME){
                Type type = new TypeToken<com.welriza.viya.core.network.ErrorResponse>() {}.getType();
                com.welriza.viya.core.network.ErrorResponse errorResponse = gson.fromJson(errorStr,type);

                return Resource.fail400(errorResponse, retrofitResponse);
            }else {
                // For every other status, default_error and the raw body go to
                // ErrorMessages.parseErrorDescription, and its returned text is wrapped as the 400
                // message.
                String errorMessage = ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), errorStr);
                return Resource.fail400(errorMessage, retrofitResponse);
            }

        } catch (Exception e) {
            // Any read or parse failure is logged and recorded to Crashlytics, then downgraded to
            // a plain fail with the default text, so the observer sees a generic failure rather
            // than fail400.
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            return Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), retrofitResponse);
        }

    }


    /**
     * A separate check for callers to run before making requests; it delegates entirely to
     * NetworkChecker.
     */
    public Single<Boolean> checkConnectivity() {
        return NetworkChecker.isNetworkAvailable();
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
