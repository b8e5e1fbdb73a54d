/*
 * Groups a timestamp with four lists of CouponDetails (coupons, promotions, passes and tickets) as
 * parsed from JSON, and parcels them. The init block reads the timestamp and then the lists in
 * exactly the order writeToParcel writes them. All four lists share one element type, so a
 * misordered read would not fail but would put items into the wrong list.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfferSummary protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("timeStamp")
    @Expose
    private var timeStamp: Int? = null

    @SerializedName("couponList")
    @Expose
    var couponList: List<CouponDetails>? = null
        private set

    @SerializedName("promotionList")
    @Expose
    var promotionList: List<CouponDetails>? = null
        private set

    @SerializedName("passList")
    @Expose
    var passList: List<CouponDetails>? = null
        private set

    /**
     * The JSON key is "tickets" while the property is ticketsList; Gson matches on the key.
     */
    @SerializedName("tickets")
    @Expose
    private var ticketsList: List<CouponDetails>? = null

    init {
        // writeValue tags the boxed Int, so a null timestamp survives the round trip; as? Int
        // yields null for a value of any other type.
        timeStamp = parcel.readValue(Int::class.java.classLoader) as? Int
        couponList = parcel.createTypedArrayList(CouponDetails)
        promotionList = parcel.createTypedArrayList(CouponDetails)
        passList = parcel.createTypedArrayList(CouponDetails)
        ticketsList = parcel.createTypedArrayList(CouponDetails)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timeStamp)
        parcel.writeTypedList(couponList)
        parcel.writeTypedList(promotionList)
        parcel.writeTypedList(passList)
        parcel.writeTypedList(ticketsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferSummary> {
        override fun createFromParcel(parcel: Parcel): OfferSummary {
            return OfferSummary(parcel)
        }

        override fun newArray(size: Int): Array<OfferSummary?> {
            return arrayOfNulls(size)
        }
    }

}
