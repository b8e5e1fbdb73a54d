/*
 * Describes one player in a booking: position, type, names, prices, coupon type and add-on cart
 * items. It is read by Gson from JSON or set in code, and is passed as a Parcelable inside
 * BookingDetails2's player list. Every string setter stores AppUtils.decrypt of its argument and
 * every string getter returns AppUtils.encrypt of the field. playerPosition, player and addOnItems
 * pass through unchanged. The parcel methods copy raw fields in one shared order and use a flag
 * byte to carry the nullable player value.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class PlayerDetail implements Parcelable {

    @SerializedName("playerPosition")
    @Expose
    private int playerPosition;
    @SerializedName("playerTypeID")
    @Expose
    private String playerTypeID;
    @SerializedName("playerFName")
    @Expose
    private String playerFName;
    @SerializedName("playerLName")
    @Expose
    private String playerLName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("addOnPlayerPrice")
    @Expose
    private String addOnPlayerPrice;
    @SerializedName("actualPrice")
    @Expose
    private String actualPrice;
    /**
     * Boxed so it can be null when the JSON omits it. setPlayer takes an int, so a value set
     * through it is never null.
     */
    @SerializedName("player")
    @Expose
    private Integer player;
    @SerializedName("playerTypeName")
    @Expose
    private String playerTypeName;
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("couponType")
    @Expose
    private String couponType;

    @SerializedName("addOnItems")
    @Expose
    private List<CartItem> addOnItems;

    /**
     * Leaves every string and the add-on list null, playerPosition at 0 and player null.
     */
    public PlayerDetail() {
    }

    public String getActualPrice() {
        return AppUtils.encrypt(actualPrice);
    }

    public List<CartItem> getAddOnItems() {
        return addOnItems;
    }

    public String getCouponType() {
        return AppUtils.encrypt(couponType);
    }

    public Integer getPlayer() {
        // May return null, and unboxing the result into an int without a check throws
        // NullPointerException.
        return player;
    }

    public String getPlayerFName() {
        return AppUtils.encrypt(playerFName);
    }

    public String getPlayerLName() {
        return AppUtils.encrypt(playerLName);
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public String getPlayerTypeID() {
        return AppUtils.encrypt(playerTypeID);
    }

    public String getPlayerTypeName() {
        return AppUtils.encrypt(playerTypeName);
    }

    public String getPrice() {
        return AppUtils.encrypt(price);
    }

    public void setActualPrice(String actualPrice) {
        // Decrypts on store like every string setter here. Gson bypasses this and keeps the raw
        // JSON value.
        this.actualPrice = AppUtils.decrypt(actualPrice);
    }

    public void setAddOnItems(List<CartItem> addOnItems) {
        this.addOnItems = addOnItems;
    }

    public void setAddOnPlayerPrice(String addOnPlayerPrice) {
        this.addOnPlayerPrice = AppUtils.decrypt(addOnPlayerPrice);
    }

    public void setCouponType(String couponType) {
        this.couponType = AppUtils.decrypt(couponType);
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

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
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

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = AppUtils.decrypt(totalPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.playerPosition);
        dest.writeString(this.playerTypeID);
        dest.writeString(this.playerFName);
        dest.writeString(this.playerLName);
        dest.writeString(this.price);
        dest.writeString(this.addOnPlayerPrice);
        dest.writeString(this.actualPrice);
        // Parcel has no null int, so a flag byte goes first. A 0 means null and no int follows; a
        // 1 is followed by the value. For example, player 3 writes byte 1 then int 3.
        if (this.player == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.player);
        }
        dest.writeString(this.playerTypeName);
        dest.writeString(this.totalPrice);
        dest.writeString(this.couponType);
        // Written last, and read back with CartItem.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.addOnItems);
    }

    /**
     * Reads in exactly writeToParcel's order. Any change to one side must be copied to the other,
     * or later fields receive the wrong values.
     */
    protected PlayerDetail(Parcel in) {
        this.playerPosition = in.readInt();
        this.playerTypeID = in.readString();
        this.playerFName = in.readString();
        this.playerLName = in.readString();
        this.price = in.readString();
        this.addOnPlayerPrice = in.readString();
        this.actualPrice = in.readString();
        // Mirrors the flag from writeToParcel: a 0 byte leaves player null and consumes no int,
        // keeping later reads aligned.
        if (in.readByte() == 0) {
            this.player = null;
        } else {
            this.player = in.readInt();
        }
        this.playerTypeName = in.readString();
        this.totalPrice = in.readString();
        this.couponType = in.readString();
        this.addOnItems = in.createTypedArrayList(CartItem.CREATOR);
    }

    /**
     * BookingDetails2's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild
     * each element of its player list.
     */
    public static final Creator<PlayerDetail> CREATOR = new Creator<PlayerDetail>() {
        @Override
        public PlayerDetail createFromParcel(Parcel source) {
            return new PlayerDetail(source);
        }

        @Override
        public PlayerDetail[] newArray(int size) {
            return new PlayerDetail[size];
        }
    };
}
