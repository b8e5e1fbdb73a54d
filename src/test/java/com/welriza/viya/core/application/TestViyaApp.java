package com.welriza.viya.core.application;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric runs it (Robolectric takes "Test" + the manifest's application class when
 * the tests have one). Android creates the content providers of the merged manifest before
 * Application.onCreate(); Robolectric doesn't, so Firebase's init provider is set up here first.
 */
public class TestViyaApp extends ViyaApp {

    @Override
    public void onCreate() {
        // An Android process has a default handler for uncaught exceptions (it ends the app), which
        // Crashlytics chains to; the test JVM has none, and Crashlytics' handler then fails on null.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.wasl.viya.app.firebaseinitprovider");
        super.onCreate();
    }
}
