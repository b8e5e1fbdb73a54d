/*
 * Request body holding four private identifiers that Gson writes under the JSON keys named in each
 * annotation; it has no accessors or other behavior.
 */
package com.welriza.viya.model.coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutRequest(
    @SerializedName("couponOid")
    @Expose private var couponOid: String?,

    @SerializedName("userOid")
    @Expose private var userOid: String?,

    @SerializedName("outletOid")
    @Expose private var outletOid: String?,

    @SerializedName("checkOutOid")
    @Expose private var checkOutOid: String?
)
