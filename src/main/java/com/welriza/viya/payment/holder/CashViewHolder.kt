/*
 * Draws the pay-at-outlet row with a fixed label and cash icon, and a blue chip behind it only
 * while the item is selected and the amount is nonzero.
 */
package com.welriza.viya.payment.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.ImageCardBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.payment.model.SavedCard
import com.wasl.viya.app.R

class CashViewHolder(
    private val binding: ImageCardBinding, private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SavedCard, amount: Double) {
        if (item.isSelected) {
            // A zero amount clears the item's selection flag as well as its highlight, so the row
            // stays unselected on later binds.
            if (amount == 0.0) {
                item.isSelected = false
                binding.dotsGenral.setBackgroundColor(
                    AppUtils.getColor2(
                        android.R.color.transparent
                    )
                )
            } else {
                item.isSelected = true
                binding.dotsGenral.background =
                    AppUtils.getDrawable2(R.drawable.shape_chip_blue)
            }
        } else {
            binding.dotsGenral.setBackgroundColor(
                AppUtils.getColor2(
                    android.R.color.transparent
                )
            )
        }

        binding.tvGenral.text = context.resources.getString(R.string.payat_outlet)
        // Label and icon are the same for every cash item and do not depend on the item's data.
        binding.imgGenral.setImageResource(R.drawable.ic_cash)

    }

}
