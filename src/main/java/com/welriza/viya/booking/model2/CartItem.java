/*
 * Represents a selectable add-on item with an ID, name, quantity and price. It is filled by Gson,
 * by the Parcel constructor, or field by field through the setters after the no-argument
 * constructor. Setters store AppUtils.decrypt of their argument, and getters return
 * AppUtils.encrypt of the stored field, so the fields and the Parcel hold the decrypt-side form.
 * The selection flag bypasses both helpers.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class CartItem implements Parcelable {

    @SerializedName("itemID")
    @Expose
    private String itemID;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;
    @SerializedName("itemQty")
    @Expose
    private String itemQty;
    @SerializedName("itemPrice")
    @Expose
    private String itemPrice;

    protected CartItem(Parcel in) {
        itemID = in.readString();
        itemName = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
        itemQty = in.readString();
        itemPrice = in.readString();
    }

    /**
     * Leaves every field null or false so the setters can fill it in.
     */
    public CartItem() {
    }

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    /**
     * Returns AppUtils.encrypt of the stored ID, not the field as held.
     */
    public String getItemId() {
        return AppUtils.encrypt(itemID);
    }

    public String getItemName() {
        return AppUtils.encrypt(itemName);
    }

    public String getItemPrice() {
        return AppUtils.encrypt(itemPrice);
    }

    public String getItemQty() {
        return AppUtils.encrypt(itemQty);
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores AppUtils.decrypt of the argument, whereas getItemId applies AppUtils.encrypt on the
     * way out.
     */
    public void setItemId(String itemId) {
        this.itemID = AppUtils.decrypt(itemId);
    }

    public void setItemName(String itemName) {
        this.itemName = AppUtils.decrypt(itemName);

    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = AppUtils.decrypt(itemPrice);
    }

    public void setItemQty(String itemQty) {
        this.itemQty = AppUtils.decrypt(itemQty);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored fields directly, bypassing the getters and setters, in the order the
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemID);
        dest.writeString(itemName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(itemQty);
        dest.writeString(itemPrice);
    }
}
