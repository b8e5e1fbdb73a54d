/*
 * Lists monetary amounts as rows that show the type and the amount prefixed by the aed string
 * resource. setPurchaseTypes replaces the whole list and redraws. The list starts empty, so the
 * adapter can be attached and show nothing before data arrives.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.MonetaryAmount
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.PurchaseItemBinding
import com.wasl.viya.app.R

class PurchaseTypeAdapter : RecyclerView.Adapter<PurchaseTypeAdapter.ViewHolder>() {

    private var binding: PurchaseItemBinding? = null
    private var purchaseTypes: List<MonetaryAmount> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions come from RecyclerView within getItemCount, so direct indexing stays in range.
        purchaseTypes[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_purchase_type, parent, false
        )
        return ViewHolder(binding!!)
    }

    fun setPurchaseTypes(bannerlist : List<MonetaryAmount>)
    {
        purchaseTypes = bannerlist
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return purchaseTypes.size
    }

    inner class ViewHolder(private val binding: PurchaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(purchaseTypeModel : MonetaryAmount) {
            binding.purchaseType.text =
                purchaseTypeModel.type
            // The label is read from ViyaApp.currentActivity rather than the application, so a
            // current activity must exist when rows are bound, or the !! throws; the amount is
            // converted to text through string concatenation.
            binding.purchaseAmount.text = ViyaApp.currentActivity!!.getString(R.string.aed) + " " + purchaseTypeModel.amount

        }
    }
}
