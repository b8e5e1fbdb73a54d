/*
 * Wraps a single message string from a JSON response so it can travel through a Parcel.
 * writeToParcel and the Parcel constructor each handle just that one string, and no getter is
 * declared for it.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageResponse> CREATOR = new Parcelable.Creator<MessageResponse>() {
        @Override
        public MessageResponse createFromParcel(Parcel in) {
            return new MessageResponse(in);
        }

        @Override
        public MessageResponse[] newArray(int size) {
            return new MessageResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    /**
     * Reads the one string that writeToParcel wrote. CREATOR.createFromParcel calls it to rebuild
     * the object.
     */
    protected MessageResponse(Parcel in) {
        message = in.readString();
    }
}
