/*
 * Holds a server reply made of a message and a list of CourseBooking entries. Gson fills it from
 * JSON through the annotations, and it moves between Android components as a Parcelable; the
 * parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityResponse implements Parcelable {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("availability")
    private List<CourseBooking> availability = null;

    protected AvailabilityResponse(Parcel in) {
        message = in.readString();
        // Must stay the second read, to match writeTypedList in writeToParcel; a null list written
        // there comes back as null here.
        availability = in.createTypedArrayList(CourseBooking.CREATOR);
    }

    public static final Creator<AvailabilityResponse> CREATOR = new Creator<AvailabilityResponse>() {
        @Override
        public AvailabilityResponse createFromParcel(Parcel in) {
            return new AvailabilityResponse(in);
        }

        @Override
        public AvailabilityResponse[] newArray(int size) {
            return new AvailabilityResponse[size];
        }
    };

    public List<CourseBooking> getAvailability() {
        return availability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeTypedList(availability);
    }
}
