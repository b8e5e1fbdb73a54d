/*
 * Shows the golf booking rows of one past transaction: each row gets the course name, date and
 * time, a heading, an optional status label, and a price and points area whose layout depends on
 * whether there is one row or several. onCreateViewHolder and onBindViewHolder both write the
 * shared binding field, and setPriceVisibility reads that field, so it is only correct while the
 * same bind call is running. The amount and currency are one total for the whole transaction, not
 * per row. A tap on any row reports the transaction's position in the parent list, not the row
 * index.
 */
package com.welriza.viya.rewards.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.TextGridBinding
import com.welriza.viya.loyalty.model.GolfBooking
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class PastTransactionChildAdapter : RecyclerView.Adapter<PastTransactionChildAdapter.ChildViewHolder> {
    /**
     * Holds the binding last inflated or bound and is overwritten on every create and bind, so it
     * refers to the current row only during one onBindViewHolder call.
     */
    private var binding: TextGridBinding? = null
    private val transactions: List<GolfBooking>
    private val currencyCode: String
    private val amount: Double
    private val clickListener: ClickListner
    /**
     * Index of this transaction in the parent list, passed unchanged to the click listener for
     * every row.
     */
    private val position: Int
    /**
     * When this equals CLUB_SPENT, ignoring case, each row shows clubSpendDescription as its
     * heading and hides the booking status label.
     */
    private val status: String?
    private val clubSpendDescription: String

    constructor(
        position: Int,
        courseModelList: List<GolfBooking>,
        currencyCode: String,
        amount: Double,
        clickListner: ClickListner,
        status: String?,
        clubSpendDescription: String
    ) {
        this.position = position
        this.transactions = courseModelList
        this.currencyCode = currencyCode
        this.amount = amount
        this.clickListener = clickListner
        this.status = status
        this.clubSpendDescription = clubSpendDescription
    }


    // true: single-row layout (price and points on the row); false: total layout
    private fun setPriceVisibility(isPriceVisible: Boolean) {
        // Uses binding with !!, so it works only after onBindViewHolder has assigned the holder's
        // binding.
        if (isPriceVisible) {
            binding!!.tvTotal.visibility = View.GONE
            binding!!.tvTotalPrice.visibility = View.GONE
            binding!!.tvPoints.visibility = View.GONE
            binding!!.tvPrice.visibility = View.VISIBLE
            binding!!.tvonePoints.visibility = View.VISIBLE
        } else {
            binding!!.tvTotal.visibility = View.VISIBLE
            binding!!.tvTotalPrice.visibility = View.VISIBLE
            binding!!.tvPoints.visibility = View.VISIBLE
            binding!!.tvPrice.visibility = View.GONE
            binding!!.tvonePoints.visibility = View.GONE
        }
    }


    override fun getItemCount(): Int {
        return transactions.size
    }

    inner class ChildViewHolder(val binding: TextGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChildViewHolder, index: Int) {
        /**
         * This must come first, because setPriceVisibility and every later line write through this
         * field.
         */
        binding = holder.binding
        binding!!.golfClubNameText.text = transactions[index].courseName
        /**
         * bookingDate is read as yyyy-MM-dd, shown as dd MMM yyyy, and followed by a space and
         * bookTime.
         */
        binding!!.dateText.text =
            DateUtils2.convertDate(
                "dd MMM yyyy",
                "yyyy-MM-dd",
                transactions[index].bookingDate
            ) + " " + transactions[index].bookTime

        if (status != null && status.equals("CLUB_SPENT", ignoreCase = true)) {
            binding!!.tvStatus.visibility = View.GONE
            binding!!.golfHeadText.text = clubSpendDescription;
        } else {
            // The booking status picks the label: CANCELLED gives booking_cancelled in terra
            // cotta, BOOKED gives booking_confirmed in bright blue, and matching ignores case.
            if (transactions[index].bookingStatus != null && transactions[index].bookingStatus.equals(
                    "CANCELLED",
                    ignoreCase = true
                )
            ) {
                binding!!.tvStatus.visibility = View.VISIBLE
                binding!!.tvStatus.text =
                    ViyaApp.getAppContext().resources.getString(R.string.booking_cancelled)
                binding!!.tvStatus.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
            } else if (transactions[index].bookingStatus != null && transactions[index].bookingStatus.equals(
                    "BOOKED",
                    ignoreCase = true
                )
            ) {
                binding!!.tvStatus.visibility = View.VISIBLE
                binding!!.tvStatus.text =
                    ViyaApp.getAppContext().resources.getString(R.string.booking_confirmed)
                binding!!.tvStatus.setTextColor(AppUtils.getColor2(R.color.bright_cerluen));
            } else {
                // Any other booking status, including null, hides the label.
                binding!!.tvStatus.visibility = View.GONE
            }
            binding!!.golfHeadText.text = transactions[index].brandName;
        }
        // With several rows, the total and earned points appear on the last row only
        if (transactions.size > 1) {
            // With three rows, indices 0 and 1 hide the total views, and index 2 shows the
            // formatted amount plus any positive points.
            setPriceVisibility(false)
            if (index == transactions.size - 1) {
                binding!!.tvTotalPrice.text =
                    currencyCode + " " + FormatUtils.formatGroupedDecimal(amount)
                if (TextHelper.isNonEmpty(transactions[index].earnPoint)) {
                    // earnPoint must be a whole-number string here, because it goes through toInt;
                    // zero or a negative value hides tvPoints.
                    if (transactions[index].earnPoint?.toInt()!! > 0) {
                        binding!!.tvPoints.visibility = View.VISIBLE
                        binding!!.tvPoints.text =
                            "+" + transactions[index].earnPoint + " " + ViyaApp.getAppContext().resources.getString(
                                R.string.pts
                            )
                    } else {
                        binding!!.tvPoints.visibility = View.GONE
                    }
                } else {
                    binding!!.tvPoints.visibility = View.GONE
                }
            } else {
                binding!!.tvTotal.visibility = View.GONE
                binding!!.tvTotalPrice.visibility = View.GONE
                binding!!.tvPoints.visibility = View.GONE
            }
        } else {
            // A single row shows the price and points on the row itself instead of the total
            // layout.
            setPriceVisibility(true)
            if (index == 0) {
                binding!!.tvPrice.text =
                    currencyCode + " " + FormatUtils.formatGroupedDecimal(amount)
            } else {
                binding!!.tvPrice.visibility = View.GONE
            }
            if (TextHelper.isNonEmpty(transactions[index].earnPoint)) {
                // setPriceVisibility(true) has already made tvonePoints visible, so a positive
                // value only needs its text set.
                if(transactions[index].earnPoint?.toInt()!! > 0) {
                        binding!!.tvonePoints.text =
                        "+" + transactions[index].earnPoint + " " + ViyaApp.getAppContext().resources.getString(R.string.pts)
                }
                else{
                    binding!!.tvonePoints.visibility = View.GONE
                }

            } else {
                binding!!.tvonePoints.visibility = View.GONE
            }
        }
        holder.itemView.setOnClickListener { clickListener.onItemClick(position) }
    }

    /**
     * The holder keeps its own binding reference; the field is only a scratch copy.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        binding =
            DataBindingUtil.inflate<TextGridBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_child_past_transaction,
                parent,
                false
            )
        return ChildViewHolder(binding!!)
    }

    interface ClickListner {
        fun onItemClick(pos: Int)
    }
}
