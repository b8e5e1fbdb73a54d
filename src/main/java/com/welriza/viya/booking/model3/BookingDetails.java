/*
 * Holds one booking record as received in JSON through Gson and passes it between Android
 * components as a Parcelable. Gson fills the fields directly by their serialized names. Several
 * getters hand out AppUtils.encrypt of the stored value rather than the value itself, while others
 * return their field unchanged. writeToParcel and the Parcel constructor stream every field in one
 * fixed order and mark nullable Boolean and Integer values with a leading byte, so the two must
 * always be changed together.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

/**
 * Read-only from outside: there are no setters, so instances come from Gson or from a Parcel
 * through CREATOR.
 */
public class BookingDetails implements Parcelable {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    /**
     * Boxed, so it is null when the key is missing or null in the JSON; the parcel code keeps that
     * third state with a three-value byte.
     */
    @SerializedName("isRedemptionAllowed")
    @Expose
    private Boolean isRedemptionAllowed;
    @SerializedName("tournamentID")
    @Expose
    private String tournamentID;
    @SerializedName("tournamentName")
    @Expose
    private String tournamentName;
    @SerializedName("clubID")
    @Expose
    private String clubID;
    @SerializedName("clubName")
    @Expose
    private String clubName;
    @SerializedName("courseID")
    @Expose
    private String courseID;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    /**
     * Nullable like pointBalanceWorth below; each is parcelled as a presence byte, followed by the
     * int only when a value is present.
     */
    @SerializedName("pointsWorthUsed")
    @Expose
    private Integer pointsWorthUsed;
    @SerializedName("pointBalanceWorth")
    @Expose
    private Integer pointBalanceWorth;
    @SerializedName("earnedPoints")
    @Expose
    private String earnedPoints;
    @SerializedName("creationTime")
    @Expose
    private String creationTime;
    /**
     * Stays null when the response has no partnerDetails key, so getPartnerDetails can return
     * null.
     */
    @SerializedName("partnerDetails")
    @Expose
    private List<PlayerPartner> partnerDetails = null;
    @SerializedName("txnOid")
    @Expose
    private String txnOid;
    @SerializedName("cardDetails")
    @Expose
    private List<CardDetails> cardDetails = null;
    @SerializedName("merchantName")
    @Expose
    private String merchantName;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this booking and
     * anything later written by writeToParcel.
     */
    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * The caller gets AppUtils.encrypt of the stored outletId, while writeToParcel writes the
     * field as stored; reading does not change the field.
     */
    public String getOutletId() {
        return AppUtils.encrypt(outletId);
    }

    public List<PlayerPartner> getPartnerDetails() {
        return partnerDetails;
    }

    /**
     * May return null when the flag was absent, so unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getRedemptionAllowed() {
        return isRedemptionAllowed;
    }

    public String getStartDate() {
        return AppUtils.encrypt(startDate);
    }

    public String getStartTime() {
        return AppUtils.encrypt(startTime);
    }

    public String getTotalAmount() {
        return AppUtils.encrypt(totalAmount);
    }

    public String getTournamentID() {
        return AppUtils.encrypt(tournamentID);
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTxnOid() {
        return AppUtils.encrypt(txnOid);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go in the
     * same place in both, or every later read shifts onto the wrong value.
     */
    protected BookingDetails(Parcel in) {
        status = in.readString();
        outletId = in.readString();
        merchantId = in.readString();
        byte tmpIsRedemptionAllowed = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (2 as
        // written) gives false.
        isRedemptionAllowed = tmpIsRedemptionAllowed == 0 ? null : tmpIsRedemptionAllowed == 1;
        tournamentID = in.readString();
        tournamentName = in.readString();
        clubID = in.readString();
        clubName = in.readString();
        courseID = in.readString();
        courseName = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        totalAmount = in.readString();
        // The presence byte decides whether an int follows; reading an int after a 0 flag would
        // consume the next field's bytes.
        if (in.readByte() == 0) {
            pointsWorthUsed = null;
        } else {
            pointsWorthUsed = in.readInt();
        }
        if (in.readByte() == 0) {
            pointBalanceWorth = null;
        } else {
            pointBalanceWorth = in.readInt();
        }
        earnedPoints = in.readString();
        creationTime = in.readString();
        // Returns null when writeTypedList was given a null list, so an absent list comes back as
        // null rather than empty.
        partnerDetails = in.createTypedArrayList(PlayerPartner.CREATOR);
        txnOid = in.readString();
        cardDetails = in.createTypedArrayList(CardDetails.CREATOR);
        merchantName = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field to rebuild instances
     * and typed arrays.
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(outletId);
        dest.writeString(merchantId);
        // Encodes null as 0, true as 1 and false as 2; for example a false flag becomes byte 2 and
        // reads back as false in the constructor.
        dest.writeByte((byte) (isRedemptionAllowed == null ? 0 : isRedemptionAllowed ? 1 : 2));
        dest.writeString(tournamentID);
        dest.writeString(tournamentName);
        dest.writeString(clubID);
        dest.writeString(clubName);
        dest.writeString(courseID);
        dest.writeString(courseName);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeString(totalAmount);
        // Writes 0 alone for null, or 1 followed by the value, so 150 becomes byte 1 then int 150.
        if (pointsWorthUsed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointsWorthUsed);
        }
        if (pointBalanceWorth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointBalanceWorth);
        }
        dest.writeString(earnedPoints);
        dest.writeString(creationTime);
        // Each element is written by its own writeToParcel, so the parcel code of PlayerPartner
        // and CardDetails is part of this format.
        dest.writeTypedList(partnerDetails);
        dest.writeString(txnOid);
        dest.writeTypedList(cardDetails);
        dest.writeString(merchantName);
    }
}
