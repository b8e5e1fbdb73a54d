/*
 * Describes a player type with an id, name, price, selection flag, parent position and a list of
 * CartItem objects under the JSON key addOnItems, sent as JSON and passed as a Parcelable. The id
 * and name accessors check PreferenceStore.INSTANCE.getSession().isEncrypted() on every call. When
 * it is true, setters store AppUtils.decrypt of the argument and getters return AppUtils.encrypt
 * of the field; otherwise both pass values through unchanged. The parcel, the JSON and the other
 * accessors use the stored fields directly, without that check.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model2.CartItem;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PlayerType2 implements Parcelable {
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

    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("parentPos")
    @Expose
    private int parentPos;

    @SerializedName("addOnItems")
    @Expose
    private List<CartItem> addOnResModelList;

    public PlayerType2() {
    }

    protected PlayerType2(Parcel in) {
        playerTypeID = in.readString();
        playerTypeName = in.readString();
        // Each boolean is one byte, written as 1 or 0. Reading with != 0 turns any non-zero byte
        // into true.
        isDefault = in.readByte() != 0;
        isDynamic = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        price = in.readDouble();
        parentPos = in.readInt();
        // A null list written by writeTypedList comes back as null. Each CartItem is rebuilt
        // through CartItem.CREATOR, so CartItem's own read and write order must match as well.
        addOnResModelList = in.createTypedArrayList(CartItem.CREATOR);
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

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<CartItem> getAddOnResModelList() {
        return addOnResModelList;
    }

    public int getParentPos() {
        return parentPos;
    }

    public String getPlayerTypeID() {
        // The flag is read at call time, not at set time. A value set while the flag was false but
        // read while it is true still comes back through AppUtils.encrypt, even though it never
        // went through decrypt.
        if (PreferenceStore.INSTANCE.getSession().isEncrypted()) {
            return AppUtils.encrypt(playerTypeID);
        } else {
            return playerTypeID;
        }
    }

    public String getPlayerTypeName() {
        if (PreferenceStore.INSTANCE.getSession().isEncrypted()) {
            return AppUtils.encrypt(playerTypeName);
        } else {
            return playerTypeName;
        }
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddOnResModelList(List<CartItem> addOnResModelList) {
        this.addOnResModelList = addOnResModelList;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setPlayerTypeID(String playerTypeID) {
        if (PreferenceStore.INSTANCE.getSession().isEncrypted()) {
            this.playerTypeID = AppUtils.decrypt(playerTypeID);
        } else {
            this.playerTypeID = playerTypeID;
        }
    }

    public void setPlayerTypeName(String playerTypeName) {
        if (PreferenceStore.INSTANCE.getSession().isEncrypted()) {
            this.playerTypeName = AppUtils.decrypt(playerTypeName);
        } else {
            this.playerTypeName = playerTypeName;
        }
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerTypeID);
        dest.writeString(playerTypeName);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isDynamic ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeDouble(price);
        dest.writeInt(parentPos);
        dest.writeTypedList(addOnResModelList);
    }
}
