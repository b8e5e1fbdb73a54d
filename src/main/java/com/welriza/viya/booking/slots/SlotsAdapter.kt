/*
 * Shows a single-select list of time slots for one date and parses each slot's "hour:minute" text.
 * A slot is hidden when DateUtils2.isSameDate(date, null) holds, the slot's hour equals
 * DateUtils2.hourOfDay and its minute has already passed. A click clears every isChecked flag,
 * checks the tapped slot and sends the whole slot list to the listener, with holes as the first
 * createCommonModel argument. It then rebinds so the blue and grey styles follow the selection.
 */
package com.welriza.viya.booking.slots

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.bookTable.model.SlotSelection
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.CaptionRowBinding
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.AppUtils.createCommonModel
import com.welriza.viya.helpers.AppUtils.getColor2
import com.welriza.viya.helpers.AppUtils.getDrawable2
import com.wasl.viya.app.R

class SlotsAdapter(
    context: Context,
    var listener: CommonCallBackListner?,
    val holes: Int,
    private val date: String
) :
    RecyclerView.Adapter<SlotsAdapter.SlotViewHolder>() {

    private var binding: CaptionRowBinding? = null
    /**
     * Assigning a new list rebinds every row.
     */
    var slots: List<SlotSelection> = emptyList()
        set(value) {
            field = value;notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        holder.bind(slots[position])
        // The click listener captures position from this bind, and the full rebind after each
        // click refreshes it.
        holder.itemView.setOnClickListener {
            for (i in slots.indices) {
                slots[i].isChecked = false
            }
            slots[position].isChecked = true
            // The listener receives the full list rather than the tapped slot, so the tapped slot
            // can be told apart only as the entry with isChecked set.
            listener?.onResult(createCommonModel(holes, ResultStatus.SLOT_CLICK, slots))
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): SlotViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_slots, viewGroup, false
        )
        return SlotViewHolder(binding!!)
    }

    override fun getItemCount() = slots.size

    inner class SlotViewHolder(private val binding: CaptionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(availableSlots: SlotSelection) {
            // Slot text is "hour:minute"
            val slot = availableSlots.slots!!.split(":").toTypedArray()
            val endTimeHour = FormatUtils.parseInt(slot[0].trim { it <= ' ' })
            val endTimeMinute = FormatUtils.parseInt(slot[1].trim { it <= ' ' })

            val endTimeHourTwentyFour = endTimeHour
            val isCheckSameDay = DateUtils2.isSameDate(date, null)
            if (isCheckSameDay) {
                val currentHour = DateUtils2.hourOfDay
                val currentMinute = DateUtils2.minute
                // On the current day, slots of the current hour whose minute has passed are hidden
                if (currentHour == endTimeHourTwentyFour) {
                    if (currentMinute <= endTimeMinute) {
                        // Visibility is set in every branch because a recycled holder may still be
                        // GONE from an earlier bind.
                        binding.slotText.visibility = View.VISIBLE
                        binding.slotText.text = availableSlots.slots
                    } else {
                        binding.slotText.visibility = View.GONE
                    }
                } else {
                    binding.slotText.visibility = View.VISIBLE
                    binding.slotText.text = availableSlots.slots
                }
                // The checked or unchecked style is applied whether or not the slot text is
                // hidden.
                if (availableSlots.isChecked) {
                    binding.slotText.setTextColor(getColor2(R.color.rich_electric_blue))
                    binding.parentLayout.background = getDrawable2(R.drawable.button_bg_with_blue_stroke)
                } else {
                    binding.slotText.setTextColor(getColor2(R.color.manatee_grey))
                    binding.parentLayout.background = getDrawable2(R.drawable.button_bg_with_grey_stroke)
                }
            } else {
                binding.slotText.visibility = View.VISIBLE
                binding.slotText.text = availableSlots.slots
                if (availableSlots.isChecked) {
                    binding.slotText.setTextColor(getColor2(R.color.rich_electric_blue))
                    binding.parentLayout.background =
                        getDrawable2(R.drawable.button_bg_with_blue_stroke)
                } else {
                    binding.slotText.setTextColor(getColor2(R.color.manatee_grey))
                    binding.parentLayout.background =
                        getDrawable2(R.drawable.button_bg_with_grey_stroke)
                }
            }

        }
    }

}
