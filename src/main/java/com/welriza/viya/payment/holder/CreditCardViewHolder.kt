/*
 * Draws one saved-card row with its title, the last four card digits and a CVV field, and keeps
 * typed CVV text on the SavedCard. A CvvTextWatcher copies the text into cvvNumber only while the
 * row is selected and the amount is nonzero. bind removes the old watcher before anything else, so
 * a reused holder never writes into the item it showed before.
 */
package com.welriza.viya.payment.holder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.InputBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.payment.model.SavedCard
import com.wasl.viya.app.R

class CreditCardViewHolder(
    private val binding: InputBinding, context: Context
) : RecyclerView.ViewHolder(binding.root) {

    private var cvvTextWatcher: CvvTextWatcher? = null

    class CvvTextWatcher(private val savedCard: SavedCard) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            savedCard.cvvNumber = s.toString()
        }
    }

    fun bind(item: SavedCard, amount: Double) {
        // This runs before the field is cleared, or clearing would fire the old watcher and wipe
        // the previous item's cvvNumber.
        cvvTextWatcher?.let { binding.inputField.removeTextChangedListener(it) }
        cvvTextWatcher = null
        binding.inputField.text!!.clear()
        if (TextHelper.isNonEmpty(item.cvvNumber)) {
            // Restored before any new watcher is attached, so setting the text does not call back
            // into the item.
            binding.inputField.setText(item.cvvNumber, TextView.BufferType.EDITABLE)

        }

        if (item.isSelected) {
            binding.inputField.isFocusable = true
            binding.inputField.isFocusableInTouchMode = true

            if (amount == 0.0) {
                item.isSelected = false
                binding.rootLayout.setBackgroundColor(
                    AppUtils.getColor2(
                        android.R.color.transparent
                    )
                )
            } else {
                // A new watcher is made for this item on each selected bind, so typed text goes
                // only to the item shown now.
                cvvTextWatcher = CvvTextWatcher(item)
                binding.inputField.addTextChangedListener(cvvTextWatcher)

                item.isSelected = true
                binding.rootLayout.background =
                    AppUtils.getDrawable2(R.drawable.shape_chip_blue)
            }
        } else {
            // An unselected row cannot take focus, so its CVV field cannot be typed into.
            binding.inputField.isFocusable = false
            binding.inputField.isFocusableInTouchMode = false

            binding.rootLayout.setBackgroundColor(
                AppUtils.getColor2(
                    android.R.color.transparent
                )
            )
        }

        binding.titleText.text = item.paymentName
        // cardDetail must be non-null for every credit-card item, or this line throws.
        val lastFourDigits: String = TextHelper.getLastFourChars(item.cardDetail!!.getCardNumber())
        binding.hintText.text = lastFourDigits
    }


}
