package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body wrapping a list of BookingIdRequest objects. Gson serializes the list under the key
 * bookingID, so the JSON value is an array of objects, and each object again has its own bookingID
 * field. The list is stored exactly as passed to the constructor, and toString prints it through
 * each element's own toString.
 */
public class CancelBookingRequest implements Parcelable {

    @Expose
    @SerializedName("bookingID")
    private List<BookingIdRequest> bookingIDRequest;


    protected CancelBookingRequest(Parcel in) {
        // createTypedArrayList uses BookingIdRequest.CREATOR to build each element. A list written
        // as null by writeTypedList is read back as null, not as an empty list.
        bookingIDRequest = in.createTypedArrayList(BookingIdRequest.CREATOR);
    }

    @Override
    public String toString() {
        return "CancelBookingRequest{" + "BookingIdRequest=" + bookingIDRequest + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bookingIDRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelBookingRequest> CREATOR = new Creator<CancelBookingRequest>() {
        @Override
        public CancelBookingRequest createFromParcel(Parcel in) {
            return new CancelBookingRequest(in);
        }

        @Override
        public CancelBookingRequest[] newArray(int size) {
            return new CancelBookingRequest[size];
        }
    };

    public CancelBookingRequest(List<BookingIdRequest> bookingIdRequest) {
        this.bookingIDRequest = bookingIdRequest;
    }

}
