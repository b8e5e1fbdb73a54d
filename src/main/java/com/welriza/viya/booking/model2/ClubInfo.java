/*
 * Describes a club: image, name, contact, content text, coordinates and website, plus bookkeeping
 * fields (lastUpdated, clubCode, primaryId, locale) that carry no JSON annotations. Setters store
 * values unchanged. getContact, getLatitude and getLongitude check the current session on every
 * call and return AppUtils.encrypt of the stored value when encryption is enabled. The Parcel path
 * carries the stored values and must keep its read and write orders aligned, starting with
 * lastUpdated.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppUtils;

public class ClubInfo implements Parcelable {

    @Expose
    @SerializedName("clubImage")
    private String clubImage;

    @Expose
    @SerializedName("clubName")
    private String clubName;

    @Expose
    @SerializedName("contact")
    private String contact;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;

    private long lastUpdated;
    private String clubCode;

    /**
     * primaryId and locale are not written to the Parcel, so a parcelled copy comes back with 0
     * and null for them.
     */
    private long primaryId;
    private String locale;

    public ClubInfo() {}

    public long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Reads lastUpdated first and contact last, matching writeToParcel. Any change to one order
     * must be made in the other too.
     */
    protected ClubInfo(Parcel in) {
        lastUpdated = in.readLong();
        clubCode = in.readString();
        clubName = in.readString();
        content = in.readString();
        clubImage = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        websiteUrl = in.readString();
        contact = in.readString();
    }

    public static final Creator<ClubInfo> CREATOR = new Creator<ClubInfo>() {
        @Override
        public ClubInfo createFromParcel(Parcel in) {
            return new ClubInfo(in);
        }

        @Override
        public ClubInfo[] newArray(int size) {
            return new ClubInfo[size];
        }
    };

    public String getClubImage() {
        return clubImage;
    }

    public String getClubName() {
        return this.clubName;
    }

    public String getContact() {
        // Session state is read on each call, so the same object can return the plain or the
        // encrypted contact depending on when it is asked.
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(contact);
        }
        return contact;
    }

    public String getContent() {
        return this.content;
    }

    public String getLatitude() {
        // Same session check as getContact; the latitude stays a String and is never parsed here.
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(latitude);
        }
        return latitude;
    }

    public String getClubCode() {
        return clubCode;
    }

    public String getLongitude() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(longitude);
        }
        return longitude;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public String getWebsiteUrl() {
        return this.websiteUrl;
    }

    public void setClubImage(String clubImage) {
        this.clubImage = clubImage;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * Stored as given. Any encryption happens on read, in getContact().
     */
    public void setContact(String compAnyContact) {
        this.contact = compAnyContact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLastUpdated(long logTime) {
        this.lastUpdated = logTime;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastUpdated);
        dest.writeString(clubCode);
        dest.writeString(clubName);
        dest.writeString(content);
        dest.writeString(clubImage);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(websiteUrl);
        dest.writeString(contact);
    }
}
