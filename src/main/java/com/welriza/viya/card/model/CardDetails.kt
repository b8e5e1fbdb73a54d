/*
 * Holds a saved card's number, expiry, holder name, type, token and numeric id as Gson-mapped
 * fields, and carries them between Android components as a Parcelable. Each string getter passes
 * its stored field through AppUtils.encrypt on every call. writeToParcel and the Parcel
 * constructor move the stored fields unchanged, in the fixed order number, expiry, holder name,
 * type, token, id. CREATOR hands parcels to CardDetailsCreator, which calls that constructor. The
 * no-argument constructor is private and there are no setters, so fields are filled only from a
 * parcel or through Gson's field mapping.
 */
package com.welriza.viya.card.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

public class CardDetails : Parcelable
{
    @Expose
    @SerializedName("cardNumber")
    private var cardNumber: String? = null

    @Expose
    @SerializedName("expiry")
    private var expiry: String? = null

    @Expose
    @SerializedName("cardHolderName")
    private var cardHolderName: String? = null

    @Expose
    @SerializedName("cardType")
    private var cardType: String? = null

    @Expose
    @SerializedName("cardToken")
    private var cardToken: String? = null

    // Defaults to 0, and unlike the string fields its getter returns it without going through
    // AppUtils.
    @Expose
    @SerializedName("cardId")
    private var cardId = 0

    public fun getCardHolderName(): String?
    {
        // Encrypts on every call rather than caching, so the stored field keeps the form it was
        // read in and each call starts from that same stored value.
        return AppUtils.encrypt(cardHolderName)
    }

    public fun getCardId(): Int
    {
        return cardId
    }

    public fun getCardNumber(): String?
    {
        return AppUtils.encrypt(cardNumber)
    }

    public fun getCardToken(): String?
    {
        return AppUtils.encrypt(cardToken)
    }

    public fun getCardType(): String?
    {
        return AppUtils.encrypt(cardType)
    }

    public fun getExpiry(): String?
    {
        return AppUtils.encrypt(expiry)
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    )
    {
        // Writes use the stored fields directly, so each string field enters the parcel as
        // the stored value rather than AppUtils.encrypt output.
        dest.writeString(cardNumber)
        dest.writeString(expiry)
        dest.writeString(cardHolderName)
        dest.writeString(cardType)
        dest.writeString(cardToken)
        // The int goes last, and the Parcel constructor reads it last too; changing either side
        // alone would shift every later read.
        dest.writeInt(cardId)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    private constructor()

    protected constructor(parcel: Parcel)
    {
        cardNumber = parcel.readString()
        expiry = parcel.readString()
        cardHolderName = parcel.readString()
        cardType = parcel.readString()
        cardToken = parcel.readString()
        cardId = parcel.readInt()
    }

    public class CardDetailsCreator : Parcelable.Creator<CardDetails>
    {
        override fun createFromParcel(parcel: Parcel): CardDetails
        {
            return CardDetails(parcel)
        }

        override fun newArray(size: Int): Array<CardDetails?>
        {
            return arrayOfNulls(size)
        }
    }

    public companion object
    {
        // @JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
        // that name when rebuilding a CardDetails.
        @JvmField
        public val CREATOR: CardDetailsCreator? = CardDetailsCreator()
    }
}
