/*
 * Models one club row in a selection list: id, title, position, tick state and linked course. Gson
 * can fill it, and it is Parcelable. Nullable Long and Integer fields each get a marker byte, 0
 * for null and 1 for present, before the value. The Parcel constructor must read them in the same
 * order writeToParcel writes them.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClubSelectionItem implements Parcelable {

    /**
     * reservationId is not exposed through any accessor. It only round-trips through the parcel.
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

    public ClubSelectionItem() {
    }

    protected ClubSelectionItem(Parcel in) {
        // Reads the marker byte first. If it is 0, nothing else was written for this field;
        // otherwise the value follows, so clubId 7 is read as byte 1 then int 7.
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

    public static final Creator<ClubSelectionItem> CREATOR = new Creator<ClubSelectionItem>() {
        @Override
        public ClubSelectionItem createFromParcel(Parcel in) {
            return new ClubSelectionItem(in);
        }

        @Override
        public ClubSelectionItem[] newArray(int size) {
            return new ClubSelectionItem[size];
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
     * The tick state is changed in place. The new value is what the next writeToParcel stores as a
     * single byte.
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
        // The marker byte lets a null Long be written without unboxing it, which would throw.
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
