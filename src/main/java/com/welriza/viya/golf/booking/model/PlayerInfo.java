/*
 * Describes one player in a booking: first and last name, a deal type string, a position, a
 * selected player id, chosen add-on cart items and a list of player types. Gson reads and writes
 * each field by its serialized key, setters let callers fill it step by step, and the Parcelable
 * methods copy all seven fields in one fixed order so the object can move between Android
 * components.
 */
package com.welriza.viya.golf.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.booking.model2.CartItem;

import java.util.List;

public class PlayerInfo implements Parcelable {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("playerDealType")
    private String playerDealType;

    /**
     * Position and selected id are primitive ints, so they read 0 when unset or absent from JSON.
     */
    @Expose
    @SerializedName("playerPosition")
    private int playerPosition;

    @Expose
    @SerializedName("selectedPlayerId")
    private int selectedPlayerId;

    @Expose
    @SerializedName("selectedAddOnItems")
    private List<CartItem> selectedAddOnItems;

    /**
     * The Java name differs from the JSON key: Gson reads and writes this list under
     * playerTypeList, so renaming the field does not change the JSON format but changing the
     * annotation does.
     */
    @Expose
    @SerializedName("playerTypeList")
    private List<PlayerType2> selectedPlayerDetailReqModelList;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPlayerDealType() {
        return playerDealType;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public List<CartItem> getSelectedAddOnItems() {
        return selectedAddOnItems;
    }

    public List<PlayerType2> getSelectedPlayerDetailReqModelList() {
        return selectedPlayerDetailReqModelList;
    }

    public int getSelectedPlayerId() {
        return selectedPlayerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPlayerDealType(String playerDealType) {
        this.playerDealType = playerDealType;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public void setSelectedAddOnItems(List<CartItem> selectedAddOnItems) {
        this.selectedAddOnItems = selectedAddOnItems;
    }

    public void setSelectedPlayerDetailReqModelList(List<PlayerType2> selectedPlayerDetailReqModelList) {
        this.selectedPlayerDetailReqModelList = selectedPlayerDetailReqModelList;
    }

    public void setSelectedPlayerId(int selectedPlayerId) {
        this.selectedPlayerId = selectedPlayerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.playerDealType);
        dest.writeInt(this.playerPosition);
        dest.writeInt(this.selectedPlayerId);
        // Both lists are written as typed lists, holding only element data and a count (-1 for
        // null), so the reader must use each element type's CREATOR.
        dest.writeTypedList(this.selectedAddOnItems);
        dest.writeTypedList(this.selectedPlayerDetailReqModelList);
    }

    /**
     * Used by Gson and by callers that fill fields with setters; every field starts null or 0.
     */
    public PlayerInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: three strings, two ints, then the two
     * lists.
     */
    protected PlayerInfo(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.playerDealType = in.readString();
        this.playerPosition = in.readInt();
        this.selectedPlayerId = in.readInt();
        this.selectedAddOnItems = in.createTypedArrayList(CartItem.CREATOR);
        this.selectedPlayerDetailReqModelList = in.createTypedArrayList(PlayerType2.CREATOR);
    }

    public static final Parcelable.Creator<PlayerInfo> CREATOR = new Parcelable.Creator<PlayerInfo>() {
        @Override
        public PlayerInfo createFromParcel(Parcel source) {
            return new PlayerInfo(source);
        }

        @Override
        public PlayerInfo[] newArray(int size) {
            return new PlayerInfo[size];
        }
    };
}
