/*
 * Holds the result of locking a booking slot: lock ID, course, date, time, price, status and the
 * BookingPlayer list. Gson maps it from JSON keys that include the capitalised Message and Status.
 * The Parcelable code writes the nullable hole and pax with a marker byte each. Although
 * playerDetails is declared first, it is parcelled after pax and before courseImage, and reads
 * must follow that same order.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LockedBooking implements Parcelable {

    @SerializedName("playerDetails")
    @Expose
    private List<BookingPlayer> playerDetails = null;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("bookingTimeRef")
    @Expose
    private String bookingTimeRef;

    @SerializedName("courseID")
    @Expose
    private String courseID;

    @SerializedName("courseName")
    @Expose
    private String courseName;

    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;

    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;

    @SerializedName("lockID")
    @Expose
    private String lockID;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("hole")
    @Expose
    private Integer hole;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("pax")
    @Expose
    private Integer pax;

    @SerializedName("courseImage")
    @Expose
    private String courseImage;

    /**
     * Reads in the parcel order, not the declaration order, so playerDetails comes near the end.
     */
    protected LockedBooking(Parcel in) {
        message = in.readString();
        bookingTimeRef = in.readString();
        courseID = in.readString();
        courseName = in.readString();
        bookingDate = in.readString();
        bookingTime = in.readString();
        lockID = in.readString();
        price = in.readString();
        // The marker byte is consumed first, and the int is read only when the marker is non-zero.
        // For example, marker 1 then 18 gives hole 18, and marker 0 gives null with no int
        // consumed.
        hole = in.readByte() == 0 ? null : in.readInt();
        status = in.readString();
        pax = in.readByte() == 0 ? null : in.readInt();
        // BookingPlayer.CREATOR rebuilds each player, including its own marker-framed nullable
        // fields.
        playerDetails = in.createTypedArrayList(BookingPlayer.CREATOR);
        courseImage = in.readString();
    }

    public static final Creator<LockedBooking> CREATOR = new Creator<LockedBooking>() {
        @Override
        public LockedBooking createFromParcel(Parcel in) {
            return new LockedBooking(in);
        }

        @Override
        public LockedBooking[] newArray(int size) {
            return new LockedBooking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(bookingTimeRef);
        dest.writeString(courseID);
        dest.writeString(courseName);
        dest.writeString(bookingDate);
        dest.writeString(bookingTime);
        dest.writeString(lockID);
        dest.writeString(price);
        // Marker 0 means null with no int after it, and marker 1 comes before the value, matching
        // the conditional read in the constructor.
        if (hole == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hole);
        }
        dest.writeString(status);
        if (pax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pax);
        }
        // Written after pax and before courseImage, the same slot the constructor reads it from.
        dest.writeTypedList(playerDetails);
        dest.writeString(courseImage);
    }
}
