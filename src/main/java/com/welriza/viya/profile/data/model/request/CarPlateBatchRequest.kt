/*
 * Groups CarPlate entries into three Gson-mapped lists, one each for adds, deletes and updates, so
 * one request can carry all three kinds of change. There are only setters, and any list left unset
 * stays null.
 */
package com.welriza.viya.profile.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarPlateBatchRequest {

    /**
     * Each list holds whole CarPlate objects, whose JSON form comes from their own Gson
     * annotations.
     */
    @Expose
    @SerializedName("carPlateAddRequestList")
    private var carPlateAddRequestList: List<CarPlate>? = null

    @Expose
    @SerializedName("carPlateDeleteRequestList")
    private var carPlateDeleteRequestList: List<CarPlate>? = null

    @Expose
    @SerializedName("carPlateUpdateRequestList")
    private var carPlateUpdateRequestList: List<CarPlate>? = null

    fun setCarPlateAddRequestList(carPlateAddRequestList: List<CarPlate>?) {
        this.carPlateAddRequestList = carPlateAddRequestList
    }

    fun setCarPlateDeleteRequestList(carPlateDeleteRequestList: List<CarPlate>?) {
        this.carPlateDeleteRequestList = carPlateDeleteRequestList
    }

    fun setCarPlateUpdateRequestList(carPlateUpdateRequestList: List<CarPlate>?) {
        this.carPlateUpdateRequestList = carPlateUpdateRequestList
    }
}
