/*
 * Models a payment result as Gson-annotated fields that can also be passed between Android
 * components through a Parcel. Every String setter stores the result of AppUtils.decrypt on its
 * argument, and the two amount fields start from AppUtils.decrypt applied to the literal "0.0".
 * setTenderDetails alone stores its argument as given. writeToParcel and the Parcel constructor
 * must keep the same twelve-field order, and the constructor assigns fields directly, so parceled
 * values skip decrypt.
 */
package com.welriza.viya.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PaymentResponse implements Parcelable {
    @Expose
    @SerializedName("txnOid")
    private String txnOid;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("outletId")
    private String outletId;
    @Expose
    @SerializedName("orderReference")
    private String orderReference;
    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;
    /**
     * Starts null, so a response whose JSON lacks "tenderDetails" keeps a null list;
     * writeTypedList and createTypedArrayList carry a null list through the Parcel as null.
     */
    @Expose
    @SerializedName("tenderDetails")
    private List<TenderDetail> tenderDetails = null;
    /**
     * The default is whatever AppUtils.decrypt returns for "0.0", computed for each new instance.
     * Because the class has a no-argument constructor, Gson builds instances through it, so these
     * defaults remain when the JSON omits the key.
     */
    @Expose
    @SerializedName("cardAmount")
    private String cardAmount = AppUtils.decrypt("0.0");
    @Expose
    @SerializedName("payAtOutletAmount")
    private String payAtOutletAmount = AppUtils.decrypt("0.0");
    @Expose
    @SerializedName("isCardSaved")
    private String isCardSaved;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("tipsAmount")
    private String tipsAmount;
    @Expose
    @SerializedName("tipsPercentage")
    private String tipsPercentage;

    public PaymentResponse() {
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = AppUtils.decrypt(cardAmount);
    }

    /**
     * Throws NullPointerException on null input. "True" becomes "true" before reaching
     * AppUtils.decrypt.
     */
    public void setIsCardSaved(String isCardSaved) {
        this.isCardSaved = AppUtils.decrypt(isCardSaved.toLowerCase());
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = AppUtils.decrypt(currencyCode);
    }

    public void setOrderId(String orderId) {
        this.orderId = AppUtils.decrypt(orderId);
    }


    public void setOrderReference(String orderReference) {
        this.orderReference = AppUtils.decrypt(orderReference);
    }

    public void setOutletId(String outletId) {
        this.outletId = AppUtils.decrypt(outletId);
    }


    public void setPayAtOutletAmount(String payAtOutletAmount) {
        this.payAtOutletAmount = AppUtils.decrypt(payAtOutletAmount);
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = AppUtils.decrypt(paymentStatus);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here; its
     * elements are not passed through decrypt by this setter.
     */
    public void setTenderDetails(List<TenderDetail> tenderDetails) {
        this.tenderDetails = tenderDetails;
    }

    public void setTipsAmount(String tipsAmount) {
        this.tipsAmount = AppUtils.decrypt(tipsAmount);
    }


    public void setTipsPercentage(String tipsPercentage) {
        this.tipsPercentage = AppUtils.decrypt(tipsPercentage);
    }

    public void setTxnOid(String txnOid) {
        this.txnOid = AppUtils.decrypt(txnOid);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout: the constructor below must read fields in
        // exactly this sequence, or values land in the wrong fields.
        dest.writeString(this.txnOid);
        dest.writeString(this.orderId);
        dest.writeString(this.outletId);
        dest.writeString(this.orderReference);
        dest.writeString(this.paymentStatus);
        dest.writeTypedList(this.tenderDetails);
        dest.writeString(this.cardAmount);
        dest.writeString(this.payAtOutletAmount);
        dest.writeString(this.isCardSaved);
        dest.writeString(this.currencyCode);
        dest.writeString(this.tipsAmount);
        dest.writeString(this.tipsPercentage);
    }

    /**
     * Assigns fields straight from the Parcel instead of calling the setters, so values already
     * processed before parceling are not handed to AppUtils.decrypt a second time.
     */
    protected PaymentResponse(Parcel in) {
        this.txnOid = in.readString();
        this.orderId = in.readString();
        this.outletId = in.readString();
        this.orderReference = in.readString();
        this.paymentStatus = in.readString();
        this.tenderDetails = in.createTypedArrayList(TenderDetail.CREATOR);
        this.cardAmount = in.readString();
        this.payAtOutletAmount = in.readString();
        this.isCardSaved = in.readString();
        this.currencyCode = in.readString();
        this.tipsAmount = in.readString();
        this.tipsPercentage = in.readString();
    }

    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel source) {
            return new PaymentResponse(source);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };
}
