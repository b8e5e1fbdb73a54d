/*
 * Shows a list of possibly null strings, one per row, using the same list for the base
 * ArrayAdapter, the overridden count and each row's text.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.wasl.viya.app.R

class StringListAdapter(context: Context, resource: Int, private val data: List<String?>) :
    ArrayAdapter<Any>(context, resource, data as List<Any>) {
    private val inflater: LayoutInflater

    override fun getCount(): Int = data.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every call inflates a fresh row with no parent and ignores convertView.
        val rowView = inflater.inflate(R.layout.item_list, null, false)
        val txtTitle: TextView = rowView.findViewById<TextView>(R.id.txt_name)!!
        txtTitle.text = data[position]
        return rowView
    }

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
