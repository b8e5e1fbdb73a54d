/*
 * Holds a points balance reply: a status string, the remaining points worth and a list of
 * BookingErrorItem details, read from JSON by Gson. getRemainingPointWorth passes the stored value
 * through AppUtils.encrypt, while status and statusDetails are returned as stored. The Parcel form
 * writes status, remainingPointWorth and the typed list in that order, and the constructor reads
 * them back the same way.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PointsBalanceStatus implements Parcelable {

    @Expose
    @SerializedName("remainingPointWorth")
    private String remainingPointWorth;
    @Expose
    @SerializedName("statusDetails")
    private List<BookingErrorItem> statusDetails = null;
    @Expose
    @SerializedName("status")
    private String status;

    public String getRemainingPointWorth() {
        return AppUtils.encrypt(remainingPointWorth);
    }

    public String getStatus() {
        return status;
    }

    public List<BookingErrorItem> getStatusDetails() {
        return statusDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.remainingPointWorth);
        // statusDetails goes last. A null list travels as a -1 count and comes back as null.
        dest.writeTypedList(this.statusDetails);
    }

    protected PointsBalanceStatus(Parcel in) {
        this.status = in.readString();
        this.remainingPointWorth = in.readString();
        this.statusDetails = in.createTypedArrayList(BookingErrorItem.CREATOR);
    }

    public static final Parcelable.Creator<PointsBalanceStatus> CREATOR = new Parcelable.Creator<PointsBalanceStatus>() {
        @Override
        public PointsBalanceStatus createFromParcel(Parcel source) {
            return new PointsBalanceStatus(source);
        }

        @Override
        public PointsBalanceStatus[] newArray(int size) {
            return new PointsBalanceStatus[size];
        }
    };
}
