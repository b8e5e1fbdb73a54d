/*
 * Describes a change to an existing booking: the old booking id and price, the new price, a
 * booking date, time, course, pax, holes, time references, club and per-player details. Most
 * string setters store AppUtils.decrypt of their argument, and the getters for date, time, pax and
 * screen view return AppUtils.encrypt of the stored value. Gson and the parcel methods use the
 * fields directly, so both carry the stored form. writeToParcel and the Parcel constructor must
 * list all thirteen fields in the same order.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingModification implements Parcelable {
    @Expose
    @SerializedName("screenView")
    private String screenView;
    /**
     * Starts as null rather than empty, so getPlayerDetails returns null until a setter, Gson or
     * the parcel fills it.
     */
    @Expose
    @SerializedName("playerDetails")
    private List<PlayerDetail> playerDetails = null;
    @Expose
    @SerializedName("oldBookingId")
    private String oldBookingId;
    @Expose
    @SerializedName("oldBookingPrice")
    private String oldBookingPrice;
    @Expose
    @SerializedName("newBookingPrice")
    private String newBookingPrice;
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;
    @Expose
    @SerializedName("courseID")
    private String courseID;
    @Expose
    @SerializedName("timeRef")
    private String timeRef;
    @Expose
    @SerializedName("pax")
    private String pax;
    @Expose
    @SerializedName("holes")
    private String holes;
    @Expose
    @SerializedName("shotgunTime")
    private String shotgunTime;
    /**
     * The Java name clubId maps to the JSON key clubID through the annotation, so renaming the
     * field does not change the key.
     */
    @Expose
    @SerializedName("clubID")
    private String clubId;

    public BookingModification() {
    }

    public String getBookingDate() {
        return AppUtils.encrypt(bookingDate);
    }

    public String getBookingTime() {
        return AppUtils.encrypt(bookingTime);
    }

    /**
     * Returns courseID as stored, without AppUtils.encrypt, while setCourseID stores the decrypted
     * form; callers therefore get the value the setter produced.
     */
    public String getCourseID() {
        return courseID;
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }

    /**
     * Returns the list reference itself, so changes the caller makes to it show up in this object
     * and in later serialization.
     */
    public List<PlayerDetail> getPlayerDetails() {
        return playerDetails;
    }

    public String getScreenView() {
        return AppUtils.encrypt(screenView);
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = AppUtils.decrypt(bookingDate);
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = AppUtils.decrypt(bookingTime);
    }

    public void setClubId(String clubId) {
        this.clubId = AppUtils.decrypt(clubId);
    }

    public void setCourseID(String courseID) {
        this.courseID = AppUtils.decrypt(courseID);
    }

    public void setHoles(String holes) {
        this.holes = AppUtils.decrypt(holes);
    }

    public void setNewBookingPrice(String newBookingPrice) {
        this.newBookingPrice = AppUtils.decrypt(newBookingPrice);
    }

    public void setOldBookingId(String oldBookingId) {
        this.oldBookingId = AppUtils.decrypt(oldBookingId);
    }

    public void setOldBookingPrice(String oldBookingPrice) {
        this.oldBookingPrice = AppUtils.decrypt(oldBookingPrice);
    }

    public void setPax(String pax) {
        this.pax = AppUtils.decrypt(pax);
    }

    public void setPlayerDetails(List<PlayerDetail> playerDetails) {
        this.playerDetails = playerDetails;
    }

    public void setScreenView(String screenView) {
        this.screenView = AppUtils.decrypt(screenView);
    }

    /**
     * Stores the argument unchanged; unlike the neighbouring string setters it does not pass
     * through AppUtils.decrypt.
     */
    public void setShotgunTime(String shotgunTime) {
        this.shotgunTime = shotgunTime;
    }

    public void setTimeRef(String timeRef) {
        this.timeRef = AppUtils.decrypt(timeRef);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // screenView comes first and playerDetails last, both here and in the Parcel constructor;
        // a new field has to be added at the same position in both methods.
        dest.writeString(this.screenView);
        dest.writeString(this.oldBookingId);
        dest.writeString(this.oldBookingPrice);
        dest.writeString(this.newBookingPrice);
        dest.writeString(this.bookingDate);
        dest.writeString(this.bookingTime);
        dest.writeString(this.courseID);
        dest.writeString(this.timeRef);
        dest.writeString(this.pax);
        dest.writeString(this.holes);
        dest.writeString(this.shotgunTime);
        dest.writeString(this.clubId);
        dest.writeTypedList(this.playerDetails);
    }

    protected BookingModification(Parcel in) {
        this.screenView = in.readString();
        this.oldBookingId = in.readString();
        this.oldBookingPrice = in.readString();
        this.newBookingPrice = in.readString();
        this.bookingDate = in.readString();
        this.bookingTime = in.readString();
        this.courseID = in.readString();
        this.timeRef = in.readString();
        this.pax = in.readString();
        this.holes = in.readString();
        this.shotgunTime = in.readString();
        this.clubId = in.readString();
        // Read last to match writeToParcel; a list that was written as null yields null here.
        this.playerDetails = in.createTypedArrayList(PlayerDetail.CREATOR);
    }

    public static final Creator<BookingModification> CREATOR = new Creator<BookingModification>() {
        @Override
        public BookingModification createFromParcel(Parcel source) {
            return new BookingModification(source);
        }

        @Override
        public BookingModification[] newArray(int size) {
            return new BookingModification[size];
        }
    };
}
