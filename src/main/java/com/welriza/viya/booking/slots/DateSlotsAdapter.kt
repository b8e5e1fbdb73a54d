/*
 * Shows one row per availability area, with the area name and a nested SlotsAdapter list of that
 * area's slots. Each bind builds a fresh SlotsAdapter from the shared listener, the row position
 * and the date, so slot clicks reach the same listener tagged with that row's position.
 */
package com.welriza.viya.booking.slots

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.bookTable.model.AvailabilityArea
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.databinding.RecyclerTextBinding
import com.wasl.viya.app.R

class DateSlotsAdapter(
    val context: Context,
    val listener: CommonCallBackListner,
    private val date: String
) : RecyclerView.Adapter<DateSlotsAdapter.DateSlotsViewHolder>() {

    private var binding: RecyclerTextBinding? = null

    var slotsAdapter: SlotsAdapter? = null

    /**
     * Assigning a new list rebinds every row, and that rebuilds each nested slot adapter.
     */
    var availableSlots: List<AvailabilityArea> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: DateSlotsViewHolder, position: Int) {
        holder.bind(availableSlots[position],position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DateSlotsViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_available_slots, viewGroup, false
        )
        return DateSlotsViewHolder(binding!!)
    }

    override fun getItemCount() = availableSlots.size

    inner class DateSlotsViewHolder(private val binding: RecyclerTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(availableSlots: AvailabilityArea, position: Int) {
            binding.emptyText.text = availableSlots.areaName
            // slotsAdapter is overwritten on every bind, so it refers only to the most recently
            // bound row. The position becomes SlotsAdapter's holes value.
            slotsAdapter = SlotsAdapter(context, listener,position,date)
            binding.recyclerView.adapter = slotsAdapter
            // When the area has no slot list, the new adapter keeps its empty list, so a recycled
            // row shows no stale slots.
            availableSlots.availableSlotsList?.let {
                slotsAdapter!!.slots = it
            }
        }
    }
}
