/*
 * Carries one player entry of a booking, which Gson maps from JSON and which can be sent through a
 * Parcel. The nullable Integer and Boolean fields are written with a marker byte so that null
 * survives the trip. The primitive price and player fields are written directly. The constructor
 * must read the same sequence that writeToParcel writes.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPlayer implements Parcelable {

    @SerializedName("bookingID")
    @Expose
    private String bookingID;
    @SerializedName("playerTypeID")
    @Expose
    private Integer playerTypeID;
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
    private double price;
    @SerializedName("playerType")
    @Expose
    private String playerType;
    @SerializedName("player")
    @Expose
    private int player;

    protected BookingPlayer(Parcel in) {
        bookingID = in.readString();
        // A zero marker means writeToParcel saw a null playerTypeID and wrote no int after it, so
        // no int is read here.
        if (in.readByte() == 0) {
            playerTypeID = null;
        } else {
            playerTypeID = in.readInt();
        }
        playerFName = in.readString();
        playerLName = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpIsGuest = in.readByte();
        // Any byte other than 0 or 1 decodes as false. For example, a false isGuest is written as
        // 2 and reads back as false.
        isGuest = tmpIsGuest == 0 ? null : tmpIsGuest == 1;
        price = in.readDouble();
        playerType = in.readString();
        player = in.readInt();
    }

    public static final Creator<BookingPlayer> CREATOR = new Creator<BookingPlayer>() {
        @Override
        public BookingPlayer createFromParcel(Parcel in) {
            return new BookingPlayer(in);
        }

        @Override
        public BookingPlayer[] newArray(int size) {
            return new BookingPlayer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingID);
        // Marker 0 means null with no int after it, and marker 1 is followed by the value, which
        // matches the check in the constructor.
        if (playerTypeID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(playerTypeID);
        }
        dest.writeString(playerFName);
        dest.writeString(playerLName);
        // The nested ternary maps null to 0, true to 1 and false to 2, matching the decode in the
        // Parcel constructor.
        dest.writeByte((byte) (isGuest == null ? 0 : isGuest ? 1 : 2));
        dest.writeDouble(price);
        dest.writeString(playerType);
        dest.writeInt(player);
    }
}
