/*
 * Carries an order id and a transaction id as a Gson-annotated request body that can also travel
 * in a Parcel. Both setters store whatever AppUtils.decrypt returns for their input. The Parcel
 * constructor copies the parceled strings straight into the fields, so those values are not passed
 * through decrypt again when unparceled.
 */
package com.welriza.viya.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class OrderTxnRequest implements Parcelable {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("txnOid")
    private String txnOid;


    /**
     * Must read orderId then txnOid, the same order in which writeToParcel writes them.
     */
    protected OrderTxnRequest(Parcel in) {
        orderId = in.readString();
        txnOid = in.readString();
    }

    public void setOrderId(String orderId) {
        this.orderId = AppUtils.decrypt(orderId);
    }

    public void setTxnOid(String txnOid) {
        this.txnOid = AppUtils.decrypt(txnOid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(orderId);
        dest.writeString(txnOid);
    }

    public OrderTxnRequest() {
    }

    public static final Creator<OrderTxnRequest> CREATOR = new Creator<OrderTxnRequest>() {
        @Override
        public OrderTxnRequest createFromParcel(Parcel in) {
            return new OrderTxnRequest(in);
        }

        @Override
        public OrderTxnRequest[] newArray(int size) {
            return new OrderTxnRequest[size];
        }
    };
}
