package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

/**
 * Request body for the number of players on a record identified by oid, serialized under oid, pax
 * and paxDetails. The constructor passes oid and the selected pax through AppUtils.decrypt and
 * stores the player list as given. Each PlayerDetails applies decrypt to its own fields.
 */
public class PaxRequest implements Parcelable {
    @Expose
    @SerializedName("oid")
    private String oid;
    @Expose
    @SerializedName("pax")
    private String pax;
    @Expose
    @SerializedName("paxDetails")
    private List<PlayerDetails> paxDetails;


    public PaxRequest(String oid, String selectedPax, List<PlayerDetails> players) {
        this.oid = AppUtils.decrypt(oid);
        this.pax = AppUtils.decrypt(selectedPax);
        this.paxDetails = players;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is oid, then pax, then paxDetails. The Parcel constructor must read in the same order.
        dest.writeString(this.oid);
        dest.writeString(this.pax);
        // writeList writes each element tagged with its type, so the reader must be able to load
        // PlayerDetails.
        dest.writeList(this.paxDetails);
    }
    protected PaxRequest(Parcel in) {
        this.oid = in.readString();
        this.pax = in.readString();
        // readArrayList returns a new ArrayList built with the PlayerDetails class loader.
        this.paxDetails = in.readArrayList(PlayerDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaxRequest> CREATOR = new Parcelable.Creator<PaxRequest>() {
        @Override
        public PaxRequest createFromParcel(Parcel source) {
            return new PaxRequest(source);
        }

        @Override
        public PaxRequest[] newArray(int size) {
            return new PaxRequest[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
