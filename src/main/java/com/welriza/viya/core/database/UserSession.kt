/*
 * Holds the signed-in user's session state as one Gson-mapped object: tokens, contact and country
 * details, loyalty points, the membership result, profile data and UI flags. Gson reads and writes
 * the backing fields by reflection, not through the custom accessors. Many string properties route
 * Kotlin access through AppUtils: the getter returns AppUtils.encrypt of the stored field, and the
 * setter stores AppUtils.decrypt of the incoming value. The derived values authToken and isMember
 * are computed from these accessors and from the nested membership object.
 */
package com.welriza.viya.core.database

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.net.model.MembershipInfo
import java.io.File

class UserSession {
    /**
     * Reads and writes differ here: a read gives AppUtils.encrypt of the stored field, and an
     * assignment stores AppUtils.decrypt of the given value. Kotlin callers see the getter's
     * result, while Gson sees the raw field.
     */
    @SerializedName("accessToken")
    @Expose
    var accessToken: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }


    /** The Authorization header value: the access token as its getter gives it. */
    val authToken: String?
        get() = accessToken

    @SerializedName("updateMobileNum")
    @Expose
    var updateMobileNum: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    /**
     * Only the setter is customised, so assignments pass through AppUtils.decrypt while reads
     * return the stored value as-is.
     */
    @SerializedName("updateEmailId")
    @Expose
    var updateEmailId: String? = null
        set(value){
            field = AppUtils.decrypt(value)
        }

    @SerializedName("updateCountryNameCode")
    @Expose
    var updateCountryNameCode: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    /**
     * Only the getter is customised, so assignments store the value unchanged and reads return
     * AppUtils.encrypt of it.
     */
    @SerializedName("emailId")
    @Expose
    var emailId: String? = null
        get() = AppUtils.encrypt(field)


    @SerializedName("countryNameCode")
    @Expose
    var countryNameCode: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    @SerializedName("refreshToken")
    @Expose
    var refreshToken: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    @SerializedName("userLoginId")
    @Expose
    var userLoginId: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    @SerializedName("CountryName")
    @Expose
    var countryName: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    /**
     * This field is stored and returned with no AppUtils call, unlike the country name and code.
     */
    @SerializedName("countryPhoneCode")
    @Expose
    var countryPhoneCode: String? = null


    @SerializedName("count")

    @Expose
    var count: Int = 0


    @SerializedName("pointBalance")

    @Expose
    var pointBalance: Long = 0

    @SerializedName("pointBalanceWorth")
    @Expose
    var pointBalanceWorth: Double = 0.0


    @SerializedName("points")
    @Expose
    var points: String? = null
        get() = AppUtils.encrypt(field)




    /**
     * Gson matches this field on the key "loactionAccess", not on the property name.
     */
    @SerializedName("loactionAccess")
    @Expose
    var locationAccess: String? = null


    @SerializedName("notificationAccess")
    @Expose
    var notificaitonAccess: String? = null



    @SerializedName("notificationCount")
    @Expose
    var notificationCount: String? = null
        get() = AppUtils.encrypt(field)


    @SerializedName("tier")
    @Expose
    var tier: String? = null
        get() = AppUtils.encrypt(field)

    @SerializedName("startDate")
    @Expose
    var startDate: String? = null


    @SerializedName("endDate")
    @Expose
    var endDate: String? = null

    @SerializedName("profileRes")
    @Expose
    var profileRes: UserProfile? = null

    /**
     * When this is null, isMember is false, because a null receiver compared with "X" is unequal;
     * "x" also counts, since the comparison ignores case.
     */
    @SerializedName("verifyNumberRes")
    @Expose
    var verifyNumberRes: MembershipInfo? = null

    /** A golf member: the verified membership says "X" (as the other screens check it). */
    val isMember: Boolean
        get() = verifyNumberRes?.isMember.equals("X", true)

    @SerializedName("isLogin")
    @Expose
    var isLogin: Boolean = false

    @SerializedName("profileCompleted")
    @Expose
    var profileCompleted: String? = null


    @SerializedName("imageFile")
    @Expose
    var imageFile: File? = null

    /**
     * isEncryptionEnabled only reports this flag, and no accessor in this class reads it; each one
     * calls AppUtils regardless of its value.
     */
    @SerializedName("isEncrypted")
    @Expose
    var isEncrypted: Boolean = false

    fun isEncryptionEnabled() = isEncrypted

    @SerializedName("welcomeMessage")
    @Expose
    var welcomeMessage: String? = null



    @SerializedName("customerStatus")
    @Expose
    var isCustomerStatus: Boolean = false



    @SerializedName("isTour")
    @Expose
    var isTour: Boolean = false

    @SerializedName("profileCompletePath")
    @Expose
    var profileCompletePath: String? = null
        get() = AppUtils.encrypt(field)
        set(value){
            field= (AppUtils.decrypt(value))
        }

    @SerializedName("isUserMemberAsNonMember")
    @Expose
    var isUserMemberAsNonMember: Boolean = false

    @SerializedName("isComeFromCameraSetting")
    @Expose
    var isComeFromCameraSetting: Boolean = false

    @SerializedName("activeTabForCart")
    @Expose
    var activeTabForCart: String? = null

    @SerializedName("subActiveTabforCart")
    @Expose
    var subActiveTabforCart: String? = null


    @SerializedName("deviceToken")
    @Expose
    var deviceToken: String = ""
        get() = AppUtils.encrypt(field)
        set(value){
            field = AppUtils.decrypt(value)
        }

    /**
     * The transform is on the getter only, as with emailId, so a read made before any assignment
     * passes the empty-string default to AppUtils.encrypt.
     */
    @SerializedName("profilePathLocal")
    @Expose
    var profilePathLocal: String? =""
        get() = AppUtils.encrypt(field)

    @SerializedName("firstName")
    @Expose
    var firstName: String? = ""
        get() = AppUtils.encrypt(field)

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null
        get() = AppUtils.encrypt(field)

    /**
     * The default is "0" rather than null, and reads return AppUtils.encrypt of whatever is
     * stored.
     */
    @SerializedName("memberId")
    @Expose
    var memberId: String = "0"
        get() = AppUtils.encrypt(field)

    /**
     * There is no matching getter.
     */
    @SerializedName("deviceValue")
    @Expose
    var deviceValue: String = ""
        set(value) {
            field= AppUtils.decrypt(value)
        }

    @SerializedName("isRefreshApiCalled")
    @Expose
    var isRefreshApiCalled: Boolean = false

    @SerializedName("lastVisitDate")
    @Expose
    var lastVisitDate: String? = ""
    @SerializedName("lastSaftySuccessDate")
    @Expose
    var lastSaftySuccessDate: String = ""
    /**
     * The type is inferred as Boolean from the default, and unlike the other flags this one starts
     * as true.
     */
    @SerializedName("oneWeekShown")
    @Expose
    var oneWeekShown = true



}
