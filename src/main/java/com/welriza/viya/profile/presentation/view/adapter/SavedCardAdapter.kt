/*
 * Lists saved cards, each row showing the card type, the last four characters of the card number
 * from TextHelper.getLastFourChars, and a delete label. Tapping that label reports the card and
 * its position to ClickListener, and any removal is left to the listener.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.databinding.TripleLabelBinding
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class SavedCardAdapter(private val clickListener: ClickListener) : RecyclerView.Adapter<SavedCardAdapter.SavedCardViewHolder>() {
    /**
     * Every assignment, even of the same list, redraws all rows; the list is stored as given.
     */
    var cards: List<CardDetails> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardViewHolder {
        val binding: TripleLabelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_saved_card,
            parent,
            false
        )
        return SavedCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SavedCardViewHolder, position: Int) {
        val cardDetail = cards[position]
        holder.binding.tvCardName.text = cardDetail.getCardType()
        val cardNumber = TextHelper.getLastFourChars(cardDetail.getCardNumber())
        holder.binding.tvCardNumber.text = cardNumber

        // The lambda captures the bind-time position and looks the card up in the current list
        // when tapped. That stays correct because every cards assignment rebinds all rows through
        // notifyDataSetChanged.
        holder.binding.tvDelete.setOnClickListener {
            clickListener.onCardClick(cards[position],position)
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    inner class SavedCardViewHolder(val binding: TripleLabelBinding) : RecyclerView.ViewHolder(binding.root)

    interface ClickListener {
        fun onCardClick(cardDetails: CardDetails,position: Int)
    }
}
