/*
 * Shows country names in a single-text row layout. The row count comes from the list given to the
 * constructor, while getView reads names from the list set with setItems, so setItems needs at
 * least as many entries before rows are drawn. A null constructor list fails the non-null
 * assertion.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.welriza.viya.booking.entity.Country
import com.wasl.viya.app.R

class OptionListAdapter(context: Context, resource: Int, list: List<Country>?) : ArrayAdapter<Any>(context, resource,
    list!! as List<Any>
) {
    private val mInflater: LayoutInflater
    private var items: List<Country> = emptyList()
    fun setItems(list: List<Country>) {
        this.items = list
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get layout for row
        val rowView = mInflater.inflate(R.layout.item_list, null, true)
        val txtTitle: TextView = rowView.findViewById<TextView>(R.id.txt_name)!!
        txtTitle.text = items[position].countryName
        return rowView
    }

    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
