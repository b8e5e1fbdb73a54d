/*
 * Describes one player type with an ID, a name and default and dynamic flags. It is built by Gson,
 * by the Parcel constructor, or by the no-argument constructor plus setters. The ID and name
 * getters consult the session in PreferenceStore.INSTANCE on each call, so the same object can
 * return different strings if that setting changes. Setters store values as given, and
 * writeToParcel writes the raw fields, so no AppUtils call touches the Parcel.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppUtils;

public class PlayerType implements Parcelable {

    @SerializedName("playerTypeID")
    @Expose
    private String playerTypeID;
    @SerializedName("playerTypeName")
    @Expose
    private String playerTypeName;
    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;
    @SerializedName("isDynamic")
    @Expose
    private boolean isDynamic;

    protected PlayerType(Parcel in) {
        playerTypeID = in.readString();
        playerTypeName = in.readString();
        isDefault = in.readByte() != 0;
        isDynamic = in.readByte() != 0;
    }

    public static final Creator<PlayerType> CREATOR = new Creator<PlayerType>() {
        @Override
        public PlayerType createFromParcel(Parcel in) {
            return new PlayerType(in);
        }

        @Override
        public PlayerType[] newArray(int size) {
            return new PlayerType[size];
        }
    };

    // Values are only transformed when the session has encryption turned on
    public String getPlayerTypeId() {
        // getSession() is looked up on every call rather than cached in the object, so the result
        // reflects the setting at that moment.
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(playerTypeID);
        }
        return playerTypeID;
    }

    public String getPlayerTypeName() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(playerTypeName);
        }
        return playerTypeName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    /**
     * Leaves the ID and name null and both flags false until the setters run.
     */
    public PlayerType() {
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDynamic(boolean aDynamic) {
        isDynamic = aDynamic;
    }

    /**
     * Stores the argument unchanged, unlike CartItem's setters, which pass their input through
     * AppUtils.decrypt.
     */
    public void setPlayerTypeId(String playerTypeID) {
        this.playerTypeID = playerTypeID;
    }

    public void setPlayerTypeName(String playerTypeName) {
        this.playerTypeName = playerTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two flag bytes follow the strings, isDefault then isDynamic, in the same order the
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerTypeID);
        dest.writeString(playerTypeName);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isDynamic ? 1 : 0));
    }
}
