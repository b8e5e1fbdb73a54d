/*
 * Gson model for a device-integrity payload that can be filled from JSON and also built in code
 * before being serialized. All fields are private, and the only outward read is basicIntegrity.
 * Device details such as ID, token, app version, platform, model and location are set through
 * plain setter methods, which are the only way to change those private properties from other
 * classes. Unlike the other models it is not Parcelable, so it cannot be put into a Bundle or
 * Intent directly.
 */
package com.welriza.viya.net.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceIntegrityInfo {

    @SerializedName("nonce")
    @Expose
    private var nonce: String = ""

    @SerializedName("timestampMs")
    @Expose
    private var timestampMs: Long? = 0L

    @SerializedName("apkCertificateDigestSha256")
    @Expose
    private var apkCertificateDigestSha256: List<String>? = null

    @SerializedName("apkDigestSha256")
    @Expose
    private var apkDigestSha256: String = ""

    @SerializedName("ctsProfileMatch")
    @Expose
    private var ctsProfileMatch: Boolean? = null

    @SerializedName("basicIntegrity")
    @Expose
    var basicIntegrity: Boolean? = null
        private set

    @SerializedName("evaluationType")
    @Expose
    private var evaluationType: String = ""

    @SerializedName("device_id")
    @Expose
    private var device_id: String? = null

    @SerializedName("device_token")
    @Expose
    private var device_token: String? = null

    @SerializedName("app_version")
    @Expose
    private var app_version: String? = null

    @SerializedName("platform")
    @Expose
    private var platform: String? = null

    @SerializedName("random_number")
    @Expose
    private var random_number: String? = null

    @SerializedName("deviceModel")
    @Expose
    private var deviceModel: String? = null

    @SerializedName("countryCode")
    @Expose
    private var countryCode: String? = null

    @SerializedName("country")
    @Expose
    private var country: String? = null

    @SerializedName("deviceIp")
    @Expose
    private var deviceIp: String? = null

    @SerializedName("city")
    @Expose
    private var city: String? = null

    /**
     * Each setter stores its argument as given, null included. With default settings Gson then
     * leaves a null field out of its output.
     */
    fun setDeviceId(device_id: String?) {
        this.device_id = device_id
    }

    fun setDeviceToken(device_token: String?) {
        this.device_token = device_token
    }

    fun setAppVersion(app_version: String?) {
        this.app_version = app_version
    }

    fun setPlatform(platform: String?) {
        this.platform = platform
    }

    fun setRandomNumber(random_number: String?) {
        this.random_number = random_number
    }

    fun setDeviceModel(deviceModel: String?) {
        this.deviceModel = deviceModel
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    fun setCountry(country: String?) {
        this.country = country
    }

    fun setDeviceIp(deviceIp: String?) {
        this.deviceIp = deviceIp
    }

    fun setCity(city: String?) {
        this.city = city
    }
}
