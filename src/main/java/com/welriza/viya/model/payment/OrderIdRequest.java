/*
 * Holds one order id that Gson serializes under the JSON key "orderId", and carries it between
 * Android components through a Parcel; the Parcel constructor and writeToParcel read and write
 * that single string in the same slot.
 */
package com.welriza.viya.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderIdRequest implements Parcelable {
    @Expose
    @SerializedName("orderId")
    private String orderId;


    protected OrderIdRequest(Parcel in) {
        orderId = in.readString();
    }

    /**
     * Stores the value unchanged, unlike the setters in the other request classes of this package,
     * which store what AppUtils.decrypt returns for their input.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(orderId);
    }

    public OrderIdRequest() {
    }

    public static final Creator<OrderIdRequest> CREATOR = new Creator<OrderIdRequest>() {
        @Override
        public OrderIdRequest createFromParcel(Parcel in) {
            return new OrderIdRequest(in);
        }

        @Override
        public OrderIdRequest[] newArray(int size) {
            return new OrderIdRequest[size];
        }
    };
}
