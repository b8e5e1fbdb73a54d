/*
 * Gson target for an availability reply: the party size in covers and one AvailabilityArea for
 * each entry of results. Gson also fills placeId and match, but they can be read only inside the
 * class.
 */
package com.welriza.viya.bookTable.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvailabilityResponse {
        @SerializedName("placeId")
        @Expose
        private val placeId: String? = null

        @SerializedName("covers")
        @Expose
        var covers: Int? = null


        @SerializedName("match")
        @Expose
        private val match: Any? = null

        @SerializedName("results")
        @Expose
        var results: List<AvailabilityArea>? = null

}
