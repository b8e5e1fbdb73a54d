/*
 * Models a booking summary that Gson parses from JSON and that is passed between Android
 * components as a Parcelable, with nested types for booking entries, coupons and players. Most
 * amounts and identifiers sit in private raw fields exactly as parsed, and public read-only
 * properties return them through AppUtils.encrypt on every access. Each type writes its fields to
 * a Parcel in a fixed order, and its Parcel constructor reads them back in that order. The summary
 * sends its amounts through the encrypting getters and the decrypt step, entries and coupons copy
 * raw values, and players mix both conventions.
 */
package com.welriza.viya.booking.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.helpers.AppUtils

/**
 * Gson builds instances through this no-arg primary constructor and then sets the annotated
 * fields, so fields absent from the JSON keep the defaults declared below.
 */
class BookingSummary() : Parcelable {

    /**
     * Stays 0 when the JSON has no timeStamp; it is the only Int in the summary's parcel and is
     * written first with writeInt.
     */
    @Expose
    @SerializedName("timeStamp")
    private var timeStamp: Int = 0

    @Expose
    @SerializedName("currencyCode")
    var currencyCode: String? = null
        private set

    /**
     * Raw fields hold the value as parsed and are private; callers only see the encrypted form
     * through the matching getter further down.
     */
    @Expose
    @SerializedName("totalPrice")
    private var rawTotalPrice: String? = null

    @Expose
    @SerializedName("savingCurrency")
    private var rawSavingCurrency: String? = null

    /**
     * Starts as "0" rather than null, so a summary whose JSON lacks earnPoints still hands "0" to
     * AppUtils.encrypt in the earnPoints getter.
     */
    @Expose
    @SerializedName("earnPoints")
    private var rawEarnPoints: String? = "0"

    @Expose
    @SerializedName("modificationCharges")
    private var rawModificationCharges: String? = null

    @Expose
    @SerializedName("memberType")
    var memberType: String? = null
        private set

    @Expose
    @SerializedName("originalPrice")
    private var rawOriginalPrice: String? = null

    @Expose
    @SerializedName("balancePaid")
    private var rawBalancePaid: String? = null

    @Expose
    @SerializedName("balanceToPay")
    private var rawBalanceToPay: String? = null

    @Expose
    @SerializedName("viaPointsCurrency")
    private var rawViaPointsCurrency: String? = null

    @Expose
    @SerializedName("availableBalance")
    private var rawAvailableBalance: String? = null

    /**
     * Parcelled as a typed list through BookingEntry.CREATOR; a null list is written as -1 and
     * comes back as null, not as an empty list.
     */
    @Expose
    @SerializedName("bookingList")
    var bookingList: List<BookingEntry>? = null
        private set

    @Expose
    @SerializedName("memberShipType")
    var memberShipType: String? = null
        private set

    @Expose
    @SerializedName("uniqueRef")
    var uniqueRef: String? = null
        private set


    /**
     * None of these getters caches a result: each call runs AppUtils.encrypt on the current raw
     * value, and what a null raw value yields is whatever AppUtils.encrypt returns for null.
     */
    val earnPoints: String? get() = AppUtils.encrypt(rawEarnPoints)
    val totalPrice: String? get() = AppUtils.encrypt(rawTotalPrice)
    val availableBalance: String? get() = AppUtils.encrypt(rawAvailableBalance)
    val balancePaid: String? get() = AppUtils.encrypt(rawBalancePaid)
    val balanceToPay: String? get() = AppUtils.encrypt(rawBalanceToPay)
    val savingCurrency: String? get() = AppUtils.encrypt(rawSavingCurrency)
    val originalPrice: String? get() = AppUtils.encrypt(rawOriginalPrice)
    val modificationCharges: String? get() = AppUtils.encrypt(rawModificationCharges)
    val viaPointsCurrency: String? get() = AppUtils.encrypt(rawViaPointsCurrency)


    /**
     * One player on a booking entry. Names and type id have setters that decrypt, while price and
     * player number are read-only encrypted views over raw fields.
     */
    class BookingPlayer : Parcelable {


        @Expose
        @SerializedName("playerFName")
        private var rawPlayerFirstName: String? = null

        @Expose
        @SerializedName("playerLName")
        private var rawPlayerLastName: String? = null

        @Expose
        @SerializedName("playerMName")
        private var playerMName: String? = null

        @Expose
        @SerializedName("playerTypeId")
        private var rawPlayerTypeId: String? = null

        @Expose
        @SerializedName("price")
        private var rawPrice: String? = null

        @Expose
        @SerializedName("playerType")
        var playerType: String? = null
            private set

        @Expose
        @SerializedName("playerNumber")
        private var rawPlayerNumber: String? = null

        @Expose
        @SerializedName("bookingId")
        private var rawBookingId: String? = null

        // Parcelled as a typed list of CartItem, so each add-on goes through CartItem's own
        // writeToParcel and Parcel constructor.
        @Expose
        @SerializedName("addOnItems")
        var addOnItems: List<CartItem>? = null
            private set

        // The setter stores AppUtils.decrypt(value), so assigning what the getter returned puts
        // the raw form back; the Parcel constructor relies on this because writeToParcel sends the
        // getter's output.
        var playerFirstName: String?
            get() = AppUtils.encrypt(rawPlayerFirstName)
            set(value) {
                rawPlayerFirstName = AppUtils.decrypt(value)
            }
        var playerLastName: String?
            get() = AppUtils.encrypt(rawPlayerLastName)
            set(value) {
                rawPlayerLastName = AppUtils.decrypt(value)
            }
        var playerTypeId: String?
            get() = AppUtils.encrypt(rawPlayerTypeId)
            set(value) {
                rawPlayerTypeId = AppUtils.decrypt(value)
            }
        val price: String? get() = AppUtils.encrypt(rawPrice)
        val playerNumber: String? get() = AppUtils.encrypt(rawPlayerNumber)

        // Unlike the name and type-id setters, this one stores the value unchanged, which matches
        // writeToParcel sending rawBookingId rather than the encrypted getter.
        var bookingId: String?
            get() = AppUtils.encrypt(rawBookingId)
            set(value) {
                rawBookingId = value
            }


        // Reads in exactly the order writeToParcel writes. Names and type id arrive in encrypted
        // form and go through the decrypting setters, while price, player type, player number and
        // booking id are stored as read.
        protected constructor(parcel: Parcel) {
            playerFirstName = parcel.readString()
            playerLastName = parcel.readString()
            // Price, player type id and player number may be null when the JSON omitted them.
            rawPrice = parcel.readString()
            playerTypeId = parcel.readString()
            playerType = parcel.readString()
            rawPlayerNumber = parcel.readString()
            bookingId = parcel.readString()
            // createTypedArrayList returns null when the writer wrote a null list, so addOnItems
            // keeps its null-versus-empty distinction across the parcel.
            addOnItems = parcel.createTypedArrayList(CartItem.CREATOR)
        }

        // Writes names and type id through the encrypting getters and the rest raw; any change
        // here must be mirrored in the Parcel constructor above or later fields shift.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(playerFirstName)
            dest.writeString(playerLastName)
            dest.writeString(rawPrice)
            dest.writeString(playerTypeId)
            dest.writeString(playerType)
            dest.writeString(rawPlayerNumber)
            dest.writeString(rawBookingId)
            dest.writeTypedList(addOnItems)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
        // framework looks up.
        companion object CREATOR : Parcelable.Creator<BookingPlayer> {
            override fun createFromParcel(parcel: Parcel): BookingPlayer {
                return BookingPlayer(parcel)
            }

            override fun newArray(size: Int): Array<BookingPlayer?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Coupon attached to a booking entry. Its fields are all parcelled raw in declaration order,
     * and the encrypted getters are only views for callers.
     */
    class BookingCoupon() : Parcelable {

        @Expose
        @SerializedName("couponId")
        private var rawCouponId: String? = null

        @Expose
        @SerializedName("couponTitle")
        var couponTitle: String? = null
            private set

        @Expose
        @SerializedName("couponCode")
        private var rawCouponCode: String? = null

        @Expose
        @SerializedName("discountValue")
        private var rawDiscountValue: String? = null

        @Expose
        @SerializedName("chargeablePlayers")
        private var rawChargeablePlayers: String? = null

        @Expose
        @SerializedName("freePlayers")
        private var rawFreePlayers: String? = null

        /**
         * Chains to the no-arg constructor and then reads the six strings in the same order
         * writeToParcel writes them.
         */
        protected constructor(parcel: Parcel) : this() {
            rawCouponId = parcel.readString()
            couponTitle = parcel.readString()
            rawCouponCode = parcel.readString()
            rawDiscountValue = parcel.readString()
            rawChargeablePlayers = parcel.readString()
            rawFreePlayers = parcel.readString()
        }

        /**
         * Each getter encrypts afresh on every call, so the parcel never carries these encrypted
         * forms.
         */
        val couponId: String? get() = AppUtils.encrypt(rawCouponId)
        val couponCode: String? get() = AppUtils.encrypt(rawCouponCode)
        val discountValue: String? get() = AppUtils.encrypt(rawDiscountValue)
        val chargeablePlayers: String? get() = AppUtils.encrypt(rawChargeablePlayers)
        val freePlayers: String? get() = AppUtils.encrypt(rawFreePlayers)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rawCouponId)
            dest.writeString(couponTitle)
            dest.writeString(rawCouponCode)
            dest.writeString(rawDiscountValue)
            dest.writeString(rawChargeablePlayers)
            dest.writeString(rawFreePlayers)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BookingCoupon> {
            override fun createFromParcel(parcel: Parcel): BookingCoupon {
                return BookingCoupon(parcel)
            }

            override fun newArray(size: Int): Array<BookingCoupon?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * One booking in the summary's bookingList, carrying the course and time fields plus a nested
     * coupon, card details and player list. String fields are parcelled raw, and three nullable
     * booleans travel as single bytes.
     */
    class BookingEntry : Parcelable {

        @Expose
        @SerializedName("courseName")
        var courseName: String? = null
            private set

        @Expose
        @SerializedName("brandName")
        var brandName: String? = null
            private set

        @Expose
        @SerializedName("courseId")
        private var rawCourseId: String? = null

        @Expose
        @SerializedName("bookingDate")
        private var rawBookingDate: String? = null

        @Expose
        @SerializedName("bookTime")
        var bookTime: String? = null
            private set

        @Expose
        @SerializedName("noOfPlayers")
        private var rawNoOfPlayers: String? = null

        @Expose
        @SerializedName("holes")
        private var rawHoles: String? = null

        @Expose
        @SerializedName("teeTimePrice")
        private var rawTeeTimePrice: String? = null

        @Expose
        @SerializedName("savingPrice")
        private var rawSavingPrice: String? = null

        @Expose
        @SerializedName("createdTime")
        var createdTime: String? = null
            private set

        @Expose
        @SerializedName("golfBookingId")
        private var rawGolfBookingId: String? = null

        @Expose
        @SerializedName("referrenceId")
        private var rawReferrenceId: String? = null

        @Expose
        @SerializedName("clubID")
        private var rawClubID: String? = null

        @Expose
        @SerializedName("status")
        var status: String? = null
            private set

        @Expose
        @SerializedName("courseCode")
        private var rawCourseCode: String? = null

        /**
         * upcoming, modify and cancel are tri-state: null when the JSON omitted them, which the
         * parcel keeps apart from false.
         */
        @Expose
        @SerializedName("upcoming")
        var upcoming: Boolean? = null
            private set

        @Expose
        @SerializedName("couponDetail")
        var couponDetail: BookingCoupon? = null
            private set

        @Expose
        @SerializedName("isModify")
        var modify: Boolean? = null
            private set

        @Expose
        @SerializedName("isCancel")
        var cancel: Boolean? = null
            private set

        @Expose
        @SerializedName("cancelMessage")
        var cancelMessage: String? = null
            private set

        @Expose
        @SerializedName("cardDetails")
        var cardDetails: List<CardDetails>? = null
            private set

        @Expose
        @SerializedName("playerList")
        var playerList: List<BookingPlayer>? = null
            private set

        /**
         * These setters store the value unchanged, so whatever is assigned is exactly what the
         * getter later passes to AppUtils.encrypt.
         */
        var courseId: String?
            get() = AppUtils.encrypt(rawCourseId)
            set(value) {
                rawCourseId = value
            }
        var holes: String?
            get() = AppUtils.encrypt(rawHoles)
            set(value) {
                rawHoles = value
            }

        var golfBookingId: String?
            get() = AppUtils.encrypt(rawGolfBookingId)
            set(value) {
                rawGolfBookingId = value
            }

        var bookingDate: String?
            get() = AppUtils.encrypt(rawBookingDate)
            set(value) {
                rawBookingDate = value
            }
        var referrenceId: String?
            get() = AppUtils.encrypt(rawReferrenceId)
            set(value) {
                rawReferrenceId = value
            }
        var noOfPlayers: String?
            get() = AppUtils.encrypt(rawNoOfPlayers)
            set(value) {
                rawNoOfPlayers = value
            }
        var clubID: String?
            get() = AppUtils.encrypt(rawClubID)
            set(value) {
                rawClubID = value
            }
        var courseCode: String?
            get() = AppUtils.encrypt(rawCourseCode)
            set(value) {
                rawCourseCode = value
            }

        var teeTimePrice: String?
            get() = AppUtils.encrypt(rawTeeTimePrice)
            set(value) {
                rawTeeTimePrice = value
            }

        var savingPrice: String?
            get() = AppUtils.encrypt(rawSavingPrice)
            set(value) {
                rawSavingPrice = value
            }

        /**
         * Read order must match writeToParcel field for field, including the three boolean bytes
         * between the strings and the coupon.
         */
        protected constructor(parcel: Parcel) {
            courseName = parcel.readString()
            brandName = parcel.readString()
            rawCourseId = parcel.readString()
            rawBookingDate = parcel.readString()
            bookTime = parcel.readString()
            rawNoOfPlayers = parcel.readString()
            rawHoles = parcel.readString()
            rawTeeTimePrice = parcel.readString()
            rawSavingPrice = parcel.readString()
            createdTime = parcel.readString()
            rawGolfBookingId = parcel.readString()
            rawReferrenceId = parcel.readString()
            rawClubID = parcel.readString()
            status = parcel.readString()
            rawCourseCode = parcel.readString()
            // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 (or any other value)
            // gives false.
            upcoming = when (parcel.readByte().toInt()) {
                0x00 -> null
                0x01 -> true
                else -> false
            }
            // Uses BookingCoupon's class loader to resolve the class name stored by
            // writeParcelable; a coupon written as null comes back as null.
            couponDetail = parcel.readParcelable(BookingCoupon::class.java.classLoader)
            modify = when (parcel.readByte().toInt()) {
                0x00 -> null
                0x01 -> true
                else -> false
            }
            cancel = when (parcel.readByte().toInt()) {
                0x00 -> null
                0x01 -> true
                else -> false
            }
            cancelMessage = parcel.readString()
            // CardDetails.CREATOR is typed nullable here, so !! asserts it and throws
            // NullPointerException if it is null.
            cardDetails = parcel.createTypedArrayList(CardDetails.CREATOR!!)

            playerList = parcel.createTypedArrayList(BookingPlayer.CREATOR)
        }

        /**
         * Strings go out raw, so no encrypt or decrypt step is needed on either side of the parcel
         * for entries.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(courseName)
            dest.writeString(brandName)
            dest.writeString(rawCourseId)
            dest.writeString(rawBookingDate)
            dest.writeString(bookTime)
            dest.writeString(rawNoOfPlayers)
            dest.writeString(rawHoles)
            dest.writeString(rawTeeTimePrice)
            dest.writeString(rawSavingPrice)
            dest.writeString(createdTime)
            dest.writeString(rawGolfBookingId)
            dest.writeString(rawReferrenceId)
            dest.writeString(rawClubID)
            dest.writeString(status)
            dest.writeString(rawCourseCode)
            // Nullable booleans are stored as 0 = null, 1 = true, 2 = false
            dest.writeByte(
                when (upcoming) {
                    null -> 0x00
                    true -> 0x01
                    false -> 0x02
                }.toByte()
            )
            // writeParcelable stores the coupon's class name before its contents, which is what
            // lets readParcelable rebuild it, and passes flags on unchanged.
            dest.writeParcelable(couponDetail, flags)
            dest.writeByte(
                when (modify) {
                    null -> 0x00
                    true -> 0x01
                    false -> 0x02
                }.toByte()
            )
            dest.writeByte(
                when (cancel) {
                    null -> 0x00
                    true -> 0x01
                    false -> 0x02
                }.toByte()
            )
            dest.writeString(cancelMessage)
            dest.writeTypedList(cardDetails)

            dest.writeTypedList(playerList)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BookingEntry> {
            override fun createFromParcel(parcel: Parcel): BookingEntry {
                return BookingEntry(parcel)
            }

            override fun newArray(size: Int): Array<BookingEntry?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Amounts are written through the public getters, so the parcel holds their AppUtils.encrypt
     * output; currency code, member types and uniqueRef go out as plain strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timeStamp)
        dest.writeString(currencyCode)
        dest.writeString(totalPrice)
        dest.writeString(savingCurrency)
        dest.writeString(earnPoints)
        dest.writeString(modificationCharges)
        dest.writeString(memberType)
        dest.writeString(originalPrice)
        dest.writeString(balancePaid)
        dest.writeString(balanceToPay)
        dest.writeString(viaPointsCurrency)
        dest.writeString(availableBalance)
        dest.writeTypedList(bookingList)
        dest.writeString(memberShipType)
        dest.writeString(uniqueRef)
    }

    // Must read in the same order writeToParcel writes; the amounts were written through the
    // encrypting getters, so they are decrypted back into the raw fields.
    protected constructor(parcel: Parcel) : this() {
        // Read with readInt to match the writeInt above; reading it as a string would misalign
        // every later field.
        timeStamp = parcel.readInt()
        currencyCode = parcel.readString()
        rawTotalPrice = AppUtils.decrypt(parcel.readString())
        rawSavingCurrency = AppUtils.decrypt(parcel.readString())
        rawEarnPoints = AppUtils.decrypt(parcel.readString())
        rawModificationCharges = AppUtils.decrypt(parcel.readString())
        memberType = parcel.readString()
        rawOriginalPrice = AppUtils.decrypt(parcel.readString())
        rawBalancePaid = AppUtils.decrypt(parcel.readString())
        rawBalanceToPay = AppUtils.decrypt(parcel.readString())
        rawViaPointsCurrency = AppUtils.decrypt(parcel.readString())
        rawAvailableBalance = AppUtils.decrypt(parcel.readString())
        // Each entry is rebuilt by BookingEntry's Parcel constructor, which reads raw strings
        // without decrypting.
        bookingList = parcel.createTypedArrayList(BookingEntry.CREATOR)
        memberShipType = parcel.readString()
        uniqueRef = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<BookingSummary> {
        override fun createFromParcel(parcel: Parcel): BookingSummary {
            return BookingSummary(parcel)
        }

        override fun newArray(size: Int): Array<BookingSummary?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor, and the same holds for every nested
     * type.
     */
    override fun describeContents(): Int {
        return 0
    }

}
