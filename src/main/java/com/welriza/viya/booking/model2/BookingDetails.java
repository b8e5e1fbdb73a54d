/*
 * Holds one booking's summary (course, club, player count, holes, date, time, child players, a
 * player price map and add-on cart items). Gson fills it through the @SerializedName keys, callers
 * can fill it through the setters, and it is passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle fields in the same order: five strings, the
 * PlayerInfo list, time, then the CartItem list. Counts such as numPlayers and numHoles are typed
 * as String, so callers must parse them.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.booking.model.PlayerType2;

import java.util.List;
import java.util.Map;

public class BookingDetails implements Parcelable {

    @Expose
    @SerializedName("courseName")
    private String courseName;

    @Expose
    @SerializedName("clubName")
    private String clubName;

    @Expose
    @SerializedName("numPlayers")
    private String numPlayers;

    @Expose
    @SerializedName("numHoles")
    private String numHoles;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("childPlayerModelList")
    private List<PlayerInfo> childPlayerModelList;

    @Expose
    @SerializedName("playerPriceHashMap")
    private Map<Integer, PlayerType2> playerPriceHashMap;
    @Expose
    @SerializedName("time")
    private String time;

    /**
     * The JSON key is addOnItems while the field is addOnResModelList. The getter and setter use
     * the JSON name.
     */
    @Expose
    @SerializedName("addOnItems")
    private List<CartItem> addOnResModelList;

    /**
     * Leaves every field null, for building the object up through the setters.
     */
    public BookingDetails() {}

    /**
     * Reads back in exactly the order writeToParcel wrote. Time sits between the two lists, so
     * moving any read shifts every later value.
     */
    protected BookingDetails(Parcel in) {
        courseName = in.readString();
        clubName = in.readString();
        numPlayers = in.readString();
        numHoles = in.readString();
        date = in.readString();
        // createTypedArrayList returns null when the writer had a null list, so a null
        // childPlayerModelList comes back as null rather than empty.
        childPlayerModelList = in.createTypedArrayList(PlayerInfo.CREATOR);
        time = in.readString();
        addOnResModelList = in.createTypedArrayList(CartItem.CREATOR);
    }

    /**
     * Android's Parcelable machinery calls createFromParcel to rebuild an instance and newArray to
     * size arrays of this type.
     */
    public static final Creator<BookingDetails> CREATOR = new Creator<BookingDetails>() {
        @Override
        public BookingDetails createFromParcel(Parcel in) {
            return new BookingDetails(in);
        }

        @Override
        public BookingDetails[] newArray(int size) {
            return new BookingDetails[size];
        }
    };

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<CartItem> getAddOnItems() {
        return addOnResModelList;
    }

    public List<PlayerInfo> getChildPlayerModelList() {
        return childPlayerModelList;
    }
    public String getClubName() {
        return clubName;
    }
    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    public String getNumHoles() {
        return numHoles;
    }

    public String getNumPlayers() {
        return numPlayers;
    }

    /**
     * playerPriceHashMap is filled only from JSON or through setPlayerPriceHashMap(). The Parcel constructor never
     * sets it.
     */
    public Map<Integer, PlayerType2> getPlayerPriceHashMap() {
        return playerPriceHashMap;
    }

    public String getTime() {
        return time;
    }

    public void setAddOnItems(List<CartItem> addOnResModelList) {
        this.addOnResModelList = addOnResModelList;
    }

    public void setChildPlayerModelList(List<PlayerInfo> childPlayerModelList) {
        this.childPlayerModelList = childPlayerModelList;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumHoles(String numHoles) {
        this.numHoles = numHoles;
    }

    public void setNumPlayers(String numPlayers) {
        this.numPlayers = numPlayers;
    }

    public void setPlayerPriceHashMap(Map<Integer, PlayerType2> playerPriceHashMap) {
        this.playerPriceHashMap = playerPriceHashMap;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseName);
        dest.writeString(clubName);
        dest.writeString(numPlayers);
        dest.writeString(numHoles);
        dest.writeString(date);
        // writeTypedList writes the list size, or -1 for null, followed by each element's own
        // writeToParcel output; two PlayerInfo entries give a count of 2, then two records.
        dest.writeTypedList(childPlayerModelList);
        dest.writeString(time);
        dest.writeTypedList(addOnResModelList);
    }
}
