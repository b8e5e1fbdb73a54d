/*
 * Holds a single booking id that Gson serializes under the JSON key bookingID and that Android can
 * pass between components as a Parcelable. Unlike BookingRequest, the public constructor stores
 * the id exactly as given, without AppUtils.decrypt. CancelBookingRequest carries a list of these.
 */
package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingIdRequest implements Parcelable {
    @Expose
    @SerializedName("bookingID")
    private String bookingID;

    public BookingIdRequest(String bookingID) {
        this.bookingID = bookingID;
    }

    @Override
    public String toString() {
        return "BookingIdRequest{" + "BookingIdRequest='" + bookingID + "'}";
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this one string, and the Parcel constructor reads it back the same
        // way.
        dest.writeString(this.bookingID);
    }
    protected BookingIdRequest(Parcel in) {
        this.bookingID = in.readString();
    }

    /**
     * CancelBookingRequest passes this creator to createTypedArrayList to rebuild its list from a
     * parcel.
     */
    public static final Parcelable.Creator<BookingIdRequest> CREATOR = new Parcelable.Creator<BookingIdRequest>() {
        @Override
        public BookingIdRequest createFromParcel(Parcel source) {
            return new BookingIdRequest(source);
        }

        @Override
        public BookingIdRequest[] newArray(int size) {
            return new BookingIdRequest[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
