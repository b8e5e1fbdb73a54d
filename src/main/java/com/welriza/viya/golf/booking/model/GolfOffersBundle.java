/*
 * Holds one coupon detail, a list of coupon details and an int id, all set by the constructor and
 * exposed only through getters. Gson maps them by their serialized keys, and the Parcelable pair
 * writes and reads them in the same order: single object, list, id.
 */
package com.welriza.viya.golf.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model2.CouponDetail2;

import java.util.List;

public class GolfOffersBundle implements Parcelable {

    @Expose
    @SerializedName("golfOffersRes")
    private CouponDetail2 golfOffersRes;

    @Expose
    @SerializedName("golfOffersResList")
    private List<CouponDetail2> golfOffersResList;

    @Expose
    @SerializedName("id")
    private int id;

    public GolfOffersBundle(CouponDetail2 golfOffersRes, List<CouponDetail2> golfOffersResList, int id) {
        this.golfOffersRes = golfOffersRes;
        this.golfOffersResList = golfOffersResList;
        this.id = id;
    }


    public CouponDetail2 getGolfOffersRes() {
        return golfOffersRes;
    }

    public List<CouponDetail2> getGolfOffersResList() {
        return golfOffersResList;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.golfOffersRes, flags);
        // writeTypedList stores the size and each element without its class name, so the reader
        // must rebuild elements with CouponDetail2.CREATOR; a null list is written as -1 and read
        // back as null.
        dest.writeTypedList(this.golfOffersResList);
        dest.writeInt(this.id);

    }

    protected GolfOffersBundle(Parcel in) {
        this.golfOffersRes = in.readParcelable(CouponDetail2.class.getClassLoader());
        // Must use CouponDetail2.CREATOR because writeTypedList left no class names to look up.
        this.golfOffersResList = in.createTypedArrayList(CouponDetail2.CREATOR);
        this.id = in.readInt();


    }

    public static final Parcelable.Creator<GolfOffersBundle> CREATOR = new Parcelable.Creator<GolfOffersBundle>() {
        @Override
        public GolfOffersBundle createFromParcel(Parcel source) {
            return new GolfOffersBundle(source);
        }

        @Override
        public GolfOffersBundle[] newArray(int size) {
            return new GolfOffersBundle[size];
        }
    };
}
