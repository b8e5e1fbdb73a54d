/*
 * Shows outlet gallery thumbnails in a RecyclerView and forwards each tap to a required listener.
 * Assigning items rebinds all rows. Each holder loads its image at a fixed size with a
 * placeholder, and the click handler sends the tapped image together with its position.
 */
package com.welriza.viya.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ImageBinding2
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ImageLoader
import com.wasl.viya.app.R

class OutletGalleryAdapter (
    val listener: CommonCallBackListner
) : RecyclerView.Adapter<OutletGalleryAdapter.GalleryViewHolder>() {

    private var binding: ImageBinding2? = null

    /**
     * The list reference is stored directly, and the setter's notifyDataSetChanged is what makes
     * the rows show the new data.
     */
    var items: List<OutletGalleryImage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GalleryViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_gallery_image, viewGroup, false
        )
        return GalleryViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, i: Int) {
        holder.bind(items[i])
        holder.itemView.setOnClickListener {
            // Here the bound position i is passed as the first argument, where OffersAdapter and
            // UpdatesAdapter pass -1. The value is the position at bind time.
            listener.onResult(
                AppUtils.createCommonModel(
                    i,
                    ResultStatus.ITEM_CLICK,
                    items[i]
                )
            )
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class GalleryViewHolder(private val binding: ImageBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: OutletGalleryImage) {
            // Width and height both come from _110sdp and are truncated to whole pixels, so 301.5
            // becomes 301. Both are passed to loadImageWithSize along with the placeholder.
            val width: Int =
                ViyaApp.getAppContext().resources.getDimension(R.dimen._110sdp).toInt()
            val height: Int =
                ViyaApp.getAppContext().resources.getDimension(R.dimen._110sdp).toInt()

            ImageLoader.loadImageWithSize(
                binding.iconImage, model.galleryImagePath,
                AppUtils.getDrawable2(R.drawable.place_holder_viya), width, height
            )
        }

    }
}
