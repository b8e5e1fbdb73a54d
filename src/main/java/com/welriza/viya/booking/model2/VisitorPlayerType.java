/*
 * Represents one entry of the price list that TeeTimeDetails holds: id, name, price and a
 * selection flag read from the isVisitorSelected JSON key. getPlayerTypeId and getPrice return
 * AppUtils.encrypt of the stored value, while the Parcel carries the raw fields.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class VisitorPlayerType implements Parcelable {

    @Expose
    @SerializedName("playerTypeID")
    private String playerTypeID;

    @Expose
    @SerializedName("playerTypeName")
    private String playerTypeName;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * The field is isSelected but its JSON key is isVisitorSelected, so a JSON isSelected key does
     * not fill it.
     */
    @Expose
    @SerializedName("isVisitorSelected")
    private boolean isSelected;

    /**
     * Reads four values in the order writeToParcel writes them. playerTypeName and isSelected have
     * no getters here.
     */
    protected VisitorPlayerType(Parcel in) {
        playerTypeID  = in.readString();
        playerTypeName = in.readString();
        price = in.readString();
        isSelected = in.readByte() != 0;

    }

    public static final Creator<VisitorPlayerType> CREATOR = new Creator<VisitorPlayerType>() {
        @Override
        public VisitorPlayerType createFromParcel(Parcel in) {
            return new VisitorPlayerType(in);
        }

        @Override
        public VisitorPlayerType[] newArray(int size) {
            return new VisitorPlayerType[size];
        }
    };

    public String getPlayerTypeId() {
        return AppUtils.encrypt(playerTypeID);
    }

    public String getPrice() {
        return AppUtils.encrypt(price);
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
        dest.writeByte((byte) (isSelected ? 1 : 0));

    }
}
