/*
 * Holds the bookingDate, bookingTime, pax, holes, courseID, clubID and oldBookingId strings of a
 * booking request, sent as JSON under the @SerializedName keys and passed between Android
 * components as a Parcelable. Each setter stores the result of AppUtils.decrypt, not the raw
 * argument, so the JSON and the parcel carry that result. The Parcel constructor and writeToParcel
 * must handle the seven fields in the same order, because parcel values carry no names.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class BookingRequest2 implements Parcelable {
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;
    @SerializedName("pax")
    @Expose
    private String pax;
    @SerializedName("holes")
    @Expose
    private String holes;
    @SerializedName("courseID")
    @Expose
    private String courseID;
    @SerializedName("clubID")
    @Expose
    private String clubID;

    @SerializedName("oldBookingId")
    @Expose
    private String oldBookingId;

    public BookingRequest2() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both, or every later field shifts into the wrong slot.
     */
    protected BookingRequest2(Parcel in) {
        bookingDate = in.readString();
        bookingTime = in.readString();
        pax = in.readString();
        holes = in.readString();
        courseID = in.readString();
        clubID = in.readString();
        oldBookingId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel. newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<BookingRequest2> CREATOR = new Creator<BookingRequest2>() {
        @Override
        public BookingRequest2 createFromParcel(Parcel in) {
            return new BookingRequest2(in);
        }

        @Override
        public BookingRequest2[] newArray(int size) {
            return new BookingRequest2[size];
        }
    };

    public void setBookingDate(String bookingDate) {
        // The field receives whatever AppUtils.decrypt returns for the argument, not the argument
        // itself. Every setter below does the same.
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

    public void setOldBookingId(String oldBookingId) {
        this.oldBookingId = AppUtils.decrypt(oldBookingId);
    }

    public void setPax(String pax) {
        this.pax = AppUtils.decrypt(pax);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookingDate);
        parcel.writeString(bookingTime);
        parcel.writeString(pax);
        parcel.writeString(holes);
        parcel.writeString(courseID);
        parcel.writeString(clubID);
        parcel.writeString(oldBookingId);
    }
}
