/*
 * Carries a booking-change quote: booking detail list, player types, redeem-points worth, old
 * booking id, old and new prices, modification charge and total payable amount. Each String setter
 * passes its input through AppUtils.decrypt before storing it. Gson sets fields directly by
 * reflection, and the Parcel path restores them as written, so only values that arrive through the
 * setters are decrypted. The Parcel constructor and writeToParcel share one order: five strings, a
 * double, then two typed lists.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingModification2 implements Parcelable {

    /**
     * Starts as null and stays null unless JSON, the Parcel or setBookingDetails supplies a list.
     */
    @Expose
    @SerializedName("bookingDetails")
    private List<BookingDetails2> bookingDetails = null;

    @Expose
    @SerializedName("mTypeList")
    private List<PlayerType> mTypeList = null;

    @Expose
    @SerializedName("redeemPointsWorth")
    private String redeemPointsWorth;

    @Expose
    @SerializedName("oldBookingId")
    private String oldBookingId;

    @Expose
    @SerializedName("oldBookingPrice")
    private String oldBookingPrice;

    @Expose
    @SerializedName("newBookingPrice")
    private String newBookingPrice;

    @Expose
    @SerializedName("modificationCharge")
    private String modificationCharge;

    /**
     * The only numeric field; it is stored and parcelled as a double and never passed through
     * decrypt.
     */
    @Expose
    @SerializedName("totalPayableAmount")
    private double totalPayableAmount;

    public BookingModification2() {}

    /**
     * Field order must match writeToParcel exactly, with both lists read after totalPayableAmount.
     */
    protected BookingModification2(Parcel in) {
        redeemPointsWorth = in.readString();
        oldBookingId = in.readString();
        oldBookingPrice = in.readString();
        newBookingPrice = in.readString();
        modificationCharge = in.readString();
        totalPayableAmount = in.readDouble();
        bookingDetails = in.createTypedArrayList(BookingDetails2.CREATOR);
        mTypeList = in.createTypedArrayList(PlayerType.CREATOR);
    }

    public static final Creator<BookingModification2> CREATOR = new Creator<BookingModification2>() {
        @Override
        public BookingModification2 createFromParcel(Parcel in) {
            return new BookingModification2(in);
        }

        @Override
        public BookingModification2[] newArray(int size) {
            return new BookingModification2[size];
        }
    };

    public List<BookingDetails2> getBookingDetails() {
        return bookingDetails;
    }

    public double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setBookingDetails(List<BookingDetails2> bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    /**
     * Whatever AppUtils.decrypt returns for the input is what gets stored, and later parcelled.
     */
    public void setModificationCharge(String modificationCharge) {
        this.modificationCharge = AppUtils.decrypt(modificationCharge);
    }

    public void setNewBookingPrice(String newBookingPrice) {
        this.newBookingPrice = AppUtils.decrypt(newBookingPrice);
    }

    public void setOldBookingId(String oldBookingId) {
        this.oldBookingId = AppUtils.decrypt(oldBookingId);
    }

    public void setOldBookingPrice(String oldBookingPrice) {
        this.oldBookingPrice = AppUtils.decrypt(oldBookingPrice);
    }

    public void setRedeemPointsWorth(String redeemPointsWorth) {
        this.redeemPointsWorth = AppUtils.decrypt(redeemPointsWorth);
    }

    public void setTotalPayableAmount(double totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    /**
     * Assigns mTypeList, the last entry written to the Parcel.
     */
    public void j(List<PlayerType> playerTypes) {
        this.mTypeList = playerTypes;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redeemPointsWorth);
        dest.writeString(oldBookingId);
        dest.writeString(oldBookingPrice);
        dest.writeString(newBookingPrice);
        dest.writeString(modificationCharge);
        // writeDouble keeps the full 64-bit value, so 1234.5 reads back through readDouble as
        // 1234.5.
        dest.writeDouble(totalPayableAmount);
        dest.writeTypedList(bookingDetails);
        dest.writeTypedList(mTypeList);
    }
}
