/*
 * Builds an order request that the caller fills through setters and that Gson can write out under
 * the JSON keys given in @SerializedName. With no getters, its contents leave only through
 * serialization or a Parcel. writeToParcel and the Parcel constructor share one fixed order:
 * orderReference, outletId, tournamentBookingRefNo, redeemPointsWorth behind a flag byte, reqType,
 * businessType, then txnOid behind a flag byte.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderRequest implements Parcelable {

    @Expose
    @SerializedName("businessType")
    private String businessType;
    @Expose
    @SerializedName("orderReference")
    private String orderReference;
    @Expose
    @SerializedName("outletId")
    private String outletId;
    /**
     * Boxed Double so it can stay unset; nothing here checks its sign or range.
     */
    @Expose
    @SerializedName("redeemPointsWorth")
    private Double redeemPointsWorth;
    @Expose
    @SerializedName("reqType")
    private String reqType;
    @Expose
    @SerializedName("tournamentBookingRefNo")
    private String tournamentBookingRefNo;
    /**
     * Boxed Integer, left null until setTxnOid is called.
     */
    @Expose
    @SerializedName("txnOid")
    private Integer txnOid;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setRedeemPointsWorth(Double redeemPointsWorth) {
        this.redeemPointsWorth = redeemPointsWorth;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setTournamentBookingRefNo(String tournamentBookingRefNo) {
        this.tournamentBookingRefNo = tournamentBookingRefNo;
    }

    public void setTxnOid(Integer txnOid) {
        this.txnOid = txnOid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderReference);
        dest.writeString(this.outletId);
        dest.writeString(this.tournamentBookingRefNo);
        // Each boxed number gets a presence byte. With redeemPointsWorth 12.5 the parcel holds 1
        // then 12.5, and with null it holds only 0. The constructor reads that byte to know
        // whether a double follows.
        if (this.redeemPointsWorth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.redeemPointsWorth);
        }
        dest.writeString(this.reqType);
        dest.writeString(this.businessType);
        // Same scheme for txnOid. It must stay last here and last in the constructor: the parcel
        // carries no field names, so a read out of step would take the bytes of another field.
        if (this.txnOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.txnOid);
        }
    }

    /**
     * Empty constructor for callers that fill the request through setters; every field starts
     * null.
     */
    public OrderRequest() {
    }

    protected OrderRequest(Parcel in) {
        this.orderReference = in.readString();
        this.outletId = in.readString();
        this.tournamentBookingRefNo = in.readString();
        if (in.readByte() == 0) {
            this.redeemPointsWorth = null;
        } else {
            this.redeemPointsWorth = in.readDouble();
        }
        this.reqType = in.readString();
        this.businessType = in.readString();
        if (in.readByte() == 0) {
            this.txnOid = null;
        } else {
            this.txnOid = in.readInt();
        }
    }

    public static final Creator<OrderRequest> CREATOR = new Creator<OrderRequest>() {
        @Override
        public OrderRequest createFromParcel(Parcel source) {
            return new OrderRequest(source);
        }

        @Override
        public OrderRequest[] newArray(int size) {
            return new OrderRequest[size];
        }
    };
}
