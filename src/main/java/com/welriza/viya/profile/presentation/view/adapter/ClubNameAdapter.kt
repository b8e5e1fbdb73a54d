/*
 * Shows a fixed list of club names, inflating item_club_name_row for each one and binding the
 * string at its position through bindSubtitle.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.SubtitleBinding
import com.wasl.viya.app.R

/**
 * The list is held as passed in, and the adapter never notifies itself, so later changes to it are
 * not shown unless the caller triggers a refresh.
 */
class ClubNameAdapter(private val clubNames: List<String>) : RecyclerView.Adapter<ClubNameAdapter.ClubNameViewHolder>() {

    class ClubNameViewHolder(val binding: SubtitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubNameViewHolder {
        val binding: SubtitleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_club_name_row,
            parent,
            false
        )
        return ClubNameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClubNameViewHolder, position: Int) {
        holder.binding.bindSubtitle(clubNames[position])
    }

    override fun getItemCount(): Int = clubNames.size
}
