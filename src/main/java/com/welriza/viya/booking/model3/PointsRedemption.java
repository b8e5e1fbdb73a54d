/*
 * Carries a points redemption request made of the worth to redeem and a tournament booking
 * reference, both as strings. Each setter stores AppUtils.decrypt of its argument. With no
 * getters, the values leave only through Gson, under the keys redeemPointsWorth and
 * tournamentBookingRefNo, or through a Parcel.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PointsRedemption implements Parcelable {

    @Expose
    @SerializedName("redeemPointsWorth")
    private String redeemPointsWorth;
    @Expose
    @SerializedName("tournamentBookingRefNo")
    private String tournamentBookingRefNo;

    public PointsRedemption() {
    }


    public void setRedeemPointsWorth(String redeemPointsWorth) {
        this.redeemPointsWorth = AppUtils.decrypt(redeemPointsWorth);
    }

    public void setTournamentBookingRefNo(String tournamentBookingRefNo) {
        this.tournamentBookingRefNo = AppUtils.decrypt(tournamentBookingRefNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored strings, as decrypt left them, in field order; the Parcel constructor must
     * read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.redeemPointsWorth);
        dest.writeString(this.tournamentBookingRefNo);
    }

    protected PointsRedemption(Parcel in) {
        this.redeemPointsWorth = in.readString();
        this.tournamentBookingRefNo = in.readString();
    }

    public static final Creator<PointsRedemption> CREATOR = new Creator<PointsRedemption>() {
        @Override
        public PointsRedemption createFromParcel(Parcel source) {
            return new PointsRedemption(source);
        }

        @Override
        public PointsRedemption[] newArray(int size) {
            return new PointsRedemption[size];
        }
    };
}
