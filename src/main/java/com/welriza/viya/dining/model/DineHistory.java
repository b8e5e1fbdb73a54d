/*
 * Wraps one page of dining history from JSON: a timestamp, a page number, a currency code and the
 * list of DineTransaction entries, with Parcelable support so the page can pass between
 * components. writeToParcel and the Parcel constructor must stay in step field by field. The
 * nested list is handled by DineTransaction's own CREATOR and writeToParcel.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DineHistory implements Parcelable {

    @SerializedName("timeStamp")
    @Expose
    private Integer timeStamp;
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("dineList")
    @Expose
    private List<DineTransaction> dineList = null;

    protected DineHistory(Parcel in) {
        // Each nullable Integer is preceded by a presence byte: 0 means null and no int follows;
        // any other value means an int follows.
        if (in.readByte() == 0) {
            timeStamp = null;
        } else {
            timeStamp = in.readInt();
        }
        if (in.readByte() == 0) {
            pageNo = null;
        } else {
            pageNo = in.readInt();
        }
        currencyCode = in.readString();
        // Rebuilds the list through DineTransaction.CREATOR; a null list written by writeTypedList
        // comes back as null.
        dineList = in.createTypedArrayList(DineTransaction.CREATOR);
    }

    public static final Creator<DineHistory> CREATOR = new Creator<DineHistory>() {
        @Override
        public DineHistory createFromParcel(Parcel in) {
            return new DineHistory(in);
        }

        @Override
        public DineHistory[] newArray(int size) {
            return new DineHistory[size];
        }
    };

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<DineTransaction> getDineList() {
        return dineList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Mirrors the constructor: a pageNo of 3 is written as byte 1 then int 3, while a null
        // timeStamp is just byte 0.
        if (timeStamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timeStamp);
        }
        if (pageNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pageNo);
        }
        dest.writeString(currencyCode);
        dest.writeTypedList(dineList);
    }
}
