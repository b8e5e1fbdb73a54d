/*
 * Draws the add-new-card row and its save-card checkbox, which is visible only while the item is
 * selected and the amount is nonzero. A SaveCardListener made for the bound item writes each
 * checkbox change to that item's isSaveCardChecked, so the flag stays on the model across rebinds.
 */
package com.welriza.viya.payment.holder

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.ItemNewCardBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.payment.model.SavedCard
import com.wasl.viya.app.R

class NewCardViewHolder(
    private val binding: ItemNewCardBinding, context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Tied to a single SavedCard, so a checkbox change updates only the item bound when the
     * listener was set.
     */
    class SaveCardListener(
        private val savedCard: SavedCard
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            savedCard.isSaveCardChecked = isChecked
        }
    }

    fun bind(item: SavedCard, amount: Double) {
        if (item.isSelected) {
            if (amount == 0.0) {
                item.isSelected = false
                binding.subparentlayout.setBackgroundColor(
                    AppUtils.getColor2(
                        android.R.color.transparent
                    )
                )
                // With a zero amount the checkbox is hidden even though the item was selected,
                // matching the cleared selection.
                binding.saveCard.visibility = View.GONE
            } else {
                item.isSelected = true
                binding.saveCard.visibility = View.VISIBLE
                binding.subparentlayout.background =
                    AppUtils.getDrawable2(R.drawable.shape_chip_blue)
            }
            // The checkbox is set from the item's flag on every selected bind, even when a zero
            // amount has just cleared the selection. After that, only a later checkbox change can alter it.
            binding.saveCard.setOnCheckedChangeListener(null)
            binding.saveCard.isChecked = item.isSaveCardChecked
            binding.saveCard.setOnCheckedChangeListener(SaveCardListener(item))
        } else {
            // Unselected rows hide the checkbox and drop the blue highlight.
            binding.saveCard.visibility = View.GONE
            binding.subparentlayout.setBackgroundColor(
                AppUtils.getColor2(
                    android.R.color.transparent
                )
            )
        }
    }
}
