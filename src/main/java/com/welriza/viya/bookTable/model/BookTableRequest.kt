/*
 * Carries the details of a table reservation: visit, place, party size, date and time, guest
 * contact, area, promotion and an access token, with the annotated fields mapped to JSON names for
 * Gson. It is also Parcelable so it can be handed between screens, and the secondary constructor
 * and writeToParcel must keep the same field order. The apiType field has no JSON annotations and
 * is not written to the parcel, so a copy rebuilt from a parcel has it null.
 * BookTableRemoteUseCase.reserveTable reads apiType to choose how the reply is parsed.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.common.ResultStatus

/**
 * Table Reservation API data model
 */
class BookTableRequest(


        @Expose
        @SerializedName("visitId")
         var visitId: String? = null,
        @Expose
        @SerializedName("placeId")
        var placeId: String? = null,
        @Expose
        @SerializedName("covers")
        var covers: String? = null,
        @Expose
        @SerializedName("date")
        var date: String? = null,
        @Expose
        @SerializedName("time")
        var time: String? = null,
        @Expose
        @SerializedName("smoking")
        var smoking: String? = null,
        @Expose
        @SerializedName("waitingList")
        var waitingList: Boolean = false,
        @Expose
        @SerializedName("comment")
        var comment: String? = null,
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("phone")
        var phone: String? = null,
        @Expose
        @SerializedName("countryId")
        var countryId: String? = null,
        @Expose
        @SerializedName("email:")
        var email: String? = null,
        @Expose
        @SerializedName("partnerId")
        var partnerId: String? = null,
        @Expose
        @SerializedName("areaId")
        var areaId: String? = null,
        @Expose
        @SerializedName("remoteIdentifier")
        var remoteIdentifier: String? = null,
        @SerializedName("promotionId")
        @Expose
        var promotionId: String? = null,
        @SerializedName("accessToken")
        @Expose
        var reserveoutAccessToken: String? = null,
        var apiType: ResultStatus? = null,
) : Parcelable {
        // Reads seventeen values in writeToParcel's order: six strings, then the waitingList byte
        // (non-zero means true), then ten strings. apiType keeps its default of null. A new field
        // must be added at the same position here and in writeToParcel, or every later value
        // shifts.
        protected constructor(inParcel: Parcel) : this(
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readByte() != 0.toByte(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
        )


        // No file descriptors are written, so the contents flag is 0.
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        dest.writeString(visitId)
                        dest.writeString(placeId)
                        dest.writeString(covers)
                        dest.writeString(date)
                        dest.writeString(time)
                        dest.writeString(smoking)
                        // waitingList is stored as the byte 1 or 0, filling the seventh slot that
                        // the parcel constructor reads back.
                        dest.writeByte(if (waitingList) 1 else 0)
                        dest.writeString(comment)
                        dest.writeString(name)
                        dest.writeString(phone)
                        dest.writeString(countryId)
                        dest.writeString(email)
                        dest.writeString(partnerId)
                        dest.writeString(areaId)
                        dest.writeString(remoteIdentifier)
                        dest.writeString(promotionId)
                        // The access token is the last value in the parcel; apiType follows it in
                        // the class but is not written.
                        dest.writeString(reserveoutAccessToken)
                }
        }

        // Android finds this creator through the CREATOR name to rebuild requests, and arrays of
        // them, from a parcel.
        companion object CREATOR : Parcelable.Creator<BookTableRequest> {
                override fun createFromParcel(source: Parcel): BookTableRequest =
                        BookTableRequest(source)

                override fun newArray(size: Int): Array<BookTableRequest?> =
                        arrayOfNulls(size)
        }
}
