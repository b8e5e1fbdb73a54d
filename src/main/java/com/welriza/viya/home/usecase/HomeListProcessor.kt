/*
 * Prepares lists for the home screen adapters. Banners become HomeBannerModel rows, coupon rows
 * get a trailing end row, and filter categories that have items are appended.
 */
package com.welriza.viya.home.usecase

import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.coupon.model.Banner2
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.FilterCategory
import com.welriza.viya.coupon.model.HomeBannerModel
import com.welriza.viya.helpers.TextHelper

class HomeListProcessor : BaseUseCase {
    /**
     * Appends one HomeBannerModel per banner, keeping both the image URL and the banner itself. A
     * null entry inside the list makes the !! throw.
     */
    fun addImagesTo(imageList: MutableList<HomeBannerModel>, images: List<Banner2?>?) {
        if (TextHelper.hasItems(images)) {
                for (imageUrl in images!!) {
                val model = HomeBannerModel()
                model.imageUrl = imageUrl!!.bannerImage
                model.homeImage = imageUrl
                imageList.add(model)
            }
        }
    }

    /**
     * The input objects are modified in place as well as copied. For example, 2 coupons give 3
     * rows: two coupon rows and one blank end row.
     */
    fun appendEndMarker(couponList: List<CouponDetails>): List<CouponDetails> {
        val couponDetails: MutableList<CouponDetails> = ArrayList()
        for (detail in couponList) {
            // view type of a coupon row
            detail.viewType = 106
            couponDetails.add(detail)
        }
        val endMarkerDetail = CouponDetails()
        // view type of the trailing end row
        endMarkerDetail.viewType = 107
        couponDetails.add(endMarkerDetail)
        return couponDetails
    }

    fun filterByNonEmpty(
        filterList: List<FilterCategory>,
        hashmap: java.util.HashMap<String, Any>
    ): List<FilterCategory> {
        // If no map value has items, the original list object is returned unchanged. Otherwise the
        // result is a copy with those categories appended in map iteration order.
        var resultList = filterList
        val tempFilterList = filterList.toMutableList()

        for (entry in hashmap.entries) {
            val key = entry.key
            // Each map value must be a FilterCategory, or the cast throws ClassCastException.
            val filter = entry.value as FilterCategory
            // A category whose filterItem is null makes the !! throw.
            if (filter.filterItem?.size!! > 0) {
                tempFilterList?.add(filter)
                resultList = tempFilterList
            }
        }
        return resultList
    }
}
