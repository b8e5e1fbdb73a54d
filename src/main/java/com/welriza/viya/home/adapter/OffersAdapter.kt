/*
 * Lists offers as image cards with an optional name label and reports taps to an optional
 * listener. Assigning items stores the list and rebinds every row. Each holder loads the offer
 * image and shows or hides the label. onBindViewHolder attaches a click handler that wraps the
 * tapped offer with ResultStatus.ITEM_CLICK.
 */
package com.welriza.viya.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.RelativeLabelBinding
import com.welriza.viya.outlet.model.Offer
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class OffersAdapter(val listener: CommonCallBackListner?) :
    RecyclerView.Adapter<OffersAdapter.OffersViewHolder>() {

    private var binding: RelativeLabelBinding? = null

    /**
     * Setting a new list always triggers a full rebind, but changing objects inside the current
     * list does not.
     */
    var items: List<Offer> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OffersViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_offers, viewGroup, false
        )
        return OffersViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: OffersViewHolder, i: Int) {

        holder.bind(items[i])
        // The handler is set again on every bind, so a recycled row reports the offer at its
        // latest position. With a null listener, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onResult(
                AppUtils.createCommonModel(
                    -1,
                    ResultStatus.ITEM_CLICK,
                    items[i]
                )
            )
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class OffersViewHolder(private val binding: RelativeLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Offer) {
            // Both sides come from _160dp, so the image is requested square. getDimension gives
            // Float pixels, and toInt drops the fraction.
            val width: Int = ViyaApp.getAppContext().resources.getDimension(R.dimen._160dp).toInt()
            val height: Int = ViyaApp.getAppContext().resources.getDimension(R.dimen._160dp).toInt()

            ImageLoader.loadResizedImage(
                binding.iconImage, model.offerImage, width,
                height, AppUtils.getDrawable2(R.drawable.place_holder_viya),false
            )

            // When offerName fails this check, the whole label container is set to GONE, so it
            // takes up no space.
            if (TextHelper.isNonEmpty(model.offerName)) {
                binding.labelText.text = model.offerName
                binding.rootRelativeLayout.visibility = View.VISIBLE
            } else
                binding.rootRelativeLayout.visibility = View.GONE


        }

    }
}
