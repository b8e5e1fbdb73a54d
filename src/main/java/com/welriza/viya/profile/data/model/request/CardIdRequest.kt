/*
 * Wraps a single card ID for a Gson-mapped request and lets it travel between Android components
 * as a Parcelable. The public constructor sends its argument through setCardId, while the parcel
 * constructor reads the string straight into the field. writeToParcel and that constructor move
 * the one string in the same order.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CardIdRequest : Parcelable {
    @Expose
    @SerializedName("cardId")
    private var cardId: String? = null
    constructor(cardId: String?) {
        setCardId(cardId)
    }

    /**
     * The constructor's value goes through AppUtils.decrypt; the string read back from a parcel is
     * already decrypted and is stored as is.
     */
    private fun setCardId(cardId: String?) {
        this.cardId = AppUtils.decrypt(cardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
    }

    protected constructor(`in`: Parcel) {
        cardId = `in`.readString()
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android's Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<CardIdRequest> {
        override fun createFromParcel(source: Parcel): CardIdRequest {
            return CardIdRequest(source)
        }

        override fun newArray(size: Int): Array<CardIdRequest?> {
            return arrayOfNulls(size)
        }
    }

}
