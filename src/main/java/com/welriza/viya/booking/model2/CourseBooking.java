/*
 * Describes a course booking selection with course and club identifiers, date, time and party
 * size. It also holds the available times as DealDetail items, the add-ons as CartItems, and
 * display fields. Gson fills it from JSON, and the Parcelable code copies all fourteen fields,
 * including both nested lists through the DealDetail and CartItem CREATORs. Most String getters
 * return the field after AppUtils.encrypt, but getCourseImage returns it untouched.
 * childRecylerPos has a setter and is parcelled, but no getter is declared for it.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class CourseBooking implements Parcelable {

    @SerializedName("courseOid")
    @Expose
    private String courseOid;
    @SerializedName("courseID")
    @Expose
    private String courseID;
    @SerializedName("clubID")
    @Expose
    private String clubID;
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;
    @SerializedName("pax")
    @Expose
    private String pax;
    @SerializedName("timesAvail")
    @Expose
    private List<DealDetail> timesAvail;
    @SerializedName("addOnItems")
    @Expose
    private List<CartItem> addOnItems;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("clubName")
    @Expose
    private String clubName;
    @SerializedName("courseImage")
    @Expose
    private String courseImage;
    @SerializedName("holes")
    @Expose
    private String holes;
    @SerializedName("childRecylerPos")
    @Expose
    private int childRecylerPos;
    @SerializedName("isShotgunDaysHave")
    @Expose
    private boolean isShotgunDaysHave;

    /**
     * The read order must match writeToParcel exactly: six strings, two typed lists, four more
     * strings, the int, then the flag byte.
     */
    protected CourseBooking(Parcel in) {
        courseOid = in.readString();
        courseID = in.readString();
        clubID = in.readString();
        bookingDate = in.readString();
        bookingTime = in.readString();
        pax = in.readString();
        // Each element is rebuilt with its own class's CREATOR. DealDetail and CartItem must
        // therefore keep their own read and write orders in step for this list to round-trip.
        timesAvail = in.createTypedArrayList(DealDetail.CREATOR);
        addOnItems = in.createTypedArrayList(CartItem.CREATOR);
        courseName = in.readString();
        clubName = in.readString();
        courseImage = in.readString();
        holes = in.readString();
        // The position is restored from the Parcel even though nothing here reads it back.
        childRecylerPos = in.readInt();
        isShotgunDaysHave = in.readByte() != 0;
    }

    public static final Creator<CourseBooking> CREATOR = new Creator<CourseBooking>() {
        @Override
        public CourseBooking createFromParcel(Parcel in) {
            return new CourseBooking(in);
        }

        @Override
        public CourseBooking[] newArray(int size) {
            return new CourseBooking[size];
        }
    };

    public List<CartItem> getAddOnItems() {
        return addOnItems;
    }

    /**
     * Returns the stored date after AppUtils.encrypt. The field itself keeps whatever form Gson or
     * the Parcel gave it.
     */
    public String getBookingDate() {
        return AppUtils.encrypt(bookingDate);
    }

    public String getBookingTime() {
        return AppUtils.encrypt(bookingTime);
    }

    public String getClubId() {
        return AppUtils.encrypt(clubID);
    }

    public String getClubName() {
        return AppUtils.encrypt(clubName);
    }

    public String getCourseId() {
        return AppUtils.encrypt(courseID);
    }

    /**
     * Unlike the neighbouring String getters, this returns the image value as stored, with no
     * AppUtils call.
     */
    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return AppUtils.encrypt(courseName);
    }

    public String getCourseOid() {
        return AppUtils.encrypt(courseOid);
    }

    public String getHoles() {
        return AppUtils.encrypt(holes);
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }

    public List<DealDetail> getTimesAvail() {
        return timesAvail;
    }

    public boolean isShotgunDaysHave() {
        return isShotgunDaysHave;
    }


    /**
     * Overwrites any childRecylerPos that Gson set from JSON with the caller's value. The value is
     * then carried through writeToParcel.
     */
    public void setChildRecylerPos(int childRecylerPos) {
        this.childRecylerPos = childRecylerPos;
    }

    /**
     * Replaces the flag that came from JSON or the Parcel. The new value is written as one byte in
     * writeToParcel.
     */
    public void setShotgunDaysHave(boolean shotgunDaysHave) {
        isShotgunDaysHave = shotgunDaysHave;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both lists sit between pax and courseName in the stream. Moving either call without changing
     * the constructor would misalign every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseOid);
        dest.writeString(courseID);
        dest.writeString(clubID);
        dest.writeString(bookingDate);
        dest.writeString(bookingTime);
        dest.writeString(pax);
        dest.writeTypedList(timesAvail);
        dest.writeTypedList(addOnItems);
        dest.writeString(courseName);
        dest.writeString(clubName);
        dest.writeString(courseImage);
        dest.writeString(holes);
        dest.writeInt(childRecylerPos);
        // Writes true as 1 and false as 0, and the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (isShotgunDaysHave ? 1 : 0));
    }
}
