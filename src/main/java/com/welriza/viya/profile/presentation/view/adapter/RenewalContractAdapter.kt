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
 * Adapter class for displaying contracts to be renewed.
 *
 */
class RenewalContractAdapter : RecyclerView.Adapter<RenewalContractAdapter.RenewalContractViewHolder>() {

    private var contracts: List<ContractLineItem> = emptyList()
    private var binding: FiveTextBinding? = null
    /**
     * Read only inside bind. setQtyVisible does not notify, so a change reaches only rows bound
     * afterwards; set it before setContracts.
     */
    private var qtyVisible = false

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent an item.
     *
     * @param parent The parent the new view will be attached to.
     * @param i The viewType.
     * @return [RenewalContractViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenewalContractViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_contract_renew, parent, false)
        return RenewalContractViewHolder(binding!!)
    }

    /**
     * Sets the list of contracts to be renewed.
     *
     * @param listOfContracts List of contracts to set.
     */
    fun setContracts(listOfContracts: List<ContractLineItem>) {
        // Keeps the caller's list reference, so later changes to that list show only after another
        // notify.
        contracts = listOfContracts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RenewalContractViewHolder, position: Int) {
        holder.bind(contracts[position])
    }

    override fun getItemCount(): Int {
        return contracts.size
    }

    /**
     * ViewHolder class for displaying contract renewal details.
     *
     */
    inner class RenewalContractViewHolder(private val binding: FiveTextBinding) : RecyclerView.ViewHolder(binding.root)  {
        /**
         * Binds data to the views within the ViewHolder.
         *
         * @param contract The contract line item to bind.
         */
        fun bind(contract: ContractLineItem) {

            binding.itemTxtRenew.text = contract.description
            // VAT, amount and total are string fields, parsed to doubles so formatTotal2 can
            // format them.
            binding.vatTxtRenew.text = formatTwoDecimals(parseDouble(contract.vat))
            binding.amountTxtRenew.text = formatTwoDecimals(parseDouble(contract.amount))
            binding.totalTxtRenew.text = formatTwoDecimals(parseDouble(contract.total))

            if (qtyVisible) {
                binding.qtyTxtRenew.visibility = View.VISIBLE
                // Only a quantity that parses above zero is shown. Zero, negative or unparseable
                // values display "-", keeping empty quantities distinct from real ones.
                if (parseInt(contract.qty) > 0) {
                    binding.qtyTxtRenew.text = contract.qty
                } else {
                    binding.qtyTxtRenew.text = "-"
                }
            } else {
                // INVISIBLE rather than GONE keeps the quantity column's width, so the other
                // columns do not shift.
                binding.qtyTxtRenew.visibility = View.INVISIBLE
            }
        }
    }

    fun setQtyVisible(`val`: Boolean) {
        qtyVisible = `val`
    }
}
