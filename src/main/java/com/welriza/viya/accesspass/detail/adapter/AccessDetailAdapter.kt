/*
 * Shows a list of PassInfo entries as rows inflated from item_access_detail, each with the pass
 * name, the quantity, and the unit price and total price prefixed by the AED string. Callers hand
 * over both the list and a Context through setData, which replaces the list and redraws every row.
 * onBindViewHolder reads the currency string through that stored context, so setData must run
 * before any row is bound.
 */
package com.welriza.viya.accesspass.detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.QuadTextBinding
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.model.coupon.PassInfo
import com.wasl.viya.app.R

class AccessDetailAdapter() : RecyclerView.Adapter<AccessDetailAdapter.ViewHolder>() {

    /**
     * Starts empty, so the item count is zero until setData runs; getItemCount and
     * onBindViewHolder force-unwrap it, so setData must not be given a null list.
     */
    private var items: List<PassInfo>? = ArrayList()
    private var context: Context? = null
    /**
     * Holds only the most recently inflated row binding; each ViewHolder keeps its own binding,
     * and that is the one used when binding data.
     */
    private var binding: QuadTextBinding? = null

    // class initialization block
    init {
        this.items = ArrayList()
    }

    inner class ViewHolder(val binding: QuadTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    // setting up the viewholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_access_detail,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menuList: PassInfo = items!![position]
        holder.binding.let {
            it.couponTittleTxt.text = menuList.getPassName()
            // Purchase details are force-unwrapped here and below, so every PassInfo in the list
            // needs them.
            it.quantityValue.text = "${menuList.getPurchaseDetails()!!.getQuantity()}"

            // The price texts are written only when the string is non-empty; otherwise the row's
            // existing text is left as it is.
            if (TextHelper.isNonEmpty(menuList.getPurchaseDetails()!!.getUnitPrice())) {
                it.unitPriceValue.text =
                    "${context!!.resources.getString(R.string.aed)} ${FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(menuList.getPurchaseDetails()!!.getUnitPrice()))}"
            }

            if (TextHelper.isNonEmpty(menuList.getPurchaseDetails()!!.getPrice())) {
                it.priceValue.text =
                    "${context!!.resources.getString(R.string.aed)} ${FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(menuList.getPurchaseDetails()!!.getPrice()))}"
            }
        }


    }

    // adding data to the adapter
    fun setData(context: Context?, items: List<PassInfo>?) {
        // The context is kept for reading the currency string, and notifyDataSetChanged redraws
        // all rows against the new list.
        this.items = items
        this.context = context
        notifyDataSetChanged()
    }
}
