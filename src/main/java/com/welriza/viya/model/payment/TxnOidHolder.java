/*
 * Holds a single transaction id for Gson under "txnOid"; its setter stores AppUtils.decrypt of the
 * input, and the class is not Parcelable.
 */
package com.welriza.viya.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class TxnOidHolder {

    @Expose
    @SerializedName("txnOid")
    private String txnOid;

    public void setTxnOid(String txnOid) {
        this.txnOid = AppUtils.decrypt(txnOid);
    }
}
