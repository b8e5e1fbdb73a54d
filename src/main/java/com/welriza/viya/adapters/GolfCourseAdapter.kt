/*
 * Lists cart coupon entries as tappable rows where only one entry is ticked at a time. The ticked
 * state lives in each CartCouponDetails.isTick, so the list the caller passed in carries the
 * selection. A tap first reports the entry to the listener as a PURCHASE_SELECTION result. It then
 * clears every tick, sets the tapped one and redraws all rows.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.cartpass.model.CartCouponDetails
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ClubItemBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

/**
 * When listener is null, taps do nothing at all, because the tick update also runs inside its let
 * block.
 */
class GolfCourseAdapter(var listener: CommonCallBackListner?) :
    RecyclerView.Adapter<GolfCourseAdapter.ViewHolder>() {

    private var binding: ClubItemBinding? = null
    private var golfCourses: List<CartCouponDetails> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var course = golfCourses[position]
        // The amount goes through toInt() before display, so a fractional amount such as 150.75 is
        // shown as 150.
        holder.binding.textTitle.text =
            course.type + " " + course.couponTitle + " " + course.amount.toInt().toString()

        // Both branches set the state explicitly, because recycled rows would otherwise keep the
        // look of their previous entry.
        if (!golfCourses[position].isTick)
            UiHelper.setUncheckedState(holder.binding.textTitle, holder.binding.clubLayout, holder.binding.checkImage)
        else
            UiHelper.setCheckedState(holder.binding.textTitle, holder.binding.clubLayout, holder.binding.checkImage)

        // Reports the tapped course and marks it as the only ticked one
        holder.binding.clubLayout.setOnClickListener {
            // The listener receives the entry before the ticks change, so at that moment the old
            // selection is still marked.
            listener?.let { listener ->
                listener.onResult(
                    AppUtils.createCommonModel(
                        -1, ResultStatus.PURCHASE_SELECTION,
                        golfCourses[position]
                    )
                )

                // Every entry is cleared first so that exactly one stays ticked, and
                // notifyDataSetChanged redraws them all.
                for (i in golfCourses.indices) {
                    golfCourses[i].isTick = false
                }
                golfCourses[position].isTick = true
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_golf_course, parent, false
        )
        return ViewHolder(binding!!)
    }

    /**
     * The list is kept by reference, so isTick changes made here are visible to whoever owns the
     * list.
     */
    fun setGolfCourses(data: List<CartCouponDetails>) {
        golfCourses = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return golfCourses.size
    }

    inner class ViewHolder(val binding: ClubItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
