/*
 * Lists news updates with a thumbnail, an HTML-rendered title and an HTML-rendered body, and
 * reports taps to a required listener with ResultStatus.ITEM_CLICK. Assigning items rebinds all
 * rows. Each holder loads its image at a fixed square size and renders the two text fields from
 * HTML.
 */
package com.welriza.viya.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.UpdatesItemBinding
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ImageLoader
import com.wasl.viya.app.R

class UpdatesAdapter(val listener: CommonCallBackListner) :
    RecyclerView.Adapter<UpdatesAdapter.UpdatesViewHolder>() {


    private var binding: UpdatesItemBinding? = null


    var items: List<NewsItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): UpdatesViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_updates, viewGroup, false
        )
        return UpdatesViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: UpdatesViewHolder, i: Int) {
        holder.bind(items[i])
        // The click wraps the tapped NewsItem with -1 as the first argument, as OffersAdapter
        // does.
        holder.itemView.setOnClickListener {
            listener.onResult(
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

    inner class UpdatesViewHolder(private val binding: UpdatesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(newsUpdateModel: NewsItem) {

            // Both dimensions come from _75dp and are truncated from Float pixels to Int.
            val width: Int = ViyaApp.getAppContext().resources.getDimension(R.dimen._75dp).toInt()
            val height: Int = ViyaApp.getAppContext().resources.getDimension(R.dimen._75dp).toInt()

            // The loader receives the output of AppUtils.encrypt, not imageUrl directly.
            ImageLoader.loadResizedImage(
                binding.storeImage, AppUtils.encrypt(newsUpdateModel.imageUrl), width,
                height, AppUtils.getDrawable2(R.drawable.place_holder_viya),true
            )
            // newsTitle and newsContent must be non-null, because !! throws NullPointerException
            // during binding otherwise. FROM_HTML_MODE_LEGACY separates block elements such as
            // paragraphs with blank lines.
            binding.textStoreName.text = HtmlCompat.fromHtml(
                newsUpdateModel.newsTitle!!,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.textStoreAddress.text = HtmlCompat.fromHtml(
                newsUpdateModel.newsContent!!,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )


        }
    }

    init {
        val requestOptions: RequestOptions = RequestOptions()
            .dontAnimate()
            .placeholder(R.drawable.place_holder_viya)
            .error(R.drawable.place_holder_viya)
    }

}
