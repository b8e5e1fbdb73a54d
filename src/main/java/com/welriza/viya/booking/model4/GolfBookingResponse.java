/*
 * Holds the message and booking id returned by a golf booking call, read from JSON by Gson and
 * passed between Android components as a Parcel. It exposes no getters; the fields travel only
 * through Gson and the parcel, with message written and read before golfBookingId.
 */
package com.welriza.viya.booking.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GolfBookingResponse implements Parcelable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("golfBookingId")
    @Expose
    private String golfBookingId;

    /**
     * The order here is message then golfBookingId, the reverse of BookingMessageResponse, so a
     * parcel of one type cannot be read as the other.
     */
    protected GolfBookingResponse(Parcel in) {
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.golfBookingId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<GolfBookingResponse> CREATOR = new Creator<GolfBookingResponse>() {
        @Override
        public GolfBookingResponse createFromParcel(Parcel in) {
            return new GolfBookingResponse(in);
        }

        @Override
        public GolfBookingResponse[] newArray(int size) {
            return new GolfBookingResponse[size];
        }
    };

    public GolfBookingResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(message);
        parcel.writeValue(golfBookingId);
    }
}
