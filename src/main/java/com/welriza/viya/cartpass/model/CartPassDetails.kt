/*
 * Models an access pass held in the cart, serialised by Gson through its annotated fields and
 * passed between Android components as a Parcelable. The parcel round trip is lossy, and equals
 * compares couponType and cardDetails. So a copy rebuilt from a parcel does not equal its source
 * whenever the source had a couponType or a non-empty cardDetails list.
 */
package com.welriza.viya.cartpass.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.welriza.viya.card.model.CardDetails

/**
 * Snapshot of an access pass stored inside the cart.
 */
class CartPassDetails(
    @Expose @SerializedName("couponId") val couponId: Int,
    @Expose @SerializedName("couponTitle") val couponTitle: String? ,
    val couponType: String? ,
    @Expose @SerializedName("visits") val visits: String? = null,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("amount") val amount: Double,
    @Expose @SerializedName("quantity") var quantity: Int,
    @Expose @SerializedName("currency") val currency: String?,
    @Expose @SerializedName("redeemAllowed") val redeemAllowed: Boolean?,
    @Expose @SerializedName("position") var position: Int?,
    @Expose @SerializedName("cardDetails") val cardDetails: ArrayList<CardDetails>? = ArrayList(),
    @Expose @SerializedName("isPassShareable") val isPassShareable: Boolean = false,
    @Expose @SerializedName("isSelected") var isSelected: Boolean = false
) : Parcelable {

    /** Local id; not part of equals, hashCode or toString. */
    var localId: Long = 0

    /**
     * Must mirror writeToParcel field for field; Kotlin evaluates constructor arguments left to
     * right, and that is what keeps these reads in the written order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), // couponId
        parcel.readString(), // couponTitle
        null, // couponType is not parcelled
        parcel.readString(), // visits
        parcel.readString(), // type
        parcel.readDouble(), // amount
        parcel.readInt(), // quantity
        parcel.readString(), // currency
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        ArrayList(), // cardDetails is not parcelled
        parcel.readByte() != 0.toByte(), // isPassShareable
        parcel.readByte() != 0.toByte() // isSelected
    ) {
        // Read last, after the primary constructor has run, to match the final writeLong.
        localId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponId)
        parcel.writeString(couponTitle)
        parcel.writeString(visits)
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeInt(quantity)
        parcel.writeString(currency)
        // writeValue tags each value with its type, so a null redeemAllowed or position survives
        // the trip; the reads cast back with as?, giving null for a missing value.
        parcel.writeValue(redeemAllowed)
        parcel.writeValue(position)
        // Booleans travel as single bytes, 1 or 0, and read back as true for any non-zero byte.
        parcel.writeByte(if (isPassShareable) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeLong(localId)
    }

    override fun describeContents(): Int = 0

    /**
     * amount is compared with compareTo rather than ==, so two NaN amounts count as equal while
     * 0.0 and -0.0 do not. cardDetails is compared with the list's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return  if (other === this) {
            true
        } else other is CartPassDetails &&
                this.couponId == other.couponId &&
                this.couponTitle == other.couponTitle &&
                this.couponType == other.couponType &&
                this.visits == other.visits &&
                this.type == other.type &&
                this.amount.compareTo(other.amount) == 0 &&
                this.quantity == other.quantity &&
                this.currency == other.currency &&
                this.redeemAllowed == other.redeemAllowed &&
                this.position == other.position &&
                this.cardDetails == other.cardDetails &&
                this.isPassShareable == other.isPassShareable &&
                this.isSelected == other.isSelected
    }

    /**
     * Combines the same fields as equals with the multiply-by-31 scheme, counting null as 0, so
     * equal objects hash alike. For example, couponId 5 with a null couponTitle gives 31*5+0 = 155
     * after the second step. Double.hashCode agrees with the compareTo test used in equals.
     */
    override fun hashCode(): Int {
        var result = couponId
        result = 31 * result + (couponTitle?.hashCode() ?: 0)
        result = 31 * result + (couponType?.hashCode() ?: 0)
        result = 31 * result + (visits?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + quantity
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (redeemAllowed?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (cardDetails?.hashCode() ?: 0)
        result = 31 * result + (if (isPassShareable) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    /**
     * Builds the text by concatenation in constructor order; cardDetails prints through the list's
     * own toString.
     */
    override fun toString(): String {
        return "CartPassDetalils(" +
                "couponId=$couponId, " +
                "couponTitle=$couponTitle, " +
                "couponType=$couponType, " +
                "visits=$visits, " +
                "type=$type, " +
                "amount=$amount, " +
                "quantity=$quantity, " +
                "currency=$currency, " +
                "redeemAllowed=$redeemAllowed, " +
                "position=$position, " +
                "cardDetails=$cardDetails, " +
                "isPassShareable=$isPassShareable, " +
                "isSelected=$isSelected" +
                ")"
    }

    /**
     * The framework finds this companion by its CREATOR name; createFromParcel delegates to the
     * parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<CartPassDetails> {
        override fun createFromParcel(parcel: Parcel): CartPassDetails = CartPassDetails(parcel)
        override fun newArray(size: Int): Array<CartPassDetails?> = arrayOfNulls(size)
    }
}
