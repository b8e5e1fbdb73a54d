/*
 * Holds the result of a points check: a status string, the remaining point worth and a list of
 * detail items, parsed by Gson and parcelable. getRemainingPointWorth returns AppUtils.encrypt of
 * the stored value, while status and details come back unchanged.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PointsStatus implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remainingPointWorth")
    @Expose
    private String remainingPointWorth;
    /**
     * Null when the response has no statusDetails, so callers of getStatusDetails must check for
     * null before iterating.
     */
    @SerializedName("statusDetails")
    @Expose
    private List<BookingErrorItem> statusDetails = null;

    protected PointsStatus(Parcel in) {
        status = in.readString();
        remainingPointWorth = in.readString();
        // Gives null back if a null list was written, matching the case where the JSON had none.
        statusDetails = in.createTypedArrayList(BookingErrorItem.CREATOR);
    }

    public static final Creator<PointsStatus> CREATOR = new Creator<PointsStatus>() {
        @Override
        public PointsStatus createFromParcel(Parcel in) {
            return new PointsStatus(in);
        }

        @Override
        public PointsStatus[] newArray(int size) {
            return new PointsStatus[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public List<BookingErrorItem> getStatusDetails() {
        return statusDetails;
    }

    /**
     * Encrypts on every call and leaves the stored string as it is, so writeToParcel still writes
     * the unencrypted field.
     */
    public String getRemainingPointWorth() {
        return AppUtils.encrypt(remainingPointWorth);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(remainingPointWorth);
        dest.writeTypedList(statusDetails);
    }

}
