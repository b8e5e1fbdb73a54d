/*
 * Turns an Outlet result into three observable text fields (title, subtitle and detail) for data
 * binding. The constructor and updateModel both go through bindModel. bindModel picks the payload
 * shape from the status: an OUTLET_LIST status with an OutletInfo payload, an OUTLET_LIST status
 * with the coupon Outlet type, or any other status, which is read as a Course. Subtitle and detail
 * are only written when their source text is non-empty, so updateModel clears those two fields
 * before rebinding.
 */
package com.welriza.viya.outlet.result

import androidx.databinding.ObservableField
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.outlet.model.Outlet
import com.welriza.viya.outlet.model.OutletInfo
import java.util.Observable

class OutletDetailModel(model: Outlet) : Observable() {

    private val titleField = ObservableField<String>()
    private val detailField = ObservableField<String>()
    private val subtitleField = ObservableField<String>()

    init {
        bindModel(model)
    }

    /**
     * Assumes the payload matches the chosen branch. The casts throw ClassCastException when, for
     * example, a status other than OUTLET_LIST carries a payload that is not a Course.
     */
    private fun bindModel(model: Outlet) {

        if (model.status === ResultStatus.OUTLET_LIST) {
            if (model.payload is OutletInfo) {
                val payload = model.payload as OutletInfo
                setTitle(payload.outletName)

                if (TextHelper.isNonEmpty(payload.merchantName)) {
                    setSubtitle(payload.merchantName)
                }

                if (TextHelper.isNonEmpty(payload.outletAddress)) {
                    setDetail(payload.outletAddress)
                }

            } else {
                val outlet = model.payload as com.welriza.viya.coupon.model.Outlet
                setTitle(outlet.outletName)

                if (TextHelper.isNonEmpty(outlet.outletName)) {
                    setSubtitle(outlet.outletName)
                }

                if (TextHelper.isNonEmpty(outlet.outletAddress)) {
                    setDetail(outlet.outletAddress)
                }
            }

        } else {
            val o = model.payload as com.welriza.viya.outlet.model.Course
            setTitle(o.courseName)

            if (TextHelper.isNonEmpty(o.brandName)) {
                setSubtitle(o.brandName)
            }

            // Only the non-empty parts are joined. For example, a city "Dubai" with an empty
            // country gives "Dubai", and both present gives city and country separated by one
            // space, with no stray space when either is missing.
            if (TextHelper.isNonEmpty(o.cityName) || TextHelper.isNonEmpty(o.countryName)) {
                setDetail(listOf(o.cityName, o.countryName).filter { TextHelper.isNonEmpty(it) }.joinToString(" "))
            }
        }
    }

    /**
     * The subtitle and detail are cleared first, so they stay empty when the new model's value is
     * empty.
     */
    fun updateModel(model: Outlet) {
        setSubtitle(null)
        setDetail(null)
        bindModel(model)
    }

    fun getDetail(): ObservableField<String> {
        return detailField
    }

    fun setDetail(detail: String?) {
        this.detailField.set(detail)
    }

    fun getTitle(): ObservableField<String> {
        return titleField
    }

    fun setTitle(title: String?) {
        this.titleField.set(title)
    }

    fun getSubtitle(): ObservableField<String> {
        return subtitleField
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitleField.set(subtitle)
    }

}
