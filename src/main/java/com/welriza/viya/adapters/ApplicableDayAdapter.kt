/*
 * Shows each day string in its own cell, one third of the screen wide, with the text passed
 * through DateUtils2.convertDate. Assigning days refreshes every row, and onBindViewHolder hands
 * the string at each position to its holder.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.ItemApplicableDayBinding
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DisplayScale
import com.wasl.viya.app.R

class ApplicableDayAdapter : RecyclerView.Adapter<ApplicableDayAdapter.ApplicableDayViewHolder>() {

    private var binding: ItemApplicableDayBinding? = null

    /**
     * Assigning a new list redraws all rows through notifyDataSetChanged.
     */
    var days: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ApplicableDayViewHolder, position: Int) {

        val propertyItem = days[position]
        holder.bind(propertyItem)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ApplicableDayViewHolder {
        // Only the latest inflation is kept here; each holder binds through the binding it was
        // constructed with.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_applicable_day,
            viewGroup,
            false
        )
        return ApplicableDayViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    inner class ApplicableDayViewHolder(private val binding: ItemApplicableDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(purchaseTypeModel: String) {
            // Example: on a 1080-pixel-wide screen each cell is 360 pixels wide, so three cells
            // fit across.
            itemView.layoutParams.width=DisplayScale.screenWidth/3
            // Passes the day string to DateUtils2.convertDate with the patterns "EEE" and "EEEE"
            // and shows the result.
            binding.applicableDayText.text = DateUtils2.convertDate("EEE","EEEE",purchaseTypeModel)
        }
    }
}
