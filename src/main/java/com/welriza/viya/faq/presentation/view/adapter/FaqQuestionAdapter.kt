/*
 * Lists FAQ questions with their answers and filters them with a case-insensitive search on the
 * question text. setData replaces both the full list and the shown list. The Filter scans the full
 * list, replaces the shown list with the matches, and then reports the count. That last step needs
 * setSearchResultListener to have been called first. Rows have no click handling.
 */
package com.welriza.viya.faq.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.DualTextBinding2
import com.welriza.viya.support.faq.model.response.FaqItem
import com.welriza.viya.faq.presentation.view.fragment.FaqQuestionFragment
import com.wasl.viya.app.R
import java.util.Locale

class FaqQuestionAdapter(context: Context) : RecyclerView.Adapter<FaqQuestionAdapter.QuestionViewHolder>(), Filterable {
    // items is the currently shown (possibly filtered) list, allItems the full one
    private var items: List<FaqItem> = emptyList()
    private var allItems: List<FaqItem> = emptyList()
    /**
     * Keeps the binding from the latest onCreateViewHolder. onBindViewHolder uses each holder's
     * own binding, not this field.
     */
    private var binding: DualTextBinding2? = null
    private var searchResultListener:SearchResultListener?=null

    inner class QuestionViewHolder(val binding: DualTextBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.item_faq_question, parent, false)
        return QuestionViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val faqQuestionItem = items[position]
        // The question goes into secondaryText and the answer into primaryText.
        val faqTitle = holder.binding.secondaryText
        faqTitle.text = faqQuestionItem.question
        val faqDesc = holder.binding.primaryText
        faqDesc.text = faqQuestionItem.answer
    }

    fun setData(data: List<FaqItem>) {
        // Resetting both lists drops any active filter, so all the new questions show.
        allItems = data
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query brings back every question.
                val result = if (charString.isEmpty()) {
                    allItems
                } else {
                    val filteredList: MutableList<FaqItem> = ArrayList()
                    for (row in allItems) {
                        if (row.question!!.lowercase(Locale.getDefault())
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

            override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores a List<FaqItem> in values.
                items = filterResults.values as List<FaqItem>
                notifyDataSetChanged()
                // Here a listener is required: if filtering runs before setSearchResultListener,
                // this line throws.
                searchResultListener!!.onResultCount(items.size)
            }
        }
    }

    /**
     * The parameter is a FaqQuestionFragment, which must implement SearchResultListener. Call this
     * before any search is filtered.
     */
    fun setSearchResultListener(searchListener:FaqQuestionFragment){
        this.searchResultListener = searchListener
    }

    /**
     * Tells the owning screen how many questions matched after each search.
     */
    interface SearchResultListener{
        fun onResultCount(count:Int)
    }

}
