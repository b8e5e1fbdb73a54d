/*
 * Lists CouponDetails as banner cards built from item_coupon, each showing an optional tag, a
 * banner image and the coupon title. onBindViewHolder fills the card and then attaches a tap
 * listener. That listener hands the coupon to the ClickCallBack given at construction. The list is
 * set once in init and this class never replaces it.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.databinding.ImageTextBinding2
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class MultipleCouponAdapter(
    homeDataModelList: List<CouponDetails>,
    private var commonCallBackListner: CommonCallBackListner,
    private val clickCallBack: ClickCallBack,
) : RecyclerView.Adapter<MultipleCouponAdapter.CouponViewHolder>() {
    private var couponList: List<CouponDetails>
    private var binding: ImageTextBinding2? = null

    init {
        this.couponList = homeDataModelList
    }

    inner class CouponViewHolder(private val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(couponDetails: CouponDetails) {
            // When couponTag is empty, the tag view is set to GONE rather than just hidden. It
            // then takes no space, and a recycled row does not keep an earlier coupon's tag.
            if (TextHelper.isNonEmpty(couponDetails.couponTag)) {
                binding.textHeadTag.visibility = View.VISIBLE
                binding.textHeadTag.text = couponDetails.couponTag
            } else {
                binding.textHeadTag.visibility = View.GONE
            }
            // The height comes from DisplayScale and is written into the banner's layout params,
            // and requestLayout makes the new size take effect. The image is then loaded resized
            // to full screen width by that height, with the placeholder drawable shown meanwhile.
            val height: Int = DisplayScale.widthDivisor(DisplayScale.midScale)
            binding.banner.layoutParams.height = height
            binding.banner.requestLayout()
            ImageLoader.loadResizedImage(
                binding.banner,
                couponDetails.couponListingImg,
                DisplayScale.screenWidth,
                height,
                AppUtils.getDrawable2(R.drawable.place_holder_viya),
                false
            )
            binding.courseNameTxt.text = couponDetails.couponTitle
        }

    }

    /**
     * This listener is set on every bind, so a recycled row's old listener is replaced. The new
     * one reports the coupon now at that position.
     */
    private fun bindClickListener(view: View, couponDetails: CouponDetails) {
        view.setOnClickListener {
            clickCallBack.onCouponClick(couponDetails)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CouponViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_coupon,
            viewGroup,
            false
        )
        return CouponViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(couponList[position])
        return bindClickListener(holder.itemView, couponList[position])
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    interface ClickCallBack {
        fun onCouponClick(couponDetails: CouponDetails)
    }
}
