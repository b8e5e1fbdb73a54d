/*
 * Carries a concept status string and a message from a JSON response, and copies them through an
 * Android Parcel. Both getters return the stored strings unchanged. On both the write and the read
 * side, the parcel holds conceptStatus before message.
 */
package com.welriza.viya.booking.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConceptStatusResponse implements Parcelable {
    @SerializedName("conceptStatus")
    @Expose
    private String conceptStatus;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Reads back the values that writeToParcel writes. The two methods must stay in step.
     */
    protected ConceptStatusResponse(Parcel in) {
        this.conceptStatus = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels, so it must stay public,
     * static and named exactly that.
     */
    public static final Creator<ConceptStatusResponse> CREATOR = new Creator<ConceptStatusResponse>() {
        @Override
        public ConceptStatusResponse createFromParcel(Parcel in) {
            return new ConceptStatusResponse(in);
        }

        @Override
        public ConceptStatusResponse[] newArray(int size) {
            return new ConceptStatusResponse[size];
        }
    };

    public String getConceptStatus() {
        return conceptStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * No-argument constructor that Gson can use before it fills the fields from the JSON keys.
     */
    public ConceptStatusResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(conceptStatus);
        parcel.writeValue(message);
    }
}
