/*
 * Turns dine-related remote calls into `Single<Resource>` results for callers. Each request method
 * calls one endpoint on the remote data source and maps the Retrofit response through
 * `handleResponse`, tagged with a `ResultStatus`. `handleResponse` routes by HTTP code to
 * `parseSuccess`, `parseBadRequest`, `unauthorized` or `defaultError`. In `parseSuccess` the tag
 * alone decides which class Gson builds from the body. The only shared state is the remote source
 * and the `Gson` instance given to the constructor; a null response becomes the default error.
 */
package com.welriza.viya.dine.receipt;

import com.welriza.viya.util.firebase.AnalyticsLogger;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.bookTable.model.BookTableRequest;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.bookTable.model.StatusMessage;
import com.welriza.viya.booking.model3.PointsBalanceStatus;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.ErrorResponse;
import com.welriza.viya.core.network.NetworkBase;
import com.welriza.viya.core.network.NetworkChecker;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.net.model.NotificationResponse;
import com.welriza.viya.outlet.model.ApiResponse;
import com.welriza.viya.outlet.model.ObjectRecord;
import com.welriza.viya.outlet.model.OutletListResponse;
import com.welriza.viya.model.payment.OrderIdRequest;
import com.welriza.viya.model.payment.OrderTxnRequest;
import com.welriza.viya.model.payment.PagedResponse;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.PointRequest;
import com.welriza.viya.model.payment.TxnOidHolder;
import com.welriza.viya.model.payment.TxnRefRequest;
import com.welriza.viya.transaction.dine.data.model.response.BlockPointResponse;
import com.welriza.viya.dining.model.DineHistory;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.dining.model.OrderInfo;
import com.welriza.viya.transactions.dine.data.repository.DineTransactionRepo;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.ErrorMessages;
import com.wasl.viya.app.R;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import retrofit2.Response;

public class DineTransactionUseCase extends NetworkBase implements BaseUseCase {
    /**
     * Source of every endpoint used here; each request method calls exactly one of its methods.
     */
    DineTransactionRepo.DineTransactionRemoteData remoteData;
    /**
     * Used both for 200 bodies in `parseSuccess` and for structured 400 bodies in
     * `parseBadRequest`.
     */
    Gson gson;

    public DineTransactionUseCase(DineTransactionRepo.DineTransactionRemoteData remoteData, Gson gson) {
        this.remoteData = remoteData;
        this.gson = gson;
    }

    // Common method to handle the response
    private Resource handleResponse(Response<JsonObject> response, ResultStatus resultStatus) {
        // Only exact codes match. For example, 200 is parsed, 400 reads the error body and 401
        // becomes an auth failure. Any other code, such as 201, 404 or 500, falls to the default
        // localized error.
        switch (response.code()) {
            case HttpURLConnection.HTTP_OK: // 200
                return parseSuccess(response, resultStatus);
            case HttpURLConnection.HTTP_BAD_REQUEST: // 400
                return parseBadRequest(response, resultStatus);
            case HttpURLConnection.HTTP_UNAUTHORIZED: // 401
                return unauthorized(resultStatus);
            default:
                return defaultError(resultStatus);
        }
    }

    /**
     * Tag `DINE_TRANSACTION_LIST` makes a 200 body deserialize into `DineHistory`.
     */
    public Single<Resource> getDineTransactionList(PagedResponse dineTransactionRequest) {
        return remoteData.dineTransactions(dineTransactionRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                // This guard keeps a null `Response` away from `handleResponse`, which would
                // otherwise dereference it; the same guard repeats in every request method.
                if (response != null) {
                    return handleResponse(response, ResultStatus.DINE_TRANSACTION_LIST);
                } else {
                    return defaultError(ResultStatus.DINE_TRANSACTION_LIST);
                }
            }
        });
    }

    /**
     * Tag `DINE_ITEM_DETAILS` shares the `OrderDetails` branch with `getItemDetails`, so both
     * return the same model type.
     */
    public Single<Resource> getDineItemDetails(TxnRefRequest pagedResponse) {
        return remoteData.dineDetails(pagedResponse).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.DINE_ITEM_DETAILS);
                } else {
                    return defaultError(ResultStatus.DINE_ITEM_DETAILS);
                }
            }
        });
    }

    /**
     * Tag `COURSE_DINE_DETAIL` deserializes into `OutletListResponse`.
     */
    public Single<Resource> getCourseDineDetail(ObjectRecord pagedResponse) {
        return remoteData.courseDineDetail(pagedResponse).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.COURSE_DINE_DETAIL);
                } else {
                    return defaultError(ResultStatus.COURSE_DINE_DETAIL);
                }
            }
        });
    }

    /**
     * On 200 the `BILL_PAYMENT` tag yields a `NotificationResponse`. On 400 this tag is one of two
     * that get a structured `ErrorResponse` instead of a message string.
     */
    public Single<Resource> getBillPayment(PaymentResponse paymentResponse) {
        return remoteData.billPayment(paymentResponse).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.BILL_PAYMENT);
                } else {
                    return defaultError(ResultStatus.BILL_PAYMENT);
                }
            }
        });
    }

    /**
     * On 200 the `BLOCK_POINT` tag yields a `BlockPointResponse`; on 400 it is handled like bill
     * payment, with a structured `ErrorResponse`.
     */
    public Single<Resource> getBlockPoint(PointRequest pagedResponse) {
        return remoteData.blockPoint(pagedResponse).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.BLOCK_POINT);
                } else {
                    return defaultError(ResultStatus.BLOCK_POINT);
                }
            }
        });
    }

    /**
     * Takes no request body. Tag `RESERVEOUT_LOGIN_API` deserializes into the outlet-package
     * `ApiResponse`.
     */
    public Single<Resource> getReserveOutLogin() {
        return remoteData.reserveoutAccessToken().map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.RESERVEOUT_LOGIN_API);
                } else {
                    return defaultError(ResultStatus.RESERVEOUT_LOGIN_API);
                }
            }
        });
    }

    /**
     * Tag `BOOKING_DETAIL_DINE` deserializes into `StatusMessage`.
     */
    public Single<Resource> getBookingDetail(BookingDetails pagedResponse) {
        return remoteData.bookingDetail(pagedResponse).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.BOOKING_DETAIL_DINE);
                } else {
                    return defaultError(ResultStatus.BOOKING_DETAIL_DINE);
                }
            }
        });
    }

    /**
     * Tag `CANCEL_TRANSACTION` shares the `NotificationResponse` branch with bill payment.
     */
    public Single<Resource> cancelTransaction(OrderTxnRequest pagedResponse) {
        return remoteData.cancelTransaction(pagedResponse).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.CANCEL_TRANSACTION);
                } else {
                    return defaultError(ResultStatus.CANCEL_TRANSACTION);
                }
            }
        });
    }

    /**
     * Tag `ITEM_DETAILS` deserializes into `OrderDetails`, the same type as `getDineItemDetails`.
     */
    public Single<Resource> getItemDetails(OrderIdRequest orderIdRequest) {
        return remoteData.itemDetails(orderIdRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.ITEM_DETAILS);
                } else {
                    return defaultError(ResultStatus.ITEM_DETAILS);
                }
            }
        });
    }

    /**
     * Tag `VOID_TRANSACTION_DETAILS` deserializes into `OrderInfo`.
     */
    public Single<Resource> getVoidTransactionDetails(TxnOidHolder orderIdRequest) {
        return remoteData.voidTransaction(orderIdRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, ResultStatus.VOID_TRANSACTION_DETAILS);
                } else {
                    return defaultError(ResultStatus.VOID_TRANSACTION_DETAILS);
                }
            }
        });
    }

    /**
     * Same null check and routing as the other methods, moved into `dinePointResponse`; a 200 body
     * becomes `PointsBalanceStatus`.
     */
    public Single<Resource> checkDinePoint(PointsRedemption pointRequest) {
        return remoteData.dinePointCheck(pointRequest).map(response -> dinePointResponse(response));
    }

    /**
     * The tag comes from the request's `getApiType()`, so the caller chooses the `parseSuccess`
     * branch. For example, `CANCEL_TABLE_API` yields the checkout `ApiResponse`. A tag with no
     * branch makes `parseSuccess` return null on 200, which RxJava's `map` turns into an error
     * signal.
     */
    public Single<Resource> getDineCheck(BookTableRequest bookTableRequest) {
        return remoteData.bookTableCancel(bookTableRequest).map(new Function<Response<JsonObject>, Resource>() {
            @Override
            public Resource apply(Response<JsonObject> response) throws Exception {
                if (response != null) {
                    return handleResponse(response, bookTableRequest.getApiType());
                } else {
                    return defaultError(bookTableRequest.getApiType());
                }
            }
        });
    }

    private Resource dinePointResponse(Response<JsonObject> response) throws Exception {
        if (response != null) {
            return handleResponse(response, ResultStatus.DINE_POINT_CHECK);
        } else {
            return defaultError(ResultStatus.DINE_POINT_CHECK);
        }
    }

    /**
     * Dependencies for this class arrive through the constructor, not through this accessor.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    /**
     * None of the request methods call this; a caller that wants a connectivity check must
     * subscribe to it before issuing a request.
     */
    public Single<Boolean> checkConnectivity() {
        return NetworkChecker.isNetworkAvailable();
    }

    public Resource parseSuccess(Response<JsonObject> response, ResultStatus resultStatus) {
        // Branches are compared by identity on the enum tag, and each reads `response.body()` once
        // into its model. Within this class, the `CANCEL_TABLE_API` and `NOTIFICATION_STATUS`
        // branches are reached only through a tag supplied by `getDineCheck`'s caller.
        if (resultStatus == ResultStatus.DINE_TRANSACTION_LIST) {
            DineHistory dineHistory = gson.fromJson(response.body(), DineHistory.class);
            return Resource.success(dineHistory, resultStatus);
        } else if (resultStatus == ResultStatus.DINE_ITEM_DETAILS || resultStatus == ResultStatus.ITEM_DETAILS) {
            OrderDetails orderDetails = gson.fromJson(response.body(), OrderDetails.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.COURSE_DINE_DETAIL) {
            OutletListResponse orderDetails = gson.fromJson(response.body(), OutletListResponse.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.CANCEL_TABLE_API) {
            // The fully qualified name is needed because the imported `ApiResponse` from the
            // outlet package would otherwise clash with this checkout-package class.
            com.welriza.viya.checkout.model.ApiResponse orderDetails = gson.fromJson(response.body(), com.welriza.viya.checkout.model.ApiResponse.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.RESERVEOUT_LOGIN_API) {
            ApiResponse orderDetails = gson.fromJson(response.body(), ApiResponse.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.BOOKING_DETAIL_DINE) {
            StatusMessage orderDetails = gson.fromJson(response.body(), StatusMessage.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.BLOCK_POINT) {
            BlockPointResponse orderDetails = gson.fromJson(response.body(), BlockPointResponse.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.BILL_PAYMENT || resultStatus == ResultStatus.NOTIFICATION_STATUS || resultStatus == ResultStatus.CANCEL_TRANSACTION) {
            NotificationResponse orderDetails = gson.fromJson(response.body(), NotificationResponse.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.VOID_TRANSACTION_DETAILS) {
            OrderInfo orderDetails = gson.fromJson(response.body(), OrderInfo.class);
            return Resource.success(orderDetails, resultStatus);
        } else if (resultStatus == ResultStatus.DINE_POINT_CHECK) {
            PointsBalanceStatus dineCheckResponse = gson.fromJson(response.body(), PointsBalanceStatus.class);
            // Passes the constant rather than the parameter, which is the same value inside this
            // branch.
            return Resource.success(dineCheckResponse, ResultStatus.DINE_POINT_CHECK);
        }
        // Reached for any tag not listed above, for example `CANCEL_TABLE_API` misspelled into
        // another status by a caller of `getDineCheck`.
        return null;
    }

    public Resource unauthorized(ResultStatus resultStatus) {
        // Carries only the tag and no message text, so the caller decides what to show on 401.
        return Resource.authFail(resultStatus);
    }

    public Resource defaultError(ResultStatus resultStatus) {
        // Reads the text through the `ViyaApp` singleton, so the application instance must exist
        // before any error path runs.
        return Resource.fail(ViyaApp.getInstance().getString(R.string.default_error), resultStatus);
    }

    public Resource parseBadRequest(Response<JsonObject> response, ResultStatus resultStatus) {
        try {
            // Reads the raw error body as a string once, and both branches below parse from that
            // copy. A failure here, including a missing body, lands in the catch block.
            String errorBody = response.errorBody().string();
            // Only bill payment and block point keep the server's structured error. Every other
            // tag gets a single message that `ErrorMessages` derives from the default error text
            // and the raw body.
            if (resultStatus == ResultStatus.BLOCK_POINT || resultStatus == ResultStatus.BILL_PAYMENT) {
                // The anonymous `TypeToken` subclass captures the `ErrorResponse` type for Gson;
                // since the type has no generics, this resolves to the same class.
                Type errorType = new com.google.gson.reflect.TypeToken<ErrorResponse>() {
                }.getType();
                ErrorResponse errorResponse = gson.fromJson(errorBody, errorType);
                return Resource.fail400(errorResponse, resultStatus);
            } else {
                String msg = ErrorMessages.parseErrorDescription(ViyaApp.getInstance().getString(R.string.default_error), errorBody);
                return Resource.fail400(msg, resultStatus);
            }
        } catch (Exception e) {
            // Logs locally, sends the message to analytics and records the exception itself, so
            // malformed or unreadable error bodies stay visible without crashing the stream.
            AppLogger.error(DineTransactionUseCase.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
            // Falls back to a plain `fail` rather than `fail400`, so callers see a generic failure
            // instead of a 400-specific one when the body cannot be read or parsed.
            return Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), resultStatus);
        }
    }
}
