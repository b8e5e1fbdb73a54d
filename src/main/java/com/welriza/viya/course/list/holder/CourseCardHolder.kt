/*
 * Fills a RecyclerView card row from a CouponDetails: an optional tag, a banner sized from the
 * screen width with its image loaded at that size, and the title. It has no action button.
 */
package com.welriza.viya.course.list.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welriza.viya.databinding.ImageTextBinding2
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class CourseCardHolder(private var binding: ImageTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(resModel: CouponDetails) {
        // Visibility is set on both branches, so a recycled card never keeps a tag from an earlier
        // item.
        if (TextHelper.isNonEmpty(resModel.couponTag)) {
            binding.textHeadTag.visibility = View.VISIBLE
            binding.textHeadTag.text = resModel.couponTag
        } else {
            binding.textHeadTag.visibility = View.GONE
        }

        // One height serves both the layout and the image request; requestLayout applies the
        // edited layoutParams.
        val mid = DisplayScale.widthDivisor(DisplayScale.midScale)

        binding.banner.layoutParams.height = mid
        binding.banner.requestLayout()

        ImageLoader.loadResizedImage(
            binding.banner,
            resModel.couponListingImg,
            DisplayScale.screenWidth,
            mid,
            AppUtils.getDrawable2(R.drawable.place_holder_viya),
            false
        )
        binding.courseNameTxt.text = resModel.couponTitle

    }
}
