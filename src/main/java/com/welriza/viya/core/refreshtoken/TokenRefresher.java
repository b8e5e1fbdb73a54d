/*
 * Refreshes the auth token at most once per stored session, starting as soon as it is constructed.
 * When the session's refreshApiCalled flag is unset it posts the stored refresh token, and the
 * reference id when present, on an io thread and handles the reply on the main thread. A 200 reply
 * sets the flag, then stores the new tokens and message and calls onAuthRefreshed; other codes log
 * out, and a network error calls onAuthValid. The request is added to the caller's
 * CompositeDisposable, so disposing it drops a pending reply.
 */
package com.welriza.viya.core.refreshtoken;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.net.model.AuthTokenResponse;
import com.welriza.viya.helpers.SessionManager;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class TokenRefresher {
    io.reactivex.disposables.CompositeDisposable disposables;
    private Context context;
    private AuthRefreshCallback callback;

    public TokenRefresher(Context context, io.reactivex.disposables.CompositeDisposable disposables, AuthRefreshCallback callback) {
        this.disposables = disposables;
        this.context = context;
        this.callback = callback;

        // The callback can fire inside this constructor: when the flag is already set, onAuthValid
        // runs here before the constructor returns.
        if (!PreferenceStore.INSTANCE.getSession().isRefreshApiCalled()) {
            startRefresh();
        } else {
            callback.onAuthValid(); // token already refreshed
        }
    }

    private void handleRefreshSuccess(Response<JsonObject> response) {

        Gson gson = new Gson();
        AuthTokenResponse authTokenResponse = gson.fromJson(response.body(), AuthTokenResponse.class);

        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // Re-reading the session picks up the refreshApiCalled flag saved just before, so this
        // save keeps it.
        UserSession session = preferenceStore.getSession();
        // Stored as type, space, token: type Bearer and token abc give "Bearer abc".
        session.setAccessToken(authTokenResponse.getTokenType() + " " + authTokenResponse.getAccessToken());
        session.setRefreshToken(authTokenResponse.getRefreshToken());
        session.setWelcomeMessage(authTokenResponse.getMessage());
        preferenceStore.saveSession(session);
        callback.onAuthRefreshed();
    }

    private void handleRefreshFailure() {
        callback.onAuthValid(); // still proceed even if refresh failed
    }

    public void requestToken(JsonObject requestBody, ServiceCallback callback) {
        // Both consumers run on the main thread via observeOn, and the returned Disposable goes
        // into the shared composite.
        disposables.add(
                ViyaApp.getInstance().getApiService().getValue()
                        .getRefereshToken(requestBody)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Response<JsonObject>>() {
                                    @Override
                                    public void accept(Response<JsonObject> response) throws Exception {
                                        callback.onSuccess(response);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable t) throws Exception {
                                        callback.onFailure(t);
                                    }
                                }
                        )
        );
    }

    public void startRefresh() {
        JsonObject requestBody = new JsonObject();
        if (PreferenceStore.INSTANCE.getSession() != null) {
            requestBody.addProperty("refreshToken", PreferenceStore.INSTANCE.getSession().getRefreshToken());
            // referenceId is sent only when a verify-number result is saved.
            if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
                requestBody.addProperty("referenceId",
                        PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().getReferenceId());
            }
        }

        requestToken(requestBody, new ServiceCallback() {
            @Override
            public void onSuccess(Response<JsonObject> response) {
                if (response != null) {
                    // Only exactly 200 counts as success; since Retrofit delivers non-2xx replies
                    // as a Response, a 401 lands in the else branch.
                    if (response.code() == 200) {
                        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                        UserSession userSession = preferenceStore.getSession();
                        userSession.setRefreshApiCalled(true);
                        preferenceStore.saveSession(userSession);
                        handleRefreshSuccess(response);
                    } else {
                        // On logout neither AuthRefreshCallback method is called.
                        SessionManager.logoutAsync(context, null);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                handleRefreshFailure();
            }
        });
    }
}
