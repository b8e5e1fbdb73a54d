/*
 * Enum singleton over a private SharedPreferences file named after the app package, keeping the
 * user session as Gson JSON under one key beside plain string entries. The static prefs handle is
 * opened by getSession and getString; loadSession and saveSession use it without opening it, so
 * one of those must run first. packageName is read when the class initializes, so ViyaApp.onCreate
 * must already have set instance.
 */
package com.welriza.viya.core.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.core.application.ViyaApp;

public enum PreferenceStore {
    INSTANCE;

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static UserSession cachedSession;
    private static String packageName = ViyaApp.getInstance().getPackageName();

    private static String readString(String key, String defaultValue) {
        prefs = ViyaApp.getInstance().getSharedPreferences(packageName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    private static UserSession loadSession() {
        Gson gson = new Gson();
        String jsonObject = prefs.getString("PREF_OBJECT", "");

        // A missing or empty entry yields null, as does unparsable JSON below after logging.
        if (jsonObject != null && !jsonObject.isEmpty()) {
            try {
                return gson.fromJson(jsonObject, UserSession.class);
            } catch (Exception pe) {
                AppLogger.error(PreferenceStore.class.getSimpleName(), pe.getMessage());
                return null;

            }
        } else {
            return null;

        }
    }

    public static void saveSession(UserSession session) {
        editor = prefs.edit();
        Gson gson = new Gson();
        String jsonObject = gson.toJson(session);
        editor.putString("PREF_OBJECT", jsonObject);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor = ViyaApp.getInstance().getSharedPreferences(packageName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value).apply();
    }


    /**
     * The clear() function will clear our all the stored configuration.
     */
    public static void clear() {
        // Clears the whole file, session included, but only once prefs has been opened.
        if (prefs != null) {

            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
        }
    }

    public static UserSession getSession() {
        if (prefs == null) {
            prefs = ViyaApp.getInstance().getSharedPreferences(packageName, Context.MODE_PRIVATE);
        }
        // Each call parses the stored JSON afresh, so edits to the returned session persist only
        // through saveSession; with nothing usable stored, one blank session is created and then
        // reused from memory.
        return loadSession() != null ? loadSession() : cachedSession == null ? (cachedSession = new UserSession()) : cachedSession;
    }

    public String getString(String key) {
        return readString(key, "");
    }

}
