/*
 * Collects a membership feedback entry: a reason, three nullable Int answers, comments and a
 * nullable Long timestamp, for Gson mapping and for parcelling. Setters store values unchanged.
 * writeToParcel and the parcel constructor handle the six fields in the same order. Adding a field
 * means changing both methods at the same position.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipFeedback() : Parcelable {

    @Expose
    @SerializedName("reason")
    private var reason: String? = null

    @Expose
    @SerializedName("membershipExp")
    private var membershipExp: Int? = null

    @Expose
    @SerializedName("recommendGuest")
    private var recommendGuest: Int? = null

    @Expose
    @SerializedName("futureGuest")
    private var futureGuest: Int? = null

    @Expose
    @SerializedName("comments")
    private var comments: String? = null

    @Expose
    @SerializedName("timeStamp")
    private var timeStamp: Long? = null

    fun setComments(comments: String?) {
        this.comments = comments
    }

    fun setFutureGuest(guest: Int?){
        futureGuest = guest
    }

    fun setMembershipExp(exp: Int?){
        this.membershipExp = exp
    }

    fun setReason(reason: String?) {
        this.reason = reason
    }

    fun setRecommendGuest(recommendGuest: Int?) {
        this.recommendGuest = recommendGuest
    }

    fun setTimeStamp(timeStamp: Long?) {
        this.timeStamp = timeStamp
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        // writeValue records a type tag with the value, so a null Int is written and read back as
        // null rather than forced to 0.
        parcel.writeValue(membershipExp)
        parcel.writeValue(recommendGuest)
        parcel.writeValue(futureGuest)
        parcel.writeString(comments)
        parcel.writeValue(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, this companion becomes the static CREATOR field Android needs;
     * createFromParcel hands the parcel to the parcel constructor below.
     */
    companion object CREATOR : Parcelable.Creator<MembershipFeedback> {
        override fun createFromParcel(parcel: Parcel) =
            MembershipFeedback(parcel)


        override fun newArray(size: Int): Array<MembershipFeedback?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        reason = parcel.readString()
        // The safe cast as? Int gives null, instead of throwing, when the stored value is null or
        // not an Int.
        membershipExp = parcel.readValue(Int::class.java.classLoader) as? Int
        recommendGuest = parcel.readValue(Int::class.java.classLoader) as? Int
        futureGuest = parcel.readValue(Int::class.java.classLoader) as? Int
        comments= parcel.readString()
        timeStamp = parcel.readValue(Long::class.java.classLoader) as? Long
    }
}
