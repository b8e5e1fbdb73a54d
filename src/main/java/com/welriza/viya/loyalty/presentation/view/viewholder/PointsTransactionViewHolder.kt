/*
 * Binds a points-earning transaction row with its date, outlet name, amount and earned-points
 * label. The amount uses the model's own currency code. The points label is hidden with INVISIBLE
 * rather than GONE, so it keeps its layout space.
 */
package com.welriza.viya.loyalty.presentation.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.FourTextRowBinding
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class PointsTransactionViewHolder(private val binding: FourTextRowBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(
        model: LoyaltyTransaction
    ) {
        // transactionDate is converted between the full yyyy-MM-dd HH:mm:ss timestamp pattern and
        // dd MMM yyyy, so the time of day is not shown.
        binding.dateText.text = DateUtils2.convertDate(
            "dd MMM yyyy",
            "yyyy-MM-dd HH:mm:ss",
            model.transactionDate
        )
        binding.headText.text = model.outletName
        binding.amountText.text = model.currencyCode +" "+ FormatUtils.formatGroupedDecimal(
            FormatUtils.parseDouble(model.amount)
        )
        // Null or empty pointsEarned takes the else branch and hides the label.
        if (TextHelper.isNonEmpty(model.pointsEarned)) {

            val pointsEarned = model.pointsEarned
            // Only an exact zero hides the label. For example, "12" shows "+12" followed by the
            // pts string resource. Non-numeric text makes parseInt throw.
            if (pointsEarned != null && Integer.parseInt(pointsEarned) == 0) {
                binding.pointText.visibility = View.INVISIBLE
            } else {
                binding.pointText.visibility = View.VISIBLE
                binding.pointText.text =
                    "+${model.pointsEarned} ${ViyaApp.getAppContext().resources.getString(R.string.pts)}"
            }


        } else {
            binding.pointText.visibility = View.INVISIBLE
        }
    }
}
