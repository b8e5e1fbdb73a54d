/*
 * Holds a user's profile as Gson reads it from JSON, and carries it between Android components
 * through a Parcel. The annotated fields map to JSON keys. The Parcel constructor and
 * writeToParcel copy every field in one fixed order, including nested profiles, cards and
 * Parcelable sub-objects. Most String getters check the session's encryption flag in
 * PreferenceStore on each call, and when it is set they return AppUtils.encrypt of the stored
 * value. Setters store what they are given, apart from setDateOfBirth. The Parcel write and read
 * sequences must be edited together, because Parcel values carry no names and are matched only by
 * position.
 */
package com.welriza.viya.booking.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class UserProfile implements Parcelable {
    private Long lastSyncTime;
    private long version;
    private String sessionId;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("profileCompleted")
    @Expose
    private String profileCompleted;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("emailId")
    @Expose
    private String emailId = null;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("customerTier")
    @Expose
    private String customerTier;
    @SerializedName("referralCode")
    @Expose
    private String referralCode;
    /**
     * A profile can hold child profiles of the same type. They are parcelled recursively through
     * CREATOR, so each child writes and reads its own full field sequence inside the parent's.
     */
    @SerializedName("profiles")
    @Expose
    private List<UserProfile> profiles = null;
    @SerializedName("tenantDetails")
    @Expose
    private ContractSummary tenantDetails;
    @SerializedName("golfMembershipDetails")
    @Expose
    private MembershipInfo golfMembershipDetails;
    @SerializedName("country")
    @Expose
    private CountryItem country;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("employerName")
    @Expose
    private String employerName;
    @SerializedName("nationality")
    @Expose
    private Country2 nationality;
    @SerializedName("cityOfResidence")
    @Expose
    private String cityOfResidence;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("memberId")
    @Expose
    private String memberId;
    @SerializedName("tier")
    @Expose
    private String tier;
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("pointBalance")
    @Expose
    private String pointBalance;
    @SerializedName("pointBalanceWorth")
    @Expose
    private String pointBalanceWorth;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("isTenant")
    @Expose
    private String isTenant;
    @SerializedName("isEmployee")
    @Expose
    private String isEmployee;
    @SerializedName("isMember")
    @Expose
    private String isMember;
    @SerializedName("notificationCount")
    @Expose
    private String notificationCount;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("cardDetails")
    @Expose
    private List<CardDetails> cardDetails;
    @SerializedName("viyaId")
    @Expose

    private String viyaId;
    @SerializedName("memberCarDetails")
    @Expose
    private ClubMembers memberCarDetails;
    /**
     * The JSON key "membershipDetails" fills membershipRenewalDetails, so renaming the field
     * leaves the wire format unchanged, while changing the annotation does change it.
     */
    @SerializedName("membershipDetails")
    @Expose
    private String membershipRenewalDetails;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reading one value out of place
     * shifts every later read, giving wrong strings or a failed nested read.
     */
    protected UserProfile(Parcel in) {
        // A flag byte comes before the optional long. For example, a null lastSyncTime was written
        // as byte 0 with no long after it, so the read is skipped and the next long read is
        // version.
        if (in.readByte() == 0) {
            lastSyncTime = null;
        } else {
            lastSyncTime = in.readLong();
        }
        version = in.readLong();
        sessionId = in.readString();
        timestamp = in.readString();
        firstName = in.readString();
        profileCompleted = in.readString();
        lastName = in.readString();
        mobileNumber = in.readString();
        emailId = in.readString();
        profileImage = in.readString();
        gender = in.readString();
        dateOfBirth = in.readString();
        customerTier = in.readString();
        referralCode = in.readString();
        // createTypedArrayList returns null when writeTypedList wrote a null list. Otherwise it
        // builds each element with UserProfile.CREATOR, which re-enters this constructor for every
        // child.
        profiles = in.createTypedArrayList(UserProfile.CREATOR);
        // The nested type's class loader lets readParcelable resolve that type's CREATOR. A null
        // written by writeParcelable reads back as null.
        tenantDetails = in.readParcelable(ContractSummary.class.getClassLoader());
        golfMembershipDetails = in.readParcelable(MembershipInfo.class.getClassLoader());
        country = in.readParcelable(CountryItem.class.getClassLoader());
        cityName = in.readString();
        employerName = in.readString();
        nationality = in.readParcelable(Country2.class.getClassLoader());
        cityOfResidence = in.readString();
        address = in.readString();
        memberId = in.readString();
        tier = in.readString();
        points = in.readString();
        pointBalance = in.readString();
        pointBalanceWorth = in.readString();
        currencyCode = in.readString();
        isTenant = in.readString();
        isEmployee = in.readString();
        isMember = in.readString();
        notificationCount = in.readString();
        countryCode = in.readString();
        cardDetails = in.createTypedArrayList(CardDetails.CREATOR);
        viyaId = in.readString();
        memberCarDetails = in.readParcelable(ClubMembers.class.getClassLoader());
        // These three fields come last in both sequences, so any new field must be added at the
        // same position on both sides.
        membershipRenewalDetails= in.readString();
        startDate= in.readString();
        endDate= in.readString();
    }

    /**
     * Parcelable requires this CREATOR. readParcelable and createTypedArrayList use it for this
     * class, including the nested profiles list.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array of nulls that Parcel fills when reading an array of profiles.
            return new UserProfile[size];
        }
    };

    public String getNotificationCount() {
        // The flag is looked up again on every call, so one object can return plain text or
        // encrypted text depending on the current session setting. The stored field is never
        // modified here, and the same pattern repeats in most String getters below.
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(notificationCount);
        else
            return notificationCount;


    }

    /**
     * Stores the list reference as given. Later changes to that list are seen here and are written
     * by writeToParcel.
     */
    public void setProfiles(List<UserProfile> profiles) {
        this.profiles = profiles;
    }

    public String getPointBalance() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(pointBalance);
        else
            return pointBalance;

    }

    public String getPointBalanceWorth() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(pointBalanceWorth);
        else
            return pointBalanceWorth;
    }

    /**
     * No-arg constructor that Gson can use to create the object before filling the annotated
     * fields. Every field starts at its default: null, or 0 for version.
     */
    public UserProfile() {

    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getPoints() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(points);
        else
            return points;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns null when the time was never set, or when it was parcelled with flag byte 0.
     */
    public Long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setTenantDetails(ContractSummary tenantDetails) {
        this.tenantDetails = tenantDetails;

    }

    public String getProfileCompleted() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(profileCompleted);
        else
            return profileCompleted;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getProfileImage() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(profileImage);
        else
            return profileImage;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;

    }

    /**
     * Returns the held list as is, with no encryption. Child profiles apply the encryption flag
     * only through their own getters.
     */
    public List<UserProfile> getProfiles() {
        return profiles;
    }

    public void setViyaId(String viyaId) {
        this.viyaId = viyaId;
    }

    public String getReferralCode() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(referralCode);
        else
            return referralCode;
    }

    /**
     * startDate is returned plain whatever the encryption flag says, unlike most String getters.
     * endDate and sessionId behave the same way.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Nested objects such as tenant details, country and nationality are returned as stored.
     * Encryption inside them depends on their own code.
     */
    public ContractSummary getTenantDetails() {
        return tenantDetails;
    }

    public String getTier() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(tier);
        else
            return tier;
    }

    public String getTimestamp() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(timestamp);
        else
            return timestamp;


    }

    public String getViyaId() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(viyaId);
        else
            return viyaId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardDetails(List<CardDetails> cardDetails) {
        this.cardDetails = cardDetails;

    }

    public void setCityName(String cityName) {
        this.cityName = cityName;

    }

    public void setCityOfResidence(String cityOfResidence) {
        this.cityOfResidence = cityOfResidence;
    }

    public void setCountry(CountryItem country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCustomerTier(String customerTier) {
        this.customerTier = customerTier;
    }

    /**
     * The only setter that transforms its input. When the session flag is set, the argument is
     * passed through AppUtils.decrypt before storing. Callers must then supply the value in the
     * form decrypt expects, since the field is meant to hold the plain value that getDateOfBirth
     * later encrypts.
     */
    public void setDateOfBirth(String dateOfBirth) {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            this.dateOfBirth = AppUtils.decrypt(dateOfBirth);
        else
            this.dateOfBirth = dateOfBirth;
    }

    public String getAddress() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(address);
        else
            return address;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;

    }

    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public String getCityName() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(cityName);
        else
            return cityName;

    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getCityOfResidence() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(cityOfResidence);
        else
            return cityOfResidence;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public CountryItem getCountry() {
        return country;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;

    }

    public String getCountryCode() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(countryCode);
        else
            return countryCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCurrencyCode() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(currencyCode);
        else
            return currencyCode;
    }

    public void setGolfMembershipDetails(MembershipInfo golfMembershipDetails) {
        this.golfMembershipDetails = golfMembershipDetails;
    }

    public String getCustomerTier() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(customerTier);
        else
            return customerTier;

    }

    public void setIsEmployee(String isEmployee) {
        this.isEmployee = isEmployee;
    }


    /**
     * Encrypts the stored date when the flag is set, the opposite direction from setDateOfBirth.
     */
    public String getDateOfBirth() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(dateOfBirth);
        else
            return dateOfBirth;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getEmailId() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(emailId);
        else
            return emailId;
    }

    public void setIsTenant(String isTenant) {
        this.isTenant = isTenant;
    }

    public String getEmployerName() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(employerName);
        else
            return employerName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFirstName() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(firstName);
        else
            return firstName;
    }

    public void setMemberCarDetails(ClubMembers memberCarDetails) {
        this.memberCarDetails = memberCarDetails;
    }

    public String getGender() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(gender);
        else
            return gender;
    }

    public MembershipInfo getGolfMembershipDetails() {
        return golfMembershipDetails;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;

    }

    public String getIsEmployee() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(isEmployee);
        else
            return isEmployee;
    }

    public void setMembershipRenewalDetails(String membershipRenewalDetails) {
        this.membershipRenewalDetails = membershipRenewalDetails;
    }

    public String getIsMember() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(isMember);
        else
            return isMember;

    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;

    }

    public String getIsTenant() {

        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(isTenant);
        else
            return isTenant;

    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getLastName() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(lastName);
        else
            return lastName;
    }

    public void setNationality(Country2 nationality) {
        this.nationality = nationality;
    }

    /**
     * Returned plain. sessionId has no encryption branch and no JSON annotation.
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public ClubMembers getMemberCarDetails() {
        return memberCarDetails;
    }

    public void setPointBalance(String pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getMemberId() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(memberId);
        else
            return memberId;


    }

    public void setPointBalanceWorth(String pointBalanceWorth) {
        this.pointBalanceWorth = pointBalanceWorth;

    }

    /**
     * Always encrypts, without checking the session flag that the other getters check. Callers get
     * the transformed value even when encryption is disabled.
     */
    public String getMembershipRenewalDetails() {
        return AppUtils.encrypt(membershipRenewalDetails);
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the same order the Parcel constructor reads them. Nested types are
     * written through their own Parcelable code.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a byte marks whether a long follows. Null writes 0
        // alone; a value such as 5000 writes 1 and then 5000.
        if (lastSyncTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(lastSyncTime);
        }
        // version is a primitive, so it is always written. It is 0 when setVersion was never
        // called.
        dest.writeLong(version);
        dest.writeString(sessionId);
        // Raw field values are written, not the getter results, so parcelling never applies
        // encryption to the stored strings.
        dest.writeString(timestamp);
        dest.writeString(firstName);
        dest.writeString(profileCompleted);
        dest.writeString(lastName);
        dest.writeString(mobileNumber);
        dest.writeString(emailId);
        dest.writeString(profileImage);
        dest.writeString(gender);
        dest.writeString(dateOfBirth);
        dest.writeString(customerTier);
        dest.writeString(referralCode);
        // writeTypedList writes each element through its own writeToParcel, and marks a null list
        // so that createTypedArrayList reads it back as null.
        dest.writeTypedList(profiles);
        // writeParcelable records the object's class before its contents, which readParcelable
        // needs to find the CREATOR. A null reference is recorded as null.
        dest.writeParcelable(tenantDetails, flags);
        dest.writeParcelable(golfMembershipDetails, flags);
        dest.writeParcelable(country, flags);
        dest.writeString(cityName);
        dest.writeString(employerName);
        dest.writeParcelable(nationality, flags);
        dest.writeString(cityOfResidence);
        dest.writeString(address);
        dest.writeString(memberId);
        dest.writeString(tier);
        dest.writeString(points);
        dest.writeString(pointBalance);
        dest.writeString(pointBalanceWorth);
        dest.writeString(currencyCode);
        dest.writeString(isTenant);
        dest.writeString(isEmployee);
        dest.writeString(isMember);
        dest.writeString(notificationCount);
        dest.writeString(countryCode);
        // Card details are written with the same typed-list scheme as profiles, and are read back
        // through CardDetails.CREATOR.
        dest.writeTypedList(cardDetails);
        dest.writeString(viyaId);
        dest.writeParcelable(memberCarDetails, flags);
        // The raw stored value is written here, while getMembershipRenewalDetails always returns
        // it encrypted.
        dest.writeString(membershipRenewalDetails);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }


    /**
     * Like the other flag-checked getters, the stored number is left untouched, and only the
     * returned copy is encrypted when the flag is set.
     */
    public String getMobileNumber() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled())
            return AppUtils.encrypt(mobileNumber);
        else
            return mobileNumber;


    }

    /**
     * Accepts null. writeToParcel then writes only the 0 flag byte for this field.
     */
    public void setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * Returns 0 for a profile that came only from JSON, since version is neither annotated nor set
     * by Gson unless the JSON has a key named version.
     */
    public long getVersion() {
        return version;
    }

    public void setProfileCompleted(String profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public Country2 getNationality() {
        return nationality;
    }


    /**
     * Stores the value as given, with no decrypt step. getProfileImage encrypts on read when the
     * flag is set.
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
