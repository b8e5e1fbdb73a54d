/*
 * Computes great-circle destination points on a spherical earth for map coordinates.
 */
package com.welriza.viya.helpers

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object GeoUtils {

    // Point reached from `from` after `distanceMeters` on the given bearing (degrees)
    fun destinationPoint(from: LatLng, distanceMeters: Double, bearing: Double): LatLng {
        // Mean earth radius in metres; d is the travelled arc as an angle in radians.
        val R = 6371009.0
        val d = distanceMeters / R

        val brng = Math.toRadians(bearing)

        val lat1 = Math.toRadians(from.latitude)
        val lon1 = Math.toRadians(from.longitude)

        val cosD = cos(d)
        val sinD = sin(d)
        val sinLat1 = sin(lat1)
        val sinDCosLat1 = sinD * cos(lat1)

        // Worked example: starting at (0,0) with bearing 0° and 111195 m, d is about 0.01745 rad
        // (1°), so the latitude becomes 1°; the atan2 term is 0, so the longitude stays 0.
        val sinLat2 = cosD * sinLat1 + cos(brng) * sinDCosLat1

        val lon2 = lon1 + atan2(
            sinDCosLat1 * sin(brng),
            cosD - sinLat1 * sinLat2
        )

        return LatLng(
            Math.toDegrees(asin(sinLat2)),
            Math.toDegrees(lon2)
        )
    }
}
