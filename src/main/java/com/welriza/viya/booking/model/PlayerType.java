/*
 * Describes one player type by its id plus default and dynamic flags, for Gson and Parcel
 * transfer; BookingBatch parcels lists of it with CREATOR. setPlayerTypeID stores AppUtils.decrypt
 * of its argument. With no getters, the values leave the object only through the exposed fields
 * and the parcel.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PlayerType implements Parcelable {
    @Expose
    @SerializedName("playerTypeID")
    private String playerTypeID;
    @Expose
    @SerializedName("isDefault")
    private boolean isDefault;
    @Expose
    @SerializedName("isDynamic")
    private boolean isDynamic;

    public PlayerType() {}

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setPlayerTypeID(String playerTypeID) {
        this.playerTypeID = AppUtils.decrypt(playerTypeID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playerTypeID);
        // Each flag takes one byte, 1 or 0, after the id; the constructor reads any nonzero byte
        // as true and expects the same order.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDynamic ? (byte) 1 : (byte) 0);
    }

    protected PlayerType(Parcel in) {
        this.playerTypeID = in.readString();
        this.isDefault = in.readByte() != 0;
        this.isDynamic = in.readByte() != 0;
    }

    public static final Creator<PlayerType> CREATOR = new Creator<PlayerType>() {
        @Override
        public PlayerType createFromParcel(Parcel source) {
            return new PlayerType(source);
        }

        @Override
        public PlayerType[] newArray(int size) {
            return new PlayerType[size];
        }
    };
}
