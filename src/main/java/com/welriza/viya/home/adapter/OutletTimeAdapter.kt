/*
 * Shows a selectable row of days, each with a day value and a day name. A tap clears isChecked on
 * every item and sets it on the tapped one, so exactly one day is checked after any tap. It then
 * reports the day with ResultStatus.NUMBER_OF_PEOPLE_CLICK and rebinds all rows so their selected
 * state follows the flags.
 */
package com.welriza.viya.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.TwoTextBinding3
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class OutletTimeAdapter (
    context: Context,
    val listener: CommonCallBackListner?
) : RecyclerView.Adapter<OutletTimeAdapter.OutletTimeViewHolder>(){

    private var binding: TwoTextBinding3? = null
    var items: List<DayAvailability> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OutletTimeViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_outlet_time, viewGroup, false
        )
        return OutletTimeViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: OutletTimeViewHolder, i: Int) {
        holder.bind(items[i])
        holder.itemView.setOnClickListener {
            // The flags live on the shared DayAvailability objects, so the selection survives
            // rebinding and is visible to whoever holds the list. For example, with three items,
            // tapping index 1 leaves the flags as false, true, false.
            for (j in 0 until items.size) {
                items[j].isChecked = false
            }
            items[i].isChecked = true
            listener?.onResult(
                AppUtils.createCommonModel(
                    -1,
                    ResultStatus.NUMBER_OF_PEOPLE_CLICK,
                    items[i]
                )
            )
            // This is needed because only bind copies isChecked into the view. Without it, the
            // previously selected row would stay selected.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class OutletTimeViewHolder(private val binding: TwoTextBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dateDayModel: DayAvailability) {
            binding.primaryText.text = dateDayModel.day
            binding.secondaryText.text = dateDayModel.dayName
            binding.root.isSelected = dateDayModel.isChecked

        }
    }
}
