/*
 * Holds a booking-modification response that Gson builds from the JSON keys named in the
 * @SerializedName annotations, and passes it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the eight fields in the same order, and the two
 * typed lists use the CardDetails and BookingDetails3 CREATORs for their elements. The charge, old
 * price, reference and outlet getters return the stored string after AppUtils.encrypt. The list
 * getters return the stored list reference itself.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingModification implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("oldBookingPrice")
    @Expose
    private String oldBookingPrice;

    @SerializedName("modificationCharge")
    @Expose
    private String modificationCharge;

    @SerializedName("outletId")
    @Expose
    private String outletId;

    @SerializedName("paymentGatewayId")
    @Expose
    private String paymentGatewayId;

    @SerializedName("bookingReference")
    @Expose
    private String bookingReference;

    @SerializedName("cardDetails")
    @Expose
    private List<CardDetails> cardDetails;

    @SerializedName("coursePlayerList")
    @Expose
    private List<BookingDetails3> playerCourseList;

    /**
     * Reads fields in the exact order writeToParcel writes them. Swapping any two reads would
     * shift each later value into the wrong field.
     */
    protected BookingModification(Parcel in) {
        message = in.readString();
        oldBookingPrice = in.readString();
        modificationCharge = in.readString();
        outletId = in.readString();
        paymentGatewayId = in.readString();
        bookingReference = in.readString();
        // createTypedArrayList rebuilds each element through the given CREATOR, and a list written
        // as null comes back as null.
        cardDetails = in.createTypedArrayList(CardDetails.CREATOR);
        playerCourseList = in.createTypedArrayList(BookingDetails3.CREATOR);
    }

    public static final Creator<BookingModification> CREATOR = new Creator<BookingModification>() {
        @Override
        public BookingModification createFromParcel(Parcel in) {
            return new BookingModification(in);
        }

        @Override
        public BookingModification[] newArray(int size) {
            return new BookingModification[size];
        }
    };

    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    /**
     * Returns AppUtils.encrypt applied to the field, not the raw field, while the Parcel keeps the
     * raw value.
     */
    public String getModificationCharge() {
        return AppUtils.encrypt(modificationCharge);
    }

    public String getOldBookingPrice() {
        return AppUtils.encrypt(oldBookingPrice);
    }

    public String getBookingReference() {
        return AppUtils.encrypt(bookingReference);
    }

    public String getOutletId() {
        return AppUtils.encrypt(outletId);
    }

    public List<BookingDetails3> getPlayerCourseList() {
        return playerCourseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields rather than the getter results, so a Parcel round trip leaves the
     * stored values unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(oldBookingPrice);
        dest.writeString(modificationCharge);
        dest.writeString(outletId);
        dest.writeString(paymentGatewayId);
        dest.writeString(bookingReference);
        // The two lists are written last, in the same order the constructor reads them back.
        dest.writeTypedList(cardDetails);
        dest.writeTypedList(playerCourseList);
    }
}
