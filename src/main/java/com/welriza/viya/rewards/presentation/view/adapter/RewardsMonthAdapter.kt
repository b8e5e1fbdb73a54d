/*
 * Shows a list of selectable months, each as the first three letters of its name with a selector
 * line and a colour that follow its isChecked flag. A tap on a row first reports MONTH_CLICK with
 * that MonthSelection to the optional listener. It then clears isChecked on every item, sets it on
 * the tapped one and redraws all rows, so after a tap exactly one month is checked. The flags are
 * changed on the list's own objects, so the caller holding that list sees the new selection.
 */
package com.welriza.viya.rewards.presentation.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.TwoTextBinding
import com.welriza.viya.loyalty.model.MonthSelection
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class RewardsMonthAdapter : RecyclerView.Adapter<RewardsMonthAdapter.MonthViewHolder> {

    /**
     * This is replaced through updateMonths, while row taps change the isChecked flags of its
     * items in place.
     */
    var monthList: List<MonthSelection> = emptyList()
        private set
    var listener: CommonCallBackListner? = null
        private set

    constructor(context: Context, listener: CommonCallBackListner?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MonthViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_rewards_month,
            viewGroup,
            false
        ) as TwoTextBinding
        return MonthViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.bindMonth(monthList[position])
        holder.itemView.setOnClickListener {
            // The listener runs before the flags change, so at that moment the tapped month's
            // isChecked still holds its old value.
            if (listener != null) {
                listener!!.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.MONTH_CLICK,
                        monthList.get(position)
                    )
                )
            }
            // With four months and a tap on index 2, indices 0, 1 and 3 become false, index 2
            // becomes true, and every row is bound again.
            for (index in 0 until monthList.size) {
                monthList[index].isChecked = false
            }
            monthList[position].isChecked = true
            notifyDataSetChanged()
        }
    }

    fun updateMonths(data: List<MonthSelection>) {
        this.monthList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return monthList.size
    }

    inner class MonthViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindMonth(rewardsMonthModel: MonthSelection) {
            var font: Typeface? = null
            try {
                // A null name, or one shorter than three characters, throws here. The catch logs
                // and records the exception, the text is left unchanged, and the font is not
                // loaded.
                binding.monthText.text = rewardsMonthModel.monthName!!.substring(0, 3)
                font = TextHelper.loadTypefaceFromAsset("fonts/aktiv_grotesk_regular.ttf")
            } catch (ex: Exception) {
                ex.message?.let {
                    AnalyticsLogger.log(it)
                    AppLogger.error(RewardsMonthAdapter::class.java.simpleName, it)
                }
                AnalyticsLogger.recordException(ex)
            }
            // The typeface is loaded from assets on every bind. If loading fails, or the substring
            // fails first, font stays null and the view keeps its current typeface.
            if (font != null) {
                binding.monthText.typeface = font
            }
            // A checked month shows the selector line with rich_electric_blue text, and any other
            // month hides the line and uses taupe.
            if (rewardsMonthModel.isChecked) {
                binding.selectorLine.visibility = View.VISIBLE
                binding.monthText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
            } else {
                binding.selectorLine.visibility = View.GONE
                binding.monthText.setTextColor(AppUtils.getColor2(R.color.taupe))
            }
        }
    }
}
