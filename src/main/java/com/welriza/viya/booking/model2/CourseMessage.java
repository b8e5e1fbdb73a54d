/*
 * Holds a course's ID and name together with a list of message strings. It is filled from JSON by
 * Gson, or through the setters after the public no-argument constructor, and it moves between
 * components as a Parcelable. Its getters return the stored values with no session check or
 * AppUtils call.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseMessage implements Parcelable {

    public CourseMessage() {
    }

    @Expose
    @SerializedName("courseID")
    private String courseID;

    @Expose
    @SerializedName("message")
    private List<String> message = null;

    @Expose
    @SerializedName("courseName")
    private String courseName;

    /**
     * Reads in the same order writeToParcel writes: ID, message list, then name. The list sits
     * between the two strings, so moving either write shifts the reads after it.
     */
    protected CourseMessage(Parcel in) {
        courseID = in.readString();
        message = in.createStringArrayList();
        courseName = in.readString();
    }

    public static final Creator<CourseMessage> CREATOR = new Creator<CourseMessage>() {
        @Override
        public CourseMessage createFromParcel(Parcel in) {
            return new CourseMessage(in);
        }

        @Override
        public CourseMessage[] newArray(int size) {
            return new CourseMessage[size];
        }
    };

    public String getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Returns the stored list itself, which is null when none was given.
     */
    public List<String> getMessage() {
        return message;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseID);
        dest.writeStringList(message);
        dest.writeString(courseName);
    }
}
