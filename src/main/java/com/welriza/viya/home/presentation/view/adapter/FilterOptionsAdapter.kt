/*
 * Lists FilterValue check boxes for one filter type and keeps the caller's checkListArray in step
 * with what is ticked. A tap flips the box, reports ADD_ITEM or REMOVE_ITEM with the current
 * listType, and adds or removes the item's name in the shared list, which the caller sees because
 * the adapter changes that same list. Ticked state is keyed only by name, so a name ticked under
 * one listType also shows ticked after setOptions switches to another type using the same array.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.FilterValue
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.CheckBoxItemBinding
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class FilterOptionsAdapter(
    private val commonCallBackListner: CommonCallBackListner,
    private val checkListArray: ArrayList<String>
) : RecyclerView.Adapter<FilterOptionsAdapter.ViewHolder>() {

    private var filterOptions: List<FilterValue> = emptyList()
    /**
     * Empty until setOptions runs, and only setOptions changes it, so callbacks before that carry
     * an empty type.
     */
    var listType: String = ""
        private set

    fun setOptions(listModel: List<FilterValue>, typeofList: String) {
        this.filterOptions = listModel
        this.listType = typeofList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filterOptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CheckBoxItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_dine_filter_options_row, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterOptions[position]
        holder.binding.setViewModel(item)
        // Initialize checkbox state based on checkListArray
        holder.binding.optionsCheck.isChecked = checkListArray.contains(item.name)
        holder.binding.root.setOnClickListener {
            onItemToggled(holder, item, listType, holder.binding.optionsCheck.isChecked)
            // Rebinding the row re-reads checkListArray, so the box ends up matching the list
            // rather than the click.
            notifyItemChanged(position)
        }
    }

    private fun onItemToggled(holder: ViewHolder, item: FilterValue, type: String, checked: Boolean) {
        // checked is the box's state before the tap, so a ticked box takes the remove path and an
        // unticked one the add path.
        if (checked) {
            holder.binding.optionsCheck.isChecked = false
            commonCallBackListner.onResult(AppUtils.createCommonModelWithData(2, ResultStatus.REMOVE_ITEM, item, type))
            // A null name throws here; remove drops only the first matching entry.
            checkListArray.remove(item.name!!)
        } else {
            commonCallBackListner.onResult(AppUtils.createCommonModelWithData(2, ResultStatus.ADD_ITEM, item, type))
            holder.binding.optionsCheck.isChecked = true
            checkListArray.add(item.name!!)
        }
    }

    inner class ViewHolder(val binding: CheckBoxItemBinding) : RecyclerView.ViewHolder(binding.root)
}
