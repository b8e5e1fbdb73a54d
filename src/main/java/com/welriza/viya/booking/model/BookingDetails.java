/*
 * Holds one booking's date, time, course, pax, holes, per-player details and member, guest and
 * total counts, for Gson serialization and Parcel transfer. Each string setter stores the result
 * of AppUtils.decrypt on its argument, and each matching getter returns AppUtils.encrypt of the
 * stored field, so callers work with the transformed form while the object keeps the other. Gson
 * and writeToParcel read the fields directly, so JSON and parcels carry the stored values, not
 * what the getters return.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingDetails implements Parcelable {
    @Expose
    @SerializedName("paxDetails")
    private List<PlayerInfo> paxDetails = null;
    @Expose
    @SerializedName("courseID")
    private String courseID;
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("screenView")
    private String screenView;
    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;
    @Expose
    @SerializedName("pax")
    private String pax;
    @Expose
    @SerializedName("holes")
    private String holes;
    /**
     * Serialized under the key flowName and only settable here, with no getter; it stays false
     * unless setFlowName, Gson or the parcel changes it.
     */
    @Expose
    @SerializedName("flowName")
    private boolean flowName = false;

    @Expose
    @SerializedName("memberCount")
    private int memberCount;

    @Expose
    @SerializedName("guestCount")
    private int guestCount;

    /**
     * totalCount is set on its own; nothing here derives it from memberCount and guestCount, so
     * the three values agree only if callers set them that way.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public BookingDetails() {}

    public String getBookingDate() {
        return AppUtils.encrypt(bookingDate);
    }

    public String getBookingTime() {
        return AppUtils.encrypt(bookingTime);
    }

    public String getCourseID() {
        return AppUtils.encrypt(courseID);
    }

    public String getHoles() {
        return AppUtils.encrypt(holes);
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }


    public void setBookingDate(String bookingDate) {
        this.bookingDate = AppUtils.decrypt(bookingDate);
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = AppUtils.decrypt(bookingTime);
    }

    public void setCourseID(String courseID) {
        this.courseID = AppUtils.decrypt(courseID);
    }

    public void setFlowName(boolean flowName) {
        this.flowName = flowName;
    }

    public void setHoles(String holes) {
        this.holes = AppUtils.decrypt(holes);
    }

    public void setPax(String pax) {
        this.pax = AppUtils.decrypt(pax);
    }

    public void setPaxDetails(List<PlayerInfo> paxDetails) {
        this.paxDetails = paxDetails;
    }

    /**
     * screenView has a setter but no getter, so its stored value leaves the object only through
     * Gson and the parcel.
     */
    public void setScreenView(String screenView) {
        this.screenView = AppUtils.decrypt(screenView);
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings come first, then paxDetails, then the flag as one byte and the three
        // counts; the Parcel constructor must read exactly this sequence, because each read
        // consumes the next written slot.
        dest.writeString(this.bookingDate);
        dest.writeString(this.screenView);
        dest.writeString(this.bookingTime);
        dest.writeString(this.courseID);
        dest.writeString(this.pax);
        dest.writeString(this.holes);
        dest.writeTypedList(this.paxDetails);
        dest.writeByte(this.flowName ? (byte) 1 : (byte) 0);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.guestCount);
        dest.writeInt(this.totalCount);
    }

    protected BookingDetails(Parcel in) {
        this.bookingDate = in.readString();
        this.screenView = in.readString();
        this.bookingTime = in.readString();
        this.courseID = in.readString();
        this.pax = in.readString();
        this.holes = in.readString();
        // Rebuilt with PlayerInfo.CREATOR; a list written as null comes back as null, not as an
        // empty list.
        this.paxDetails = in.createTypedArrayList(PlayerInfo.CREATOR);
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.flowName = in.readByte() != 0;
        this.memberCount = in.readInt();
        this.guestCount = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Creator<BookingDetails> CREATOR = new Creator<BookingDetails>() {
        @Override
        public BookingDetails createFromParcel(Parcel source) {
            return new BookingDetails(source);
        }

        @Override
        public BookingDetails[] newArray(int size) {
            return new BookingDetails[size];
        }
    };
}
