/*
 * Carries a name and a token from JSON and through a Parcel. It writes name then token, and the
 * init block reads them back in that order after the null initializers above it have run.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthToken protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("name")
    @Expose
    private var name: String? = null

    @SerializedName("token")
    @Expose
    var token: String? = null


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null name or token is written as a null string and read back as null.
        dest.writeString(name)
        dest.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthToken> {
        override fun createFromParcel(parcel: Parcel): AuthToken {
            return AuthToken(parcel)
        }

        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }

    init {
        name = `in`.readString()
        token = `in`.readString()
    }
}
