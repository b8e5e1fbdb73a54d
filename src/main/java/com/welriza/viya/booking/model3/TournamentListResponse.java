/*
 * Holds a tournament list reply: a message, a handicap range string and a list of nested
 * TournamentItem entries, each describing one tournament. Gson fills both levels from the keys in
 * @SerializedName. Some getters pass the stored value through AppUtils.encrypt: the handicap
 * range, and in each item the club, course and tournament IDs, the start date, start time and
 * visitor fee. The rest return the value as stored. Parceling writes the item list first through
 * TournamentItem.CREATOR, then message and handicap range, and each item parcels its own fields in
 * one fixed order.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class TournamentListResponse implements Parcelable {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("handiCapRange")
    private String handiCapRange;
    /**
     * Starts as null. setTournamentList may replace it, and the getter hands back the stored list
     * itself, not a copy.
     */
    @Expose
    @SerializedName("tournamentList")
    private List<TournamentItem> tournamentList = null;

    public TournamentListResponse() {
    }

    /**
     * Returns handiCapRange after AppUtils.encrypt; message has no getter here.
     */
    public String getHandiCapRange() {
        return AppUtils.encrypt(this.handiCapRange);
    }

    public List<TournamentItem> getTournamentList() {
        return tournamentList;
    }

    public void setTournamentList(List<TournamentItem> tournamentList) {
        this.tournamentList = tournamentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, so the constructor must create it first. A null list goes out
        // as a -1 count and is read back as null.
        dest.writeTypedList(this.tournamentList);
        dest.writeString(this.message);
        dest.writeString(this.handiCapRange);
    }

    protected TournamentListResponse(Parcel in) {
        this.tournamentList = in.createTypedArrayList(TournamentItem.CREATOR);
        this.message = in.readString();
        this.handiCapRange = in.readString();
    }

    public static final Creator<TournamentListResponse> CREATOR = new Creator<TournamentListResponse>() {
        @Override
        public TournamentListResponse createFromParcel(Parcel source) {
            return new TournamentListResponse(source);
        }

        @Override
        public TournamentListResponse[] newArray(int size) {
            return new TournamentListResponse[size];
        }
    };

    /**
     * One tournament entry with its club, course, fees, format, dates and booking state. It is
     * parcelable on its own, so the outer class can write the whole list with writeTypedList.
     */
    public static class TournamentItem implements Parcelable {

        @Expose
        @SerializedName("tournamentBookingID")
        private String tournamentBookingID;
        @Expose
        @SerializedName("visitorFee")
        private String visitorFee;
        @Expose
        @SerializedName("tournamentStatus")
        private String tournamentStatus;
        @Expose
        @SerializedName("entryFormDesc")
        private String entryFormDesc;
        /**
         * accessLevel and partners are the only boxed integers in the item, and each is written
         * behind a presence byte so that null survives parceling.
         */
        @Expose
        @SerializedName("accessLevel")
        private Integer accessLevel;
        @Expose
        @SerializedName("clubName")
        private String clubName;
        @Expose
        @SerializedName("fee")
        private String fee;
        @Expose
        @SerializedName("format")
        private String format;
        @Expose
        @SerializedName("drawsheet")
        private String drawsheet;
        @Expose
        @SerializedName("clubID")
        private String clubID;
        @Expose
        @SerializedName("tees")
        private String tees;
        @Expose
        @SerializedName("tournamentAccessLevel")
        private String tournamentAccessLevel;
        @Expose
        @SerializedName("entryForm")
        private String entryForm;
        @Expose
        @SerializedName("courseName")
        private String courseName;
        @Expose
        @SerializedName("tournamentName")
        private String tournamentName;
        @Expose
        @SerializedName("partners")
        private Integer partners;
        @Expose
        @SerializedName("tournamentID")
        private String tournamentID;
        @Expose
        @SerializedName("supportBy")
        private String supportBy;
        @Expose
        @SerializedName("bookingStatus")
        private String bookingStatus;
        @Expose
        @SerializedName("startTime")
        private String startTime;
        @Expose
        @SerializedName("courseID")
        private String courseID;
        @Expose
        @SerializedName("startDate")
        private String startDate;
        /**
         * cancelMessage has package access, yet Gson and the Parcel handle it like the private
         * fields.
         */
        @Expose
        @SerializedName("cancelMessage")
        String cancelMessage;

        public String getBookingStatus() {
            return bookingStatus;
        }

        public String getCancelMessage() {
            return cancelMessage;
        }

        /**
         * Returns clubID after AppUtils.encrypt. getCourseID, getStartDate, getStartTime,
         * getTournamentID and getVisitorFee do the same, while the other getters return stored
         * values.
         */
        public String getClubID() {
            return AppUtils.encrypt(clubID);
        }

        public String getClubName() {
            return clubName;
        }

        public String getCourseID() {
            return AppUtils.encrypt(courseID);
        }

        public String getCourseName() {
            return courseName;
        }

        public String getDrawsheet() {
            return drawsheet;
        }

        public String getEntryForm() {
            return entryForm;
        }

        public String getFee() {
            return fee;
        }

        public String getFormat() {
            return format;
        }

        public Integer getPartners() {
            return partners;
        }

        public String getStartDate() {
            return AppUtils.encrypt(startDate);
        }

        public String getStartTime() {
            return AppUtils.encrypt(startTime);
        }

        public String getSupportBy() {
            return supportBy;
        }

        public String getTees() {
            return tees;
        }

        public String getTournamentAccessLevel() {
            return tournamentAccessLevel;
        }

        public Integer getAccessLevel() {
            return accessLevel;
        }

        public String getTournamentID() {
            return AppUtils.encrypt(tournamentID);
        }

        public String getTournamentName() {
            return tournamentName;
        }

        public String getTournamentStatus() {
            return tournamentStatus;
        }

        public String getVisitorFee() {
            return AppUtils.encrypt(visitorFee);
        }

        /**
         * The write order differs from declaration order: tournamentStatus, entryFormDesc and
         * accessLevel come first, and tournamentBookingID comes near the end. The constructor
         * below mirrors this order line by line, so a new field must go at the same position in
         * both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tournamentStatus);
            dest.writeString(this.entryFormDesc);
            // For accessLevel 3 the parcel holds byte 1 then int 3; for null it holds only byte 0.
            // The constructor reads that byte before deciding whether an int follows.
            if (this.accessLevel == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.accessLevel);
            }
            dest.writeString(this.clubName);
            dest.writeString(this.fee);
            dest.writeString(this.format);
            dest.writeString(this.drawsheet);
            dest.writeString(this.clubID);
            dest.writeString(this.tees);
            dest.writeString(this.tournamentAccessLevel);
            dest.writeString(this.entryForm);
            dest.writeString(this.tournamentName);
            dest.writeString(this.courseName);
            if (this.partners == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.partners);
            }
            dest.writeString(this.tournamentID);
            dest.writeString(this.supportBy);
            dest.writeString(this.bookingStatus);
            dest.writeString(this.startTime);
            dest.writeString(this.visitorFee);
            dest.writeString(this.courseID);
            // tournamentBookingID and entryFormDesc have no getters; they travel only through Gson
            // and the Parcel.
            dest.writeString(this.tournamentBookingID);
            dest.writeString(this.startDate);
            dest.writeString(this.cancelMessage);
        }

        /**
         * Empty constructor lets callers build an item directly; every field starts null.
         */
        public TournamentItem() {
        }

        /**
         * Reads the fields in exactly the write order. Strings, flag bytes and ints share one
         * stream, so a single read out of step shifts every later field.
         */
        protected TournamentItem(Parcel in) {
            this.tournamentStatus = in.readString();
            this.entryFormDesc = in.readString();
            if (in.readByte() == 0) {
                this.accessLevel = null;
            } else {
                this.accessLevel = in.readInt();
            }
            this.clubName = in.readString();
            this.fee = in.readString();
            this.format = in.readString();
            this.drawsheet = in.readString();
            this.clubID = in.readString();
            this.tees = in.readString();
            this.tournamentAccessLevel = in.readString();
            this.entryForm = in.readString();
            this.tournamentName = in.readString();
            this.courseName = in.readString();
            if (in.readByte() == 0) {
                this.partners = null;
            } else {
                this.partners = in.readInt();
            }
            this.tournamentID = in.readString();
            this.supportBy = in.readString();
            this.bookingStatus = in.readString();
            this.startTime = in.readString();
            this.visitorFee = in.readString();
            this.courseID = in.readString();
            this.tournamentBookingID = in.readString();
            this.startDate = in.readString();
            this.cancelMessage = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer constructor's createTypedArrayList uses this CREATOR to rebuild each item of
         * the list.
         */
        public static final Parcelable.Creator<TournamentItem> CREATOR = new Parcelable.Creator<TournamentItem>() {
            @Override
            public TournamentItem createFromParcel(Parcel source) {
                return new TournamentItem(source);
            }

            @Override
            public TournamentItem[] newArray(int size) {
                return new TournamentItem[size];
            }
        };
    }
}
