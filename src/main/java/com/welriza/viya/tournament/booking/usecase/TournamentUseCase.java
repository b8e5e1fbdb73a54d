/*
 * Turns tournament network calls from TournamentRepo.TournamentRemoteData into Resource results
 * for callers. Each public call maps its Single's response through handleResponse with its own
 * ResultStatus, and handleResponse picks the outcome by HTTP code. A 200 goes to
 * buildSuccessResult, which chooses the Gson model class from that status; a 400 goes to
 * buildErrorMessageResult; a 401 goes to buildUnauthorizedResult; other codes give the default
 * error. The ResultStatus therefore decides both the model a successful body becomes and the tag
 * callers use to tell results apart. The three calls that take a booking reference first pass it
 * through AppUtils.decrypt and send it as a one-field JSON object.
 */
package com.welriza.viya.tournament.booking.usecase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.BookingMessage;
import com.welriza.viya.booking.model3.BookingStatusResponse;
import com.welriza.viya.booking.model3.ConceptStatus;
import com.welriza.viya.booking.model3.EarnedPointsInfo;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsBalanceStatus;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.PointsStatus;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentBooking;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.NetworkBase;
import com.welriza.viya.core.network.NetworkChecker;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.golf.tournament.data.repository.TournamentRepo;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.booking.model4.CourseListResponse;
import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.wasl.viya.app.R;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Holds no state beyond the remote data source and the Gson instance given at construction; each
 * call returns a new Single built from remoteData.
 */
public class TournamentUseCase extends NetworkBase implements BaseUseCase {
    TournamentRepo.TournamentRemoteData remoteData;
    Gson gson;


    public TournamentUseCase(TournamentRepo.TournamentRemoteData remoteData, Gson
            gson) {
        this.remoteData = remoteData;
        this.gson = gson;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    // Maps the HTTP status code to a result; -1 and unknown codes give the default error.
    private Resource handleResponse(Response<JsonObject> response, ResultStatus
            resultStatus) {


        // Example: a 404 falls to default and yields Resource.fail with the default_error string,
        // while a 200 tagged TRASACTION_DETAILS yields the body parsed as TournamentBooking.
        switch (response.code()) {

            case -1:
                return buildDefaultErrorResult(resultStatus);
            case 200:
                return buildSuccessResult(response, resultStatus);

            case 400:
                return buildErrorMessageResult(response, resultStatus);

            case 401:
                return buildUnauthorizedResult(resultStatus);
            default:
                return buildDefaultErrorResult
                        (resultStatus);


        }

    }

    private Resource handleCancelPayment(Response response) throws Exception {
        if (response != null) {
            return handleResponse(response, ResultStatus.CANCEL_PAYMENT);
        } else {
            return buildDefaultErrorResult(ResultStatus.CANCEL_PAYMENT);
        }
    }

    private Resource handleTournamentList(Response response) throws Exception {

        return handleResponse(response, ResultStatus.TOURNAMENT_LIST);
    }

    private Resource handlePointCheck(Response response) throws Exception {

        if (response != null) {

            return handleResponse(response, ResultStatus.TOURNAMENT_POINT_CHECK);
        } else {
            return buildDefaultErrorResult(ResultStatus.TOURNAMENT_POINT_CHECK);
        }
    }

    /**
     * The request's reqType picks the status. "BLOCK" in any letter case gives BLOCK_POINT, and
     * any other value gives UNBLOCK_POINT; both parse a 200 body as PointsStatus. A null response
     * gives the default error with a null status, so that result carries neither tag.
     */
    public Single<Resource> togglePointBlock(RedeemRequest redeemRequest) {
        return remoteData.blockPoint(redeemRequest)
                .map(response -> {
                    if (response != null) {
                        if (redeemRequest.getReqType().equalsIgnoreCase("BLOCK")) {
                            return handleResponse(response, ResultStatus.BLOCK_POINT);
                        } else {
                            return handleResponse(response, ResultStatus.UNBLOCK_POINT);

                        }
                    }
                    return buildDefaultErrorResult(null);
                });

    }


    public Single<Resource> bookTournament(TournamentEntry tournamentEntry) {
        return remoteData.bookTournament(tournamentEntry)
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.BOOK_TOURNAMENT);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.BOOK_TOURNAMENT);
                    }
                });
    }

    /**
     * Differs from bookTournament in its request type and status: a 200 body here is parsed as
     * EarnedPointsInfo rather than BookingMessage.
     */
    public Single<Resource> bookTournamentNm(PaymentRequest paymentRequest) {
        return remoteData.bookTournamentNm(paymentRequest)
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.BOOK_TOURNAMENT_NM);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.BOOK_TOURNAMENT_NM);
                    }

                });
    }


    /**
     * The null-response check lives in handlePointCheck; a 200 body becomes PointsBalanceStatus.
     */
    public Single<Resource> pointCheck(PointsRedemption pointsRedemption) {
        return remoteData.checkTournamentPoints(pointsRedemption)
                .map(
                        response
                                ->
                                handlePointCheck(response)
                );

    }

    public Single<Resource> cancelPayment(OrderRequest orderRequest) {
        return remoteData.cancelPayment(orderRequest)
                .map(response -> handleCancelPayment(response));
    }


    /**
     * Shares BookingMessage as its success model with bookTournament, but keeps its own
     * PROCEED_TOURNAMENT tag so the two results stay distinguishable.
     */
    public Single<Resource> proceedTournament(TournamentEntry tournamentEntry) {
        return remoteData.proceedTournament(tournamentEntry)
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.PROCEED_TOURNAMENT);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.PROCEED_TOURNAMENT);
                    }
                });
    }

    public Single<Resource> getTransactionDetails(String bookingRefNo) {

        JsonObject jsonObject1 = new JsonObject();
        // The reference is run through AppUtils.decrypt before being sent under
        // tournamentBookingRefNo; getBookingDetail and cancelBooking build the same request body.
        jsonObject1.addProperty("tournamentBookingRefNo", AppUtils.decrypt(bookingRefNo));


        return remoteData.getTransactionDetail(jsonObject1)
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.TRASACTION_DETAILS);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.BOOK_TOURNAMENT_NM);
                    }

                });
    }


    public Single<Resource> getBookingDetail(String bookingRefNo) {

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("tournamentBookingRefNo", AppUtils.decrypt(bookingRefNo));

        return remoteData.getBookingDetail(jsonObject1)
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.BOOKING_DETAIL_NM);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.BOOKING_DETAIL_NM);
                    }

                });
    }

    /**
     * A 200 body from the cancel call is parsed as ConceptStatus.
     */
    public Single<Resource> cancelBooking(String bookingRefNo) {

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("tournamentBookingRefNo", AppUtils.decrypt(bookingRefNo));


        return remoteData.cancelTournamentBooking(jsonObject1)
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.CANCEL_TOURNAMENT_BOOKING);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.CANCEL_TOURNAMENT_BOOKING);
                    }
                });
    }


    /**
     * Delegates straight to NetworkChecker and makes no call through remoteData.
     */
    public Single<Boolean> observeConnectivity() {
        return NetworkChecker.isNetworkAvailable();
    }

    public Single<Resource> fetchTournamentList() {
        return remoteData.getTournamentsList()
                .map(response -> {
                    return handleTournamentList(response);
                });
    }

    public Single<Resource> getFilterList() {
        return remoteData.getFilterList()
                .map(response -> {
                    if (response != null) {
                        return handleResponse(response, ResultStatus.FILTER_LIST);
                    } else {
                        return buildDefaultErrorResult(ResultStatus.FILTER_LIST);

                    }
                });
    }

    /**
     * Chooses the Gson model class from resultStatus alone, without inspecting the body first. A
     * status with no branch returns null, and inside the RxJava map calls above, a null mapper
     * result ends the Single with an error instead of emitting a value.
     */
    public Resource buildSuccessResult(Response<JsonObject> responseModel, ResultStatus resultStatus) {


        if (resultStatus == ResultStatus.TOURNAMENT_LIST) {
            return Resource.success(gson.fromJson(responseModel.body(), TournamentListResponse.class), ResultStatus.TOURNAMENT_LIST);

        } else if (resultStatus == ResultStatus.FILTER_LIST) {

            return Resource.success(gson.fromJson(responseModel.body(), CourseListResponse.class), resultStatus);
        } else if (resultStatus == ResultStatus.CANCEL_TOURNAMENT_BOOKING) {
            return Resource.success(gson.fromJson(responseModel.body(), ConceptStatus.class), resultStatus);
        } else if (resultStatus == ResultStatus.BOOK_TOURNAMENT || resultStatus == ResultStatus.PROCEED_TOURNAMENT) {
            return Resource.success(gson.fromJson(responseModel.body(), BookingMessage.class), resultStatus);

        } else if (resultStatus == ResultStatus.BOOKING_DETAIL_NM) {
            return Resource.success(gson.fromJson(responseModel.body(), BookingDetails.class), resultStatus);
        } else if (resultStatus == ResultStatus.BLOCK_POINT || resultStatus == ResultStatus.UNBLOCK_POINT) {
            return Resource.success(gson.fromJson(responseModel.body(), PointsStatus.class), resultStatus);
        } else if (resultStatus == ResultStatus.BOOK_TOURNAMENT_NM) {
            return Resource.success(gson.fromJson(responseModel.body(), EarnedPointsInfo.class), resultStatus);
        } else if (resultStatus == ResultStatus.TRASACTION_DETAILS) {
            return Resource.success(gson.fromJson(responseModel.body(), TournamentBooking.class), resultStatus);
        } else if (resultStatus == ResultStatus.CANCEL_PAYMENT) {
            return Resource.success(gson.fromJson(responseModel.body(), BookingStatusResponse.class), resultStatus);
        } else if (resultStatus == ResultStatus.TOURNAMENT_POINT_CHECK) {
            return Resource.success(gson.fromJson(responseModel.body(), PointsBalanceStatus.class), resultStatus);
        } else {
            return null;
        }
    }

    /**
     * Wraps the status in Resource.authFail without reading the response body.
     */
    public Resource buildUnauthorizedResult(ResultStatus resultStatus) {
        return Resource.authFail(resultStatus);
    }

    /**
     * Also used for a null response and for code -1. The message is the app's default_error string
     * resource, read through ViyaApp.getInstance(), so this depends on that instance being
     * available.
     */
    public Resource buildDefaultErrorResult(ResultStatus resultStatus) {

        return Resource.fail(ViyaApp.getInstance().getString(R.string.default_error), resultStatus);
    }

    public Resource buildErrorMessageResult(Response<JsonObject> response, ResultStatus resultStatus) {
        try {
            // string() consumes the error body stream, so it can be read only once; a null error
            // body throws here and lands in the catch.
            String responseString = response.errorBody().string();
            // The parser receives both the default error text and the raw body, and its result is
            // returned as fail400, a separate outcome from the plain fail used elsewhere.
            String errorMsg = ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), responseString);
            return Resource.fail400(errorMsg, resultStatus);

        } catch (Exception e) {
            AppLogger.error(TournamentUseCase.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            return Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), resultStatus);
        }
    }
}
