/*
 * Holds one tee time's request time, booking time and reference, party size, price list and
 * shotgun flag, read from JSON or a Parcel. The String getters return AppUtils.encrypt of the
 * stored value on each call. writeToParcel writes the raw fields in the order the Parcel
 * constructor reads them.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class TeeTimeDetails implements Parcelable {

    /**
     * reqDateTime has no getter; it is only carried through JSON and the Parcel.
     */
    @Expose
    @SerializedName("reqDateTime")
    private String reqDateTime;

    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;

    @Expose
    @SerializedName("bookingTimeRef")
    private String bookingTimeRef;

    @Expose
    @SerializedName("pax")
    private String pax;

    @Expose
    @SerializedName("priceDetailsList")
    private List<VisitorPlayerType> priceDetailsList = null;

    @Expose
    @SerializedName("shotgunTime")
    private boolean shotgunTime;

    protected TeeTimeDetails(Parcel in) {
        reqDateTime = in.readString();
        bookingTime = in.readString();
        bookingTimeRef = in.readString();
        pax = in.readString();
        // The flag is read before the list because writeToParcel writes it first.
        shotgunTime = in.readByte() != 0;
        priceDetailsList = in.createTypedArrayList(VisitorPlayerType.CREATOR);
    }

    public static final Creator<TeeTimeDetails> CREATOR = new Creator<TeeTimeDetails>() {
        @Override
        public TeeTimeDetails createFromParcel(Parcel in) {
            return new TeeTimeDetails(in);
        }

        @Override
        public TeeTimeDetails[] newArray(int size) {
            return new TeeTimeDetails[size];
        }
    };

    public String getBookingTime(){
        return AppUtils.encrypt(bookingTime);
    }
    public String getBookingTimeRef(){
        return AppUtils.encrypt(bookingTimeRef);
    }
    public String getPax() {
        return AppUtils.encrypt(pax);
    }
    /**
     * Unlike the String getters, this returns the list as stored, with no encryption.
     */
    public List<VisitorPlayerType> getPriceDetailsList() {
        return priceDetailsList;
    }

    public boolean isShotgunTime() {
        return shotgunTime;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reqDateTime);
        dest.writeString(bookingTime);
        dest.writeString(bookingTimeRef);
        dest.writeString(pax);
        dest.writeByte((byte) (shotgunTime ? 1 : 0));
        dest.writeTypedList(priceDetailsList);
    }
}
