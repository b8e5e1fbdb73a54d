/*
 * Holds one tournament booking as Gson maps it from JSON, with @SerializedName giving each field's
 * key and @Expose marking it for serialization, and lets it travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, since a Parcel carries no field names. Many getters pass the stored text through
 * AppUtils.encrypt, while writeToParcel copies the raw fields, so a parcel round trip keeps the
 * stored values unchanged. The two lists default to null and stay null when the JSON omits them.
 */
package com.welriza.viya.transactions.tournament.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model3.PlayerPartner;
import com.welriza.viya.card.model.CardDetails;

import java.util.List;

public class TournamentBooking implements Parcelable {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tournamentID")
    private String tournamentID;
    @Expose
    @SerializedName("tournamentName")
    private String tournamentName;
    @Expose
    @SerializedName("clubID")
    private String clubID;
    @Expose
    @SerializedName("clubName")
    private String clubName;
    @Expose
    @SerializedName("courseID")
    private String courseID;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("format")
    private String format;
    @Expose
    @SerializedName("fee")
    private String fee;
    @Expose
    @SerializedName("visitorFee")
    private String visitorFee;
    @Expose
    @SerializedName("supportBy")
    private String supportBy;
    @Expose
    @SerializedName("tees")
    private String tees;
    @Expose
    @SerializedName("partners")
    private String partners;
    @Expose
    @SerializedName("drawsheet")
    private String drawsheet;
    @Expose
    @SerializedName("entryForm")
    private String entryForm;
    @Expose
    @SerializedName("tournamentAccessLevel")
    private String tournamentAccessLevel;
    /**
     * The JSON key is the singular "instruction", while the field and its getter use the plural
     * name.
     */
    @Expose
    @SerializedName("instruction")
    private String instructions;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;
    /**
     * The only numeric field; it is read and written with readDouble and writeDouble, and a
     * missing JSON value leaves it at 0.0.
     */
    @Expose
    @SerializedName("pointsWorthUsed")
    private double pointsWorthUsed;
    @Expose
    @SerializedName("pointBalanceWorth")
    private String pointBalanceWorth;
    @Expose
    @SerializedName("earnedPoints")
    private String earnedPoints;
    @Expose
    @SerializedName("courseImage")
    private String courseImage;
    @Expose
    @SerializedName("creationTime")
    private String creationTime;
    /**
     * Stays null when the JSON has no partnerDetails; writeTypedList stores a null list as a
     * negative count and createTypedArrayList turns that back into null.
     */
    @Expose
    @SerializedName("partnerDetails")
    private List<PlayerPartner> partnerDetails = null;
    @Expose
    @SerializedName("cardDetails")
    private List<CardDetails> cardDetails = null;
    @Expose
    @SerializedName("cancelMessage")
    private String cancelMessage;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field means
     * changing both methods in step, or every later value is read into the wrong field.
     */
    protected TournamentBooking(Parcel in) {
        status = in.readString();
        tournamentID = in.readString();
        tournamentName = in.readString();
        clubID = in.readString();
        clubName = in.readString();
        courseID = in.readString();
        courseName = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        format = in.readString();
        fee = in.readString();
        visitorFee = in.readString();
        supportBy = in.readString();
        tees = in.readString();
        partners = in.readString();
        drawsheet = in.readString();
        entryForm = in.readString();
        tournamentAccessLevel = in.readString();
        instructions = in.readString();
        totalAmount = in.readString();
        // The double sits between two strings in the stream, so its read must stay at this
        // position to match writeDouble.
        pointsWorthUsed = in.readDouble();
        pointBalanceWorth = in.readString();
        earnedPoints = in.readString();
        courseImage = in.readString();
        creationTime = in.readString();
        // Each list is rebuilt with its element type's CREATOR, so PlayerPartner and CardDetails
        // must be Parcelable with matching read and write orders of their own.
        partnerDetails = in.createTypedArrayList(PlayerPartner.CREATOR);
        cardDetails = in.createTypedArrayList(CardDetails.CREATOR);
        cancelMessage = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<TournamentBooking> CREATOR = new Creator<TournamentBooking>() {
        @Override
        public TournamentBooking createFromParcel(Parcel in) {
            return new TournamentBooking(in);
        }

        @Override
        public TournamentBooking[] newArray(int size) {
            return new TournamentBooking[size];
        }
    };

    public String getCancelMessage() {
        return cancelMessage;
    }

    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    /**
     * The value passes through AppUtils.encrypt on every call. The same applies to the getters for
     * earned points, entry form, format, partners, start date and time, supportBy, tees, total amount, access
     * level and visitor fee. The other getters return the field as stored.
     */
    public String getDrawsheet() {
        return com.welriza.viya.helpers.AppUtils.encrypt(drawsheet);
    }

    public String getEarnedPoints() {
        return com.welriza.viya.helpers.AppUtils.encrypt(earnedPoints);
    }

    public String getEntryForm() {
        return com.welriza.viya.helpers.AppUtils.encrypt(entryForm);
    }

    public String getFormat() {
        return com.welriza.viya.helpers.AppUtils.encrypt(format);
    }

    public String getInstructions() {
        return instructions;
    }

    /**
     * Returns the stored list itself, which may be null, so callers must check before iterating.
     */
    public List<PlayerPartner> getPartnerDetails() {
        return partnerDetails;
    }

    public String getPartners() {
        return com.welriza.viya.helpers.AppUtils.encrypt(partners);
    }

    /**
     * Returned as stored, unlike the money text in getTotalAmount, which goes through
     * AppUtils.encrypt.
     */
    public double getPointsWorthUsed() {
        return pointsWorthUsed;
    }

    public String getStartDate() {
        return com.welriza.viya.helpers.AppUtils.encrypt(startDate);
    }

    public String getStartTime() {
        return com.welriza.viya.helpers.AppUtils.encrypt(startTime);
    }

    public String getStatus() {
        return status;
    }

    public String getSupportBy() {
        return com.welriza.viya.helpers.AppUtils.encrypt(supportBy);
    }

    public String getTees() {
        return com.welriza.viya.helpers.AppUtils.encrypt(tees);
    }

    public String getTotalAmount() {
        return com.welriza.viya.helpers.AppUtils.encrypt(totalAmount);
    }

    public String getTournamentAccessLevel() {
        return com.welriza.viya.helpers.AppUtils.encrypt(tournamentAccessLevel);
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getVisitorFee() {
        return com.welriza.viya.helpers.AppUtils.encrypt(visitorFee);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the raw fields rather than the getter results, so encrypted values are never put
        // into the parcel.
        parcel.writeString(status);
        parcel.writeString(tournamentID);
        parcel.writeString(tournamentName);
        parcel.writeString(clubID);
        parcel.writeString(clubName);
        parcel.writeString(courseID);
        parcel.writeString(courseName);
        parcel.writeString(startDate);
        parcel.writeString(startTime);
        parcel.writeString(format);
        parcel.writeString(fee);
        parcel.writeString(visitorFee);
        parcel.writeString(supportBy);
        parcel.writeString(tees);
        parcel.writeString(partners);
        parcel.writeString(drawsheet);
        parcel.writeString(entryForm);
        parcel.writeString(tournamentAccessLevel);
        parcel.writeString(instructions);
        parcel.writeString(totalAmount);
        parcel.writeDouble(pointsWorthUsed);
        parcel.writeString(pointBalanceWorth);
        parcel.writeString(earnedPoints);
        parcel.writeString(courseImage);
        parcel.writeString(creationTime);
        // The lists go last but one, after creationTime and before cancelMessage, matching the
        // constructor's reads.
        parcel.writeTypedList(partnerDetails);
        parcel.writeTypedList(cardDetails);
        parcel.writeString(cancelMessage);
    }
}
