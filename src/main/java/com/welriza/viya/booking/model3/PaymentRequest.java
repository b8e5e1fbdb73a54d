/*
 * Builds the body of a payment call: the caller fills it through setters and Gson serializes the
 * fields under their JSON names. The setters for the reference numbers, outlet id and card amount
 * store AppUtils.decrypt of what they are given, so those fields hold the decrypted form that goes
 * into the request. The class is also Parcelable and writes the fields in the same order its
 * Parcel constructor reads them.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PaymentRequest implements Parcelable {

    @SerializedName("tournamentBookingRefNo")
    @Expose
    private String tournamentBookingRefNo;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    /**
     * Primitive boolean, so it defaults to false and is sent as false unless setCardSaved is
     * called.
     */
    @SerializedName("isCardSaved")
    @Expose
    private boolean isCardSaved;
    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;
    @SerializedName("cardAmount")
    @Expose
    private String cardAmount;
    @SerializedName("tenderDetails")
    @Expose
    private List<TenderDetail> tenderDetails = null;

    public PaymentRequest() {
    }
    /**
     * Stores the decrypted amount as a string; no numeric parsing or check happens here.
     */
    public void setCardAmount(String cardAmount) {
        this.cardAmount = AppUtils.decrypt(cardAmount);
    }
    public void setCardSaved(boolean cardSaved) {
        isCardSaved = cardSaved;
    }
    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = AppUtils.decrypt(orderRefNo);
    }
    public void setOutletId(String outletId) {
        this.outletId = AppUtils.decrypt(outletId);
    }
    /**
     * Keeps the caller's list itself, so later changes to that list show up in the serialized
     * request.
     */
    public void setTenderDetails(List<TenderDetail> tenderDetails) {
        this.tenderDetails = tenderDetails;
    }
    public void setTournamentBookingRefNo(String tournamentBookingRefNo) {
        this.tournamentBookingRefNo = AppUtils.decrypt(tournamentBookingRefNo);
    }

    public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel in) {
            return new PaymentRequest(in);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };

    protected PaymentRequest(Parcel in) {
        tournamentBookingRefNo = in.readString();
        outletId = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isCardSaved = in.readByte() != 0;
        orderRefNo = in.readString();
        cardAmount = in.readString();
        tenderDetails = in.createTypedArrayList(TenderDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tournamentBookingRefNo);
        dest.writeString(outletId);
        dest.writeByte((byte) (isCardSaved ? 1 : 0));
        dest.writeString(orderRefNo);
        dest.writeString(cardAmount);
        dest.writeTypedList(tenderDetails);
    }
}
