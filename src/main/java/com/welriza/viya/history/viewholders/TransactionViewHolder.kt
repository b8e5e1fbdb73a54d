/*
 * Binds one row of a transaction history list from either a loyalty transaction or a dining
 * transaction. Both bind methods fill the same date, heading, type, amount and status views and
 * share the type-label and status helpers. The heading is picked from the transaction's type, and
 * the status is coloured by whether it matches the localized booking-confirmed text.
 */
package com.welriza.viya.history.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.FiveTextBinding2
import com.welriza.viya.dining.model.DineTransaction
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.wasl.viya.app.R

class TransactionViewHolder(private val binding: FiveTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    private fun setTransactionTypeText(paymentType: String) {

        // The match ignores case, so "hotel_and_golf" also gets the fixed resource label; every
        // other type goes through TextHelper.capitalizeSentence.
        if (paymentType.equals("HOTEL_AND_GOLF", ignoreCase = true)) {
            binding.transactionTypeText.setText(R.string.hotelGolf)
        } else {
            binding.transactionTypeText.text =
                TextHelper.capitalizeSentence(paymentType)
        }
    }

    private fun setPaymentStatus(paymentStatus: String) {

        if (TextHelper.isNonEmpty(paymentStatus)) {
            binding.paymentStatus.visibility = View.VISIBLE
            binding.paymentStatus.text = (paymentStatus)

            // The status is compared, ignoring case, with the localized booking_confirmed string:
            // a match is shown in blue, and any other non-empty status is shown in red.
            if (paymentStatus.equals(ViyaApp.getAppContext().resources.getString(R.string.booking_confirmed),
                    ignoreCase = true)) {
                binding.paymentStatus.setTextColor(AppUtils.getColor2(R.color.rich_electric_blu))
            } else {
                binding.paymentStatus.setTextColor(AppUtils.getColor2(R.color.red))
            }

        } else {
            binding.paymentStatus.visibility = View.GONE
        }
    }

    fun bindTransaction(transactionModel: LoyaltyTransaction) {

        // A null status skips the helper, so the status view keeps whatever the holder's previous
        // bind left in it.
        transactionModel.paymentStatus?.let { setPaymentStatus(it) }
        binding.dateText.text =
            DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss",
                transactionModel.transactionDate)

        // A null transactionType compares unequal here, so it falls through to hotelName.
        if (transactionModel.transactionType.equals("EXPERIENCE", ignoreCase = true)) {
            binding.headText.text = transactionModel.experienceName
        } else {
            binding.headText.text = transactionModel.hotelName
        }


        if (transactionModel.transactionType != null) {
            setTransactionTypeText(transactionModel.transactionType)
        }

        binding.amountText.text = "${ViyaApp.getAppContext().getString(R.string.aed)} "+FormatUtils.formatGroupedDecimal(
            FormatUtils.parseDouble(transactionModel.amount))

    }

    fun bindDineItem(dineItem: DineTransaction) {
        val paymentStatus = dineItem.paymentStatus
        // paymentStatus must be non-null here, because the !! throws on null.
        setPaymentStatus(paymentStatus!!)


        binding.dateText.text =
            DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss",
                dineItem.transactionDate)

        // EXPERIENCE shows experienceName, HOTEL or HOTEL_AND_GOLF shows hotelName, and any other
        // business type shows outletName.
        if (dineItem.businesssType.equals("EXPERIENCE", ignoreCase = true)) {
            binding.headText.text = dineItem.experienceName
        } else if (dineItem.businesssType.equals("HOTEL", ignoreCase = true) || dineItem.businesssType.equals(
                "HOTEL_AND_GOLF",
                ignoreCase = true
            )
        ) {
            binding.headText.text = dineItem.hotelName
        } else {
            binding.headText.text = dineItem.outletName
        }

        setTransactionTypeText(dineItem.businesssType)

        // The bill amount is prefixed with the item's feedbackNote and a space, not with the
        // currency string used in bindTransaction.
        binding.amountText.text = dineItem.feedbackNote+" "+FormatUtils.formatGroupedDecimal(
            FormatUtils.parseDouble(dineItem.billAmount))
    }
}
