/*
 * Shows a list of Inclusion items in a RecyclerView, one row per item, each row displaying only
 * the item's description. updateInclusions replaces the whole list and redraws every row. Rows are
 * inflated from item_inclusion_detail, and each holder keeps its own binding, so onBindViewHolder
 * writes through the holder's copy rather than the shared field, which the next inflation
 * overwrites.
 */
package com.welriza.viya.booking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.model5.Inclusion
import com.welriza.viya.databinding.DividerTextBinding
import com.wasl.viya.app.R

class InclusionAdapter :
    RecyclerView.Adapter<InclusionAdapter.InclusionViewHolder>() {
    private lateinit var binding: DividerTextBinding

    /**
     * Starts empty, so the count is zero until updateInclusions runs. It must stay non-null,
     * because getItemCount and onBindViewHolder both dereference it with !!.
     */
    private var inclusions: List<Inclusion>? = mutableListOf()

    inner class InclusionViewHolder(val binding: DividerTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InclusionViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_inclusion_detail, parent, false
        )
        return InclusionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return inclusions?.size!!
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: InclusionViewHolder, position: Int) {

        val inclusions = inclusions!![position]
        holder.binding.let {
            // Display inclusion
            it.inclusionTxt.text = inclusions.description
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateInclusions(context: Context?, newInclusion: List<Inclusion>?) {
        this.inclusions = newInclusion
        notifyDataSetChanged()
    }
}
