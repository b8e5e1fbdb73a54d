/*
 * Holds a response made of a time stamp, message, earned points, status and reference id, filled
 * by Gson and passed around as a Parcelable. getEarnedPoints returns the stored string passed
 * through AppUtils.encrypt.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class UnlockResponse implements Parcelable {

    /**
     * Primitive long, so it is 0 when "timeStamp" is absent.
     */
    @SerializedName("timeStamp")
    @Expose
    private long timeStamp;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("earnedPoints")
    @Expose
    private String earnedPoints;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("referenceId")
    @Expose
    private String referenceId;

    public static final Creator<UnlockResponse> CREATOR = new Creator<UnlockResponse>() {
        @Override
        public UnlockResponse createFromParcel(Parcel in) {
            return new UnlockResponse(in);
        }

        @Override
        public UnlockResponse[] newArray(int size) {
            return new UnlockResponse[size];
        }
    };

    /**
     * Reads the long first, then four strings, the exact order writeToParcel uses. A mismatch
     * would misread every later field.
     */
    protected UnlockResponse(Parcel in) {
        timeStamp = in.readLong();
        message = in.readString();
        earnedPoints = in.readString();
        status = in.readString();
        referenceId = in.readString();
    }

    /**
     * Returns AppUtils.encrypt applied to the stored earnedPoints, not the raw string.
     */
    public String getEarnedPoints() {
        return AppUtils.encrypt(earnedPoints);
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStamp);
        dest.writeString(message);
        dest.writeString(earnedPoints);
        dest.writeString(status);
        dest.writeString(referenceId);
    }
}
