/*
 * Request body carrying one booking id under the JSON key bookingID, the same key BookingIdRequest
 * uses. The public constructor passes the id through AppUtils.decrypt before storing it. The
 * Parcel constructor reads the stored value back unchanged, so a parcel round trip does not apply
 * decrypt a second time.
 */
package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class BookingRequest implements Parcelable {
    @Expose
    @SerializedName("bookingID")
    private String bookingID;

    public BookingRequest(String bookingID) {
        this.bookingID = AppUtils.decrypt(bookingID);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingID);
    }
    protected BookingRequest(Parcel in) {
        this.bookingID = in.readString();
    }

    public static final Parcelable.Creator<BookingRequest> CREATOR = new Parcelable.Creator<BookingRequest>() {
        @Override
        public BookingRequest createFromParcel(Parcel source) {
            return new BookingRequest(source);
        }

        @Override
        public BookingRequest[] newArray(int size) {
            return new BookingRequest[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
