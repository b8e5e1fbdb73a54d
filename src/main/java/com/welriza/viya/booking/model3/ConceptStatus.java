/*
 * Carries a concept status reply with its message and timestamp, filled by Gson from the keys
 * conceptStatus, message and timestamp. The field status takes its value from the JSON key
 * conceptStatus, not status. Parceling writes timestamp behind a presence byte, then message, then
 * status, and the Parcel constructor reads them back in that order.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConceptStatus implements Parcelable {
    @Expose
    @SerializedName("conceptStatus")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("timestamp")
    private Long timestamp;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // timestamp is a boxed Long, so an unset value survives the trip. Byte 0 means null, and
        // byte 1 is followed by the eight-byte value.
        if (this.timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.timestamp);
        }
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    protected ConceptStatus(Parcel in) {
        if (in.readByte() == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = in.readLong();
        }
        this.message = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<ConceptStatus> CREATOR = new Parcelable.Creator<ConceptStatus>() {
        @Override
        public ConceptStatus createFromParcel(Parcel source) {
            return new ConceptStatus(source);
        }

        @Override
        public ConceptStatus[] newArray(int size) {
            return new ConceptStatus[size];
        }
    };
}
