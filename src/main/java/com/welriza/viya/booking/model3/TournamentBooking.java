/*
 * Holds one tournament booking as Gson builds it from a JSON response, and lets it be passed
 * between Android components as a Parcelable. Gson fills the fields by their SerializedName keys.
 * writeToParcel and the Parcel constructor then copy every field in one fixed order. Four getters
 * return their field run through AppUtils.encrypt rather than the stored value, while the parcel
 * carries the fields exactly as stored.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class TournamentBooking implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;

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

    public String getTournamentName() {
        return tournamentName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImage() {
        return courseImage;
    }

    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("format")

    @Expose
    private String format;
    @SerializedName("fee")

    @Expose
    private String fee;
    @SerializedName("visitorFee")

    @Expose
    private String visitorFee;
    @SerializedName("supportBy")

    @Expose
    private String supportBy;
    @SerializedName("tees")

    @Expose
    private String tees;
    @SerializedName("partners")

    @Expose
    private String partners;
    /**
     * The JSON key is Drawsheet with a capital D while the field is drawsheet; Gson matches by
     * this annotation, not by the field name.
     */
    @SerializedName("Drawsheet")

    @Expose
    private String drawsheet;
    @SerializedName("tournamentAccessLevel")

    @Expose
    private String tournamentAccessLevel;
    @SerializedName("instructions")

    @Expose
    private String instructions;

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    /**
     * The only non-String scalar field; it stays 0.0 when the JSON has no such key, and it is
     * parceled with writeDouble/readDouble rather than as a string.
     */
    @SerializedName("pointsWorthUsed")
    @Expose
    private double pointsWorthUsed;
    @SerializedName("pointBalanceWorth")
    @Expose
    private String pointBalanceWorth;

    @SerializedName("earnedPoints")
    @Expose
    private String earnedPoints;
    @SerializedName("courseImage")
    @Expose
    private String courseImage;
    @SerializedName("creationTime")
    @Expose
    private String creationTime;

    /**
     * Stays null when the response has no partnerDetails key; writeTypedList and
     * createTypedArrayList carry that null through the parcel, so callers of getPartnerDetails
     * must allow for null.
     */
    @SerializedName("partnerDetails")
    @Expose
    private List<PlayerPartner> partnerDetails = null;

    /**
     * Same null rule as partnerDetails, using CardDetails.CREATOR when read back from a parcel.
     */
    @SerializedName("cardDetails")
    @Expose
    private List<CardDetails> cardDetails = null;

    @SerializedName("entryForm")
    @Expose
    private String entryForm;
    @SerializedName("cancelMessage")
    @Expose
    private String cancelMessage;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because Parcel values carry no
     * names. Adding, removing or reordering a field in one method without the other shifts every
     * later value. For example, swapping two string reads silently swaps their contents, and
     * moving pointsWorthUsed makes string bytes be read as a double.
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
        tournamentAccessLevel = in.readString();
        instructions = in.readString();
        totalAmount = in.readString();
        pointsWorthUsed = in.readDouble();
        pointBalanceWorth = in.readString();
        earnedPoints = in.readString();
        courseImage = in.readString();
        creationTime = in.readString();
        partnerDetails = in.createTypedArrayList(PlayerPartner.CREATOR);
        cardDetails = in.createTypedArrayList(CardDetails.CREATOR);
        entryForm = in.readString();
        cancelMessage = in.readString();
    }

    /**
     * Android calls this to rebuild bookings from a Parcel; newArray only allocates an empty array
     * of the given size.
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

    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public List<PlayerPartner> getPartnerDetails() {
        return partnerDetails;
    }

    public double getPointsWorthUsed() {
        return pointsWorthUsed;
    }

    /**
     * Returns earnedPoints passed through AppUtils.encrypt, not the stored value. The start date,
     * start time and total amount getters below do the same, while writeToParcel stores the raw
     * fields.
     */
    public String getEarnedPoints() {
        return AppUtils.encrypt(earnedPoints);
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


    /**
     * Must mirror the Parcel constructor field for field; pointsWorthUsed is the one double among
     * the strings and the two typed lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(tournamentID);
        dest.writeString(tournamentName);
        dest.writeString(clubID);
        dest.writeString(clubName);
        dest.writeString(courseID);
        dest.writeString(courseName);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeString(format);
        dest.writeString(fee);
        dest.writeString(visitorFee);
        dest.writeString(supportBy);
        dest.writeString(tees);
        dest.writeString(partners);
        dest.writeString(drawsheet);
        dest.writeString(tournamentAccessLevel);
        dest.writeString(instructions);
        dest.writeString(totalAmount);
        dest.writeDouble(pointsWorthUsed);
        dest.writeString(pointBalanceWorth);
        dest.writeString(earnedPoints);
        dest.writeString(courseImage);
        dest.writeString(creationTime);
        dest.writeTypedList(partnerDetails);
        dest.writeTypedList(cardDetails);
        dest.writeString(entryForm);
        dest.writeString(cancelMessage);
    }

    /**
     * Returns 0 because the booking holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
