/*
 * Request body pairing a booking time reference with a list of PlayerDetails, serialized by Gson
 * under bookingTimeRef and playerDetails. The public constructor passes only the reference through
 * AppUtils.decrypt. Each PlayerDetails already applies decrypt to its own fields in its
 * constructor. Parceling writes the string and then the list, and the Parcel constructor reads
 * them back in that order.
 */
package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BookingPlayersRequest implements Parcelable {
    @Expose
    @SerializedName("bookingTimeRef")
    private String bookingTimeRef;
    @Expose
    @SerializedName("playerDetails")
    private List<PlayerDetails> playerDetails;

    /**
     * Reads the string and the player list that writeToParcel writes.
     */
    protected BookingPlayersRequest(Parcel in) {
        bookingTimeRef = in.readString();
        // readList appends into an existing list, so the field must be a non-null list before the
        // call.
        playerDetails = new ArrayList<>();
        in.readList(playerDetails, PlayerDetails.class.getClassLoader());
    }

    public static final Creator<BookingPlayersRequest> CREATOR = new Creator<BookingPlayersRequest>() {
        @Override
        public BookingPlayersRequest createFromParcel(Parcel in) {
            return new BookingPlayersRequest(in);
        }

        @Override
        public BookingPlayersRequest[] newArray(int size) {
            return new BookingPlayersRequest[size];
        }
    };

    public List<PlayerDetails> getPlayerDetails() {
        return playerDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingTimeRef);
        // writeList writes each element with its type. Reading it back needs a class loader that
        // can find PlayerDetails, which the Parcel constructor supplies.
        dest.writeList(this.playerDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BookingPlayersRequest(String bookingTimeRef, List<PlayerDetails> playerDetails) {
        // The Parcel constructor skips decrypt, so a parcel round trip keeps the stored value
        // instead of applying decrypt twice.
        this.bookingTimeRef = AppUtils.decrypt(bookingTimeRef);
        this.playerDetails = playerDetails;
    }
}
