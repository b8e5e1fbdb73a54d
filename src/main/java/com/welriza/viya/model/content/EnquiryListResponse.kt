/*
 * Models a list of enquiry types, each with an id, a title and a language, and parcels the list by
 * writing each Enquiry as a generic value. The title getter returns AppUtils.encrypt of the stored
 * value, while Gson fills and serialises the raw field.
 */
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
     * A nested class, so that it can carry the static CREATOR that reading a parcel needs.
     */
    class Enquiry() : Parcelable {

        /**
         * The JSON key enquiryTypeId is stored in a field named enquiryOid.
         */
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
            // writeValue tags each value with its type, so the parcel constructor must make the
            // same three readValue calls in the same order.
            dest.writeValue(enquiryOid)
            // This goes through the getter, so the parcel carries the output of AppUtils.encrypt
            // rather than the stored field.
            dest.writeValue(enquiryTitle)
            dest.writeValue(language)
        }

        override fun describeContents(): Int {
            return 0
        }

        // writeToParcel writes the title through its getter, so AppUtils.decrypt turns it back
        // into the stored form.
        constructor(parcel: Parcel) : this() {
            enquiryOid = parcel.readValue(String::class.java.classLoader) as String?
            enquiryTitle = AppUtils.decrypt(parcel.readValue(String::class.java.classLoader) as String?)
            language = parcel.readValue(String::class.java.classLoader) as String?
        }

        companion object CREATOR : Parcelable.Creator<Enquiry> {
            override fun createFromParcel(parcel: Parcel): Enquiry {
                return Enquiry(parcel)
            }

            override fun newArray(size: Int): Array<Enquiry?> {
                return arrayOfNulls(size)
            }
        }
    }

    protected constructor(parcel: Parcel) : this() {
        // readList fills a fresh ArrayList, so data is never null after unparcelling; a list
        // written as null comes back empty.
        this.data = ArrayList<Enquiry>().also {
            parcel.readList(it, Enquiry::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList stores each Enquiry as a Parcelable value, and readList restores it through
        // the Enquiry CREATOR using the class loader it is given.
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
