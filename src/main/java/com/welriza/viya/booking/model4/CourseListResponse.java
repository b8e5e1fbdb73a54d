/*
 * Wraps a list of courses from a JSON response and lets the list, with each course in it, pass
 * through an Android Parcel. Gson fills courses from the "courses" key. writeToParcel hands the
 * list to writeList, which writes each Course through its own writeToParcel, and the Parcel
 * constructor rebuilds the courses with Course's class loader. Course ids and oids are handed out
 * only through AppUtils.encrypt, while names and the selection flag are returned as stored.
 */
package com.welriza.viya.booking.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseListResponse implements Parcelable {

    /**
     * Stays null when the JSON has no "courses" key, so callers of getCourses must allow for null.
     */
    @SerializedName("courses")
    @Expose
    private List<Course> courses = null;

    /**
     * Always starts from a new empty ArrayList, so a list that was written as null comes back
     * empty rather than null.
     */
    protected CourseListResponse(Parcel in) {
        this.courses = new ArrayList<>();
        in.readList(this.courses, Course.class.getClassLoader());
    }

    public static final Creator<CourseListResponse> CREATOR = new Creator<CourseListResponse>() {
        @Override
        public CourseListResponse createFromParcel(Parcel in) {
            return new CourseListResponse(in);
        }

        @Override
        public CourseListResponse[] newArray(int size) {
            return new CourseListResponse[size];
        }
    };

    public List<Course> getCourses() {
        return courses;
    }

    public CourseListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(courses);
    }

    public static class Course implements Parcelable {
        @SerializedName("courseID")
        @Expose
        private String courseId;
        @SerializedName("brandName")
        @Expose
        private String brandName;
        @SerializedName("courseName")
        @Expose
        private String courseName;
        @SerializedName("courseOid")
        @Expose
        private String courseOid;

        /**
         * Can be set from JSON or through setCourseSelected, but it is not part of the parcel, so
         * a Course rebuilt from one has it false.
         */
        @SerializedName("isCourseSelected")
        @Expose
        private boolean isCourseSelected;

        public Course() {
        }

        /**
         * Reads courseOid, courseName, brandName and courseId, the same order writeToParcel writes
         * them; changing the order on only one side would put values into the wrong fields.
         */
        protected Course(Parcel in) {
            courseOid = (String) in.readValue(String.class.getClassLoader());
            courseName = (String) in.readValue(String.class.getClassLoader());
            brandName = (String) in.readValue(String.class.getClassLoader());
            courseId = (String) in.readValue(String.class.getClassLoader());
        }

        public static final Creator<Course> CREATOR = new Creator<Course>() {
            @Override
            public Course createFromParcel(Parcel in) {
                return new Course(in);
            }

            @Override
            public Course[] newArray(int size) {
                return new Course[size];
            }
        };

        /**
         * Returns the stored id after AppUtils.encrypt, never the raw value; getCourseOid does the
         * same with courseOid.
         */
        public String getCourseId() {
            return AppUtils.encrypt(courseId);
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseOid() {
            return AppUtils.encrypt(courseOid);
        }

        public boolean isCourseSelected() {
            return isCourseSelected;
        }

        public void setCourseSelected(boolean courseSelected) {
            isCourseSelected = courseSelected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeValue(courseOid);
            parcel.writeValue(courseName);
            parcel.writeValue(brandName);
            parcel.writeValue(courseId);
        }
    }
}
