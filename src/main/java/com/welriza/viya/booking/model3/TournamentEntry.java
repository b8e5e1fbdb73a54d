/*
 * Describes one tournament entry form: tournament, club and course details, fees, the player's own
 * details and a list of partners. It is filled through setters, several of which store
 * AppUtils.decrypt of their argument, and read through getters, some of which return
 * AppUtils.encrypt of the stored field; Gson serializes the fields under their JSON names.
 * writeToParcel and the Parcel constructor carry all the fields in one shared order, with the
 * nullable partners count behind a presence byte.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

/**
 * Has a public no-arg constructor and setters, so the app can build an entry field by field before
 * it is sent.
 */
public class TournamentEntry implements Parcelable {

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
    /**
     * Boxed count of partners; parcelling keeps null by writing a leading 0 byte, so it is not
     * turned into 0.
     */
    @SerializedName("partners")
    @Expose
    private Integer partners;
    @SerializedName("drawsheet")
    @Expose
    private String drawsheet;
    @SerializedName("entryForm")
    @Expose
    private String entryForm;
    @SerializedName("playerFName")
    @Expose
    private String playerFName;
    @SerializedName("playerLName")
    @Expose
    private String playerLName;
    @SerializedName("playerHandicap")
    @Expose
    private String playerHandicap;
    @SerializedName("playerEmail")
    @Expose
    private String playerEmail;
    @SerializedName("playerMobile")
    @Expose
    private String playerMobile;
    @SerializedName("instruction")
    @Expose
    private String instruction;
    @SerializedName("playerNumber")
    @Expose
    private String playerNumber;
    @SerializedName("tournamentAccessLevel")
    @Expose
    private String tournamentAccessLevel;
    /**
     * Null until setPartnerDetails is called or the JSON supplies it; the parcel code keeps null
     * as null.
     */
    @SerializedName("partnerDetails")
    @Expose
    private List<PlayerPartner> partnerDetails = null;

    public TournamentEntry() {
    }

    /**
     * Stores AppUtils.decrypt of the argument, so the field and anything serialized from it hold
     * the decrypted form.
     */
    public void setStartDate(String startDate) {
        this.startDate = AppUtils.decrypt(startDate);
    }
    public void setStartTime(String startTime) {
        this.startTime = AppUtils.decrypt(startTime);
    }
    public void setSupportBy(String supportBy) {
        this.supportBy = supportBy;
    }
    public void setTees(String tees) {
        this.tees = tees;
    }
    public void setTournamentAccessLevel(String tournamentAccessLevel) {
        this.tournamentAccessLevel = tournamentAccessLevel;
    }
    public void setTournamentID(String tournamentID) {
        this.tournamentID = AppUtils.decrypt(tournamentID);
    }
    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setVisitorFee(String visitorFee) {
        this.visitorFee = AppUtils.decrypt(visitorFee);
    }

    /**
     * Returns AppUtils.encrypt of the field that setCourseID filled with AppUtils.decrypt of its
     * argument; reading does not change the field.
     */
    public String getCourseID() {
        return AppUtils.encrypt(courseID);
    }

    /**
     * Returns the stored list itself, so edits by the caller change what is later serialized or
     * parcelled.
     */
    public List<PlayerPartner> getPartnerDetails() {
        return partnerDetails;
    }

    /**
     * May be null, so unboxing it into an int throws NullPointerException.
     */
    public Integer getPartners() {
        return partners;
    }

    /**
     * Like getPlayerLName and getPlayerHandicap, this passes the stored value through
     * AppUtils.encrypt on every call.
     */
    public String getPlayerFName() {
        return AppUtils.encrypt(playerFName);
    }

    public String getPlayerHandicap() {
        return AppUtils.encrypt(playerHandicap);
    }

    public String getPlayerLName() {
        return AppUtils.encrypt(playerLName);
    }

    public String getTournamentID() {
        return tournamentID;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    /**
     * Wraps the stored visitor fee in AppUtils.encrypt, whereas setFee stores its argument as
     * given.
     */
    public String getVisitorFee() {
        return AppUtils.encrypt(visitorFee);
    }

    public void setClubID(String clubID) {
        this.clubID = AppUtils.decrypt(clubID);
    }
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }
    public void setCourseID(String courseID) {
        this.courseID = AppUtils.decrypt(courseID);
    }
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
    public void setDrawsheet(String drawsheet) {
        this.drawsheet = drawsheet;
    }
    public void setEntryForm(String entryForm) {
        this.entryForm = entryForm;
    }
    public void setFee(String fee) {
        this.fee = fee;
    }
    public void setFormat(String format) {
        this.format = format;
    }
    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
    public void setPartnerDetails(List<PlayerPartner> partnerDetails) {
        this.partnerDetails = partnerDetails;
    }
    /**
     * Independent of partnerDetails: nothing here ties this count to the size of that list.
     */
    public void setPartners(Integer partners) {
        this.partners = partners;
    }
    /**
     * Stores the email and mobile through AppUtils.decrypt, as the name and handicap setters do.
     */
    public void setPlayerEmail(String playerEmail) {
        this.playerEmail = AppUtils.decrypt(playerEmail);
    }

    public void setPlayerFName(String playerFName) {
        this.playerFName = AppUtils.decrypt(playerFName);
    }
    public void setPlayerHandicap(String playerHandicap) {
        this.playerHandicap = AppUtils.decrypt(playerHandicap);
    }
    public void setPlayerLName(String playerLName) {
        this.playerLName = AppUtils.decrypt(playerLName);
    }
    public void setPlayerMobile(String playerMobile) {
        this.playerMobile = AppUtils.decrypt(playerMobile);
    }
    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = AppUtils.decrypt(playerNumber);
    }

    /**
     * Android uses this to rebuild entries from a Parcel through the protected constructor below.
     */
    public static final Creator<TournamentEntry> CREATOR = new Creator<TournamentEntry>() {
        @Override
        public TournamentEntry createFromParcel(Parcel in) {
            return new TournamentEntry(in);
        }

        @Override
        public TournamentEntry[] newArray(int size) {
            return new TournamentEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the fields in the exact order the Parcel constructor reads them; a field inserted in
     * one place only would misalign every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Writes byte 0 alone for null, or byte 1 then the int, so 3 partners becomes 1 then 3.
        if (partners == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(partners);
        }
        dest.writeString(drawsheet);
        dest.writeString(entryForm);
        dest.writeString(playerFName);
        dest.writeString(playerLName);
        dest.writeString(playerHandicap);
        dest.writeString(playerEmail);
        dest.writeString(playerMobile);
        dest.writeString(instruction);
        dest.writeString(playerNumber);
        dest.writeString(tournamentAccessLevel);
        // Written last, so the constructor also reads it last; each PlayerPartner is written by
        // its own writeToParcel.
        dest.writeTypedList(partnerDetails);
    }
    /**
     * Protected, so only CREATOR and subclasses build from a Parcel; strings are read by position,
     * so a field read out of order gets its neighbour's value.
     */
    protected TournamentEntry(Parcel in) {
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
        // Reads the int only when the presence byte is non-zero; otherwise partners stays null.
        if (in.readByte() == 0) {
            partners = null;
        } else {
            partners = in.readInt();
        }
        drawsheet = in.readString();
        entryForm = in.readString();
        playerFName = in.readString();
        playerLName = in.readString();
        playerHandicap = in.readString();
        playerEmail = in.readString();
        playerMobile = in.readString();
        instruction = in.readString();
        playerNumber = in.readString();
        tournamentAccessLevel = in.readString();
        // Returns null if a null list was written, so an entry with no partner list still has null
        // after the round trip.
        partnerDetails = in.createTypedArrayList(PlayerPartner.CREATOR);
    }
}
