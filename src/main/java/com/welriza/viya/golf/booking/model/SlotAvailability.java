/*
 * Pairs a CourseBooking with a DealDetail and adds hole and pax values as strings, so one
 * availability choice can be parsed by Gson and handed between Android components as a Parcelable.
 * The nested models come only through a constructor and have getters only, while holes and pax
 * have setters and can be set afterwards.
 */
package com.welriza.viya.golf.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model2.CourseBooking;
import com.welriza.viya.booking.model2.DealDetail;

public class SlotAvailability implements Parcelable {

    @Expose
    @SerializedName("availabilityNonMemResModel")
    private CourseBooking availabilityNonMemResModel;

    @Expose
    @SerializedName("timesAvailNonMemResModel")
    private DealDetail timesAvailNonMemResModel;

    /**
     * Stored as strings, not numbers; nothing here checks that they hold digits.
     */
    @Expose
    @SerializedName("holes")
    String holes;

    @Expose
    @SerializedName("pax")
    String pax;

    /**
     * Leaves all four fields null; Gson can use it before filling fields from JSON.
     */
    public SlotAvailability() {
    }

    public CourseBooking getAvailabilityNonMemResModel() {
        return availabilityNonMemResModel;
    }

    public String getHoles() {
        return holes;
    }

    public String getPax() {
        return pax;
    }

    public DealDetail getTimesAvailNonMemResModel() {
        return timesAvailNonMemResModel;
    }

    public void setHoles(String holes) {
        this.holes = holes;
    }

    public void setPax(String pax) {
        this.pax = pax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two nested models go into the Parcel, followed by holes and pax, so an instance
     * rebuilt by the Parcel constructor keeps all four.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.availabilityNonMemResModel, flags);
        dest.writeParcelable(this.timesAvailNonMemResModel, flags);
        dest.writeString(this.holes);
        dest.writeString(this.pax);
    }

    /**
     * Sets only the two models; holes and pax stay null until their setters run.
     */
    public SlotAvailability(CourseBooking availabilityNonMemResModel, DealDetail timesAvailNonMemResModel) {

        this.availabilityNonMemResModel = availabilityNonMemResModel;
        this.timesAvailNonMemResModel = timesAvailNonMemResModel;
    }

    /**
     * Reads in the same order writeToParcel wrote, and the class loaders let the Parcel locate the
     * nested classes it recorded.
     */
    protected SlotAvailability(Parcel in) {
        this.availabilityNonMemResModel = in.readParcelable(CourseBooking.class.getClassLoader());
        this.timesAvailNonMemResModel = in.readParcelable(DealDetail.class.getClassLoader());
        this.holes = in.readString();
        this.pax = in.readString();
    }

    /**
     * Required by Android to rebuild instances and create arrays of them.
     */
    public static final Parcelable.Creator<SlotAvailability> CREATOR = new Parcelable.Creator<SlotAvailability>() {
        @Override
        public SlotAvailability createFromParcel(Parcel source) {
            return new SlotAvailability(source);
        }

        @Override
        public SlotAvailability[] newArray(int size) {
            return new SlotAvailability[size];
        }
    };
}
