/*
 * Fills one RecyclerView row from a CouponDetails: an optional tag label, a banner whose height
 * comes from the screen width, the title, and a button label chosen by the action and the coupon
 * state. Each bind sets every one of these views on every branch, so a recycled holder keeps
 * nothing from the item it showed before.
 */
package com.welriza.viya.course.list.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.ImageTextBinding2
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class CourseActionHolder(private var binding: ImageTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(resModel: CouponDetails, action: String?) {

        // GONE rather than INVISIBLE, so a row without a tag leaves no empty gap.
        if (TextHelper.isNonEmpty(resModel.couponTag)) {
            binding.textHeadTag.visibility = View.VISIBLE
            binding.textHeadTag.text = resModel.couponTag
        } else {
            binding.textHeadTag.visibility = View.GONE
        }

        // This one value sets both the banner's layout height and the image height requested
        // below, so the loaded image fits its box.
        val mid = DisplayScale.widthDivisor(DisplayScale.midScale)
        binding.banner.layoutParams.height = mid
        // Changing layoutParams.height in place does not re-measure the view; requestLayout makes
        // the new height take effect.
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

        // With an action the button toggles check-out/view, otherwise it offers purchase or redeem
        if (TextHelper.isNonEmpty(action)) {
            // With an action, a checked-in coupon shows check out and any other shows view.
            binding.nonMemberRedeemNow.setText(if (resModel.isCheckedIn) R.string.check_out else R.string.view)
        } else {
            // The match against "true" ignores case, so "True" also gives purchase now; any other
            // value gives redeem now.
            binding.nonMemberRedeemNow.text =
                if (resModel.purchase.equals("true", true)) ViyaApp.getInstance()
                    .getString(R.string.purchase_now) else ViyaApp.getInstance()
                    .getString(R.string.redeem_now)
        }
    }
}
