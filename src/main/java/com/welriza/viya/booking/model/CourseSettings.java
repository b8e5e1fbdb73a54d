/*
 * Holds a course's schedule settings: shotgun days, start and end times, interval, allowed holes,
 * club id and optional player types. The plain getters and setters apply no AppUtils conversion.
 * Gson fills and writes the exposed fields, and writeToParcel and the Parcel constructor move them
 * between components. The player types here belong to the model2 PlayerType class, not the
 * PlayerType in this package, and are parcelled with that class's CREATOR.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model2.PlayerType;

import java.util.List;

public class CourseSettings implements Parcelable {
    @Expose
    @SerializedName("courseID")
    private String courseID;
    @Expose
    @SerializedName("shotgunDays")
    private List<String> shotgunDays;
    @Expose
    @SerializedName("courseStartTime")
    private String courseStartTime;
    @Expose
    @SerializedName("courseEndTime")
    private String courseEndTime;
    @Expose
    @SerializedName("courseIntervalTime")
    private int courseIntervalTime;

    /**
     * Integer list parcelled with writeList and readArrayList, which store a type tag with each
     * element, unlike the typed lists used elsewhere.
     */
    @Expose
    @SerializedName("holesList")
    private List<Integer> holesList;

    /**
     * Held as an int, so Gson must be able to read the clubID value as a number when it fills this
     * object.
     */
    @Expose
    @SerializedName("clubID")
    private int clubID;
    @Expose
    @SerializedName("playerTypeList") // might be null
    private List<PlayerType> playerTypeList = null;

    public CourseSettings() {}

    public int getClubID() {
        return clubID;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public String getCourseID() {
        return courseID;
    }

    public int getCourseIntervalTime() {
        return courseIntervalTime;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public List<Integer> getHolesList() {
        return holesList;
    }

    public List<PlayerType> getPlayerTypeList() {
        return playerTypeList;
    }

    public List<String> getShotgunDays() {
        return shotgunDays;
    }

    public void setClubID(int clubID) {
        this.clubID = clubID;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCourseIntervalTime(int courseIntervalTime) {
        this.courseIntervalTime = courseIntervalTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public void setHolesList(List<Integer> holesList) {
        this.holesList = holesList;
    }

    public void setPlayerTypeList(List<PlayerType> playerTypeList) {
        this.playerTypeList = playerTypeList;
    }

    public void setShotgunDays(List<String> shotgunDays) {
        this.shotgunDays = shotgunDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is courseID, shotgunDays, start time, end time, interval, holes list, clubID,
     * player types. The constructor reads the same sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseID);
        dest.writeStringList(this.shotgunDays);
        dest.writeString(this.courseStartTime);
        dest.writeString(this.courseEndTime);
        dest.writeInt(this.courseIntervalTime);
        dest.writeList(this.holesList);
        dest.writeInt(this.clubID);
        dest.writeTypedList(this.playerTypeList);
    }

    protected CourseSettings(Parcel in) {
        this.courseID = in.readString();
        // createStringArrayList pairs with writeStringList and returns null for a list that was
        // written as null.
        this.shotgunDays = in.createStringArrayList();
        this.courseStartTime = in.readString();
        this.courseEndTime = in.readString();
        this.courseIntervalTime = in.readInt();
        // Integer.class.getClassLoader() supplies the loader for the tagged element values that
        // writeList wrote.
        this.holesList = in.readArrayList(Integer.class.getClassLoader());
        this.clubID = in.readInt();
        this.playerTypeList = in.createTypedArrayList(PlayerType.CREATOR);
    }

    public static final Creator<CourseSettings> CREATOR = new Creator<CourseSettings>() {
        @Override
        public CourseSettings createFromParcel(Parcel source) {
            return new CourseSettings(source);
        }

        @Override
        public CourseSettings[] newArray(int size) {
            return new CourseSettings[size];
        }
    };
}
