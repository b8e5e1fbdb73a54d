/*
 * Describes one tee-time slot entry, the type SlotBooking carries a list of, with courseID,
 * clubID, bookingTime, couponID, chargeablePlayers and freePlayers all kept as strings. It has
 * getters for the first three and no setters, so only the Parcel constructor or reflection such as
 * Gson fills the fields.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeeTimeSlot implements Parcelable {

    @SerializedName("courseID")
    @Expose
    private String courseID;
    @SerializedName("clubID")
    @Expose
    private String clubID;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;

    @SerializedName("couponID")
    @Expose
    private String couponID;
    @SerializedName("chargeablePlayers")
    @Expose
    private String chargeablePlayers;
    @SerializedName("freePlayers")
    @Expose
    private String freePlayers;

    public TeeTimeSlot() {
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getClubID() {
        return clubID;
    }

    public String getCourseID() {
        return courseID;
    }

    /**
     * Reads in writeToParcel's order. SlotBooking's typed list depends on this match, because a
     * mismatch would shift every later string into the wrong field for each slot.
     */
    protected TeeTimeSlot(Parcel in) {
        courseID = in.readString();
        clubID = in.readString();
        bookingTime = in.readString();
        couponID = in.readString();
        chargeablePlayers = in.readString();
        freePlayers = in.readString();
    }

    public static final Creator<TeeTimeSlot> CREATOR = new Creator<TeeTimeSlot>() {
        @Override
        public TeeTimeSlot createFromParcel(Parcel in) {
            return new TeeTimeSlot(in);
        }

        @Override
        public TeeTimeSlot[] newArray(int size) {
            return new TeeTimeSlot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes courseID, clubID, bookingTime, couponID, chargeablePlayers, freePlayers, the same
        // order the Parcel constructor reads.
        parcel.writeString(courseID);
        parcel.writeString(clubID);
        parcel.writeString(bookingTime);
        parcel.writeString(couponID);
        parcel.writeString(chargeablePlayers);
        parcel.writeString(freePlayers);
    }
}
