/*
 * Adapts enquiry entries for a spinner, showing each entry's enquiryTitle in a row inflated from
 * item_list.
 */
package com.welriza.viya.more.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.welriza.viya.model.content.EnquiryListResponse
import com.wasl.viya.app.R

/**
 * The list is handed to ArrayAdapter as List<Any> so the base class holds the same entries.
 * getCount and getView read the typed list directly.
 */
class SpinnerItemAdapter(context: Context, resource: Int, private val items: List<EnquiryListResponse.Enquiry>) :
    ArrayAdapter<Any>(context, resource, items as List<Any>) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on each call and convertView is never reused. With no parent
        // passed, layout parameters on the row's root are not applied.
        val rowView = inflater.inflate(R.layout.item_list, null, false)
        val txtName = rowView.findViewById<TextView>(R.id.txt_name)
        txtName!!.text = items[position].enquiryTitle
        return rowView
    }


}
