/*
 * Groups a player count, a deal-type string and a list of PlayerType2 entries from JSON, and
 * parcels them in declaration order. getPlayerDealType returns the field after AppUtils.encrypt.
 * getPlayerTypeList returns the stored list reference, so changes a caller makes to that list show
 * up in this object.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PlayerDeal implements Parcelable {

    @SerializedName("playerNumber")
    @Expose
    private String playerNumber;
    @SerializedName("playerDealType")
    @Expose
    private String playerDealType;
    @SerializedName("playerTypeList")
    @Expose
    private List<PlayerType2> playerTypeList;

    protected PlayerDeal(Parcel in) {
        playerNumber = in.readString();
        playerDealType = in.readString();
        // Relies on PlayerType2.CREATOR to rebuild each entry, matching the writeTypedList call in
        // writeToParcel.
        playerTypeList = in.createTypedArrayList(PlayerType2.CREATOR);
    }

    public static final Creator<PlayerDeal> CREATOR = new Creator<PlayerDeal>() {
        @Override
        public PlayerDeal createFromParcel(Parcel in) {
            return new PlayerDeal(in);
        }

        @Override
        public PlayerDeal[] newArray(int size) {
            return new PlayerDeal[size];
        }
    };

    /**
     * The count field has no getter, and the deal type is transformed by AppUtils.encrypt on every
     * call.
     */
    public String getPlayerDealType() {
        return AppUtils.encrypt(playerDealType);
    }

    public List<PlayerType2> getPlayerTypeList() {
        return playerTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, number then deal type then list, must match the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerNumber);
        dest.writeString(playerDealType);
        dest.writeTypedList(playerTypeList);
    }


}
