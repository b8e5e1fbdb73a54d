/*
 * Holds one club row of a selection list, with an id, a title, a position, a tick state and a
 * linked course, and moves between Android components as a Parcelable. The two boxed fields are
 * written with a presence byte ahead of the value so that null survives the trip. The Parcel
 * constructor reads everything back in the order writeToParcel writes it.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClubSelectionEntry implements Parcelable {

    /**
     * reservationId has no getter or setter here. It is only carried through the parcel.
     */
    private Long reservationId;

    @Expose
    @SerializedName("clubId")
    private Integer clubId;
    @Expose
    @SerializedName("clubTittle")
    private String clubTittle;
    @Expose
    @SerializedName("isTick")
    private boolean isTick;

    @Expose
    @SerializedName("clubPos")
    private int clubPos;

    @Expose
    @SerializedName("courseGolfRes")
    private CourseInfo courseGolfRes;

    public ClubSelectionEntry() {
    }

    protected ClubSelectionEntry(Parcel in) {
        // A 0 byte means the writer saw null, so no long follows. A 1 byte is followed by the
        // value; an id of 42 travels as 1 and then 42.
        if (in.readByte() == 0) {
            reservationId = null;
        } else {
            reservationId = in.readLong();
        }
        if (in.readByte() == 0) {
            clubId = null;
        } else {
            clubId = in.readInt();
        }
        clubTittle = in.readString();
        isTick = in.readByte() != 0;
        clubPos = in.readInt();
        courseGolfRes = in.readParcelable(CourseInfo.class.getClassLoader());
    }

    public static final Creator<ClubSelectionEntry> CREATOR = new Creator<ClubSelectionEntry>() {
        @Override
        public ClubSelectionEntry createFromParcel(Parcel in) {
            return new ClubSelectionEntry(in);
        }

        @Override
        public ClubSelectionEntry[] newArray(int size) {
            return new ClubSelectionEntry[size];
        }
    };

    public CourseInfo getCourseGolfRes() {
        return courseGolfRes;
    }

    public boolean isTick() {
        return isTick;
    }

    public void setCourseGolfRes(CourseInfo courseGolfRes) {
        this.courseGolfRes = courseGolfRes;
    }

    /**
     * Only the tick state and the linked course can be changed after construction. The id, title
     * and position come from JSON or from a parcel.
     */
    public void setTick(boolean isTick) {
        this.isTick = isTick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing a null Long to writeLong would throw on unboxing, so the null check and marker
        // byte come first.
        if (reservationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(reservationId);
        }
        if (clubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clubId);
        }
        dest.writeString(clubTittle);
        dest.writeByte((byte) (isTick ? 1 : 0));
        dest.writeInt(clubPos);
        dest.writeParcelable(courseGolfRes, flags);
    }
}
