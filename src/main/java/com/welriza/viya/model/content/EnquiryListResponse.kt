package com.welriza.viya.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class EnquiryListResponse() : Parcelable {

    @SerializedName("enquiries")
    @Expose
    var data: List<Enquiry>? = null
        private set

    /**
     * This is an inner class, so each Enquiry keeps a reference to its enclosing response.
     */
    inner class Enquiry() : Parcelable {

        @SerializedName("enquiryTypeId")
        @Expose
        var enquiryOid: String? = null
            private set

        @SerializedName("enquiryTitle")
        @Expose
        var enquiryTitle: String? = null
            get() {
                return AppUtils.encrypt(field)
            }
            private set


        @SerializedName("Language")
        @Expose
        private var language: String? = null

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The title is written through its getter, so the parcel holds the encrypted form.
            dest.writeValue(enquiryOid)
            dest.writeValue(enquiryTitle)
            dest.writeValue(language)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    protected constructor(parcel: Parcel) : this() {
        this.data?.let {
            parcel.readList(it, Enquiry::class.java.classLoader)
        }
    }

    /**
     * writeList writes each element with writeValue, and a null list is written as -1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnquiryListResponse> {
        override fun createFromParcel(parcel: Parcel): EnquiryListResponse {
            return EnquiryListResponse(parcel)
        }

        override fun newArray(size: Int): Array<EnquiryListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
