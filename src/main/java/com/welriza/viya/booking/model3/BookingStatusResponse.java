/*
 * Holds a booking status reply that Gson fills from the JSON keys named in @SerializedName, and
 * that passes between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the fields in one shared order: timeStamp, message, earnedPoints behind a presence byte,
 * status, bookingStatus, then the statusDetails list through BookingErrorItem.CREATOR. Callers
 * read the result only through the two getters.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingStatusResponse implements Parcelable {

    @Expose
    @SerializedName("bookingStatus")
    private String bookingStatus;
    @Expose
    @SerializedName("earnedPoints")
    private Integer earnedPoints;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("statusDetails")
    private List<BookingErrorItem> statusDetails = null;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * A primitive long, so it needs no null flag in the parcel and reads as 0 when never set.
     */
    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;

    public String getBookingStatus() {
        return bookingStatus;
    }

    public Integer getEarnedPoints() {
        return earnedPoints;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timeStamp);
        dest.writeString(this.message);
        // The boxed Integer may be null, so a flag byte comes first. Null writes 0 and nothing
        // else, while 25 writes 1 and then the int 25. The constructor reads the byte before
        // deciding whether an int follows.
        if (this.earnedPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.earnedPoints);
        }
        dest.writeString(this.status);
        dest.writeString(this.bookingStatus);
        // A null list is written as a count of -1, which createTypedArrayList reads back as null
        // rather than as an empty list.
        dest.writeTypedList(this.statusDetails);
    }

    protected BookingStatusResponse(Parcel in) {
        this.timeStamp = in.readLong();
        this.message = in.readString();
        if (in.readByte() == 0) {
            this.earnedPoints = null;
        } else {
            this.earnedPoints = in.readInt();
        }
        this.status = in.readString();
        this.bookingStatus = in.readString();
        this.statusDetails = in.createTypedArrayList(BookingErrorItem.CREATOR);
    }

    /**
     * Android looks CREATOR up by name to rebuild instances; it only hands the parcel to the
     * protected constructor.
     */
    public static final Creator<BookingStatusResponse> CREATOR = new Creator<BookingStatusResponse>() {
        @Override
        public BookingStatusResponse createFromParcel(Parcel source) {
            return new BookingStatusResponse(source);
        }

        @Override
        public BookingStatusResponse[] newArray(int size) {
            return new BookingStatusResponse[size];
        }
    };
}
