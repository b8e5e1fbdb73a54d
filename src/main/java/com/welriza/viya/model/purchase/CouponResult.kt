/*
 * Gson-mapped coupon response; couponCode can be read outside the class but set only within it or
 * by Gson reflection.
 */
package com.welriza.viya.model.purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponResult {

    @Expose
    @SerializedName("couponCode")
    var couponCode: String? = null
        private set

    @Expose
    @SerializedName("message")
    private var message: String? = null

    @Expose
    @SerializedName("timestamp")
    private var timeStamp: Long? = null

}
