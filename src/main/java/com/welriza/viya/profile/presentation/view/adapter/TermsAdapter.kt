/*
 * Shows a single row holding terms as HTML in a WebView, with a progress indicator shown for two
 * seconds before the content appears. setData stores the HTML and rebinds the row, which restarts
 * the delay.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.TermConditionBinding
import com.welriza.viya.helpers.TextHelper.isNonEmpty
import com.wasl.viya.app.R

class TermsAdapter : RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {
    private var binding: TermConditionBinding? = null
    private var data: String = ""

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {

                holder.binding.webview.visibility = View.INVISIBLE
                holder.binding.progressItermTerms.visibility = View.VISIBLE
                // Handler() uses the calling thread's looper, the main thread during binding, so
                // the delayed block can update views.
                Handler().postDelayed({
                    // With empty data the WebView becomes GONE and the title keeps its visibility;
                    // either way the progress view is hidden at the end.
                    if (isNonEmpty(data)) {
                        holder.binding.txtTermsTitle.visibility = View.GONE
                        // WebView settings and the HTML load use the adapter's binding field, set
                        // in onCreateViewHolder, while visibility changes use the holder's
                        // binding.
                        binding!!.webview.settings.textZoom = 100
                        binding!!.webview.settings.javaScriptEnabled = true
                        binding!!.webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
                        holder.binding.webview.visibility = View.VISIBLE
                    } else {
                        holder.binding.webview.visibility = View.GONE
                    }
                    holder.binding.progressItermTerms.visibility = View.GONE
                }, 2000)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TermsViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_term_condition, viewGroup, false)
        return TermsViewHolder(binding!!)
    }

    fun setData(data: String) {
        this.data = data
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // There is always exactly one row, even before setData; until then data is empty and the
        // WebView ends up hidden.
        return 1
    }


    inner class TermsViewHolder(val binding: TermConditionBinding) : RecyclerView.ViewHolder(binding.root)
}
