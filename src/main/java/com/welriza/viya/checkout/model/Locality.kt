/*
 * Holds a locality's string id and name for Gson, and passes both through a Parcel in the order id
 * then name. Only the name has a getter, and instances come from Gson or from the protected Parcel
 * constructor.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Locality : Parcelable
{

    @Expose
    @SerializedName("id")
    private var id: String? = null

    @Expose
    @SerializedName("name")
    private var name: String? = null


    fun getName(): String?
    {
        return name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the constructor's reads; writeString accepts null, so a
        // missing id or name reads back as null.
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) {
        id = parcel.readString()
        name = parcel.readString()
    }

    class LocalityCreator : Parcelable.Creator<Locality>
    {
        override fun createFromParcel(parcel: Parcel): Locality
        {
            return Locality(parcel)
        }

        override fun newArray(size: Int): Array<Locality?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR = LocalityCreator()
    }
}
