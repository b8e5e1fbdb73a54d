/*
 * Holds one payment option with its type, name, optional card details, selection and save-card
 * flags, view type and entered CVV. Gson maps it by the serialized names, and it is parcelled
 * field by field in one fixed order.
 */
package com.welriza.viya.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.card.model.CardDetails

class SavedCard() : Parcelable {
    @SerializedName("paymentType")
    @Expose
    var paymentType: Int = 0
    @SerializedName("paymentName")
    @Expose
    var paymentName: String? = null

    @SerializedName("cardDetail")
    @Expose
    var cardDetail: CardDetails? = null

    @SerializedName("isSelected")
    @Expose
    var isSelected: Boolean = false

    @SerializedName("viewType")
    @Expose
    var viewType: Int = 0

    @SerializedName("cvvNumber")
    @Expose
    var cvvNumber: String? = null

    @SerializedName("isSaveCardChecked")
    @Expose
    var isSaveCardChecked: Boolean = false

    /**
     * Reads follow writeToParcel's order exactly, and moving one line misaligns every later field.
     */
    protected constructor(parcel: Parcel) : this() {
        paymentType = parcel.readInt()
        paymentName = parcel.readString()
        // The class loader lets readParcelable find the CREATOR for CardDetails, and a null
        // cardDetail reads back as null.
        cardDetail = parcel.readParcelable(CardDetails::class.java.classLoader)
        // Booleans travel as one byte: writeToParcel puts 1 or 0, and any nonzero byte reads as
        // true.
        isSelected = parcel.readByte() != 0.toByte()
        viewType = parcel.readInt()
        cvvNumber = parcel.readString()
        isSaveCardChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentType)
        dest.writeString(paymentName)
        dest.writeParcelable(cardDetail, flags)
        dest.writeByte(if (isSelected) 1 else 0)
        dest.writeInt(viewType)
        dest.writeString(cvvNumber)
        dest.writeByte(if (isSaveCardChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedCard> {
        override fun createFromParcel(parcel: Parcel): SavedCard {
            return SavedCard(parcel)
        }

        override fun newArray(size: Int): Array<SavedCard?> {
            return arrayOfNulls(size)
        }
    }

}
