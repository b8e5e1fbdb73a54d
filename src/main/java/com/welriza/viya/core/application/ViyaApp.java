/*
 * Application subclass that, in onCreate, stores itself in static fields and then builds and
 * starts the Koin container. The Api service is a lazy Koin injection, so it resolves only on the
 * first getValue, which must come after startKoin has run. The current activity sits in a static
 * slot that callers set; nothing here clears it.
 */
package com.welriza.viya.core.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.welriza.viya.core.application.koin.KoinBootstrap;
import com.welriza.viya.core.refreshtoken.Api;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class ViyaApp extends Application {
    public static ViyaApp instance;
    public Lazy<Api> apiService = KoinJavaComponent.inject(Api.class);
    public static Activity currentActivity;
    public static Context context;
    public KoinBootstrap koinModules;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        ViyaApp.currentActivity = currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        androidx.fragment.app.FragmentManager.enableNewStateManager(false); // fragment 1.3's new state manager ran the old screen's onDestroyView after the new one's onCreateView
        // instance must be set before anything touches PreferenceStore, whose static initializer
        // reads getInstance().
        instance = this;
        context = this;

        koinModules = new KoinBootstrap(this);
        koinModules.startKoin();
    }

    public static ViyaApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Activity getActivityContext() {
        return currentActivity;
    }

    public Lazy<Api> getApiService(){
        return apiService;
    }
}
