/*
 * Turns the golf transaction endpoints of the remote data source into Singles of Resource, each
 * tagged with a ResultStatus that names the call. Every public call method maps the Retrofit
 * Response<JsonObject> through toResult, which branches on the HTTP code: 200 goes to
 * parseSuccess, 400 to parseErrorBody, 401 to unauthorized, and anything else to defaultError.
 * parseSuccess then uses the same ResultStatus to choose which model class Gson parses the JSON
 * body into, so the status acts as both the caller's label and the parsing key. The remoteData and
 * gson fields are set once in the constructor and shared by all calls.
 */
package com.welriza.viya.transactions.golf.usecase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.booking.model4.BookingMessageResponse;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.model4.CourseListResponse;
import com.welriza.viya.booking.model4.ConceptStatusResponse;
import com.welriza.viya.booking.model4.GolfBookingResponse;
import com.welriza.viya.booking.model4.TransactionListResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.NetworkBase;
import com.welriza.viya.core.network.NetworkChecker;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.transactions.golf.data.model.GolfTransactionListRequest;
import com.welriza.viya.transactions.golf.data.model.TransactionPageRequest;
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo;
import com.wasl.viya.app.R;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.koin.core.Koin;

import retrofit2.Response;

public class GolfTransactionRemoteUseCase extends NetworkBase implements BaseUseCase {

    /**
     * Remote endpoint source; each public method below calls exactly one of its methods and adds
     * its own ResultStatus.
     */
    GolfTransactionRepo.GolfTransactionRemoteData remoteData;
    /**
     * Used only in parseSuccess, to turn a 200 body into the model class chosen by the status.
     */
    Gson gson;

    public GolfTransactionRemoteUseCase(GolfTransactionRepo.GolfTransactionRemoteData remoteData, Gson gson) {
        this.remoteData = remoteData;
        this.gson = gson;
    }

    /**
     * A 200 reply is parsed as GolfBookingResponse, through the ADD_PAX branch of parseSuccess.
     */
    public Single<Resource> addPax(PaxRequest paxRequest, String transactionCode){

        return remoteData.addPax(paxRequest, transactionCode).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                // A null response is turned into the generic error here, because toResult reads
                // iRes.code() and would throw on null.
                if(response != null){
                    return toResult(response, ResultStatus.ADD_PAX);
                }else{
                    return defaultError(ResultStatus.ADD_PAX);
                }
            }
        });
    }
    /**
     * The request body, transaction code and booking id all go to the endpoint; a 200 reply is
     * parsed as ConceptStatusResponse.
     */
    public Single<Resource> cancelBooking(CancelBookingRequest cancelBookingReq, String transactionCode, String bookingId){

        return remoteData.cancelBooking(cancelBookingReq, transactionCode, bookingId).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if(response != null){
                    return toResult(response, ResultStatus.CANCEL_BOOKING);
                }else{
                    return defaultError(ResultStatus.CANCEL_BOOKING);
                }
            }
        });
    }

    /**
     * Calls the deleteBooking endpoint but reports DELETE_PAX, so a 200 reply is parsed as
     * TransactionListResponse, the same type as search and transaction list results.
     */
    public Single<Resource> deletePax(BookingRequest deleteRequest, String transactionCode){

        return remoteData.deleteBooking(deleteRequest, transactionCode).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if(response != null){
                    return toResult(response, ResultStatus.DELETE_PAX);
                }else{
                    return defaultError(ResultStatus.DELETE_PAX);
                }
            }
        });

    }

    /**
     * Sends the player list to updatePax; a 200 reply is parsed as BookingMessageResponse.
     */
    public Single<Resource> editPax(BookingPlayersRequest bookingPlayersRequest, String transactionCode){
        return remoteData.updatePax(bookingPlayersRequest, transactionCode).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if(response != null){
                    return toResult(response, ResultStatus.EDIT_PAX);
                }else{
                    return defaultError(ResultStatus.EDIT_PAX);
                }
            }
        });
    }

    /**
     * Takes no request body; a 200 reply is parsed as CourseListResponse.
     */
    public Single<Resource> getFilterList(){
       return remoteData.getFilterList().map(new Function<Response<JsonObject>, Resource>() {
           @Override
           public Resource apply(Response<JsonObject> iRes) throws Exception {

               if(iRes != null){
                   return toResult(iRes, ResultStatus.FILTER_LIST);
               }else{
                   return defaultError(ResultStatus.FILTER_LIST);
               }

           }
       });
    }

    //Player type List request
    public Single<Resource> getPlayerTypes(BookingSlotRequest bookingSlotRequest, String transactionCode){
        // The slot request and transaction code decide which player types come back; a 200 reply
        // is parsed as PlayerDetailsResponse.
        return remoteData.getPlayerTypeList(bookingSlotRequest,transactionCode).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> iRes) throws Exception {

                if(iRes != null){
                    return toResult(iRes, ResultStatus.PLAYER_TYPE_LIST);
                }else{
                    return defaultError(ResultStatus.PLAYER_TYPE_LIST);
                }

            }
        });
    }

    /**
     * Shares TransactionListResponse with DELETE_PAX and TRANSACTION_LIST, so all three produce
     * the same model shape.
     */
    public Single<Resource> searchTransactions(GolfTransactionListRequest searchRequest){
        return remoteData.getSearchResult(searchRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> iRes) throws Exception {
                if(iRes != null){
                    return toResult(iRes, ResultStatus.SEARCH_RESULT);
                }else {
                    return defaultError(ResultStatus.SEARCH_RESULT);
                }
            }
        });
    }

    /**
     * The BookingTimeRequest identifies the booking; a 200 reply under TRASACTION_DETAILS is
     * parsed as BookingSummary.
     */
    public Single<Resource> getTransactionDetails(BookingTimeRequest bookingIdRequest){

        return remoteData.getTransactionDetails(bookingIdRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> iRes) throws Exception {
                if(iRes != null){
                    return toResult(iRes, ResultStatus.TRASACTION_DETAILS);
                }else {
                    return defaultError(ResultStatus.TRASACTION_DETAILS);
                }
            }
        });
    }
    /**
     * The three member list calls use a lambda plus a private handler instead of an anonymous
     * Function, but take the same null and status path as the other calls.
     */
    public Single<Resource> getMemberAsNonMember() {
        return remoteData.getGolfMemberAsNonMemberList().map(response -> handleMemberAsNonMember(response));
    }
    /**
     * Takes a raw Response, so the body type is not checked at compile time before toResult treats
     * it as Response<JsonObject>.
     */
    private Resource handleMemberAsNonMember(Response response) throws Exception {
        if(response != null){
            return toResult(response, ResultStatus.MEMBER_AS_NON_MEMBER);
        }else{
            return defaultError(ResultStatus.MEMBER_AS_NON_MEMBER);
        }
    }
    /**
     * A 200 reply is parsed as AvailabilityResponse2, the type that SaveTransactionUseCase stores
     * locally.
     */
    public Single<Resource> getMemberList() {
        return remoteData.getGolfMemberList().map(response -> handleMemberList(response));
    }


    private Resource handleMemberList(Response response) throws Exception {
        if(response != null){
            return toResult(response, ResultStatus.MEMBER_LIST);
        }else{
            return defaultError(ResultStatus.MEMBER_LIST);
        }
    }
    /**
     * Like the member lists, a 200 reply is parsed as AvailabilityResponse2.
     */
    public Single<Resource> getNonMemberList() {
        return remoteData.getGolfNonMemberList().map(response -> handleNonMemberList(response));
    }


    private Resource handleNonMemberList(Response response) throws Exception {
        if(response != null){
            return toResult(response, ResultStatus.NON_MEMBER_LIST);
        }else{
            return defaultError(ResultStatus.NON_MEMBER_LIST);
        }

    }



    /**
     * Paging details come from TransactionPageRequest; a 200 reply is parsed as
     * TransactionListResponse.
     */
    public Single<Resource> getTransactionList(TransactionPageRequest transactionPageRequest){
        return remoteData.transactionList(transactionPageRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> iRes) throws Exception {
                if (iRes != null){
                    return toResult(iRes, ResultStatus.TRANSACTION_LIST);
                }else {
                    return defaultError(ResultStatus.TRANSACTION_LIST);
                }
            }
        });
    }





    /**
     * Only delegates to NetworkChecker; none of the call methods here check it first, so the
     * caller decides whether to call it before a request.
     */
    public Single<Boolean> isNetworkAvailable() {

        return NetworkChecker.isNetworkAvailable();

    }

    /**
     * Reached only from toResult on HTTP 200. For example, status FILTER_LIST parses the body as
     * CourseListResponse and returns Resource.success carrying that object and FILTER_LIST. A
     * status with no branch below falls through to the final return of null, so a new endpoint
     * needs its own branch here.
     */
    public Resource parseSuccess(Response<JsonObject> iRes, ResultStatus status) {
        if(status == ResultStatus.MEMBER_LIST){
            return Resource.success(gson.fromJson(iRes.body(), AvailabilityResponse2.class), ResultStatus.MEMBER_LIST);
        }

        // each ResultStatus maps to the response type its body is parsed into

        else if(status == ResultStatus.TRASACTION_DETAILS){
            return Resource.success(gson.fromJson(iRes.body(), BookingSummary.class), status);
        }else if(status == ResultStatus.FILTER_LIST){
            return Resource.success(gson.fromJson(iRes.body(), CourseListResponse.class), status);
        }else if(status == ResultStatus.CANCEL_BOOKING){
            return Resource.success(gson.fromJson(iRes.body(), ConceptStatusResponse.class), status);
        }else if(status == ResultStatus.PLAYER_TYPE_LIST) {
            return Resource.success(gson.fromJson(iRes.body(), PlayerDetailsResponse.class), status);
        }else if(status == ResultStatus.ADD_PAX){
            return Resource.success(gson.fromJson(iRes.body(), GolfBookingResponse.class), status);
        }else if(status == ResultStatus.EDIT_PAX){
            return Resource.success(gson.fromJson(iRes.body(), BookingMessageResponse.class), status);
        }else if(status == ResultStatus.SEARCH_RESULT || status == ResultStatus.DELETE_PAX || status == ResultStatus.TRANSACTION_LIST){
            return Resource.success(gson.fromJson(iRes.body(), TransactionListResponse.class), status);
        }
        else if(status == ResultStatus.NON_MEMBER_LIST ||status== ResultStatus.MEMBER_AS_NON_MEMBER)  {

            return Resource.success(gson.fromJson(iRes.body(), AvailabilityResponse2.class), status);
        }

        return null;
    }
    /**
     * Used for HTTP 401; carries no message, only the status.
     */
    public Resource unauthorized(ResultStatus status) {
        return Resource.authFail(status);
    }
    /**
     * Covers null responses, code -1 and every code without its own case; the text comes from the
     * app's default_error string resource.
     */
    public Resource defaultError(ResultStatus status) {
        return Resource.fail(ViyaApp.getInstance().getString(R.string.default_error), status);
    }
    /**
     * Used for HTTP 400; the raw error body text and the default message go to
     * ErrorMessages.parseErrorDescription, and its result is returned through fail400.
     */
    public Resource parseErrorBody(Response<JsonObject> iRes, ResultStatus status) {

        try{
            // string() reads the error body; a null errorBody() or a read failure throws, and the
            // catch below handles it.
            String errorCode = iRes.errorBody().string();
            String error = ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), errorCode);
            return Resource.fail400(error, status);
        }catch (Exception ex){
            // On failure the exception is logged locally and to analytics, and a plain fail with
            // the default message is returned instead of fail400.
            AppLogger.error(GolfTransactionRemoteUseCase.class.getSimpleName(), ex.getMessage());
            com.welriza.viya.util.firebase.AnalyticsLogger.log(ex.getMessage());
            com.welriza.viya.util.firebase.AnalyticsLogger.recordException(ex);
            return Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), status);
        }

    }
    /**
     * Example: code 200 with SEARCH_RESULT yields a parsed TransactionListResponse, 401 yields an
     * auth failure, and 404 or 500 reach default and yield the generic error, the same result as
     * the explicit -1 case.
     */
    private Resource toResult(Response<JsonObject> iRes, ResultStatus status){
        switch(iRes.code()){
            case -1: return defaultError(status);
            case 200: return parseSuccess(iRes, status);
            case 400: return parseErrorBody(iRes, status);
            case 401: return unauthorized(status);
            default: return defaultError(status);
        }
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
