/*
 * Models a single dining transaction or reservation from the history JSON, covering hotel and
 * outlet names, amounts, points, booking details and a list of Language entries, plus a feedback
 * rating and note that the setters change. Several getters return their field passed through
 * AppUtils.encrypt instead of the raw value. writeToParcel and the Parcel constructor move the raw
 * fields in one fixed order, and the nested Language entries go through Language's own CREATOR.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class DineTransaction implements Parcelable {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("txnName")
    @Expose
    private String txnName;
    @SerializedName("hotelName")
    @Expose
    private String hotelName;
    @SerializedName("experienceName")
    @Expose
    private String experienceName;
    @SerializedName("txnOid")
    @Expose
    private String txnOid;
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("outletOid")
    @Expose
    private String outletOid;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("pointsEarned")
    @Expose
    private String pointsEarned;
    @SerializedName("billAmount")
    @Expose
    private String billAmount;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("bookingName")
    @Expose
    private String bookingName;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("preferredTime")
    @Expose
    private String preferredTime;
    @SerializedName("preferredDate")
    @Expose
    private String preferredDate;
    @SerializedName("summary_Oid")
    @Expose
    private Integer summaryOid;
    @SerializedName("smoking")
    @Expose
    private String smoking;
    @SerializedName("noofPeople")
    @Expose
    private Integer noofPeople;
    @SerializedName("reserveOutId")
    @Expose
    private String reserveOutId;
    @SerializedName("reserveCountryId")
    @Expose
    private String reserveCountryId;
    @SerializedName("bonusPoints")
    @Expose
    private String bonusPoints;
    @SerializedName("debitCreditPointsLocales")
    private List<Language> debitCreditPointsLocales = null;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("businesssType")
    @Expose
    private String businesssType;
    @SerializedName("pgOutletRefId")
    @Expose
    private String pgOutletRefId;
    /**
     * The two feedback fields carry no Gson annotations. The setters below change them, and both
     * are written at the end of the parcel.
     */
    private Integer feedbackRating;
    private String feedbackNote;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a read on
     * one side without the other misaligns every field after it.
     */
    protected DineTransaction(Parcel in) {
        transactionId = in.readString();
        txnName = in.readString();
        hotelName = in.readString();
        experienceName = in.readString();
        txnOid = in.readString();
        transactionDate = in.readString();
        outletName = in.readString();
        outletOid = in.readString();
        paymentStatus = in.readString();
        pointsEarned = in.readString();
        billAmount = in.readString();
        phoneNumber = in.readString();
        emailId = in.readString();
        bookingName = in.readString();
        comments = in.readString();
        preferredTime = in.readString();
        preferredDate = in.readString();
        // Presence byte for the nullable Integer: 0 leaves summaryOid null with no int to read,
        // and any other value reads the int.
        if (in.readByte() == 0) {
            summaryOid = null;
        } else {
            summaryOid = in.readInt();
        }
        smoking = in.readString();
        if (in.readByte() == 0) {
            noofPeople = null;
        } else {
            noofPeople = in.readInt();
        }
        reserveOutId = in.readString();
        reserveCountryId = in.readString();
        bonusPoints = in.readString();
        // Language entries are rebuilt with Language.CREATOR, matching writeTypedList in
        // writeToParcel.
        debitCreditPointsLocales = in.createTypedArrayList(Language.CREATOR);
        transactionType = in.readString();
        businesssType = in.readString();
        pgOutletRefId = in.readString();
        if (in.readByte() == 0) {
            feedbackRating = null;
        } else {
            feedbackRating = in.readInt();
        }
        feedbackNote = in.readString();
    }

    /**
     * Returns the stored bill amount after passing it through AppUtils.encrypt, not the raw field.
     * The same holds for every getter here that calls that method, while the parcel keeps the raw
     * value.
     */
    public String getBillAmount() {
        return AppUtils.encrypt(billAmount);
    }

    public String getBonusPoints() {
        return AppUtils.encrypt(bonusPoints);
    }

    public String getBusinesssType() {
        return businesssType;
    }

    public String getFeedbackNote() {
        return feedbackNote;
    }

    public List<Language> getDebitCreditPointsLocales() {
        return debitCreditPointsLocales;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletOid() {
        return AppUtils.encrypt(outletOid);
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPointsEarned() {
        return AppUtils.encrypt(pointsEarned);
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return AppUtils.encrypt(transactionId);
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTxnName() {
        return txnName;
    }

    public String getTxnOid() {
        return AppUtils.encrypt(txnOid);
    }

    /**
     * Null when no rating has been set or read from a parcel.
     */
    public Integer getFeedbackRating() {
        return feedbackRating;
    }

    public static final Creator<DineTransaction> CREATOR = new Creator<DineTransaction>() {
        @Override
        public DineTransaction createFromParcel(Parcel in) {
            return new DineTransaction(in);
        }

        @Override
        public DineTransaction[] newArray(int size) {
            return new DineTransaction[size];
        }
    };

    /**
     * Values set here are written by writeToParcel, so a copy parcelled afterwards includes them.
     */
    public void setFeedbackNote(String note) {
        this.feedbackNote = note;
    }

    public void setFeedbackRating(Integer feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes raw field values, not the getter results, so after a round trip each getter still
     * applies AppUtils.encrypt only once.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(txnName);
        dest.writeString(hotelName);
        dest.writeString(experienceName);
        dest.writeString(txnOid);
        dest.writeString(transactionDate);
        dest.writeString(outletName);
        dest.writeString(outletOid);
        dest.writeString(paymentStatus);
        dest.writeString(pointsEarned);
        dest.writeString(billAmount);
        dest.writeString(phoneNumber);
        dest.writeString(emailId);
        dest.writeString(bookingName);
        dest.writeString(comments);
        dest.writeString(preferredTime);
        dest.writeString(preferredDate);
        // For example, a summaryOid of 12 becomes byte 1 then int 12, while a null noofPeople is a
        // lone byte 0. The constructor relies on that byte to know whether an int follows.
        if (summaryOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(summaryOid);
        }
        dest.writeString(smoking);
        if (noofPeople == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noofPeople);
        }
        dest.writeString(reserveOutId);
        dest.writeString(reserveCountryId);
        dest.writeString(bonusPoints);
        // A null list is written so that createTypedArrayList returns null on the reading side.
        dest.writeTypedList(debitCreditPointsLocales);
        dest.writeString(transactionType);
        dest.writeString(businesssType);
        dest.writeString(pgOutletRefId);
        if (feedbackRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feedbackRating);
        }
        dest.writeString(feedbackNote);
    }

    /**
     * The no-argument constructor leaves every field null, the feedback fields included; the
     * setters can then fill in the rating and note.
     */
    public DineTransaction() {}
}
