package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

/**
 * Request body for a booking slot with six string fields: date, time, pax, holes, course id and
 * club id. Gson writes them under the keys shown. The course key is courseID while the club key is
 * clubId, so both spellings must match what the receiver expects. Each constructor argument passes
 * through AppUtils.decrypt, and the parcel stores the results in a fixed order.
 */
public class BookingSlotRequest implements Parcelable {
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;
    @Expose
    @SerializedName("pax")
    private String pax;
    @Expose
    @SerializedName("holes")
    private String holes;
    @Expose
    @SerializedName("courseID")
    private String courseId;
    @Expose
    @SerializedName("clubId")
    private String clubId;

    /**
     * Every one of the six arguments is passed through AppUtils.decrypt, including pax and holes,
     * which are kept as strings rather than numbers.
     */
    public BookingSlotRequest(String bookingDate, String bookingTime, String pax, String holes, String courseId, String clubId) {
        this.bookingDate = AppUtils.decrypt(bookingDate);
        this.bookingTime = AppUtils.decrypt(bookingTime);
        this.pax = AppUtils.decrypt(pax);
        this.holes = AppUtils.decrypt(holes);
        this.courseId = AppUtils.decrypt(courseId);
        this.clubId = AppUtils.decrypt(clubId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field. Swapping
        // two writes would silently swap, for example, pax and holes after a round trip.
        dest.writeString(this.bookingDate);
        dest.writeString(this.bookingTime);
        dest.writeString(this.pax);
        dest.writeString(this.holes);
        dest.writeString(this.courseId);
        dest.writeString(this.clubId);
    }
    protected BookingSlotRequest(Parcel in) {
        this.bookingDate = in.readString();
        this.bookingTime = in.readString();
        this.pax = in.readString();
        this.holes = in.readString();
        this.courseId = in.readString();
        this.clubId = in.readString();
    }

    public static final Parcelable.Creator<BookingSlotRequest> CREATOR = new Parcelable.Creator<BookingSlotRequest>() {
        @Override
        public BookingSlotRequest createFromParcel(Parcel source) {
            return new BookingSlotRequest(source);
        }

        @Override
        public BookingSlotRequest[] newArray(int size) {
            return new BookingSlotRequest[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
