/*
 * Carries two string lists, couponOid and type, as JSON under the keys shown and through a Parcel.
 * The setters keep the caller's list references rather than copies, so later changes to those
 * lists show up in this object.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponRequest implements Parcelable {
    @SerializedName("couponOid")
    @Expose
    private List<String> couponOid;
    @SerializedName("type")
    @Expose
    private List<String> type;

    public CouponRequest() {
    }

    /**
     * Parcel reads and writes must stay in step. The parcel carries the coupon id list, then the type list.
     */
    protected CouponRequest(Parcel in) {
        // A null list written by writeStringList comes back as null from createStringArrayList, so
        // null survives the round trip rather than becoming an empty list.
        couponOid = in.createStringArrayList();
        type = in.createStringArrayList();
    }

    public static final Creator<CouponRequest> CREATOR = new Creator<CouponRequest>() {
        @Override
        public CouponRequest createFromParcel(Parcel in) {
            return new CouponRequest(in);
        }

        @Override
        public CouponRequest[] newArray(int size) {
            return new CouponRequest[size];
        }
    };

    public void setCouponOid(List<String> couponOid) {
        this.couponOid = couponOid;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(couponOid);
        parcel.writeStringList(type);
    }
}
