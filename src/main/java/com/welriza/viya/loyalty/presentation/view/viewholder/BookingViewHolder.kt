/*
 * Fills one booking row of a RecyclerView from a LoyaltyTransaction, reading only the first entry
 * of its courseList. When courseList has no items, bind writes nothing, so the row's views keep
 * whatever an earlier bind left in them.
 */
package com.welriza.viya.loyalty.presentation.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.RootSixLabelBinding
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class BookingViewHolder(private val binding: RootSixLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(
        bookings: LoyaltyTransaction
    ) {


        if (TextHelper.hasItems(bookings.courseList)) {
            // The amount string is parsed to a double and reformatted with grouping, then placed
            // after the aed string resource.
            val amount =
                FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(bookings.amount))
            binding.tvCost.text =
                "${ViyaApp.getAppContext().resources.getString(R.string.aed)} $amount"
            binding.tvTournamentName.text = bookings.courseList!![0].tournamentName
            // The booking date is converted between the yyyy-MM-dd and dd MMM yyyy patterns, then
            // followed by a space and the booking time as given.
            binding.tvTime.text = "${
                DateUtils2.convertDate(
                    "dd MMM yyyy", "yyyy-MM-dd", bookings.courseList!![0].bookingDate
                )
            } ${bookings.courseList!![0].bookTime}"

            binding.tvClubName.text = bookings.courseList!![0].courseName



            if (TextHelper.isNonEmpty(bookings.courseList!![0].bookingStatus)) {

                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = bookings.courseList!![0].bookingStatus
                // Only a CANCELLED status, in any letter case, is coloured with terra_cotta_color;
                // every other non-empty status uses rich_electric_blue.
                binding.tvStatus.setTextColor(if(bookings.courseList!![0].bookingStatus.equals("CANCELLED",ignoreCase = true)) AppUtils.getColor2(R.color.terra_cotta_color) else AppUtils.getColor2(R.color.rich_electric_blue))
            } else {
                binding.tvStatus.visibility = View.GONE
            }

            if (TextHelper.isNonEmpty(bookings.courseList!![0].earnPoint)) {
                // earnPoint is parsed with parseInt, which throws NumberFormatException for
                // non-numeric text. A value of "5" shows "+5" followed by the pts string resource.
                // Zero or a negative number hides the label with GONE, so it takes no space.
                if (bookings.courseList!![0].earnPoint?.let { Integer.parseInt(it) }!! > 0) {
                    binding.tvPoints.visibility = View.VISIBLE
                    binding.tvPoints.text =


                        "+${bookings.courseList!![0].earnPoint} ${ViyaApp.getAppContext().resources.getString(R.string.pts)}"
                } else {
                    binding.tvPoints.visibility = View.GONE
                }
            } else {
                binding.tvPoints.visibility = View.GONE
            }




        }
    }
}
