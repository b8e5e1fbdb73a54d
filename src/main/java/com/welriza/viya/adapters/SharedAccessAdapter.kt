/*
 * Lists passes shared with the user, each row naming the pass and its sender and offering a
 * positive and a negative button. The choice is stored on each CouponInfo. bind reads isSelected
 * and styles the buttons through showChoice. The click listeners restyle the buttons and write
 * isPassAccepted and isSelected back to the item at that position, so a rebound row shows the same
 * choice.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.CheckoutUserBinding
import com.welriza.viya.model.coupon.CouponInfo
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class SharedAccessAdapter : RecyclerView.Adapter<SharedAccessAdapter.SharedAccessViewHolder>() {

    private var binding: CheckoutUserBinding? = null

    /**
     * Setting the list redraws every row; while it is null, onBindViewHolder skips binding.
     */
    var sharedPasses: List<CouponInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SharedAccessViewHolder, position: Int) {
        val sharedPassList = sharedPasses?.get(position)
        if (sharedPassList != null) {
            holder.bind(sharedPassList, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedAccessViewHolder {
        // Only the latest inflation is kept here; rows use the binding stored in their own holder.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.share_access_row_layout,
            parent,
            false
        )
        return SharedAccessViewHolder(binding!!)
    }

    inner class SharedAccessViewHolder(val binding: CheckoutUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The layout's own look, for a row with no choice made yet (isSelected null).
        private val plainPositive = binding.positiveButton.background
        private val plainNegative = binding.negativeButton.background
        private val plainTextColors = binding.positiveButton.textColors

        /**
         * Maps the three-way choice onto the buttons. null restores the captured layout
         * backgrounds and text colours; true fills the positive button blue with snow text and
         * outlines the negative one; false does the reverse. Every branch sets both buttons, so a
         * recycled holder drops styling left from another row.
         */
        private fun showChoice(accepted: Boolean?) {
            if (accepted == null) {
                binding.positiveButton.background = plainPositive
                binding.negativeButton.background = plainNegative
                binding.positiveButton.setTextColor(plainTextColors)
                binding.negativeButton.setTextColor(plainTextColors)
            } else if (accepted) {
                binding.positiveButton.setBackgroundColor(AppUtils.getColor2(R.color.rich_electric_blue))
                binding.positiveButton.setTextColor(AppUtils.getColor2(R.color.snow))
                binding.negativeButton.background =
                    ContextCompat.getDrawable(ViyaApp.getInstance(), R.drawable.blue_strok_white_bg)
                binding.negativeButton.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
            } else {
                binding.negativeButton.setBackgroundColor(AppUtils.getColor2(R.color.rich_electric_blue))
                binding.negativeButton.setTextColor(AppUtils.getColor2(R.color.snow))
                binding.positiveButton.background =
                    ContextCompat.getDrawable(ViyaApp.getInstance(), R.drawable.blue_strok_white_bg)
                binding.positiveButton.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
            }
        }


        fun bind(sharedPassList: CouponInfo, position: Int) {
            // The label is the pass name, the received_from string and the sender's name,
            // separated by single spaces.
            binding.checkoutSharedUserNameText.text =
                sharedPassList.passName + " " + ViyaApp.getInstance().getString(R.string.received_from) + " " + sharedPassList.userName
            // The saved choice is applied before the listeners are attached, so a rebound row
            // shows the result of an earlier click.
            showChoice(sharedPassList.isSelected)
            // Declining gives the same look as showChoice(false) and sets both flags to false on
            // the item at the position captured at bind time. sharedPasses is read when the click
            // happens.
            binding.negativeButton.setOnClickListener {
                binding.negativeButton.setBackgroundColor(AppUtils.getColor2(R.color.rich_electric_blue))
                binding.negativeButton.setTextColor(AppUtils.getColor2(R.color.snow))
                binding.positiveButton.background =
                    ContextCompat.getDrawable(ViyaApp.getInstance(), R.drawable.blue_strok_white_bg)
                binding.positiveButton.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
                sharedPasses?.get(position)?.isPassAccepted = false
                sharedPasses?.get(position)?.isSelected = false
            }
            // Accepting mirrors the negative button: the showChoice(true) look, and both flags set
            // to true at the same captured position.
            binding.positiveButton.setOnClickListener {
                binding.positiveButton.setBackgroundColor(AppUtils.getColor2(R.color.rich_electric_blue))

                binding.positiveButton.setTextColor(AppUtils.getColor2(R.color.snow))
                binding.negativeButton.background =
                    ContextCompat.getDrawable(ViyaApp.getInstance(), R.drawable.blue_strok_white_bg)
                binding.negativeButton.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
                sharedPasses?.get(position)?.isPassAccepted = true
                sharedPasses?.get(position)?.isSelected = true
            }


        }
    }

    /**
     * sharedPasses must be non-null whenever the RecyclerView asks for a count, because the !!
     * throws on null.
     */
    override fun getItemCount(): Int {
        return sharedPasses!!.size
    }
}
