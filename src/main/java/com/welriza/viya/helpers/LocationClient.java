/*
 * Keeps the device's location current through Google Play services' fused location API and stores
 * each non-null fix with LocationUtils.saveLocation. connect records the activity and builds or
 * reconnects one process-wide GoogleApiClient. The client's onConnected callback calls
 * requestLocationUpdates, which reads the last known location, registers high-accuracy updates and
 * then asks the settings API whether device settings fit the request. When they need changing,
 * handleLocationSettingsResult shows the system resolution dialog over the recorded activity.
 */
package com.welriza.viya.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.welriza.viya.core.application.ViyaApp;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class LocationClient implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * These are static and shared by all instances, while activity belongs to each instance.
     * The static client keeps the first instance (as its callbacks and location listener) for the
     * life of the process, so the activity is held weakly and can go once it is destroyed.
     */
    public static GoogleApiClient apiClient;
    public static LocationRequest locationRequest;

    WeakReference<Activity> activity;
    private Location lastLocation;
    private String tag = LocationClient.class.getSimpleName();

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AppLogger.error(tag, "onConnectionFailed");
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Google api callback methods
     */
    @Override
    public void onLocationChanged(Location location) {
        // Each update replaces the held fix; a non-null one is also written by
        // LocationUtils.saveLocation, which getSavedLocation reads back.
        lastLocation = location;
        if (location != null) LocationUtils.saveLocation(location);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // Nothing happens until the client is connected and fine-location permission is granted; a
        // later onConnected or connect call is needed to try again.
        if (apiClient != null && apiClient.isConnected() && ContextCompat.checkSelfPermission(ViyaApp.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            // Updates are registered only while locationRequest is still null, with this instance
            // as the listener; later calls only repeat the settings check. Interval and fastest
            // interval are both 10000 ms, about one fix every 10 s.
            if (locationRequest == null) {
                locationRequest = new LocationRequest();
                locationRequest.setInterval(10000L);
                locationRequest.setFastestInterval(10000L);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            }
            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build())
                    .setResultCallback(result1 -> handleLocationSettingsResult(result1));
        }
    }

    private void handleLocationSettingsResult(final LocationSettingsResult result1) {
        final Status status = result1.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                ContextCompat.checkSelfPermission(ViyaApp.getInstance(),
                        Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Needs activity set by connect first, and shows nothing once that activity is
                    // gone. The result comes back to that activity with request code 1.
                    Activity shown = activity.get();
                    if (shown != null) status.startResolutionForResult(shown, 1);
                } catch (final IntentSender.SendIntentException e) {
                    // Ignore the error
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers this instance as the callbacks for the static client, replacing any client already
     * held; connect() then leads to onConnected. It also sets the default Locale to the system
     * language.
     */
    public synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(ViyaApp.getInstance());
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        apiClient.connect();
        Locale locale = new Locale(AppUtils.getSystemLanguage());
        Locale.setDefault(locale);
    }

    public void connect(Activity activity1) {
        // Stored weakly before anything else, so a settings dialog triggered by this call has an
        // activity to attach to.
        activity = new WeakReference<>(activity1);
        if (apiClient != null) {
            // An already connected client gets no new onConnected, so updates are requested
            // directly; otherwise connect() reaches them through the callback.
            if (apiClient.isConnected()) {
                requestLocationUpdates();
            } else {
                apiClient.connect();
            }
        } else {
            buildApiClient();
        }
    }
}
