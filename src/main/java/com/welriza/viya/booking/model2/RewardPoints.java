/*
 * Carries a reward-points result: a message, the earned points and a reference ID, filled by Gson
 * or from a Parcel. getMessage returns its field as stored, while the points and reference getters
 * return their fields after AppUtils.encrypt. The Parcel holds the raw fields in declaration
 * order.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class RewardPoints implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("earnedPoints")
    @Expose
    private String earnedPoints;

    @SerializedName("referenceId")
    @Expose
    private String referenceId;

    public RewardPoints() {
    }

    /**
     * Returns the message as stored, with no AppUtils call, unlike the other two getters.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Points are kept as a String, so a JSON value such as 120 stays text and is returned after
     * AppUtils.encrypt with no numeric handling.
     */
    public String getEarnedPoints() {
        return AppUtils.encrypt(earnedPoints);
    }

    public String getReferenceId() {
        return AppUtils.encrypt(referenceId);
    }

    /**
     * Reads message, points, then reference, in the order writeToParcel writes them.
     */
    protected RewardPoints(Parcel in) {
        message = in.readString();
        earnedPoints = in.readString();
        referenceId = in.readString();
    }

    public static final Creator<RewardPoints> CREATOR = new Creator<RewardPoints>() {
        @Override
        public RewardPoints createFromParcel(Parcel in) {
            return new RewardPoints(in);
        }

        @Override
        public RewardPoints[] newArray(int size) {
            return new RewardPoints[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(earnedPoints);
        dest.writeString(referenceId);
    }
}
