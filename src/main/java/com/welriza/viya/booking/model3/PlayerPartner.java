/*
 * Holds one playing partner's names, handicap, number and price as strings under the JSON keys
 * shown. Every setter passes its argument through AppUtils.decrypt before storing it. Every getter
 * passes the stored value through AppUtils.encrypt before returning it. The Parcel form skips both
 * helpers and copies the stored strings directly, in the order first name, last name, handicap,
 * player number, name, price.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PlayerPartner implements Parcelable {

    @Expose
    @SerializedName("partnerFName")
    private String partnerFName;
    @Expose
    @SerializedName("partnerLName")
    private String partnerLName;
    @Expose
    @SerializedName("partnerHandicap")
    private String partnerHandicap;
    @Expose
    @SerializedName("playerNumber")
    private String playerNumber;
    @Expose
    @SerializedName("partnerName")
    private String partnerName;
    @Expose
    @SerializedName("price")
    private String price;

    public PlayerPartner() {
    }

    /**
     * Returns the stored first name after AppUtils.encrypt; each getter below follows the same
     * pattern for its own field.
     */
    public String getPartnerFName() {
        return AppUtils.encrypt(this.partnerFName);
    }

    public String getPartnerHandicap() {
        return AppUtils.encrypt(this.partnerHandicap);
    }

    public String getPartnerLName() {
        return AppUtils.encrypt(this.partnerLName);
    }

    public String getPartnerName() {
        return AppUtils.encrypt(this.partnerName);
    }

    public String getPrice() {
        return AppUtils.encrypt(this.price);
    }

    /**
     * Stores AppUtils.decrypt of the argument rather than the argument itself; each setter here
     * does the same.
     */
    public void setPartnerFName(String partnerFName) {
        this.partnerFName = AppUtils.decrypt(partnerFName);
    }

    public void setPartnerHandicap(String partnerHandicap) {
        this.partnerHandicap = AppUtils.decrypt(partnerHandicap);
    }

    public void setPartnerLName(String partnerLName) {
        this.partnerLName = AppUtils.decrypt(partnerLName);
    }

    /**
     * playerNumber has no getter in this class, so it is read back only through Gson or the
     * Parcel.
     */
    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = AppUtils.decrypt(playerNumber);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored fields as they are, without AppUtils.encrypt, so a copy rebuilt from the
     * parcel holds the same stored values as the original.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partnerFName);
        dest.writeString(this.partnerLName);
        dest.writeString(this.partnerHandicap);
        dest.writeString(this.playerNumber);
        dest.writeString(this.partnerName);
        dest.writeString(this.price);
    }

    protected PlayerPartner(Parcel in) {
        this.partnerFName = in.readString();
        this.partnerLName = in.readString();
        this.partnerHandicap = in.readString();
        this.playerNumber = in.readString();
        this.partnerName = in.readString();
        this.price = in.readString();
    }

    public static final Creator<PlayerPartner> CREATOR = new Creator<PlayerPartner>() {
        @Override
        public PlayerPartner createFromParcel(Parcel source) {
            return new PlayerPartner(source);
        }

        @Override
        public PlayerPartner[] newArray(int size) {
            return new PlayerPartner[size];
        }
    };
}
