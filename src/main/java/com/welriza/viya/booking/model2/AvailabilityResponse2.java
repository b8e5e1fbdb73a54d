/*
 * Holds an availability reply that Gson fills from the JSON keys named in @SerializedName, and
 * that can pass between Android components as a Parcelable. The Parcel constructor reads fields in
 * the order writeToParcel writes them: two strings, then the course, player-type and brand lists.
 * getHoles turns the stored hole strings into integers on every call. It picks its conversion path
 * from a session flag read from PreferenceStore.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityResponse2 implements Parcelable {
    @Expose
    @SerializedName("brandList")
    private List<ClubInfo> brandList = null;
    @Expose
    @SerializedName("courseList")
    private List<CourseInfo> courseList = null;
    @Expose
    @SerializedName("playerTypeList")
    private List<PlayerType> playerTypeListRes = null;
    @Expose
    @SerializedName("serverCurrentTime")
    private String serverCurrentTime;
    @Expose
    @SerializedName("transactionUniqueRef")
    private String transactionUniqueRef;
    @Expose
    @SerializedName("holes")
    private List<String> holes = null;

    /**
     * The reads must mirror writeToParcel exactly. Swapping two lines would give a field its
     * neighbour's bytes, and reading a list where a string was written corrupts every later read.
     */
    protected AvailabilityResponse2(Parcel in) {
        serverCurrentTime = in.readString();
        transactionUniqueRef = in.readString();
        courseList = in.createTypedArrayList(CourseInfo.CREATOR);
        playerTypeListRes = in.createTypedArrayList(PlayerType.CREATOR);
        brandList = in.createTypedArrayList(ClubInfo.CREATOR);
    }

    /**
     * The no-argument constructor lets Gson and callers build an empty instance whose lists start
     * as null.
     */
    public AvailabilityResponse2() {

    }

    public static final Creator<AvailabilityResponse2> CREATOR = new Creator<AvailabilityResponse2>() {
        @Override
        public AvailabilityResponse2 createFromParcel(Parcel in) {
            return new AvailabilityResponse2(in);
        }

        @Override
        public AvailabilityResponse2[] newArray(int size) {
            return new AvailabilityResponse2[size];
        }
    };

    public List<ClubInfo> getBrandList() {
        return brandList;
    }

    public List<CourseInfo> getCourseList() {
        return courseList;
    }

    /**
     * Returns null when no holes were set. Otherwise it builds a new list on each call, so edits
     * to the result never reach the stored strings. With the flag off, the strings "9" and "18"
     * become [9, 18] through FormatUtils.parseInt. The flag is read from the session on each call,
     * so changing it alters the next result without touching the stored strings.
     */
    public List<Integer> getHoles() {
        List<Integer> codes = null;
        if (this.holes != null) {
            codes = new ArrayList<>();
            // Hole values pass through AppUtils first when the session flag is set
            if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
                for (String code : this.holes) {
                    codes.add(FormatUtils.INSTANCE.parseInt(AppUtils.encrypt(code)));
                }
            } else {
                for (String code : this.holes) {
                    codes.add(FormatUtils.INSTANCE.parseInt(code));
                }
            }
        }
        return codes;
    }

    public List<PlayerType> getPlayerTypeListRes() {
        return playerTypeListRes;
    }


    public String getServerCurrentTime() {
        return serverCurrentTime;
    }

    public String getTransactionUniqueRef() {
        return transactionUniqueRef;
    }

    public void setBrandList(List<ClubInfo> brandList) {
        this.brandList = brandList;
    }

    public void setCourseList(List<CourseInfo> courseList) {
        this.courseList = courseList;
    }

    public void setPlayerTypeListRes(List<PlayerType> playerTypeListRes) {
        this.playerTypeListRes = playerTypeListRes;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverCurrentTime);
        dest.writeString(transactionUniqueRef);
        dest.writeTypedList(courseList);
        dest.writeTypedList(playerTypeListRes);
        dest.writeTypedList(brandList);
    }
}
