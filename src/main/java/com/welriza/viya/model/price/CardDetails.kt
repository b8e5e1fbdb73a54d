/*
 * Holds card fields mapped by Gson through their SerializedName keys and moves them between
 * Android components as a Parcelable. Six string properties pass every assignment through
 * AppUtils.decrypt unless the restoring flag is set, and only the parcel constructor sets it,
 * while it reads. writeToParcel and the parcel constructor must keep the same field order, because
 * a Parcel carries values by position: five strings, one byte for recaptureCsc, then cvv.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CardDetails : Parcelable {

    /**
     * Each string setter stores AppUtils.decrypt of the assigned value. The parcel constructor
     * assigns through these setters with restoring set, so those values are stored as read. Gson
     * sets fields by reflection, so values it parses skip the setter.
     */
    @Transient
    private var restoring = false

    @field:SerializedName("maskedPan")
    @field:Expose
    var maskedPan: String? = null
        set(value) {
            field = if (restoring) value else AppUtils.decrypt(value)
        }

    @field:SerializedName("expiry")
    @field:Expose
    var expiry: String? = null
        set(value) {
            field = if (restoring) value else AppUtils.decrypt(value)
        }

    @field:SerializedName("cardholderName")
    @field:Expose
    var cardholderName: String? = null
        set(value) {
            field = if (restoring) value else AppUtils.decrypt(value)
        }

    @field:SerializedName("scheme")
    @field:Expose
    var scheme: String? = null
        set(value) {
            field = if (restoring) value else AppUtils.decrypt(value)
        }

    @field:SerializedName("cardToken")
    @field:Expose
    var cardToken: String? = null
        set(value) {
            field = if (restoring) value else AppUtils.decrypt(value)
        }

    @field:SerializedName("recaptureCsc")
    @field:Expose
    var recaptureCsc: Boolean? = null

    @field:SerializedName("cvv")
    @field:Expose
    var cvv: String? = null
        set(value) {
            field = if (restoring) value else AppUtils.decrypt(value)
        }

    constructor()

    /**
     * Reads in exactly the order writeToParcel wrote. The parcelled values came straight from the
     * stored fields, so the setters store them unchanged instead of passing them through
     * AppUtils.decrypt again.
     */
    protected constructor(parcel: Parcel) : this() {
        restoring = true
        maskedPan = parcel.readString()
        expiry = parcel.readString()
        cardholderName = parcel.readString()
        scheme = parcel.readString()
        cardToken = parcel.readString()
        // Byte 0 gives null, 1 gives true, and any other byte, such as the 2 written for false,
        // gives false.
        recaptureCsc = when (val readByte = parcel.readByte()) {
            0x00.toByte() -> null
            else -> readByte == 0x01.toByte()
        }
        cvv = parcel.readString()
        // Cleared so that assignments made after construction go through AppUtils.decrypt again.
        restoring = false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maskedPan)
        parcel.writeString(expiry)
        parcel.writeString(cardholderName)
        parcel.writeString(scheme)
        parcel.writeString(cardToken)
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte(
            when (recaptureCsc) {
                null -> 0
                true -> 1
                false -> 2
            }.toByte()
        )
        parcel.writeString(cvv)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<CardDetails> {
        override fun createFromParcel(parcel: Parcel): CardDetails {
            return CardDetails(parcel)
        }

        override fun newArray(size: Int): Array<CardDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up the static CREATOR field by reflection to rebuild instances, and
         * JvmField exposes it as a plain static field instead of a companion getter.
         */
        @JvmField
            val CREATOR = ParcelCreator()
    }
}
