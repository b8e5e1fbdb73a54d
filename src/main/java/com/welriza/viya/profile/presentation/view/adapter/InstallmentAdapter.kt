/*
 * Lists installments with a running number, due date and total, plus payment mode and status
 * unless the adapter's type marks a renewal. The type is fixed at construction and checked in
 * every bind, so one adapter shows either the short row or the full row. setInstallments replaces
 * the list and redraws all rows.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.entity.InstallmentItem
import com.welriza.viya.databinding.SixLabelBinding
import com.welriza.viya.helpers.AppUtils.getColor2
import com.welriza.viya.helpers.DateUtils2.convertDate
import com.welriza.viya.helpers.FormatUtils.formatTwoDecimals
import com.welriza.viya.helpers.TextHelper.isNonEmpty
import com.wasl.viya.app.R

/**
 * Adapter for installment rows.
 */
class InstallmentAdapter(val type: String?) :
    RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {

    private var binding: SixLabelBinding? = null
    private var installments: List<InstallmentItem> = emptyList()
    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent an item.
     *
     * @param parent The parent the new view will be attached to.
     * @param i The viewType.
     * @return [InstallmentViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_installment_row, parent, false)
        return InstallmentViewHolder(binding!!)
    }

    fun setInstallments(listOfContracts: List<InstallmentItem>) {
        installments = listOfContracts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        holder.bind(installments[position])
    }

    override fun getItemCount(): Int {
        return installments.size
    }

    inner class InstallmentViewHolder(private val binding: SixLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(installment: InstallmentItem) {
            // Adding one to adapterPosition numbers rows from Installment 1, in fixed English
            // text.
            binding.itemInstallmentNo.text = "Installment " +(adapterPosition+1)
            // Hands both patterns and the raw due date to convertDate to build the shown date.
            binding.itemDateTxt.text =  convertDate("dd MMM yyyy","dd-MMM-yyyy",installment.dueDate )
            // The currency code is joined without a space: if formatTwoDecimals gives 1500.00, the
            // row reads AED1500.00.
            binding.itemTotalAmountTxt.text = "AED" + formatTwoDecimals(installment.total)
            // The check is case-sensitive, so a type containing lowercase renew still shows the
            // full row, as does a null or empty type.
            if (isNonEmpty(type) && type!!.contains("RENEW")) {
                binding.itemModeTxt.visibility = View.GONE
                binding.itemStatus.visibility = View.GONE
                binding.itemModeLbl.visibility = View.GONE
            } else {
                binding.itemModeLbl.visibility = View.VISIBLE
                binding.itemModeTxt.visibility = View.VISIBLE
                binding.itemStatus.visibility = View.VISIBLE
                binding.itemModeTxt.text = installment.modeOfPayment
                binding.itemStatus.text = installment.status
                // Paid in any letter case, such as PAID, gets the blue color, and any other
                // status, null included, gets terra cotta. Both branches set a color, so a
                // recycled row never keeps the previous one.
                if(installment.status.equals("paid",ignoreCase = true)){
                    binding.itemStatus.setTextColor(getColor2(R.color.rich_electric_blue))
                } else{
                    binding.itemStatus.setTextColor(getColor2(R.color.terra_cotta_color))
                }
            }

        }

    }

}
