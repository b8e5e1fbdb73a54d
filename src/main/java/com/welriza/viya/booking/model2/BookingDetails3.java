/*
 * Carries one booking's course, date, time, pax, holes and player list. Gson fills it from JSON,
 * and it moves between components as a Parcelable. Every String getter returns its field passed
 * through AppUtils.encrypt, while getPlayers returns the list as held. writeToParcel and the
 * parcel constructor share one field order.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingDetails3 implements Parcelable {
    @Expose
    @SerializedName("courseID")
    private String courseID;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;
    @Expose
    @SerializedName("pax")
    private String pax;
    @Expose
    @SerializedName("holes")
    private String holes;
    @Expose
    @SerializedName("players")
    private List<PlayerDeal> players = null;

    /**
     * Reads in exactly the order writeToParcel writes: six strings, then the PlayerDeal list. A
     * new field has to go in at the same position in both methods, or every later read shifts.
     */
    protected BookingDetails3(Parcel in) {
        courseID = in.readString();
        courseName = in.readString();
        bookingDate = in.readString();
        bookingTime = in.readString();
        pax = in.readString();
        holes = in.readString();
        players = in.createTypedArrayList(PlayerDeal.CREATOR);
    }

    public static final Creator<BookingDetails3> CREATOR = new Creator<BookingDetails3>() {
        @Override
        public BookingDetails3 createFromParcel(Parcel in) {
            return new BookingDetails3(in);
        }

        @Override
        public BookingDetails3[] newArray(int size) {
            return new BookingDetails3[size];
        }
    };

    /**
     * This getter and the other String getters below always apply AppUtils.encrypt with no session
     * check, so callers receive that result, not the raw field.
     */
    public String getBookingDate() {
        return AppUtils.encrypt(bookingDate);
    }

    public String getBookingTime() {
        return AppUtils.encrypt(bookingTime);
    }

    public String getCourseID() {
        return AppUtils.encrypt(courseID);
    }

    public String getCourseName() {
        return AppUtils.encrypt(courseName);
    }

    public String getHoles() {
        return AppUtils.encrypt(holes);
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }

    /**
     * Returns the stored list itself, which is null when the JSON or the parcel held none.
     */
    public List<PlayerDeal> getPlayers() {
        return players;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseID);
        dest.writeString(courseName);
        dest.writeString(bookingDate);
        dest.writeString(bookingTime);
        dest.writeString(pax);
        dest.writeString(holes);
        dest.writeTypedList(players);
    }
}
