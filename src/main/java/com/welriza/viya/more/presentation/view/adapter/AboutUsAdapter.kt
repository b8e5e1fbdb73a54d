/*
 * Shows about-us entries in a RecyclerView and lets a text query narrow them. updateData stores
 * the full list in allItems and the shown list in items. The Filter always matches against
 * allItems, so each new query starts from the full list rather than the previous result.
 * publishResults swaps items, redraws, and reports the match count to the registered
 * SearchResultListener. Taps are passed to the ClickItemListener with the item and its position.
 */
package com.welriza.viya.more.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.common.ClickItemListener
import com.welriza.viya.databinding.ItemFaqAboutusBinding
import com.welriza.viya.model.content.AboutUs
import com.welriza.viya.aboutus.AboutUsFragment
import com.wasl.viya.app.R
import java.util.ArrayList
import java.util.Locale

class AboutUsAdapter internal constructor(
    private val clickItemListener: ClickItemListener
) : RecyclerView.Adapter<AboutUsAdapter.AboutUsViewHolder>(), Filterable{
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding, and
     * that is what onBindViewHolder reads.
     */
    private var binding: ItemFaqAboutusBinding? = null
    private var allItems: List<AboutUs> = emptyList()
    private var items: List<AboutUs> = emptyList()
    private var searchResultListener: SearchResultListener? = null

    override fun onBindViewHolder(holder: AboutUsViewHolder, position: Int) {

        val aboutUs = items[position]
        val textView = holder.getBinding().textItem
        textView.text = aboutUs.aboutUsFor

        holder.itemView.setOnClickListener {
            // The item is looked up in items when the tap happens, using the position captured at
            // bind time.
            clickItemListener.onItemClick(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutUsViewHolder {
        binding = DataBindingUtil.inflate<ItemFaqAboutusBinding>(LayoutInflater.from(parent.getContext()), R.layout.item_faq_aboutus, parent, false)
        return AboutUsViewHolder(binding!!)
    }

    fun updateData(data: List<AboutUs>)
    {
        this.allItems=data
        this.items = data
        notifyDataSetChanged()
    }
    /**
     * The AboutUsFragment is stored as a SearchResultListener, so the fragment must implement that
     * interface.
     */
    fun setSearchResultListener(listener: AboutUsFragment) {
        this.searchResultListener = listener
    }
    override fun getItemCount(): Int {
        return this.items.size
    }

    inner class AboutUsViewHolder(private val faqItemBinding: ItemFaqAboutusBinding) :
        RecyclerView.ViewHolder(faqItemBinding.root) {

        fun getBinding(): ItemFaqAboutusBinding {
            return faqItemBinding
        }


    }

    override fun getFilter(): android.widget.Filter {
        return object : android.widget.Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {

                val charString = charSequence.toString()
                // An empty query restores the full list. Otherwise matching is a case-insensitive
                // substring test in the default locale: the query "Pol" matches "Privacy Policy",
                // since "pol" is found in "privacy policy". The !! throws if any entry has a null
                // aboutUsFor while a non-empty query runs.
                val filtered = if (charString.isEmpty()) {
                    allItems
                } else {
                    val filteredList: MutableList<AboutUs> = ArrayList()
                    for (item in allItems) {
                        if (item.aboutUsFor!!.lowercase(Locale.getDefault()).contains(charString.lowercase(
                                Locale.getDefault()
                            ))
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // android.widget.Filter calls performFiltering on a worker thread and this method
                // on the UI thread, so items is only replaced on the UI thread.
                items = filterResults.values as List<AboutUs> // Cast is safe here
                notifyDataSetChanged()
                // The count is taken after the swap, so 0 means the query matched nothing.
                searchResultListener?.onResultCount(items.size)
            }
        }
    }


    /**
     * Lets a screen receive the number of matches after each filter pass.
     */
    interface SearchResultListener
    {
        fun onResultCount(count: Int)
    }

}
