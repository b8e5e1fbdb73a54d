/*
 * Holds the points earned for a booking along with a message and the booking reference, parsed by
 * Gson and parcelable. The getters return fields unchanged, and the nullable earnedPoints count is
 * parcelled behind a presence byte so that null survives a round trip.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnedPointsInfo implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("earnedPoints")
    @Expose
    private Integer earnedPoints;
    @SerializedName("tournamentBookingRefNo")
    @Expose
    private String tournamentBookingRefNo;

    protected EarnedPointsInfo(Parcel in) {
        message = in.readString();
        // A 0 byte means earnedPoints was null when written; otherwise the next int is the count.
        if (in.readByte() == 0) {
            earnedPoints = null;
        } else {
            earnedPoints = in.readInt();
        }
        tournamentBookingRefNo = in.readString();
    }

    public static final Creator<EarnedPointsInfo> CREATOR = new Creator<EarnedPointsInfo>() {
        @Override
        public EarnedPointsInfo createFromParcel(Parcel in) {
            return new EarnedPointsInfo(in);
        }

        @Override
        public EarnedPointsInfo[] newArray(int size) {
            return new EarnedPointsInfo[size];
        }
    };

    /**
     * Null when the JSON had no earnedPoints value, so unboxing it directly throws
     * NullPointerException.
     */
    public Integer getEarnedPoints() {
        return earnedPoints;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // For example, 40 points becomes byte 1 then int 40, while null becomes a lone 0 byte.
        if (earnedPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(earnedPoints);
        }
        dest.writeString(tournamentBookingRefNo);
    }
}
