/*
 * Binds a table-booking row with its date, its outlet name and a caption. The caption reads
 * confirmed or cancelled depending on paymentStatus, and its colour is set to match.
 */
package com.welriza.viya.loyalty.presentation.view.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.TitleBinding
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

class TableBookingViewHolder(
    private val binding: TitleBinding,
    context: Context
) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(dineItem: LoyaltyTransaction) {

        binding.dateText.text = DateUtils2.convertDate(
            "dd MMM yyyy",
            "yyyy-MM-dd HH:mm:ss",
            dineItem.transactionDate
        )

        binding.headText.text = dineItem.outletName

        // && binds tighter than ||, so this reads as (non-null and BOOKED) or MODIFIED. BOOKED or
        // MODIFIED in any letter case shows the confirmed caption. Null, empty or any other status
        // shows the cancelled caption in terra_cotta_color.
        if (dineItem.paymentStatus != null && dineItem.paymentStatus.equals(
                "BOOKED",
                ignoreCase = true
            ) || dineItem.paymentStatus.equals(
                "MODIFIED",
                ignoreCase = true
            )
        ) {
            binding.captionText.setText(R.string.table_booking_confirmed)
            binding.captionText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
        } else {
            binding.captionText.setText(R.string.table_booking_cancelled2)
            binding.captionText.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color))
        }

    }
}
