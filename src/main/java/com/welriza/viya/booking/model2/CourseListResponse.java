/*
 * Wraps a list of CourseMessage items and a message string. Gson reads it from JSON and it passes
 * between Android components as a Parcelable, with writeToParcel and the parcel constructor both
 * using list-then-string order.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListResponse implements Parcelable {
    /**
     * Stays null when the JSON lacks the key; writeTypedList records a null list and
     * createTypedArrayList returns null for it, so null survives a parcel round trip.
     */
    @Expose
    @SerializedName("courseList")
    private List<CourseMessage> courseList = null;
    @Expose

    @SerializedName("message")
    private String message;

    public List<CourseMessage> getCourseList() {
        return courseList;
    }

    public String getMessage() {
        return message;
    }

    public void setCourseList(List<CourseMessage> courseList) {
        this.courseList = courseList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.courseList);
        dest.writeString(this.message);
    }

    /**
     * Leaves both fields null until the setters or Gson fill them.
     */
    public CourseListResponse() {
    }

    protected CourseListResponse(Parcel in) {
        this.courseList = in.createTypedArrayList(CourseMessage.CREATOR);
        this.message = in.readString();
    }

    public static final Parcelable.Creator<CourseListResponse> CREATOR = new Parcelable.Creator<CourseListResponse>() {
        @Override
        public CourseListResponse createFromParcel(Parcel source) {
            return new CourseListResponse(source);
        }

        @Override
        public CourseListResponse[] newArray(int size) {
            return new CourseListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
