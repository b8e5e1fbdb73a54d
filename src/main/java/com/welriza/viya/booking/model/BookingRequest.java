/*
 * Represents one booking request: course, club, date, time, pax, holes, a shotgun-time flag and an
 * mType value. Every string setter except setMType stores AppUtils.decrypt of its input, and the
 * getters return AppUtils.encrypt of the stored field. Gson and the parcel methods work on the
 * fields directly, so JSON and parcels carry the stored form. BookingBatch parcels lists of these
 * objects through CREATOR.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class BookingRequest implements Parcelable {
    @Expose
    @SerializedName("courseID")
    private String courseID;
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
    @SerializedName("incShotGunTimes")
    private boolean incShotGunTimes;
    /**
     * mType has no getter; it leaves the object only through Gson and the parcel.
     */
    @Expose
    @SerializedName("mType")
    private String mType;
    @Expose
    @SerializedName("clubID")
    private String clubID;

    public BookingRequest() {}

    public String getBookingDate() {
        return AppUtils.encrypt(bookingDate);
    }

    public String getBookingTime() {
        return AppUtils.encrypt(bookingTime);
    }

    public String getClubID() {
        return AppUtils.encrypt(clubID);
    }

    public String getCourseID() {
        return AppUtils.encrypt(courseID);
    }

    public String getHoles() {
        return AppUtils.encrypt(holes);
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }

    /**
     * Returns the raw flag; booleans bypass the encrypt and decrypt calls applied to the strings.
     */
    public boolean isIncShotGunTimes() {
        return incShotGunTimes;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = AppUtils.decrypt(bookingDate);
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = AppUtils.decrypt(bookingTime);
    }

    public void setClubID(String clubID) {
        this.clubID = AppUtils.decrypt(clubID);
    }

    public void setCourseID(String courseID) {
        this.courseID = AppUtils.decrypt(courseID);
    }

    public void setHoles(String holes) {
        this.holes = AppUtils.decrypt(holes);
    }

    public void setIncShotGunTimes(boolean incShotGunTimes) {
        this.incShotGunTimes = incShotGunTimes;
    }

    public void setPax(String pax) {
        this.pax = AppUtils.decrypt(pax);
    }

    /**
     * Stores mType unchanged, without AppUtils.decrypt.
     */
    public void setMType(String mType) {
        this.mType = mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is courseID, date, time, pax, holes, flag byte, mType, clubID. The Parcel
        // constructor reads the same slots in the same order, so a change to one side must be
        // mirrored in the other.
        dest.writeString(this.courseID);
        dest.writeString(this.bookingDate);
        dest.writeString(this.bookingTime);
        dest.writeString(this.pax);
        dest.writeString(this.holes);
        dest.writeByte(this.incShotGunTimes ? (byte) 1 : (byte) 0);
        dest.writeString(this.mType);
        dest.writeString(this.clubID);
    }


    protected BookingRequest(Parcel in) {
        this.courseID = in.readString();
        this.bookingDate = in.readString();
        this.bookingTime = in.readString();
        this.pax = in.readString();
        this.holes = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 written for the flag.
        this.incShotGunTimes = in.readByte() != 0;
        this.mType = in.readString();
        this.clubID = in.readString();
    }

    public static final Creator<BookingRequest> CREATOR = new Creator<BookingRequest>() {
        @Override
        public BookingRequest createFromParcel(Parcel source) {
            return new BookingRequest(source);
        }

        @Override
        public BookingRequest[] newArray(int size) {
            return new BookingRequest[size];
        }
    };
}
