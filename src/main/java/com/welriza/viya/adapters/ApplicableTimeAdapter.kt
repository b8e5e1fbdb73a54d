/*
 * Lists coupon time slots, one row per ApplicableTiming, each showing its open and close times in
 * 12-hour form joined by " - ". Assigning timeSlots refreshes every row. Each bind shows or hides
 * its row's divider by comparing the row's position with itemCount.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.ApplicableTiming
import com.welriza.viya.databinding.ApplicableTimeBinding
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

class ApplicableTimeAdapter :
    RecyclerView.Adapter<ApplicableTimeAdapter.ApplicableTimeViewHolder>() {

    private var binding: ApplicableTimeBinding? = null

    /**
     * notifyDataSetChanged rebinds every visible row, so the row that was last can show its
     * divider again when more slots arrive.
     */
    var timeSlots: List<ApplicableTiming> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ApplicableTimeViewHolder, position: Int) {

        val propertyItem = timeSlots[position]
        holder.bind(propertyItem)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ApplicableTimeViewHolder {
        // Only the latest inflation is kept here; each holder binds through the binding passed to
        // its constructor.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_applicable_time,
            viewGroup,
            false
        )
        return ApplicableTimeViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return timeSlots.size
    }

    inner class ApplicableTimeViewHolder(private val binding: ApplicableTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(purchaseTypeModel: ApplicableTiming) {
            // openTime and closeTime each go through DateUtils2.formatTime12h before being joined
            // with " - ".
            binding.applicableTimeText.text =
                DateUtils2.formatTime12h(purchaseTypeModel.openTime)+" - "+DateUtils2.formatTime12h(purchaseTypeModel.closeTime)
            // No divider after the last time slot
            if (adapterPosition == itemCount - 1)
                // Example: with three slots itemCount is 3, so only the row at position 2 hides
                // its divider. The else branch is needed because a recycled holder may still carry
                // GONE from an earlier last row.
                binding.viewDivider.visibility = View.GONE
            else
                binding.viewDivider.visibility = View.VISIBLE
        }


    }
}
