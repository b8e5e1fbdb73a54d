/*
 * Models one selectable tee-time slot: display time, format and type, a booking reference,
 * selection flags for the slot and for four players, party-size options, a slot time and
 * timestamp, shotgun availability, a disabled flag and a nested TeeTimeDetails. Setters let
 * callers change selection and state in place. The Parcelable methods copy all fifteen fields, and
 * the constructor reads them in the same order writeToParcel writes them. No getter or setter here
 * transforms its value.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.bookTable.model.DayAvailability;

import java.util.List;

public class TeeTimeSlot implements Parcelable {
    /**
     * time, format and type have no getters or setters; they are filled only from JSON and carried
     * through the Parcel.
     */
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("format")
    private String format;
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("bookingTimeRef")
    private String bookingTimeRef;

    /**
     * The JSON key is isSelected; the setter is named setIsSelected while the getter is
     * isSelected().
     */
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("isPlayerOneSelected")
    private boolean isPlayerOneSelected;

    @Expose
    @SerializedName("isPlayerTwoSelected")
    private boolean isPlayerTwoSelected;

    @Expose
    @SerializedName("isPlayerThreeSelected")
    private boolean isPlayerThreeSelected;

    @Expose
    @SerializedName("isPlayerFourSelected")
    private boolean isPlayerFourSelected;

    /**
     * Parcelled as a typed list of DayAvailability. It has a setter here but no getter.
     */
    @Expose
    @SerializedName("numberPeopleList")
    private List<DayAvailability> numberPeopleList;

    @Expose
    @SerializedName("slotTime")
    private String slotTime;

    @Expose
    @SerializedName("isShotGunAvailable")
    private boolean isShotGunAvailable;

    @Expose
    @SerializedName("teeTimeDetailsListRes")
    private TeeTimeDetails teeTimeDetailsListRes;

    /**
     * Kept as a long next to the String slotTime. The two are set independently, and nothing here
     * keeps them in step.
     */
    @Expose
    @SerializedName("slotTimeStamp")
    private long slotTimeStamp;

    @Expose
    @SerializedName("isViewDisable")
    private boolean isViewDisable;

    /**
     * Leaves every boolean false, the timestamp 0 and every reference null.
     */
    public TeeTimeSlot() {}

    protected TeeTimeSlot(Parcel in) {
        time = in.readString();
        format = in.readString();
        type = in.readString();
        bookingTimeRef = in.readString();
        // Each flag is one byte: true was written as 1, and any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        isPlayerOneSelected = in.readByte() != 0;
        isPlayerTwoSelected = in.readByte() != 0;
        isPlayerThreeSelected = in.readByte() != 0;
        isPlayerFourSelected = in.readByte() != 0;
        numberPeopleList = in.createTypedArrayList(DayAvailability.CREATOR);
        slotTime = in.readString();
        isShotGunAvailable = in.readByte() != 0;
        // readParcelable uses the TeeTimeDetails class loader to resolve the class name that
        // writeParcelable wrote, and returns null when a null was written.
        teeTimeDetailsListRes = in.readParcelable(TeeTimeDetails.class.getClassLoader());
        slotTimeStamp = in.readLong();
        isViewDisable = in.readByte() !=0;
    }

    public static final Creator<TeeTimeSlot> CREATOR = new Creator<TeeTimeSlot>() {
        @Override
        public TeeTimeSlot createFromParcel(Parcel in) {
            return new TeeTimeSlot(in);
        }

        @Override
        public TeeTimeSlot[] newArray(int size) {
            return new TeeTimeSlot[size];
        }
    };

    public String getBookingTimeRef() {
        return bookingTimeRef;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public long getSlotTimeStamp() {
        return slotTimeStamp;
    }

    public TeeTimeDetails getTeeTimeDetailsListRes() {
        return teeTimeDetailsListRes;
    }

    public boolean isPlayerFourSelected() {
        return isPlayerFourSelected;
    }
    public boolean isPlayerOneSelected() {
        return isPlayerOneSelected;
    }
    public boolean isPlayerThreeSelected() {
        return isPlayerThreeSelected;
    }
    public boolean isPlayerTwoSelected() {
        return isPlayerTwoSelected;
    }

    public boolean isShotGunAvailable() {
        return isShotGunAvailable;
    }

    public boolean isViewDisable() {
        return isViewDisable;
    }


    public void setBookingTimeRef(String bookingTimeRef) {
        this.bookingTimeRef = bookingTimeRef;
    }

    /**
     * Changes only isSelected; each per-player flag is separate and has its own setter.
     */
    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setNumberPeopleList(List<DayAvailability> numberOfPeopleList) {
        this.numberPeopleList = numberOfPeopleList;
    }

    public void setIsPlayerFourSelected(boolean playerFourSelected) {
        this.isPlayerFourSelected = playerFourSelected;
    }

    public void setIsPlayerOneSelected(boolean playerOneSelected) {
        this.isPlayerOneSelected = playerOneSelected;
    }

    public void setIsPlayerThreeSelected(boolean playerThreeSelected) {
        this.isPlayerThreeSelected = playerThreeSelected;
    }
    public void setIsPlayerTwoSelected(boolean playerTwoSelected) {
        this.isPlayerTwoSelected = playerTwoSelected;
    }

    public void setIsShotGunAvailable(boolean shotGunAvailable) {
        this.isShotGunAvailable = shotGunAvailable;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    public void setSlotTimeStamp(long slotTimeStamp) {
        this.slotTimeStamp = slotTimeStamp;
    }

    public void setTeeTimeDetailsListRes(TeeTimeDetails teeTimeDetails) {
        this.teeTimeDetailsListRes = teeTimeDetails;
    }

    public void setIsViewDisable(boolean isViewDisable) {
        this.isViewDisable = isViewDisable;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(format);
        dest.writeString(type);
        dest.writeString(bookingTimeRef);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isPlayerOneSelected ? 1 : 0));
        dest.writeByte((byte) (isPlayerTwoSelected ? 1 : 0));
        dest.writeByte((byte) (isPlayerThreeSelected ? 1 : 0));
        dest.writeByte((byte) (isPlayerFourSelected ? 1 : 0));
        dest.writeTypedList(numberPeopleList);
        dest.writeString(slotTime);
        dest.writeByte((byte) (isShotGunAvailable ? 1 : 0));
        // writeParcelable writes the class name, then the object's own fields, so the field order
        // inside TeeTimeDetails must also stay stable.
        dest.writeParcelable(teeTimeDetailsListRes, flags);
        dest.writeLong(slotTimeStamp);
        dest.writeByte((byte) (isViewDisable ? 1 : 0));
    }
}
