package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

/**
 * Request body holding one booking time reference under the JSON key bookingTimeRef. The public
 * constructor stores AppUtils.decrypt of its argument. The parcel stores that result as is, so
 * rebuilding from a parcel does not apply decrypt again.
 */
public class BookingTimeRequest implements Parcelable {
    @Expose
    @SerializedName("bookingTimeRef")
    private String bookingTimeRef;

    public BookingTimeRequest(String bookingTimeRef) {
        this.bookingTimeRef = AppUtils.decrypt(bookingTimeRef);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingTimeRef);
    }

    protected BookingTimeRequest(Parcel in) {
        this.bookingTimeRef = in.readString();
    }

    /**
     * The Creator lets Android rebuild instances from a parcel through the protected constructor.
     */
    public static final Creator<BookingTimeRequest> CREATOR = new Creator<BookingTimeRequest>() {
        @Override
        public BookingTimeRequest createFromParcel(Parcel source) {
            return new BookingTimeRequest(source);
        }

        @Override
        public BookingTimeRequest[] newArray(int size) {
            return new BookingTimeRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
