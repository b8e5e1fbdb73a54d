/*
 * Carries a list of booking requests and a list of player types as one unit. Gson reads and writes
 * the two fields directly under the keys bookings and mTypeList. writeToParcel and the Parcel
 * constructor move the same two lists in a fixed order.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingBatch implements Parcelable
{
    @Expose
    @SerializedName("bookings")
    private List<BookingRequest> bookingReqModels;
    @Expose
    @SerializedName("mTypeList")
    private List<PlayerType> mTypeList;

    public BookingBatch() {}


    public List<BookingRequest> getBookingReqModels() {
        return bookingReqModels;
    }

    public void setBookingReqModels(List<BookingRequest> bookingReqModels) {
        this.bookingReqModels = bookingReqModels;
    }


    public void setMTypeList(List<PlayerType> mTypeList) {
        this.mTypeList = mTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Requests are written before player types, and the Parcel constructor reads them in that
        // same order, so swapping either side misaligns the data. A null list is written as a -1
        // count and comes back as null rather than empty.
        dest.writeTypedList(this.bookingReqModels);
        dest.writeTypedList(this.mTypeList);
    }

    protected BookingBatch(Parcel in) {
        this.bookingReqModels = in.createTypedArrayList(BookingRequest.CREATOR);
        this.mTypeList = in.createTypedArrayList(PlayerType.CREATOR);
    }

    public static final Creator<BookingBatch> CREATOR = new Creator<BookingBatch>() {
        @Override
        public BookingBatch createFromParcel(Parcel source) {
            return new BookingBatch(source);
        }

        @Override
        public BookingBatch[] newArray(int size) {
            return new BookingBatch[size];
        }
    };
}
