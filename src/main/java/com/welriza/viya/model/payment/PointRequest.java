/*
 * Carries an order id, a transaction id, a point value and a request type as a Gson request body
 * that can also travel in a Parcel. Three setters store AppUtils.decrypt of their argument, while
 * setRequestType stores its argument unchanged. The Parcel constructor copies the four strings
 * directly, in the order writeToParcel writes them.
 */
package com.welriza.viya.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PointRequest implements Parcelable {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("txnOid")
    private String txnOid;
    @Expose
    @SerializedName("point")
    private String point;
    @Expose
    @SerializedName("requestType")
    private String requestType;


    /**
     * The read order orderId, txnOid, point, requestType must match writeToParcel exactly; a new
     * field has to be added at the same position in both.
     */
    protected PointRequest(Parcel in) {
        orderId = in.readString();
        txnOid = in.readString();
        point = in.readString();
        requestType = in.readString();
    }

    public void setOrderId(String orderId) {
        this.orderId = AppUtils.decrypt(orderId);
    }

    public void setPoint(String point) {
        this.point = AppUtils.decrypt(point);
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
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
        dest.writeString(point);
        dest.writeString(requestType);
    }

    public PointRequest() {
    }

    public static final Creator<PointRequest> CREATOR = new Creator<PointRequest>() {
        @Override
        public PointRequest createFromParcel(Parcel in) {
            return new PointRequest(in);
        }

        @Override
        public PointRequest[] newArray(int size) {
            return new PointRequest[size];
        }
    };
}
