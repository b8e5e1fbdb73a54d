/*
 * Renders contract line items as rows of description, VAT, amount and total, with each number
 * parsed and shown with two decimals. setContracts replaces the list and redraws all rows, and
 * bind reads the qtyVisible flag on every bind. setQtyVisible does not notify the RecyclerView, so
 * it only affects rows bound afterwards and should be called before setContracts.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.entity.ContractLineItem
import com.welriza.viya.databinding.FiveTextBinding
import com.welriza.viya.helpers.FormatUtils.formatTwoDecimals
import com.welriza.viya.helpers.FormatUtils.parseDouble
import com.welriza.viya.helpers.FormatUtils.parseInt
import com.wasl.viya.app.R

/**
 * Adapter for contract renew items.
 */
class ContractRenewAdapter : RecyclerView.Adapter<ContractRenewAdapter.ContractRenewViewHolder>() {

    private var binding: FiveTextBinding? = null
    private var contracts: List<ContractLineItem> = emptyList()
    private var qtyVisible = false
    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent an item.
     *
     * @param parent The parent the new view will be attached to.
     * @param i The viewType.
     * @return [ContractRenewViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractRenewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_contract_renew, parent, false)
        return ContractRenewViewHolder(binding!!)
    }

    fun setContracts(listOfContracts: List<ContractLineItem>) {
        // The given list is stored by reference, so later changes to it show only after the next
        // notify.
        contracts = listOfContracts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ContractRenewViewHolder, position: Int) {
        holder.bind(contracts[position])
    }

    override fun getItemCount(): Int {
        return contracts.size
    }

    inner class ContractRenewViewHolder(private val binding: FiveTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(contract: ContractLineItem) {
            binding.itemTxtRenew.text = contract.description
            binding.vatTxtRenew.text = formatTwoDecimals(parseDouble(contract.vat))
            binding.amountTxtRenew.text = formatTwoDecimals(parseDouble(contract.amount))
            binding.totalTxtRenew.text =  formatTwoDecimals(parseDouble(contract.total))
            // When hidden, the quantity view is INVISIBLE rather than GONE, so it keeps its space
            // in the row.
            if (qtyVisible) {
                binding.qtyTxtRenew.visibility = View.VISIBLE
                // A quantity of "3" is shown as is, while "0", or anything parsing to zero or
                // less, shows a dash.
                if (parseInt(contract.qty) > 0) {
                    binding.qtyTxtRenew.text = contract.qty
                } else {
                    binding.qtyTxtRenew.text = "-"
                }
            } else {
                binding.qtyTxtRenew.visibility = View.INVISIBLE
            }
        }

    }

    fun setQtyVisible(`val`: Boolean) {
        qtyVisible = `val`
    }

}
