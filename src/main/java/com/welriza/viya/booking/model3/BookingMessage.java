/*
 * Carries the booking reference, a message and a transaction id returned after a booking, parsed
 * by Gson and parcelable for passing between components. Only the reference number has a getter,
 * and it returns AppUtils.encrypt of the stored value.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class BookingMessage implements Parcelable {

    @SerializedName("tournamentBookingRefNo")
    @Expose
    private String tournamentBookingRefNo;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("txnOid")
    @Expose
    private String txnOid;

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected BookingMessage(Parcel in) {
        tournamentBookingRefNo = in.readString();
        message = in.readString();
        txnOid = in.readString();
    }

    public static final Creator<BookingMessage> CREATOR = new Creator<BookingMessage>() {
        @Override
        public BookingMessage createFromParcel(Parcel in) {
            return new BookingMessage(in);
        }

        @Override
        public BookingMessage[] newArray(int size) {
            return new BookingMessage[size];
        }
    };

    /**
     * Each call applies AppUtils.encrypt to the stored field again; the field itself is never
     * changed.
     */
    public String getTournamentBookingRefNo() {
        return AppUtils.encrypt(tournamentBookingRefNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tournamentBookingRefNo);
        dest.writeString(message);
        dest.writeString(txnOid);
    }
}
