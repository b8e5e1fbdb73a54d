/*
 * Lists DayAvailability choices as single-select items and reports the chosen one to the listener,
 * tagged with a ResultStatus picked from the type string that setItems stores. A click clears
 * every isChecked flag, marks the tapped item and rebinds everything. bind then styles each item
 * and, for the checked one, reports it again when type is "HOLES" or "PEOPLE". In "MODIFY" mode no
 * click listeners are attached and the disabled styles are used, but bind still reports a checked
 * item.
 */
package com.welriza.viya.booking.slots

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.SingleTextBinding2
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.helpers.AppUtils.createCommonModel
import com.wasl.viya.app.R

class NumberOfPeopleAdapter(
    context: Context,
    var listener: CommonCallBackListner?,
    private val mode: String?
) :
    RecyclerView.Adapter<NumberOfPeopleAdapter.NumberViewHolder>() {

    /**
     * Setting this directly does not refresh the list. setItems does, and it also stores type.
     */
    var items: List<DayAvailability> = emptyList()
    private var binding: SingleTextBinding2? = null
    private var type: String? = null

    override fun onBindViewHolder(viewHolder: NumberViewHolder, position: Int) {
        // Items are not selectable in modify mode
        if (mode == null || !mode.equals("MODIFY", ignoreCase = true)) {
            attachClickListener(viewHolder.itemView, position)
        }
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): NumberViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_number_people, viewGroup, false
        )
        return NumberViewHolder(binding!!)
    }

    private fun attachClickListener(view: View, position: Int) {
        view.setOnClickListener {
            // Only "PEOPLE" yields NUMBER_OF_PEOPLE_CLICK. Any other type, including null, yields
            // NUM_OF_HOLES.
            if (type != null && type.equals("PEOPLE", ignoreCase = true)) {
                listener?.onResult(
                    createCommonModel(
                        -1,
                        ResultStatus.NUMBER_OF_PEOPLE_CLICK,
                        items[position]
                    )
                )
            } else if (listener != null) {
                listener!!.onResult(
                    createCommonModel(
                        -1,
                        ResultStatus.NUM_OF_HOLES,
                        items[position]
                    )
                )
            }
            // Clearing every flag before setting the tapped one keeps at most one item checked.
            // For example, tapping position 2 after position 0 leaves only item 2 checked.
            for (i in 0 until items.size) {
                items[i].isChecked = false
            }
            items[position].isChecked = true
            // The rebind calls bind on the checked item, which reports it a second time when type
            // is "HOLES" or "PEOPLE".
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    /**
     * type is stored before notifyDataSetChanged, so the rebind already sees the new value.
     */
    fun setItems(data: List<DayAvailability>, type: String?) {
        items = data
        this.type = type
        notifyDataSetChanged()
    }

    inner class NumberViewHolder(private val binding: SingleTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dateDayModel: DayAvailability) {
            binding.countText.text = dateDayModel.numberOfPeople
            // A checked item is reported on every bind, not only after a click. An item that is
            // already checked in the data passed to setItems is reported as soon as it is bound.
            if (dateDayModel.isChecked) {
                if (mode != null && mode.equals("MODIFY", ignoreCase = true)) {
                    UiHelper.applyDisabledSelectedStyle(binding.countText)
                } else {
                    UiHelper.applySelectedStyle(binding.countText)
                }
                if (type != null && type.equals("HOLES", ignoreCase = true)) {
                    listener?.onResult(
                        createCommonModel(
                            -1,
                            ResultStatus.NUM_OF_HOLES,
                            dateDayModel
                        )
                    )
                } else if (type != null && type.equals("PEOPLE", ignoreCase = true)) {
                    listener?.onResult(
                        createCommonModel(
                            -1,
                            ResultStatus.NUMBER_OF_PEOPLE_CLICK,
                            dateDayModel
                        )
                    )
                }
            } else {
                if (mode != null && mode.equals("MODIFY", ignoreCase = true)) {
                    UiHelper.applyDisabledStyle(binding.countText)
                } else {
                    UiHelper.applyPlainStyle(binding.countText)
                }
            }
        }
    }

}
