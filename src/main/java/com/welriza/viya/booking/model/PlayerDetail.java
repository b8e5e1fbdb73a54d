/*
 * Describes one player for JSON and Parcel transport: a type id and name, first and last name, a
 * nullable guest flag, a price string and an int player value. String setters store
 * AppUtils.decrypt of their argument. The four getters return AppUtils.encrypt of the stored field
 * rather than the field itself. setIsGuest and setPlayer store their values unchanged. In the
 * parcel, isGuest is packed into one byte so that null, true and false stay distinct.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PlayerDetail implements Parcelable {
    @SerializedName("playerTypeID")
    @Expose
    private String playerTypeID;
    @SerializedName("playerFName")
    @Expose
    private String playerFName;
    @SerializedName("playerLName")
    @Expose
    private String playerLName;
    @SerializedName("isGuest")
    @Expose
    private Boolean isGuest;
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("player")
    @Expose
    private int player;

    @SerializedName("playerTypeName")
    @Expose
    private String playerTypeName;

    public PlayerDetail() {
    }

    /**
     * Follows writeToParcel's order. The isGuest byte sits between playerLName and price, so it
     * must be read there and not at the end.
     */
    protected PlayerDetail(Parcel in) {
        playerTypeID = in.readString();
        playerFName = in.readString();
        playerLName = in.readString();
        // 0 = null, 1 = true, anything else = false
        byte tmpIsGuest = in.readByte();
        isGuest = tmpIsGuest == 0 ? null : tmpIsGuest == 1;
        price = in.readString();
        player = in.readInt();
        playerTypeName = in.readString();
    }

    public static final Creator<PlayerDetail> CREATOR = new Creator<PlayerDetail>() {
        @Override
        public PlayerDetail createFromParcel(Parcel in) {
            return new PlayerDetail(in);
        }

        @Override
        public PlayerDetail[] newArray(int size) {
            return new PlayerDetail[size];
        }
    };

    public String getPlayerFName() {
        return AppUtils.encrypt(playerFName);
    }

    public String getPlayerLName() {
        return AppUtils.encrypt(playerLName);
    }

    public String getPlayerTypeName() {
        return AppUtils.encrypt(playerTypeName);
    }

    public String getPrice() {
        return AppUtils.encrypt(price);
    }

    public void setIsGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public void setPlayerFName(String playerFName) {
        this.playerFName = AppUtils.decrypt(playerFName);
    }

    public void setPlayerLName(String playerLName) {
        this.playerLName = AppUtils.decrypt(playerLName);
    }

    public void setPlayerTypeID(String playerTypeID) {
        this.playerTypeID = AppUtils.decrypt(playerTypeID);
    }

    public void setPlayerTypeName(String playerTypeName) {
        this.playerTypeName = AppUtils.decrypt(playerTypeName);
    }

    public void setPrice(String price) {
        this.price = AppUtils.decrypt(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(playerTypeID);
        parcel.writeString(playerFName);
        parcel.writeString(playerLName);
        // Maps null to 0, true to 1 and false to 2. For example, false writes 2, which on read is
        // neither 0 nor 1 and so becomes false again. A plain 0/1 encoding could not tell null
        // from false.
        parcel.writeByte((byte) (isGuest == null ? 0 : isGuest ? 1 : 2));
        parcel.writeString(price);
        parcel.writeInt(player);
        parcel.writeString(playerTypeName);
    }
}
