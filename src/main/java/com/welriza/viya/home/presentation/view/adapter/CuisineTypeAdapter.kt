/*
 * Shows a list of Cuisine entries in a RecyclerView, one text label per entry, and each label
 * holds only the cuisine name. Rows are inflated from item_cusine_type and filled by the view
 * holder when they are bound. Replacing cuisineList redraws every row.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.LabelContainerBinding
import com.welriza.viya.outlet.model.Cuisine
import com.wasl.viya.app.R

class CuisineTypeAdapter : RecyclerView.Adapter<CuisineTypeAdapter.CuisineViewHolder>() {

    private var binding: LabelContainerBinding? = null

    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row is bound again. The
     * list starts empty, so nothing shows until a list is set.
     */
    var cuisineList: List<Cuisine> = emptyList()
        set(bannerlist) {
            field = bannerlist
            notifyDataSetChanged()
        }

    inner class CuisineViewHolder(private val binding: LabelContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(value: Cuisine) {
            binding.titleText.text = value.cuisineName
        }

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): CuisineViewHolder {
        val binding = DataBindingUtil.inflate<LabelContainerBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_cusine_type,
            viewGroup,
            false
        )
        this.binding = binding
        return CuisineViewHolder(binding)
    }


    override fun onBindViewHolder(holder: CuisineViewHolder, position: Int) {
        holder.bind(cuisineList[position])
    }

    override fun getItemCount(): Int {
        return cuisineList.size
    }
}
