/*
 * Renders a mixed list of CouponDetails, where each item's viewType picks the row layout. Type 106
 * rows use item_coupon with CourseActionHolder, and type 107 rows use item_explore_location with
 * EmptyCourseHolder. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on these
 * two values. A tap is reported to the optional listener as a model built by
 * AppUtils.createCommonModel, which carries a ResultStatus and the tapped item. With no listener
 * set, taps do nothing.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.course.list.holder.CourseActionHolder
import com.welriza.viya.course.list.holder.EmptyCourseHolder
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.databinding.HeaderLayoutBinding
import com.welriza.viya.databinding.ImageTextBinding2
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class HomeMultiTypeAdapter(
    homeDataModelList: List<CouponDetails>,
    listener: CommonCallBackListner?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var homeList: List<CouponDetails> = homeDataModelList
    var listener: CommonCallBackListner? = listener

    /**
     * Sends PURCHASE_NOW when the item's purchase field equals "true" in any letter case, so
     * "TRUE" also matches. Any other value sends ITEM_CLICK. Both results use -1 as the first
     * argument. The listener is read when the tap happens, not when the row is bound.
     */
    private fun bindClickListener(view: View, couponDetails: CouponDetails) {
        view.setOnClickListener {
            listener?.let {
                if (couponDetails.purchase.equals("true",true)) {
                    listener!!.onResult(
                        AppUtils.createCommonModel(
                            -1,
                            ResultStatus.PURCHASE_NOW,
                            couponDetails
                        )
                    )
                } else {
                    listener!!.onResult(
                        AppUtils.createCommonModel(
                            -1,
                            ResultStatus.ITEM_CLICK,
                            couponDetails
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    /**
     * Only 106 and 107 pass through unchanged. Every other value, including null, becomes -1, and
     * onCreateViewHolder rejects -1 by throwing, so the list may hold only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (homeList[position].viewType) {
            106 -> 106
            107 -> 107

            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            106 -> {
                val binding = DataBindingUtil.inflate<ImageTextBinding2>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_coupon,
                    viewGroup,
                    false
                )
                CourseActionHolder(binding)
            }

            107 -> {
                val binding = DataBindingUtil.inflate<HeaderLayoutBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_explore_location,
                    viewGroup,
                    false
                )
                EmptyCourseHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }

        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The !! throws on a null viewType, but such an item would already have failed in
        // onCreateViewHolder. Any value other than 106 and 107 binds nothing.
        when (homeList[position].viewType!!) {
            106 -> {
                bindClickListener(viewHolder.itemView, homeList[position])
                (viewHolder as CourseActionHolder).bind(homeList[position], null)
            }

            107 -> {
                // The explore button sends ITEM_CLICK with 107 as the first argument, not the -1
                // that bindClickListener uses. The !! on findViewById requires the layout to
                // contain bt_explore.
                viewHolder.itemView.findViewById<View>(R.id.bt_explore)!!.setOnClickListener {

                    if (listener != null) {
                            listener!!.onResult(
                                AppUtils.createCommonModel(
                                    107,
                                    ResultStatus.ITEM_CLICK,
                                    homeList[position]
                                )
                            )

                    }
                }
                (viewHolder as EmptyCourseHolder).bind(homeList[position])
            }

        }

    }

}
