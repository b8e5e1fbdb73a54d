package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

/**
 * One player entry as sent in booking and pax requests: player type id and name, first and last
 * name, booking id, and a guest flag. Gson serializes these under the keys shown. Both public
 * constructors pass every string argument through AppUtils.decrypt. The parcel stores the fields
 * in a fixed order, ending with the guest flag as a single byte.
 */
public class PlayerDetails  implements Parcelable {
    @Expose
    @SerializedName("playerTypeID")
    private String playerTypeID;
    @Expose
    @SerializedName("playerTypeName")
    private String playerTypeName;
    @Expose
    @SerializedName("playerFName")
    private String playerFName;
    @Expose
    @SerializedName("playerLName")
    private String playerLName;
    @Expose
    @SerializedName("bookingID")
    private String bookingID;
    @Expose
    @SerializedName("isGuest")
    private boolean isGuest;


    /**
     * The reads follow the exact order of writeToParcel. The guest flag comes back as true for any
     * nonzero byte.
     */
    protected PlayerDetails(Parcel in) {
        playerTypeID = in.readString();
        playerTypeName = in.readString();
        playerFName = in.readString();
        playerLName = in.readString();
        bookingID = in.readString();
        isGuest = in.readByte() != 0;
    }

    /**
     * This constructor sets the guest flag and leaves bookingID null.
     */
    public PlayerDetails(String playerTypeID, String playerFName, String playerLName, boolean isGuest, String playerTypeName) {
        this.playerTypeID = AppUtils.decrypt(playerTypeID);
        this.playerFName = AppUtils.decrypt(playerFName);
        this.playerLName = AppUtils.decrypt(playerLName);
        this.isGuest = isGuest;
        this.playerTypeName = AppUtils.decrypt(playerTypeName);
    }
    /**
     * This constructor sets bookingID and leaves isGuest at its default of false.
     */
    public PlayerDetails(String playerTypeID, String playerFName, String playerLName,String bookingID, String playerTypeName) {
        this.playerTypeID = AppUtils.decrypt(playerTypeID);
        this.playerFName = AppUtils.decrypt(playerFName);
        this.playerLName = AppUtils.decrypt(playerLName);
        this.bookingID = AppUtils.decrypt(bookingID);
        this.playerTypeName = AppUtils.decrypt(playerTypeName);;
    }

    /**
     * The first-name getter returns AppUtils.encrypt of the stored name, while getPlayerLastName
     * returns the stored value unchanged.
     */
    public String getPlayerFirstName() {
        return AppUtils.encrypt(playerFName);
    }

    public String getPlayerLastName() {
        return playerLName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerTypeID);
        dest.writeString(playerTypeName);
        dest.writeString(playerFName);
        dest.writeString(playerLName);
        dest.writeString(bookingID);
        // A boolean is stored as one byte, 1 for true and 0 for false, to pair with readByte in
        // the Parcel constructor.
        dest.writeByte((byte) (isGuest ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerDetails> CREATOR = new Creator<PlayerDetails>() {
        @Override
        public PlayerDetails createFromParcel(Parcel in) {
            return new PlayerDetails(in);
        }

        @Override
        public PlayerDetails[] newArray(int size) {
            return new PlayerDetails[size];
        }
    };
}
