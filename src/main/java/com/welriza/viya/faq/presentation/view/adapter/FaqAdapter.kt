/*
 * Shows FAQ categories in a RecyclerView and lets the user narrow them with a case-insensitive
 * search on the title. setData replaces both the full list and the shown list. The Filter always
 * searches the full list, swaps in the matches as the shown list, and then reports the match count
 * if a listener is set. Tapping a row passes it to the click listener only when it has a category
 * id. Otherwise an error dialog is shown.
 */
package com.welriza.viya.faq.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.common.ClickItemListener
import com.welriza.viya.databinding.IconTextBinding
import com.welriza.viya.support.faq.model.response.FaqCategory
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import java.util.Locale

class FaqAdapter(private val context: Context, private val clickItemListener: ClickItemListener) :
    RecyclerView.Adapter<FaqAdapter.FaqItemViewHolder>(), Filterable {
    // items is the currently shown (possibly filtered) list, allItems the full one
    private var items: List<FaqCategory> = emptyList()
    private var allItems: List<FaqCategory> = emptyList()
    /**
     * Holds the binding from the most recent onCreateViewHolder. The error dialog uses its root as
     * the anchor view.
     */
    private var binding: IconTextBinding? = null
    private var searchResultListener:SearchResultListener?=null

    inner class FaqItemViewHolder(val binding: IconTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.item_faq_aboutus, parent, false)
        return FaqItemViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        val faqCategoryItem = items[position]
        val billCaption = holder.binding.captionText
        billCaption.text = faqCategoryItem.faqCategoryTitle
        holder.itemView.setOnClickListener {
            // A category with no id can't be opened, so the tap shows the no-FAQ dialog and never
            // reaches the listener.
            if (items[position].getFaqCategoryId() != null) {
                clickItemListener.onItemClick(items[position], position)
            } else {
                UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    context.getString(R.string.no_faq_found),
                    context.getString(R.string.details_unavialble)
                )
            }
        }
    }

    fun setData(data: List<FaqCategory>) {
        // Both lists are reset, so any earlier filter is dropped. All of the new data shows until
        // the filter runs again.
        allItems = data
        items = data
        notifyDataSetChanged()
    }

    /**
     * The parameter is a FaqFragment, which must therefore implement SearchResultListener. Until
     * this is called, search counts are not reported.
     */
    fun setSearchResultListener(searchListener:FaqFragment){
        this.searchResultListener = searchListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list. For example, clearing the search box
                // shows every category again.
                val result = if (charString.isEmpty()) {
                    allItems
                } else {
                    val filteredList: MutableList<FaqCategory> = ArrayList()
                    for (row in allItems) {
                        // Both sides are lowercased with the default locale, so the query "PAY"
                        // matches the title "Payment methods". When the query is not empty, every
                        // title must be non-null because of the !!.
                        if (row.faqCategoryTitle!!.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(
                                        Locale.getDefault())))
                        {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            /**
             * The cast holds because performFiltering always stores a List<FaqCategory> in values.
             */
            override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
                items = filterResults.values as List<FaqCategory>
                notifyDataSetChanged()
                // If no listener was set, the count is simply not sent.
                searchResultListener?.onResultCount(items.size)
            }
        }
    }

    /**
     * Lets the owning screen learn how many rows are left after each search.
     */
    interface SearchResultListener{
        fun onResultCount(count:Int)
    }

}
