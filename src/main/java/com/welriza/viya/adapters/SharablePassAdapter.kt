/*
 * Shows passes as rows with a check icon, and any number of rows can be selected. Selection is
 * stored in each CartPassDetails.isSelected, so the caller reads the choices back from the list it
 * passed to setSharablePasses. A tap toggles that entry and updates only its own icon, with no
 * adapter notification.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.databinding.PassItemBinding
import com.wasl.viya.app.R

class SharablePassAdapter : RecyclerView.Adapter<SharablePassAdapter.ViewHolder>() {

    private var sharablePasses: List<CartPassDetails>? = null
    private var binding: PassItemBinding? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is handed on so that the click handler can write back into the list entry.
        sharablePasses?.get(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.sharable_passes_item, parent, false
        )
        return ViewHolder(binding!!)
    }

    fun setSharablePasses(sharablePasses: ArrayList<CartPassDetails>?) {
        this.sharablePasses = sharablePasses
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The list is dereferenced with !!, so setSharablePasses needs a non-null list before the
        // count is queried.
        return sharablePasses!!.size
    }

    inner class ViewHolder(val binding: PassItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cartPassDetalils: CartPassDetails, position: Int) {
            binding.tvPassName.text = cartPassDetalils.couponTitle
            binding.iconImage.setImageResource(
                if (cartPassDetalils.isSelected) R.drawable.ic_check else R.drawable.ic_uncheck_share
            )

            // Tapping a row toggles its selection and the check icon
            binding.root.setOnClickListener {
                // The current state is read from the item captured at bind time and written
                // through sharablePasses[position]; both are the same object while the list has
                // not changed since that bind.
                if (cartPassDetalils.isSelected) {
                    sharablePasses?.get(position)?.isSelected = false
                    // The icon is set directly so the row reflects the toggle without a rebind.
                    binding.iconImage.setImageResource(R.drawable.ic_uncheck_share)
                } else {
                    sharablePasses?.get(position)?.isSelected = true
                    binding.iconImage.setImageResource(R.drawable.ic_check)
                }
            }
        }
    }
}
