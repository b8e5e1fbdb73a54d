/*
 * Shows a list of amenities as rows with a title and a resized icon: setItems replaces the whole
 * list and triggers a full rebind, onCreateViewHolder inflates item_amenity for each new row, and
 * onBindViewHolder hands the amenity at the bound position to that row's holder.
 */
package com.welriza.viya.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.ImageTextBinding3
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.outlet.model.Amenity
import com.wasl.viya.app.R

class AmenityAdapter : RecyclerView.Adapter<AmenityAdapter.AmenityViewHolder>() {


    private var binding: ImageTextBinding3? = null
    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setItems is called.
     */
    private var items: List<Amenity> = listOf()


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AmenityViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_amenity, viewGroup, false
        )
        return AmenityViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, i: Int) {
        holder.bind(items[i])
    }

    fun setItems(bannerlist: List<Amenity>) {
        // The given list reference is stored as is, and notifyDataSetChanged makes every visible
        // row rebind from it.
        items = bannerlist
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class AmenityViewHolder(private val binding: ImageTextBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(amenityModel: Amenity) {
            binding.labelText.text = amenityModel.amenityTitle
            // getDimension returns pixels as a Float and toInt truncates it, so 82.7 becomes 82.
            // Width and height read the same resource, so the icon is requested square.
            val width: Int = ViyaApp.getAppContext().resources.getDimension(R.dimen._30dp).toInt()
            val height: Int = ViyaApp.getAppContext().resources.getDimension(R.dimen._30dp).toInt()

            ImageLoader.loadResizedImage(
                binding.iconImage,
                amenityModel.imagePath,
                width,
                height, AppUtils.getDrawable2(R.drawable.place_holder_viya),true
            )
        }
    }
}
