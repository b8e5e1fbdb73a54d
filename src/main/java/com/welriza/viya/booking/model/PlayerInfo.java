/*
 * Pairs a playerTypeID with a player value, both strings, for JSON and Parcel transport. Each
 * setter stores AppUtils.decrypt of its argument. Unlike PlayerDetail, player is a String here, so
 * it goes through decrypt and is written with writeString.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PlayerInfo implements Parcelable {
    @SerializedName("playerTypeID")
    @Expose
    private String playerTypeID;
    @SerializedName("player")
    @Expose
    private String player;

    public PlayerInfo() {
    }

    protected PlayerInfo(Parcel in) {
        playerTypeID = in.readString();
        player = in.readString();
    }

    public static final Creator<PlayerInfo> CREATOR = new Creator<PlayerInfo>() {
        @Override
        public PlayerInfo createFromParcel(Parcel in) {
            return new PlayerInfo(in);
        }

        @Override
        public PlayerInfo[] newArray(int size) {
            return new PlayerInfo[size];
        }
    };

    public void setPlayer(String player) {
        this.player = AppUtils.decrypt(player);
    }

    public void setPlayerTypeID(String playerTypeID) {
        this.playerTypeID = AppUtils.decrypt(playerTypeID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must match the Parcel constructor's order: playerTypeID, then player.
        parcel.writeString(playerTypeID);
        parcel.writeString(player);
    }
}
