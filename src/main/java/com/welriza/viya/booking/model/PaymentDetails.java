/*
 * Collects a payment's order reference, amounts, tender breakdown, lock ids, card-saved and
 * refundable flags, outlet and old booking id, for Gson and Parcel transfer. String setters store
 * AppUtils.decrypt of their argument. getAmount is the only getter and returns the stored value
 * without AppUtils.encrypt. The parcel is written and read in one fixed order: five strings, two
 * flag bytes, one string and two typed lists.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PaymentDetails implements Parcelable {
    @Expose
    @SerializedName("orderReferenceId")
    private String orderReferenceId;
    @Expose
    @SerializedName("cardAmount")
    private String cardAmount;
    @Expose
    @SerializedName("tenderDetails")
    private List<PaymentTender> tenderDetails;
    /**
     * The field isCardSaved serializes under the key isCardSaved, though its setter is named
     * setCardSaved; Gson goes by the field and its annotation, not the setter.
     */
    @Expose
    @SerializedName("isCardSaved")
    private boolean isCardSaved;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("isRefundable")
    private boolean isRefundable;
    @Expose
    @SerializedName("outletId")
    private String outletId;
    /**
     * The field lockId holds a list and serializes under lockIds; it is parcelled last, after
     * tenderDetails.
     */
    @Expose
    @SerializedName("lockIds")
    private List<LockId> lockId;
    @Expose
    @SerializedName("modificationPaidAmount")
    private String modificationPaidAmount;
    @Expose
    @SerializedName("oldBookingId")
    private String oldBookingId;


    public PaymentDetails() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = AppUtils.decrypt(amount);
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = AppUtils.decrypt(cardAmount);
    }

    public void setCardSaved(boolean cardSaved) {
        isCardSaved = cardSaved;
    }

    public void setLockId(List<LockId> lockId) {
        this.lockId = lockId;
    }

    public void setModificationPaidAmount(String modificationPaidAmount) {
        this.modificationPaidAmount = AppUtils.decrypt(modificationPaidAmount);
    }

    public void setOldBookingId(String oldBookingId) {
        this.oldBookingId = AppUtils.decrypt(oldBookingId);
    }

    public void setOrderReferenceId(String orderReferenceId) {
        this.orderReferenceId = AppUtils.decrypt(orderReferenceId);
    }

    public void setOutletId(String outletId) {
        this.outletId = AppUtils.decrypt(outletId);
    }

    public void setRefundable(boolean refundable) {
        isRefundable = refundable;
    }

    public void setTenderDetails(List<PaymentTender> tenderDetails) {
        this.tenderDetails = tenderDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the declaration order, and the Parcel constructor follows this
        // sequence rather than the declarations, so new fields must be added at matching points in
        // both.
        dest.writeString(this.amount);
        dest.writeString(this.oldBookingId);
        dest.writeString(this.outletId);
        dest.writeString(this.orderReferenceId);
        dest.writeString(this.cardAmount);
        dest.writeByte(this.isCardSaved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRefundable ? (byte) 1 : (byte) 0);
        dest.writeString(this.modificationPaidAmount);
        dest.writeTypedList(this.tenderDetails);
        dest.writeTypedList(this.lockId);
    }


    protected PaymentDetails(Parcel in) {
        this.amount = in.readString();
        this.oldBookingId = in.readString();
        this.outletId = in.readString();
        this.orderReferenceId = in.readString();
        this.cardAmount = in.readString();
        // Two consecutive bytes, card-saved first and then refundable; swapping these reads would
        // swap the flags.
        this.isCardSaved = in.readByte() != 0;
        this.isRefundable = in.readByte() != 0;
        this.modificationPaidAmount = in.readString();
        // Each list is rebuilt with its element type's CREATOR; a null list written as -1 comes
        // back as null.
        this.tenderDetails = in.createTypedArrayList(PaymentTender.CREATOR);
        this.lockId = in.createTypedArrayList(LockId.CREATOR);
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel source) {
            return new PaymentDetails(source);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
