/*
 * Represents one player type with id, name, price and default and dynamic flags, built from JSON
 * or a Parcel. getPlayerTypeId and getPrice return AppUtils.encrypt of the stored value on every
 * call, while setPrice and the Parcel store and write the raw fields.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PlayerType2 implements Parcelable {

    @Expose
    @SerializedName("playerTypeID")
    private String playerTypeID;

    @Expose
    @SerializedName("playerTypeName")
    private String playerTypeName;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("isDefault")
    private boolean isDefault;

    @Expose
    @SerializedName("isDynamic")
    private boolean isDynamic;

    /**
     * Each boolean comes back from a single byte: 1 reads as true and 0 as false, matching the
     * bytes writeToParcel writes.
     */
    protected PlayerType2(Parcel in) {
        playerTypeID  = in.readString();
        playerTypeName = in.readString();
        price = in.readString();
        isDefault = in.readByte() != 0;
        isDynamic = in.readByte() != 0;

    }

    public static final Creator<PlayerType2> CREATOR = new Creator<PlayerType2>() {
        @Override
        public PlayerType2 createFromParcel(Parcel in) {
            return new PlayerType2(in);
        }

        @Override
        public PlayerType2[] newArray(int size) {
            return new PlayerType2[size];
        }
    };

    public String getPlayerTypeId() {
        return AppUtils.encrypt(playerTypeID);
    }

    public String getPrice() {
        return AppUtils.encrypt(price);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    /**
     * The new price is stored as given; the next getPrice call returns its encrypted form.
     */
    public void setPrice(String roundedHalfUp) {
        this.price = roundedHalfUp;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerTypeID);
        dest.writeString(playerTypeName);
        dest.writeString(price);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isDynamic ? 1 : 0));
    }
}
