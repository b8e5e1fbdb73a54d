/*
 * Lists Voucher items as banner cards, using the same item_coupon layout and binding class as the
 * coupon list. The tag, banner image and title come from the voucher's getters. Each bind attaches
 * a tap listener that forwards the voucher to the VoucherClickCallBack supplied to the
 * constructor. The list is set once in init and this class never replaces it.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.Voucher
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.databinding.ImageTextBinding2
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class VoucherAdapter(
    homeDataModelList: List<Voucher>,
    private var commonCallBackListner: CommonCallBackListner,
    private val clickCallBack: VoucherClickCallBack,
) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {
    private var voucherList: List<Voucher>
    private var binding: ImageTextBinding2? = null

    init {
        this.voucherList = homeDataModelList
    }

    inner class VoucherViewHolder(private val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(voucher: Voucher) {
            // An empty tag hides the tag view with GONE, so it leaves no gap. This also clears any
            // tag shown by a recycled row.
            if (TextHelper.isNonEmpty(voucher.getVoucherTag())) {
                binding.textHeadTag.visibility = View.VISIBLE
                binding.textHeadTag.text = voucher.getVoucherTag()
            } else {
                binding.textHeadTag.visibility = View.GONE
            }
            // DisplayScale computes the banner height from the screen width. Writing it to the
            // layout params and calling requestLayout resizes the view. The image is then
            // requested at screen width by that same height, so it matches the box.
            val height: Int = DisplayScale.widthDivisor(DisplayScale.midScale)
            binding.banner.layoutParams.height = height
            binding.banner.requestLayout()
            ImageLoader.loadResizedImage(
                binding.banner,
                voucher.getVoucherListingImg(),
                DisplayScale.screenWidth,
                height,
                AppUtils.getDrawable2(R.drawable.place_holder_viya),
                false
            )
            binding.courseNameTxt.text = voucher.getVoucherTitle()
        }

    }

    private fun bindClickListener(view: View, voucher: Voucher) {
        view.setOnClickListener {
            clickCallBack.onVoucherClick(voucher)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VoucherViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_coupon,
            viewGroup,
            false
        )
        return VoucherViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(voucherList[position])
        // This returns the Unit from bindClickListener. The listener is replaced on each bind, so
        // it reports the voucher currently at this position.
        return bindClickListener(holder.itemView, voucherList[position])
    }

    override fun getItemCount(): Int {
        return voucherList.size
    }

    interface VoucherClickCallBack {
        fun onVoucherClick(voucher: Voucher)
    }
}
