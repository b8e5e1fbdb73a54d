/*
 * Holds one error message from a booking reply: Gson fills it from the "message" key, getMessage
 * exposes it, and it crosses Android components as a Parcelable whose CREATOR rebuilds instances
 * through the parcel constructor.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a reply's statusDetails / errors list: the message shown to the user.
 */
public class BookingErrorItem implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Reads the message back in the same single-string order writeToParcel writes it, so both
     * sides must change together.
     */
    protected BookingErrorItem(Parcel in) {
        message = in.readString();
    }

    public static final Creator<BookingErrorItem> CREATOR = new Creator<BookingErrorItem>() {
        @Override
        public BookingErrorItem createFromParcel(Parcel in) {
            return new BookingErrorItem(in);
        }

        @Override
        public BookingErrorItem[] newArray(int size) {
            return new BookingErrorItem[size];
        }
    };

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
