/*
 * Builds a points redemption request that Gson serializes and that can be parcelled between
 * components. The reference number and points worth go in through setters that store
 * AppUtils.decrypt of the argument. getRedeemPointsWorth hands out AppUtils.encrypt of the stored
 * value, while reqType is kept and returned unchanged.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class RedeemRequest implements Parcelable {

    @SerializedName("tournamentBookingRefNo")
    @Expose
    private String tournamentBookingRefNo;
    @SerializedName("redeemPointsWorth")
    @Expose
    private String redeemPointsWorth;
    /**
     * Set as given and returned as given; no check limits which values are accepted.
     */
    @SerializedName("reqType")
    @Expose
    private String reqType;

    public RedeemRequest() {
    }

    public String getRedeemPointsWorth() {
        return AppUtils.encrypt(redeemPointsWorth);
    }

    public void setRedeemPointsWorth(String redeemPointsWorth) {
        this.redeemPointsWorth = AppUtils.decrypt(redeemPointsWorth);
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setTournamentBookingRefNo(String tournamentBookingRefNo) {
        this.tournamentBookingRefNo = AppUtils.decrypt(tournamentBookingRefNo);
    }

    public static final Creator<RedeemRequest> CREATOR = new Creator<RedeemRequest>() {
        @Override
        public RedeemRequest createFromParcel(Parcel in) {
            return new RedeemRequest(in);
        }

        @Override
        public RedeemRequest[] newArray(int size) {
            return new RedeemRequest[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The order here must match the Parcel constructor at the bottom of the class, which reads the
     * same three strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tournamentBookingRefNo);
        dest.writeString(redeemPointsWorth);
        dest.writeString(reqType);
    }
    protected RedeemRequest(Parcel in) {
        tournamentBookingRefNo=in.readString();
        redeemPointsWorth=in.readString();
        reqType=in.readString();
    }
}
