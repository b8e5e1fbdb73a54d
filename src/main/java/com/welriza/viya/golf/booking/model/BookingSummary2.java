/*
 * Carries the details of a booking summary: player and hole counts, date and time as strings, an
 * old booking price, a modification charge, a nested booking entry and a coupon. Gson maps each
 * field through its @SerializedName key, and the Parcelable methods copy the same eight fields so
 * an instance can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * keep the same field order, because a Parcel is read back by position, not by name.
 */
package com.welriza.viya.golf.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.coupon.model.CouponDetails;

public class BookingSummary2 implements Parcelable {


    /**
     * Primitive int, so when Gson fills an object through the no-arg constructor and the JSON
     * lacks this key, it stays 0.
     */
    @Expose
    @SerializedName("numOfPlayers")
    int numOfPlayers;


    @Expose
    @SerializedName("numOfHoles")
    int numOfHoles;


    /**
     * Kept as raw strings; nothing in this class parses or checks their format.
     */
    @Expose
    @SerializedName("date")
    String date;


    @Expose
    @SerializedName("time")
    String time;

    @Expose
    @SerializedName("oldBookingPrice")
    double oldBookingPrice;

    @Expose
    @SerializedName("modificationCharge")
    double modificationCharge;

    @Expose
    @SerializedName("bookingListModel")
    BookingSummary.BookingEntry bookingListModel;

    /**
     * Has a setter but no getter here; Gson and the Parcel still carry it.
     */
    @Expose
    @SerializedName("couponListResModel")
    CouponDetails couponListResModel;


    public BookingSummary.BookingEntry getBookingListModel() {
        return bookingListModel;
    }

    public String getDate() {
        return date;
    }


    public int getNumOfHoles() {
        return numOfHoles;
    }


    public int getNumOfPlayers() {
        return numOfPlayers;
    }

    public String getTime() {
        return time;
    }

    public void setBookingListModel(BookingSummary.BookingEntry bookingListModel) {
        this.bookingListModel = bookingListModel;
    }

    public void setCouponListResModel(CouponDetails couponListResModel) {
        this.couponListResModel = couponListResModel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getModificationCharge() {
        return modificationCharge;
    }

    public double getOldBookingPrice() {
        return oldBookingPrice;
    }

    public void setModificationCharge(double modificationCharge) {
        this.modificationCharge = modificationCharge;
    }

    public void setNumOfHoles(int numOfHoles) {
        this.numOfHoles = numOfHoles;
    }

    public void setNumOfPlayers(int numOfPlayers) {
        this.numOfPlayers = numOfPlayers;
    }

    public void setOldBookingPrice(double oldBookingPrice) {
        this.oldBookingPrice = oldBookingPrice;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a read of the same type at the same position in the Parcel
        // constructor; adding, removing or reordering a field on one side only shifts every later
        // read.
        dest.writeInt(this.numOfPlayers);
        dest.writeInt(this.numOfHoles);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeDouble(this.oldBookingPrice);
        dest.writeDouble(this.modificationCharge);
        dest.writeParcelable(this.bookingListModel, flags);
        dest.writeParcelable(this.couponListResModel, flags);
    }

    public BookingSummary2() {
    }

    protected BookingSummary2(Parcel in) {
        this.numOfPlayers = in.readInt();
        this.numOfHoles = in.readInt();
        this.date = in.readString();
        this.time = in.readString();
        this.oldBookingPrice = in.readDouble();
        this.modificationCharge = in.readDouble();
        // The class loader of the nested type lets the Parcel find the class that writeParcelable
        // recorded in the stream.
        this.bookingListModel = in.readParcelable(BookingSummary.BookingEntry.class.getClassLoader());
        this.couponListResModel = in.readParcelable(CouponDetails.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<BookingSummary2> CREATOR = new Parcelable.Creator<BookingSummary2>() {
        @Override
        public BookingSummary2 createFromParcel(Parcel source) {
            return new BookingSummary2(source);
        }

        @Override
        public BookingSummary2[] newArray(int size) {
            return new BookingSummary2[size];
        }
    };
}
