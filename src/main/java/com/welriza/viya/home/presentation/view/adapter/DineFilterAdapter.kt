/*
 * Renders a row of FilterOption cards with at most one position highlighted, and reports a tapped
 * card to commonCallBackListner as an ITEM_CLICK result. The highlight is tracked only by index in
 * selectedPosition, and every tap rebinds the whole list so the old row is repainted white with
 * black text and the new one bright cerulean with white text.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.FilterOption
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.SimpleCardBinding
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class DineFilterAdapter(val commonCallBackListner: CommonCallBackListner) : RecyclerView.Adapter<DineFilterAdapter.ViewHolder>() {

    private var filterItems: List<FilterOption> = emptyList()

    /**
     * Starts at 0, so the first card is highlighted before any tap; setFilterItems does not reset
     * it, so loading three items while row index 3 was selected leaves no card highlighted.
     */
    private var selectedPosition: Int = 0

    inner class ViewHolder(val myBinding: SimpleCardBinding) : RecyclerView.ViewHolder(myBinding.root)

    fun setFilterItems(data: List<FilterOption>) {
        this.filterItems = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SimpleCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_dine_filter_row, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterItems[position]
        holder.myBinding.setCardViewModel(item)

        // The callback fires before the selection moves; position is the one captured at bind,
        // kept current because every tap rebinds all rows.
        holder.myBinding.itemBackgroundDine.setOnClickListener {
            commonCallBackListner?.onResult(AppUtils.createCommonModel(1, ResultStatus.ITEM_CLICK, item))
            selectedPosition = position
            notifyDataSetChanged()
        }

        // Both branches set background and text colour because holders are recycled; without the
        // else branch a recycled row that was highlighted would stay highlighted.
        if (selectedPosition == position) {
            holder.myBinding.itemBackgroundDine.background = ViyaApp.instance.getDrawable(R.color.bright_cerulean_1)
            holder.myBinding.titleText.setTextColor(ContextCompat.getColor(ViyaApp.instance, R.color.white))
        } else {
            holder.myBinding.itemBackgroundDine.background = ViyaApp.instance.getDrawable(R.color.white)
            holder.myBinding.titleText.setTextColor(ContextCompat.getColor(ViyaApp.instance, R.color.black))
        }

    }

}
