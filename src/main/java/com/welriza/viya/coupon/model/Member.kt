/*
 * Models a loyalty member profile that Gson fills from annotated keys and that moves between
 * Android components as a Parcelable. Setters store raw strings. Each getter checks
 * PreferenceStore's session on every call and returns either the raw value or its AppUtils.encrypt
 * form, so the output depends on that flag at the moment of reading. Parceling bypasses the
 * getters: writeToParcel emits the backing fields, and the protected Parcel constructor reads them
 * back through the setters in the same sequence, so the stored form survives a round trip
 * unchanged.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class Member() : Parcelable {

    /**
     * Has no Gson annotations and no accessor, so only the Parcel constructor sets it; writeValue
     * lets a null version survive the round trip.
     */
    private var version: Long? = null

    @SerializedName("barcode")
    @Expose
    private var barcode: String? = null

    @SerializedName("profileCompleted")
    @Expose
    private var profileCompleted: String? = null

    @SerializedName("profileImage")
    @Expose
    private var profileImage: String? = null

    @SerializedName("firstName")
    @Expose
    private var firstName: String? = null

    @SerializedName("lastName")
    @Expose
    private var lastName: String? = null

    @SerializedName("tier")
    @Expose
    private var tier: String? = null

    private var email: String? = null

    @SerializedName("mobileNumber")
    @Expose
    private var mobileNumber: String? = null

    @SerializedName("points")
    @Expose
    private var points: String? = null

    @SerializedName("worth")
    @Expose
    private var worth: String? = null

    @SerializedName("currencyCode")
    @Expose
    private var currencyCode: String? = null

    @SerializedName("clubName")
    @Expose
    private var clubName: String? = null

    @SerializedName("member")
    @Expose
    private var member: String? = null

    @SerializedName("memberCategory")
    @Expose
    private var memberCategory: String? = null

    @SerializedName("membershipNumber")
    @Expose
    private var membershipNumber: String? = null

    @SerializedName("membershipExpiry")
    @Expose
    private var membershipExpiry: String? = null

    /**
     * Has no annotations and no accessor either; the Parcel constructor is the only code here that
     * sets remarks, and it is the last value written and read.
     */
    private var remarks: String? = null

    /**
     * Setters for the JSON-backed fields assign values as given, with no null or format checks;
     * points and worth are kept as strings, not numbers.
     */
    fun setPoints(points: String?) {
        this.points = points
    }

    fun setProfileCompleted(profileCompleted: String?) {
        this.profileCompleted = profileCompleted
    }

    fun setProfileImage(profileImage: String?) {
        this.profileImage = profileImage
    }

    fun setTier(tier: String?) {
        this.tier = tier
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setWorth(worth: String?) {
        this.worth = worth
    }

    // Getters pass values through AppUtils.encrypt only while the session flag is set
    fun getBarcode(): String? {
        // The session is fetched again on each call, so toggling isEncryptionEnabled between two
        // reads of the same member changes what this returns without touching the stored barcode.
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(barcode) else barcode
    }

    fun getClubName(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(clubName) else clubName
    }

    fun getCurrencyCode(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(currencyCode) else currencyCode
    }

    fun getFirstName(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(firstName) else firstName
    }

    fun getLastName(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(lastName) else lastName
    }

    fun getMember(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(member) else member
    }

    fun getMemberCategory(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(memberCategory) else memberCategory
    }

    fun getMembershipExpiry(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(membershipExpiry) else membershipExpiry
    }

    fun getMembershipNumber(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(membershipNumber) else membershipNumber
    }

    fun getMobileNumber(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(mobileNumber) else mobileNumber
    }

    fun getPoints(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(points) else points
    }

    fun getProfileCompleted(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(profileCompleted) else profileCompleted
    }

    fun getProfileImage(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(profileImage) else profileImage
    }

    fun getTier(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(tier) else tier
    }

    fun getEmail(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(email) else email
    }

    fun getWorth(): String? {
        return if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(worth) else worth
    }


    fun setBarcode(barcode: String?) {
        this.barcode = barcode
    }

    fun setClubName(clubName: String?) {
        this.clubName = clubName
    }

    fun setCurrencyCode(currencyCode: String?) {
        this.currencyCode = currencyCode
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun setMember(member: String?) {
        this.member = member
    }

    fun setMemberCategory(memberCategory: String?) {
        this.memberCategory = memberCategory
    }

    /**
     * Writes the stored fields rather than getter results, so each string is written as held,
     * independent of isEncryptionEnabled. The order must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses writeValue rather than writeString because version is a nullable Long; writeValue
        // records a type tag before the value so readValue can restore either null or a Long.
        parcel.writeValue(version)
        parcel.writeString(barcode)
        parcel.writeString(profileCompleted)
        parcel.writeString(profileImage)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(tier)
        parcel.writeString(mobileNumber)
        parcel.writeString(points)
        parcel.writeString(worth)
        parcel.writeString(currencyCode)
        parcel.writeString(clubName)
        parcel.writeString(member)
        parcel.writeString(memberCategory)
        parcel.writeString(membershipNumber)
        parcel.writeString(membershipExpiry)
        // email and remarks come after the profile fields rather than in declaration order, and
        // the constructor reads them in the same tail position.
        parcel.writeString(email)
        parcel.writeString(remarks)
    }

    fun setMembershipExpiry(membershipExpiry: String?) {
        this.membershipExpiry = membershipExpiry
    }

    fun setMembershipNumber(membershipNumber: String?) {
        this.membershipNumber = membershipNumber
    }

    fun setMobileNumber(mobileNumber: String?) {
        this.mobileNumber = mobileNumber
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) : this() {
        // The as? cast yields null instead of throwing when the slot holds null or a value that is
        // not a Long.
        version = parcel.readValue(Long::class.java.classLoader) as? Long
        // Reading through the setters stores values exactly as parcelled; no getter runs here, so
        // isEncryptionEnabled has no effect on what is restored.
        setBarcode(parcel.readString())
        setProfileCompleted(parcel.readString())
        setProfileImage(parcel.readString())
        setFirstName(parcel.readString())
        setLastName(parcel.readString())
        setTier(parcel.readString())
        setMobileNumber(parcel.readString())
        setPoints(parcel.readString())
        setWorth(parcel.readString())
        setCurrencyCode(parcel.readString())
        setClubName(parcel.readString())
        setMember(parcel.readString())
        setMemberCategory(parcel.readString())
        setMembershipNumber(parcel.readString())
        setMembershipExpiry(parcel.readString())
        setEmail(parcel.readString())
        remarks = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            // Delegates to the protected Parcel constructor, which the framework reaches through
            // this companion.
            return Member(parcel)
        }

        override fun newArray(i: Int): Array<Member?> {
            // Returns an array of i nulls for the framework to fill when it restores Member
            // arrays.
            return arrayOfNulls(i)
        }
    }
}
