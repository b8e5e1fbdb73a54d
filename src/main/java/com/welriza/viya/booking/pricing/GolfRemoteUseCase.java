/*
 * Turns server calls made through GolfRepo.GolfRemoteData into Resource results tagged with a
 * ResultStatus, each exposed as an RxJava Single. Every public request method maps the Retrofit
 * response through a small per-status helper, which sends a null response to defaultError and all
 * others to handleResponse. handleResponse switches on the HTTP code: 200 parses the JSON body
 * with the injected Gson into the model class that parseResponse picks for the status, 401 gives
 * an auth failure, 400 extracts a server message from the error body, and every other code gets
 * the app's default error string. Exceptions thrown while mapping reach subscribers as Single
 * errors.
 */
package com.welriza.viya.booking.pricing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.SlotLock;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.CouponSummary;
import com.welriza.viya.booking.model2.LockedBooking;
import com.welriza.viya.booking.model2.MessageResponse;
import com.welriza.viya.booking.model2.PlayerDetailsResponse;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.NetworkBase;
import com.welriza.viya.core.network.NetworkChecker;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo;
import com.welriza.viya.booking.entity.MembershipInfo2;
import com.welriza.viya.booking.entity.SecureData;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.ErrorMessages;
import com.wasl.viya.app.R;

import io.reactivex.Single;

import org.koin.core.Koin;

import retrofit2.Response;

public class GolfRemoteUseCase extends NetworkBase implements BaseUseCase {

    /**
     * The source of every remote call; the methods here only map its results.
     */
    GolfRepo.GolfRemoteData golfRepo;
    /**
     * The injected Gson used for every body conversion in parseResponse.
     */
    Gson requestType;

    public GolfRemoteUseCase(GolfRepo.GolfRemoteData golfRepo, Gson requestType) {
        this.golfRepo = golfRepo;
        this.requestType = requestType;
    }


    /**
     * All the per-status helpers share this shape: a null response becomes the default error with
     * the same status, and anything else goes to handleResponse.
     */
    private Resource lockTeeTimeResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.LOCK_TEE_TIME);

        return defaultError(ResultStatus.LOCK_TEE_TIME);

    }

    private Resource unlockTeeTimeResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.UNLOCK_TEE_TIME);

        return defaultError(ResultStatus.UNLOCK_TEE_TIME);

    }

    /**
     * The lock result is parsed as the model2 SlotLock, while the request itself is a
     * BookingModification.
     */
    public Single<Resource> lockTeeTime(BookingModification bookingModification, String token) {
        return this.golfRepo.lockTeeTime(bookingModification, token).map(response -> lockTeeTimeResponse(response));
    }

    /**
     * Picks the model class by status; for example, GET_TEE_TIME parses the body as
     * BookingSummary, and both lock statuses parse it as the model2 SlotLock. Any status not
     * listed returns null, which RxJava's map rejects as a null value, failing the Single.
     */
    public Resource parseResponse(Response<JsonObject> response, ResultStatus resultStatus) {

        if (resultStatus == ResultStatus.MEMBER_LIST) {
            return Resource.success(requestType.fromJson(response.body(), AvailabilityResponse2.class), ResultStatus.MEMBER_LIST);
        }

        if (resultStatus == ResultStatus.NON_MEMBER_LIST) {
            return Resource.success(requestType.fromJson(response.body(), AvailabilityResponse2.class), ResultStatus.NON_MEMBER_LIST);
        }

        if (resultStatus == ResultStatus.MEMBER_AS_NON_MEMBER) {
            return Resource.success(requestType.fromJson(response.body(), AvailabilityResponse2.class), ResultStatus.MEMBER_AS_NON_MEMBER);
        }

        if (resultStatus == ResultStatus.PLAYER_TYPE_LIST) {
            return Resource.success(requestType.fromJson(response.body(), PlayerDetailsResponse.class), ResultStatus.PLAYER_TYPE_LIST);
        }

        if (resultStatus == ResultStatus.GET_TEE_TIME) {
            return Resource.success(requestType.fromJson(response.body(), BookingSummary.class), ResultStatus.GET_TEE_TIME);
        }

        if (resultStatus == ResultStatus.LOCK_TEE_TIME) {
            // Fully qualified because the imported SlotLock is the request model from the
            // booking.model package.
            return Resource.success(requestType.fromJson(response.body(), com.welriza.viya.booking.model2.SlotLock.class), ResultStatus.LOCK_TEE_TIME);
        }

        if (resultStatus == ResultStatus.UNLOCK_TEE_TIME) {
            return Resource.success(requestType.fromJson(response.body(), com.welriza.viya.booking.model2.SlotLock.class), ResultStatus.UNLOCK_TEE_TIME);
        }

        if (resultStatus == ResultStatus.BOOKING_DETAILS) {
            return Resource.success(requestType.fromJson(response.body(), LockedBooking.class), ResultStatus.BOOKING_DETAILS);
        }

        if (resultStatus == ResultStatus.BOOK_TEE_TIME) {
            return Resource.success(requestType.fromJson(response.body(), MessageResponse.class), ResultStatus.BOOK_TEE_TIME);
        }

        if (resultStatus == ResultStatus.TERMS_CONDITION) {
            return Resource.success(requestType.fromJson(response.body(), CouponSummary.class), ResultStatus.TERMS_CONDITION);
        }

        // Two-step decode: the body is read as SecureData, then its data payload is parsed again
        // as MembershipInfo2. A body that decodes to a null SecureData throws at getData, failing
        // the Single.
        if (resultStatus == ResultStatus.MEMBERSHIP_RENEWAL_STATUS) {
            SecureData secureData = requestType.fromJson(response.body(), SecureData.class);
            return Resource.success(requestType.fromJson(secureData.getData(), MembershipInfo2.class), ResultStatus.MEMBERSHIP_RENEWAL_STATUS);
        }
        return null;
    }

    public Resource unauthorizedResult(ResultStatus resultStatus) {
        return Resource.authFail(resultStatus);
    }

    public Resource defaultError(ResultStatus resultStatus) {
        return Resource.fail(ViyaApp.getInstance().getString(R.string.default_error), resultStatus);
    }

    /**
     * Handles HTTP 400 by reading the raw error body and letting ErrorMessages pick a description,
     * with the default error text as its fallback. Any exception while reading, such as a missing
     * error body, is logged and yields a plain fail instead of fail400.
     */
    public Resource parseErrorBody(Response<JsonObject> response, ResultStatus resultStatus) {
        try {
            // string() consumes the error body, so it can be read only once per response.
            String json = response.errorBody().string();
            String errorMessage = ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), json);

            return Resource.fail400(errorMessage, resultStatus);

        } catch (Exception e) {
            AppLogger.error(GolfRemoteUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

            return Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), resultStatus);
        }
    }

    public Single<Resource> unlockTeeTime(SlotLock slotLock, String token) {
        return this.golfRepo.unlockTeeTime(slotLock, token).map(response -> unlockTeeTimeResponse(response));
    }

    public Single<Resource> bookTeeTime(LockPrice lockPrice, String token) {
        return this.golfRepo.bookTeeTime(lockPrice, token).map(response -> bookTeeTimeResponse(response));
    }

    /**
     * Passes the operation string along with the request; the result is tagged GET_TEE_TIME.
     */
    public Single<Resource> getTeeTime(BookingDetails teeTimeRequest, String authorization, String operation) {
        return this.golfRepo.checkMemberAvailability(teeTimeRequest, authorization, operation).map(response -> getTeeTimeResponse(response));
    }

    public Single<Resource> getPlayerTypes(BookingRequest2 bookingRequest2, String authorization) {
        return this.golfRepo.getPlayerTypeList(bookingRequest2, authorization).map(response -> playerTypesResponse(response));
    }

    /**
     * Maps through membershipRenewalResponse, so the body is decoded through the SecureData step
     * in parseResponse.
     */
    public Single<Resource> getMembershipRenewal() {
        return this.golfRepo.getTeeTimes().map(response -> membershipRenewalResponse(response));
    }

    public Single<Resource> getTermsCondition(CouponRequest couponRequest) {
        return this.golfRepo.getTermsAndConditions(couponRequest).map(response -> termsConditionResponse(response));
    }

    public Single<Resource> getMemberAsNonMember() {
        return this.golfRepo.getMemberAsNonMemberList().map(response -> memberAsNonMemberResponse(response));
    }

    public Single<Resource> getMemberList() {
        return this.golfRepo.getMemberList().map(response -> memberListResponse(response));
    }

    public Single<Resource> getNonMemberList() {
        return this.golfRepo.getNonMemberList().map(response -> nonMemberListResponse(response));
    }

    /**
     * Delegates to NetworkChecker and makes no call through golfRepo.
     */
    public Single<Boolean> checkConnection() {
        return NetworkChecker.isNetworkAvailable();
    }

    private Resource bookTeeTimeResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.BOOK_TEE_TIME);

        return defaultError(ResultStatus.BOOK_TEE_TIME);

    }

    private Resource getTeeTimeResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.GET_TEE_TIME);

        return defaultError(ResultStatus.GET_TEE_TIME);
    }

    private Resource playerTypesResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.PLAYER_TYPE_LIST);

        return defaultError(ResultStatus.PLAYER_TYPE_LIST);
    }

    private Resource membershipRenewalResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.MEMBERSHIP_RENEWAL_STATUS);

        return defaultError(ResultStatus.MEMBERSHIP_RENEWAL_STATUS);
    }

    private Resource termsConditionResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.TERMS_CONDITION);

        return defaultError(ResultStatus.TERMS_CONDITION);
    }

    private Resource memberAsNonMemberResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.MEMBER_AS_NON_MEMBER);

        return defaultError(ResultStatus.MEMBER_AS_NON_MEMBER);
    }

    private Resource memberListResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.MEMBER_LIST);

        return defaultError(ResultStatus.MEMBER_LIST);
    }

    private Resource nonMemberListResponse(Response response) throws Exception {

        if (response != null)
            return handleResponse(response, ResultStatus.NON_MEMBER_LIST);

        return defaultError(ResultStatus.NON_MEMBER_LIST);
    }

    /**
     * Takes an Object and casts it, so anything other than a Retrofit Response throws
     * ClassCastException. Only 200 counts as success, so a 201 or 204 falls to the default branch.
     * For example, code 401 with status MEMBER_LIST returns Resource.authFail(MEMBER_LIST).
     */
    private Resource handleResponse(Object response, ResultStatus
            resultStatus) {
        Response retrofitResponse = (Response) response;

        int code = retrofitResponse.code();

        switch (code) {
            // -1 gets the same default error as any unlisted code.
            case -1:
                return defaultError(resultStatus);
            case 200:
                // A 200 with an empty body gives Gson a null element, which decodes to a null
                // payload wrapped in success.
                return parseResponse(retrofitResponse, resultStatus);
            case 401:
                return unauthorizedResult(resultStatus);
            case 400:
                return parseErrorBody(retrofitResponse, resultStatus);
            default:
                return defaultError(resultStatus);
        }

    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
