/*
 * One entry of HotelDetails.inclusionList as Gson maps it; only description can be read from
 * outside, while inclusionId and replacementText stay private.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Inclusion {
    @SerializedName("description")
    @Expose
    val description: String? = null

    @SerializedName("inclusionId")
    @Expose
    private val inclusionId: String? = null

    @SerializedName("replacementText")
    @Expose
    private val replacementText: String? = null
}
