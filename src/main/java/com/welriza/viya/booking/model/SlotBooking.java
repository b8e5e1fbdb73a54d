/*
 * Groups an oldBookingId, a bookingDate, a holes value and a list of TeeTimeSlot entries for JSON
 * and Parcel transport. There are no setters, so only the Parcel constructor or reflection-based
 * tools such as Gson fill its private fields.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlotBooking implements Parcelable {
    @SerializedName("oldBookingId")
    @Expose
    private String oldBookingId;
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("holes")
    @Expose
    private String holes;
    @SerializedName("slots")
    @Expose
    private ArrayList<TeeTimeSlot> slots;

    public SlotBooking() {
    }

    protected SlotBooking(Parcel in) {
        oldBookingId = in.readString();
        bookingDate = in.readString();
        holes = in.readString();
        // Each slot is read through TeeTimeSlot.CREATOR. This call and writeTypedList therefore
        // depend on TeeTimeSlot keeping its own read and write order matched. A null list comes
        // back as null.
        slots = in.createTypedArrayList(TeeTimeSlot.CREATOR);
    }

    public static final Creator<SlotBooking> CREATOR = new Creator<SlotBooking>() {
        @Override
        public SlotBooking createFromParcel(Parcel in) {
            return new SlotBooking(in);
        }

        @Override
        public SlotBooking[] newArray(int size) {
            return new SlotBooking[size];
        }
    };

    /**
     * Returns the stored list itself rather than a copy, so callers that change it change this
     * object.
     */
    public ArrayList<TeeTimeSlot> getSlots() {
        return slots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(oldBookingId);
        parcel.writeString(bookingDate);
        parcel.writeString(holes);
        parcel.writeTypedList(slots);
    }
}
