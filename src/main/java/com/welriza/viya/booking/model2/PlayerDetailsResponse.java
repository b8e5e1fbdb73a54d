/*
 * Holds a list of PlayerType2 details and a message from a JSON response. writeToParcel sends the
 * list first and the message second, and the constructor reads them in that same order.
 * getPlayerDetails returns the stored list as is, with no AppUtils call.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model.PlayerType2;

import java.util.List;

public class PlayerDetailsResponse implements Parcelable {

    @SerializedName("playerDetails")
    @Expose
    private List<PlayerType2> playerDetails;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Reads the list first, then the message. Changing the order on only one side would misread
     * the Parcel.
     */
    protected PlayerDetailsResponse(Parcel in) {
        playerDetails = in.createTypedArrayList(PlayerType2.CREATOR);
        message = in.readString();
    }

    public List<PlayerType2> getPlayerDetails() {
        return playerDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerDetailsResponse> CREATOR = new Creator<PlayerDetailsResponse>() {
        @Override
        public PlayerDetailsResponse createFromParcel(Parcel in) {
            return new PlayerDetailsResponse(in);
        }

        @Override
        public PlayerDetailsResponse[] newArray(int size) {
            return new PlayerDetailsResponse[size];
        }
    };

    /**
     * The list must stay ahead of the message to match the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(playerDetails);
        dest.writeString(message);
    }
}
