/*
 * Request body holding only a transaction id, serialized by Gson under "txnOid" and passed between
 * components through a Parcel. setTxnOid stores AppUtils.decrypt of its argument, while the Parcel
 * constructor takes the parceled string as-is.
 */
package com.welriza.viya.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class TxnRefRequest implements Parcelable {
    @Expose
    @SerializedName("txnOid")
    private String txnOid;


    protected TxnRefRequest(Parcel in) {
        txnOid = in.readString();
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
        dest.writeString(txnOid);
    }

    public TxnRefRequest() {
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, and newArray sizes the arrays
     * for typed-array reads.
     */
    public static final Creator<TxnRefRequest> CREATOR = new Creator<TxnRefRequest>() {
        @Override
        public TxnRefRequest createFromParcel(Parcel in) {
            return new TxnRefRequest(in);
        }

        @Override
        public TxnRefRequest[] newArray(int size) {
            return new TxnRefRequest[size];
        }
    };
}
