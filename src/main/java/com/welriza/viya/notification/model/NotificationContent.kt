/*
 * Models the payload of a notification, with keys for an image, title and text, an order and its
 * transaction, a link and a coupon. Gson fills it through the serialized names, and it passes
 * between components as a Parcelable. The parcel carries fifteen strings in a fixed order, and the
 * constructor reads them in exactly the sequence writeToParcel writes them. Adding or moving a
 * property means editing both together, or every later field reads the wrong value.
 */
package com.welriza.viya.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.TextHelper

/**
 * Every string property is read through TextHelper.trimOrEmpty, so a caller never gets the raw
 * stored value.
 */
class NotificationContent : Parcelable {
    @SerializedName("imagePath")
    @Expose
    var imagePath: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("id")
    @Expose
    var id: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("type")
    @Expose
    var type: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("title")
    @Expose
    var title: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("content")
    @Expose
    var content: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("orderId")
    @Expose
    var orderId: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("txnOid")
    @Expose
    var txnOid: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("txnStatus")
    @Expose
    var txnStatus: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("couponId")
    @Expose
    var couponId: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("couponType")
    @Expose
    var couponType: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("offerType")
    @Expose
    var offerType: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("typeId")
    @Expose
    var typeId: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("hyperLink")
    @Expose
    var hyperLink: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("couponCategory")
    @Expose
    var couponCategory: String? = null
        get() = TextHelper.trimOrEmpty(field)

    protected constructor(parcel: Parcel) {
        // These assignments go to the backing fields through the default setters, so a rebuilt
        // object holds the strings exactly as parcelled.
        imagePath = parcel.readString()
        id = parcel.readString()
        type = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
        orderId = parcel.readString()
        txnOid = parcel.readString()
        txnStatus = parcel.readString()
        heading = parcel.readString()
        couponId = parcel.readString()
        couponType = parcel.readString()
        offerType = parcel.readString()
        typeId = parcel.readString()
        hyperLink = parcel.readString()
        couponCategory = parcel.readString()
    }

    /**
     * Each property here goes through its getter, so the parcel holds the trimOrEmpty result
     * rather than the raw field. A rebuilt object stores that result in its fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(orderId)
        dest.writeString(txnOid)
        dest.writeString(txnStatus)
        dest.writeString(heading)
        dest.writeString(couponId)
        dest.writeString(couponType)
        dest.writeString(offerType)
        dest.writeString(typeId)
        dest.writeString(hyperLink)
        dest.writeString(couponCategory)
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Android looks up to rebuild
     * this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<NotificationContent> {
        override fun createFromParcel(parcel: Parcel): NotificationContent {
            return NotificationContent(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, which Android's typed-array reads
         * then populate.
         */
        override fun newArray(size: Int): Array<NotificationContent?> {
            return arrayOfNulls(size)
        }
    }

}
