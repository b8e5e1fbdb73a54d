/*
 * Displays purchase plans, one row per plan, with type, amount and currency, quantity, and start
 * and end dates. setPurchaseDetails replaces the list and redraws every row. Both getItemCount and
 * onBindViewHolder dereference the list with !!, so it must be set before RecyclerView lays the
 * list out. The dates are reformatted through DateUtils2.convertDate and prefixed with localized
 * start and end labels.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.model.purchase.PurchasePlan
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.PurchaseTypeBinding3
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

class PurchaseDetailAdapter : RecyclerView.Adapter<PurchaseDetailAdapter.ViewHolder>() {

    private var binding: PurchaseTypeBinding3? = null
    /**
     * Stays null until setPurchaseDetails runs, with no empty default.
     */
    private var purchaseDetails: List<PurchasePlan>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(purchaseDetails!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.purchase_detail_item, parent, false
        )
        return ViewHolder(binding!!)
    }

    fun setPurchaseDetails(purchaseDetailList : List<PurchasePlan>)
    {
        purchaseDetails = purchaseDetailList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return purchaseDetails!!.size
    }

    inner class ViewHolder(private val binding: PurchaseTypeBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(accessPassDetails : PurchasePlan) {
            binding.tvPurchasetype.text = accessPassDetails.purchaseType
            // Amount and currency code are joined by one space; for example, an amount of 250 with
            // code USD reads "250 USD".
            binding.tvAmount.text =
                accessPassDetails.amount.toString() + " " + accessPassDetails.currencyCode
            binding.tvQty.text =
                accessPassDetails.quantity.toString()
            // The start label is joined to the converted date with no separator, so any spacing
            // must come from the resource, and the same holds for the end date below.
            binding.tvStartDate.text =
                ViyaApp.getInstance().getString(R.string.start) +
                        DateUtils2.convertDate(
                            "dd MMM yyyy",
                            "yyyy-MM-dd HH:mm:ss",
                            accessPassDetails.startDate
                        )
            binding.tvEndDate.text =
                ViyaApp.getInstance().getString(R.string.end) +
                        DateUtils2.convertDate(
                            "dd MMM yyyy",
                            "yyyy-MM-dd HH:mm:ss",
                            accessPassDetails.endDate
                        )
        }
    }
}
