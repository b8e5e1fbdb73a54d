/*
 * Sends tournament booking detail and cancel requests to the remote data source and turns each
 * HTTP response into a Resource tagged with that request's ResultStatus. Both request methods put
 * the booking reference, passed through AppUtils.encrypt, under "tournamentBookingRefNo" and route
 * the response through handleResponse. handleResponse picks by status code: 200 goes to
 * mapSuccess, which uses Gson to read the body as TournamentBooking or CancelResponse depending on
 * the tag; 400 goes to badRequest; 401 to authFailure; anything else to defaultError. The tag is
 * what lets a caller tell detail results from cancel results on one shared stream.
 */
package com.welriza.viya.tournament.transaction.usecase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.NetworkBase;
import com.welriza.viya.core.network.NetworkChecker;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.transactions.tournament.data.model.CancelResponse;
import com.welriza.viya.transactions.tournament.data.model.TournamentBooking;
import com.welriza.viya.transactions.tournament.data.repository.TournamentTransactionRepo;
import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.wasl.viya.app.R;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import org.koin.core.Koin;

import retrofit2.Response;

public class TournamentTransactionUseCase extends NetworkBase
        implements BaseUseCase {

    TournamentTransactionRepo.TournamentTransactionRemoteData remoteData;
    Gson gson;

    public TournamentTransactionUseCase(TournamentTransactionRepo.TournamentTransactionRemoteData remoteData, Gson gson) {
        this.remoteData = remoteData;
        this.gson = gson;
    }

    /**
     * Only 200, 400 and 401 are treated specially; any other code, for example 201 or 500, becomes
     * the generic default_error failure.
     */
    private Resource handleResponse(Response<JsonObject> response, ResultStatus statusType) {
        switch (response.code()) {
            case 200:

                return mapSuccess(response, statusType);
            case 400:

                return badRequest(response, statusType);
            case 401:
                return authFailure(statusType);
            default:
                return defaultError(statusType);
        }
    }

    public Single<Resource> cancelBooking(String bookingRef) {
        JsonObject element = new JsonObject();
        element.addProperty("tournamentBookingRefNo", AppUtils.encrypt(bookingRef));
        // The mapping runs once per response; a null response becomes a default error tagged
        // CANCEL_TOURNAMENT_BOOKING.
        return this.remoteData.cancelBooking(element).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> iSimpleResponse) throws Exception {

                if (iSimpleResponse != null)
                    return handleResponse((Response<JsonObject>) iSimpleResponse, ResultStatus.CANCEL_TOURNAMENT_BOOKING);
                else
                    return defaultError(ResultStatus.CANCEL_TOURNAMENT_BOOKING);
            }
        });
    }

    public Single<Boolean> checkConnectivity() {
        return NetworkChecker.isNetworkAvailable();
    }

    /**
     * The tag chooses the Gson target class: TRASACTION_DETAILS reads a TournamentBooking and
     * CANCEL_TOURNAMENT_BOOKING reads a CancelResponse. Any other tag returns null.
     */
    public Resource mapSuccess(Response<JsonObject> t, ResultStatus status) {
        if (status == ResultStatus.TRASACTION_DETAILS)
            return Resource.success(this.gson.fromJson(t.body(), TournamentBooking.class), ResultStatus.TRASACTION_DETAILS);
        else if (status == ResultStatus.CANCEL_TOURNAMENT_BOOKING)
            return Resource.success(this.gson.fromJson(t.body(), CancelResponse.class), status);

        return null;
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    public com.welriza.viya.core.network.Resource authFailure(ResultStatus status) {
        return com.welriza.viya.core.network.Resource.authFail(status);
    }

    /**
     * The failure message is always the default_error string, whatever the status code was.
     */
    public com.welriza.viya.core.network.Resource defaultError(ResultStatus status) {
        return com.welriza.viya.core.network.Resource.fail(ViyaApp.getInstance().getString(R.string.default_error), status);
    }

    /**
     * The error body is read as a string and passed to ErrorMessages.parseErrorDescription with
     * default_error as the fallback text. If reading it throws, for example because there is no
     * error body, the exception is logged and recorded, and a plain default_error failure is
     * returned instead of fail400.
     */
    public com.welriza.viya.core.network.Resource badRequest(Response<JsonObject> response, ResultStatus status) {
        try {
            String errorJson = response.errorBody().string();
            return com.welriza.viya.core.network.Resource.fail400(ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), errorJson), status);
        } catch (Exception e) {
            AppLogger.error(TournamentTransactionUseCase.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);

            return com.welriza.viya.core.network.Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), status);
        }
    }


    public Single<Resource> getTransactionDetails(String bookingRef) {
        JsonObject element = new JsonObject();
        element.addProperty("tournamentBookingRefNo", AppUtils.encrypt(bookingRef));
        // Uses the same request shape and status mapping as cancelBooking, but results are tagged
        // TRASACTION_DETAILS so that mapSuccess reads the body as a TournamentBooking.
        return this.remoteData.getTransactionDetail(element).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> iSimpleResponse) throws Exception {

                if (iSimpleResponse != null)
                    return handleResponse(iSimpleResponse, ResultStatus.TRASACTION_DETAILS);
                else
                    return defaultError(ResultStatus.TRASACTION_DETAILS);
            }
        });
    }


}
