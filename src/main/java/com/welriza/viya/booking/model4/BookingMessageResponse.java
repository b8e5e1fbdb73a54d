/*
 * Holds a booking id and a message that Gson reads from JSON, and lets them travel between Android
 * components as a Parcel. Gson fills the fields through the @SerializedName keys. writeToParcel
 * and the Parcel constructor move the fields in a fixed order, golfBookingId first and then
 * message, and both methods must keep that order.
 */
package com.welriza.viya.booking.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingMessageResponse implements Parcelable {
    @SerializedName("golfBookingId")
    @Expose
    private String golfBookingId;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Rebuilds an instance by reading both values in the order writeToParcel wrote them; a null
     * written by writeValue reads back as null.
     */
    protected BookingMessageResponse(Parcel in) {
        this.golfBookingId = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BookingMessageResponse> CREATOR = new Creator<BookingMessageResponse>() {
        @Override
        public BookingMessageResponse createFromParcel(Parcel in) {
            return new BookingMessageResponse(in);
        }

        @Override
        public BookingMessageResponse[] newArray(int size) {
            return new BookingMessageResponse[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public BookingMessageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(golfBookingId);
        parcel.writeValue(message);
    }
}
