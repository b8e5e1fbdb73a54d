/*
 * Holds one car plate's ID, code and number as Gson-mapped string fields, plus an unannotated
 * plateIndex. Setters store the strings as given. Each string getter returns AppUtils.encrypt of
 * its field, so reading a value back goes through that call rather than returning the stored
 * value.
 */
package com.welriza.viya.profile.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CarPlate {

    @Expose
    @SerializedName("carPlateID")
    private var carPlateID: String? = null

    @Expose
    @SerializedName("plateCode")
    private var plateCode: String? = null

    @Expose
    @SerializedName("plateNo")
    private var plateNo: String? = null

    private var plateIndex: Int = 0

    fun getCarPlateID(): String? {
        return AppUtils.encrypt(carPlateID)
    }

    fun getPlateCode(): String? {
        return AppUtils.encrypt(plateCode)
    }

    fun getPlateNo(): String? {
        return AppUtils.encrypt(plateNo)
    }

    fun getPlateIndex(): Int {
        return plateIndex
    }

    fun setCarPlateID(carPlateID: String?) {
        this.carPlateID = carPlateID
    }

    fun setPlateCode(plateCode: String?) {
        this.plateCode = plateCode
    }

    fun setPlateNo(plateNo: String?) {
        this.plateNo = plateNo
    }

    fun setPlateIndex(plateIndex: Int) {
        this.plateIndex = plateIndex
    }
}
