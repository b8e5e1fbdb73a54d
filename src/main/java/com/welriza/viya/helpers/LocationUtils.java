/*
 * Reads and writes the last known device location, stored as a JSON LocationUpdate under the
 * preference key location_data, and derives distances, place names and map directions from it.
 * saveLocation writes the entry and getSavedLocation parses it back. Every reader of the stored
 * entry goes through getSavedLocation, so all of them treat the location as missing while the GPS
 * provider is off. Coordinates are kept as strings and converted with FormatUtils.parseDouble
 * before use.
 */
package com.welriza.viya.helpers;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.outlet.model.LocationUpdate;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class LocationUtils {


    LocationUtils() {

    }

    /**
     * Returns metres from the saved location to the given point, or 0 when GPS is off or no saved
     * location with a latitude exists.
     */
    public static float distanceFromSavedLocation(final String startLat, String startLng) {
        LocationUpdate savedLocation = getSavedLocation();
        float distance = 0;
        // Only the latitude is checked here; both saved coordinates and the target are parsed by
        // FormatUtils.
        if (savedLocation != null && savedLocation.getLatitude() != null && !savedLocation.getLatitude().isEmpty()) {
            distance = distanceMeters(
                    FormatUtils.INSTANCE.parseDouble(savedLocation.getLatitude()),
                    FormatUtils.INSTANCE.parseDouble(savedLocation.getLongitude()),
                    FormatUtils.INSTANCE.parseDouble(startLat),
                    FormatUtils.INSTANCE.parseDouble(startLng));
        }
        return distance;
    }

    /**
     * Reverse-geocodes the saved location to its locality; getCountryCode and getCountryName below
     * repeat the same steps for other Address fields.
     */
    public static String getCity() {
        String addr = "";
        if (hasSavedLocation()) {
            LocationUpdate savedLocation = getSavedLocation();
            // Sets the JVM default locale to the app language so the Geocoder, created with
            // Locale.getDefault(), returns names in that language; the change stays in effect for
            // the whole process.
            Locale systemLocale = new Locale(AppUtils.getLanguageCode());
            Locale.setDefault(systemLocale);
            systemLocale = new Locale(AppUtils.getLanguageCode());
            Locale.setDefault(systemLocale);
            List<Address> addresses = null;
            Geocoder gc = new Geocoder(ViyaApp.getInstance(), Locale.getDefault());

            if (savedLocation != null) {
                try {
                    // getFromLocation blocks while the lookup runs and asks for at most one
                    // result.
                    addresses = gc.getFromLocation(FormatUtils.INSTANCE.parseDouble(savedLocation.getLatitude()),
                            FormatUtils.INSTANCE.parseDouble(savedLocation.getLongitude()),
                            1);
                    if (addresses != null && !addresses.isEmpty()) {
                        return addresses.get(0).getLocality();
                    }

                } catch (IOException e) {
                }
            }

        }
        // Empty string when there is no saved location, no address or the lookup throws
        // IOException; getLocality itself can still return null above.
        return addr;
    }

    public static String getCountryCode() {
        String addr = "";
        if (hasSavedLocation()) {
            LocationUpdate savedLocation = getSavedLocation();
            Locale systemLocale = new Locale(AppUtils.getLanguageCode());
            Locale.setDefault(systemLocale);
            systemLocale = new Locale(AppUtils.getLanguageCode());
            Locale.setDefault(systemLocale);
            List<Address> addresses = null;
            Geocoder gc = new Geocoder(ViyaApp.getInstance(), Locale.getDefault());

            if (savedLocation != null) {
                try {
                    addresses = gc.getFromLocation(FormatUtils.INSTANCE.parseDouble(savedLocation.getLatitude()),
                            FormatUtils.INSTANCE.parseDouble(savedLocation.getLongitude()),
                            1);
                    if (addresses != null && !addresses.isEmpty()) {
                        return addresses.get(0).getCountryCode();
                    }

                } catch (IOException e) {
                }
            }

        }
        return addr;
    }

    public static String getCountryName() {
        String addr = "";
        if (hasSavedLocation()) {
            LocationUpdate savedLocation = getSavedLocation();
            Locale systemLocale = new Locale(AppUtils.getLanguageCode());
            Locale.setDefault(systemLocale);
            systemLocale = new Locale(AppUtils.getLanguageCode());
            Locale.setDefault(systemLocale);
            List<Address> addresses = null;
            Geocoder gc = new Geocoder(ViyaApp.getInstance(), Locale.getDefault());

            if (savedLocation != null) {
                try {
                    addresses = gc.getFromLocation(FormatUtils.INSTANCE.parseDouble(savedLocation.getLatitude()),
                            FormatUtils.INSTANCE.parseDouble(savedLocation.getLongitude()),
                            1);
                    if (addresses != null && !addresses.isEmpty()) {
                        return addresses.get(0).getCountryName();
                    }

                } catch (IOException e) {
                }
            }

        }
        return addr;
    }

    public static String getNetworkCountryCode() {
        TelephonyManager manager
                = (TelephonyManager) ViyaApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the ISO country code of the current mobile network from the telephony service,
        // independent of the saved location.
        return manager.getNetworkCountryIso();
    }

    public static float distanceMeters(double fromLat, double fromLng, double toLat, double toLng) {
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0], and bearings into later
        // slots only when the array is longer.
        Location.distanceBetween(fromLat, fromLng, toLat, toLng, result);
        return result[0];
    }

    public static String toJson(final LocationUpdate locationUpdate) {
        // The anonymous TypeToken subclass captures the LocationUpdate type for Gson.
        Type locationUpdateType = new TypeToken<LocationUpdate>() {
        }.getType();
        return new Gson().toJson(locationUpdate, locationUpdateType);
    }

    public static LatLng toLatLng(final String lat, final String lng) {
        return new LatLng(FormatUtils.INSTANCE.parseDouble(lat), FormatUtils.INSTANCE.parseDouble(lng));
    }

    public static LocationUpdate getSavedLocation() {
        String locationData = "";
        // When GPS is off, a stored location is ignored and null is returned.
        if (isGpsEnabled()) {
            locationData = PreferenceStore.INSTANCE.getString("location_data");
            return parseLocation(locationData);
        }
        return null;
    }

    public static LocationUpdate parseLocation(final String location) {
        final Gson locUpdate = new Gson();
        // Gson returns null for empty text, so the empty entry written by saveLocation(null) reads
        // back as no location.
        return locUpdate.fromJson(location,
                LocationUpdate.class);
    }

    public static boolean isGpsEnabled() {
        final LocationManager manager = (LocationManager) ViyaApp
                .getInstance().getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasSavedLocation() {
        final LocationUpdate savedLocation = getSavedLocation();
        // True only for a non-null location with a non-empty latitude; the longitude is not
        // checked.
        return !(savedLocation == null || savedLocation.getLatitude() == null ||
                savedLocation.getLatitude().isEmpty());
    }

    public static void openMap(final View v, final LatLng latLngSource) {
        LocationUpdate savedLocation = getSavedLocation();
        if (savedLocation != null) {
            Intent intent;
            // With a saved longitude the route starts at the saved coordinates. Without one, or
            // with no saved location, the start is 0,0 and only the destination comes from
            // latLngSource.
            if (savedLocation.getLongitude() != null && !savedLocation.getLongitude().isEmpty()) {
                StringBuilder googleMapUrl = new StringBuilder().append("http://maps.google.com/maps?f=d&hl=en&saddr=")
                        .append(savedLocation.getLatitude())
                        .append(",")
                        .append(savedLocation.getLongitude())
                        .append("&daddr=").append(latLngSource.latitude)
                        .append(",")
                        .append(latLngSource.longitude);
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(googleMapUrl.toString()));
                // A chooser lets the user pick which installed app opens the directions link.
                v.getContext().startActivity(Intent.createChooser(intent, "Select an application"));
            } else {
                StringBuilder googleMapUrl = new StringBuilder().append("http://maps.google.com/maps?f=d&hl=en&saddr=0,0&daddr=")
                        .append(latLngSource.latitude)
                        .append(",")
                        .append(latLngSource.longitude);
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(googleMapUrl.toString()));
                v.getContext().startActivity(Intent.createChooser(intent, "Select an application"));
            }
        } else {
            StringBuilder googleMapUrl = new StringBuilder().append("http://maps.google.com/maps?f=d&hl=en&saddr=0,0&daddr=")
                    .append(latLngSource.latitude)
                    .append(",")
                    .append(latLngSource.longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(googleMapUrl.toString()));
            v.getContext().startActivity(Intent.createChooser(intent, "Select an application"));
        }
    }

    public static void saveLocation(Location location) {
        LocationUpdate locationUpdate = new LocationUpdate();
        if (location != null) {
            try {
                // Values become strings by concatenation, so a latitude of 25.2 is stored as
                // "25.2"; the timestamp is the current time in milliseconds.
                locationUpdate.setLatitude("" + location.getLatitude());
                locationUpdate.setLongitude("" + location.getLongitude());
                locationUpdate.setTimestamp("" + System.currentTimeMillis());
                PreferenceStore.INSTANCE.putString("location_data", toJson(locationUpdate));
            } catch (Exception ex) {
                AppLogger.error(LocationUtils.class.getSimpleName(), ex.getMessage());
            }
        } else {
            // A null location clears the entry to an empty string, which later reads treat as no
            // saved location.
            PreferenceStore.INSTANCE.putString("location_data", "");
        }
    }
}
