/*
 * Lists the travellers on a booking, showing each one's title, full name and converted date of
 * birth. Only the first row also shows e-mail and phone, with four extra views toggled together.
 * The holder keeps no binding reference, so onBindViewHolder recovers it from the item view.
 * updateTravellers replaces the list and redraws all rows.
 */
package com.welriza.viya.booking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.model5.Traveller
import com.welriza.viya.databinding.DetailTextBinding
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

class TravellerAdapter : RecyclerView.Adapter<TravellerAdapter.TravellerViewHolder>() {
    private lateinit var binding: DetailTextBinding

    private var travellers: List<Traveller>? = mutableListOf()

    /**
     * The binding is a plain constructor parameter, not a property, so the holder exposes only
     * itemView.
     */
    inner class TravellerViewHolder(binding: DetailTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravellerViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_traveller_detail, parent, false
        )
        return TravellerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return travellers?.size!!
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: TravellerViewHolder, position: Int) {

        val inclusions = travellers!![position]
        // getBinding finds the binding attached when the view was inflated through DataBindingUtil
        // in onCreateViewHolder; if it returns null, the row is left unbound.
        DataBindingUtil.getBinding<DetailTextBinding>(holder.itemView)?.let {
            // Display title
            it.textSeven.text = inclusions.title
            // Display name
            it.textSix.text = "${inclusions.firstName}${" "}${inclusions.lastName}"
            // Display date of birth
            it.textOne.text = DateUtils2.convertDate(
                "dd MMM yyyy",
                "yyyy-MM-dd",
                inclusions.dateOfBirth
            )
            // Contact details are shown for the first traveller only
            if (position == 0) {
                // textTwo and textFour are made visible alongside the e-mail and phone views, but
                // only textThree and textFive get new text here. The phone is countryCode directly
                // followed by mobileNumber.
                it.textTwo.visibility = View.VISIBLE
                it.textThree.visibility = View.VISIBLE
                it.textFour.visibility = View.VISIBLE
                it.textFive.visibility = View.VISIBLE
                // Display e-mail
                it.textThree.text = inclusions.emailId
                // Display phone number
                it.textFive.text = "${inclusions.countryCode}${inclusions.mobileNumber}"
            } else {
                // All four must be hidden, because a recycled first row would otherwise keep the
                // first traveller's contact details.
                it.textTwo.visibility = View.GONE
                it.textThree.visibility = View.GONE
                it.textFour.visibility = View.GONE
                it.textFive.visibility = View.GONE
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateTravellers(
        context: Context?,
        newTransport: List<Traveller>?,
    ) {
        this.travellers = newTransport
        notifyDataSetChanged()
    }
}
