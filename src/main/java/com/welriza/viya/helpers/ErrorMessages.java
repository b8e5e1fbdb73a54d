/*
 * Turns failed server responses into text to show the user. The two methods taking a Retrofit
 * Response read its error body as JSON into ErrorResponse, while getErrors and getDisplayMessage
 * take one already parsed. The string-returning ones use the first error detail's description, or
 * the top-level message when there is no detail list. In these four methods null input, an empty
 * list, a null first entry or an exception yields the app's default error string, and exceptions
 * are also logged to analytics. The display variants show the order status instead when the
 * description matches one of two closed-state strings, and parseErrorDescription reads raw JSON
 * with org.json.
 */
package com.welriza.viya.helpers;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.google.gson.Gson;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.network.ErrorDetail;
import com.welriza.viya.core.network.ErrorResponse;
import com.wasl.viya.app.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorMessages {


    /**
     * This method will get the error messages from server side
     * @param errorResponse gets the response object
     * @return error messages
     */
    public static String parseErrorMessage(Response<com.google.gson.JsonObject> errorResponse) {
        try {
            if (errorResponse != null) {
                // An OkHttp error body can be read only once, so a body already consumed elsewhere
                // does not parse here; a null errorBody throws and also ends in the default
                // message.
                ErrorResponse errors = new Gson().fromJson(errorResponse.errorBody().string(), ErrorResponse.class);
                if (errors != null) {
                    if (errors.getErrorDetails() != null) {
                        // Only the first error detail is shown
                        List<ErrorDetail> errorDetails = errors.getErrorDetails();
                        if (!errorDetails.isEmpty()) {
                            ErrorDetail error = errorDetails.get(0);
                            // A null first entry falls out of the ifs to the default message at
                            // the end.
                            if (error != null)
                                return error.getDescription();
                        } else {
                            return ViyaApp.getInstance().getString(R.string.default_error);
                        }
                    } else {
                        // Without a detail list the top-level message is returned, with no
                        // fallback to the default text.
                        return errors.getMessage();
                    }

                } else {
                    return ViyaApp.getInstance().getString(R.string.default_error);
                }
            } else {
                return ViyaApp.getInstance().getString(R.string.default_error);
            }
        }catch (Exception e) {
            // Every failure, malformed JSON included, ends here and is logged before the default
            // message below is returned.
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
        return ViyaApp.getInstance().getString(R.string.default_error);
    }


    /**
     * This method will get the error messages from server side
     * @param o gets the response object
     * @return error messages
     */
    public static Object getErrors(ErrorResponse o) {
        try {
            if (o != null) {
                if (o.getErrorDetails() != null) {
                    List<ErrorDetail> errorDetails = o.getErrorDetails();
                    if (!errorDetails.isEmpty()) {
                        // The result is the whole List<ErrorDetail> when it has entries and a
                        // String otherwise, so callers must check its type before use.
                        return errorDetails;
                    } else {
                        return ViyaApp.getInstance().getString(R.string.default_error);
                    }
                } else {
                    return o.getMessage();
                }

            } else {
                return ViyaApp.getInstance().getString(R.string.default_error);
            }
        }catch (Exception e) {
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
        return ViyaApp.getInstance().getString(R.string.default_error);
    }


    /**
     * This method will get the error messages from server side
     * @param errorResponse gets the response object
     * @return error messages
     */
    public static String parseDisplayMessage(Response<com.google.gson.JsonObject> errorResponse) {
        String description = "";
        try {
            if (errorResponse != null) {
                ErrorResponse errors = new Gson().fromJson(errorResponse.errorBody().string(), ErrorResponse.class);
                if (errors != null) {
                    if (errors.getErrorDetails() != null) {
                        // Only the first error detail is shown
                        List<ErrorDetail> errorDetails = errors.getErrorDetails();
                        if (!errorDetails.isEmpty()) {
                            ErrorDetail error = errorDetails.get(0);
                            if (error != null) {
                                // Matching ignores case and uses the strings of the app's current
                                // locale. If the description equals either closed-state text, for
                                // example check_closed, getOrderStatus() is returned instead. A
                                // null description throws here and gives the default message.
                                if (error.getDescription().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.check_closed)) || error.getDescription().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.payment_request_closed))) {
                                    description = error.getOrderStatus();
                                } else {
                                    description = error.getDescription();
                                }
                                return description;
                            }
                        } else {
                            return ViyaApp.getInstance().getString(R.string.default_error);
                        }
                    } else {
                        return errors.getMessage();
                    }

                } else {
                    return ViyaApp.getInstance().getString(R.string.default_error);
                }
            } else {
                return ViyaApp.getInstance().getString(R.string.default_error);
            }
        }catch (Exception e) {
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
        return ViyaApp.getInstance().getString(R.string.default_error);
    }


    /**
     * This method will get the error messages from server side
     * @param o gets the response object
     * @return error messages
     */
    public static String getDisplayMessage(ErrorResponse o) {
        String description = "";
        try {
            if (o != null) {
                if (o.getErrorDetails() != null) {
                    // Only the first error detail is shown
                    List<ErrorDetail> errorDetails = o.getErrorDetails();
                    if (!errorDetails.isEmpty()) {
                        ErrorDetail error = errorDetails.get(0);
                        if (error != null) {
                            // Same closed-state swap as parseDisplayMessage, applied to an already
                            // parsed response.
                            if (error.getDescription().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.check_closed)) || error.getDescription().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.payment_request_closed))) {
                                description = error.getOrderStatus();
                            } else {
                                description = error.getDescription();
                            }
                            return description;
                        }
                    } else {
                        return ViyaApp.getInstance().getString(R.string.default_error);
                    }
                } else {
                    return o.getMessage();
                }

            } else {
                return ViyaApp.getInstance().getString(R.string.default_error);
            }
        }catch (Exception e) {
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
        return ViyaApp.getInstance().getString(R.string.default_error);
    }


    /**
     * errorResponse is only the fallback text; string is the raw JSON body whose first
     * errorDetails entry supplies the description.
     */
    public static String parseErrorDescription(String errorResponse, String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONArray errorDetail = jsonObject.getJSONArray("errorDetails");

            // An empty array gives null here and the next line throws, so the fallback is
            // returned; a missing description key gives an empty string instead.
            JSONObject errorObj = (JSONObject) errorDetail.opt(0);
            return errorObj.optString("description");

        } catch (Exception e) {
            AnalyticsLogger.log((e.getMessage()));
            AnalyticsLogger.recordException(e);
            return errorResponse;
        }
    }
}
