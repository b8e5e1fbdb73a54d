/*
 * Holds a coupon category string mapped from the JSON key couponCategory.
 */
package com.welriza.viya.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CouponCategory {
    @SerializedName("couponCategory")
    @Expose
    private var couponCategory: String? = ""

    /**
     * Stores what AppUtils.decrypt returns; Gson fills the field directly, so it skips this step.
     */
    fun setCouponCategory(couponCategory: String?) {
        this.couponCategory = AppUtils.decrypt(couponCategory)
    }
}
