/*
 * Renders golf tee-time bookings, one row per GolfDetails, with course and brand names, player and
 * hole counts, a coloured booking status, the date with the tee time, and a nested list of
 * players. updateTeeTimes stores the list together with the Context used for localized labels,
 * then redraws all rows. Binding reads that Context with !!, so it must be set to non-null first.
 * Each bind builds a fresh LinearLayoutManager and PlayersListAdapter for the inner RecyclerView.
 */
package com.welriza.viya.booking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.model5.GolfDetails
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.RecyclerTextBinding2
import com.welriza.viya.transactions.golf.presentation.view.adapter.PlayersListAdapter
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

class TeeTimeAdapter :
    RecyclerView.Adapter<TeeTimeAdapter.TeeTimeViewHolder>() {
    private lateinit var binding: RecyclerTextBinding2

    private var teeTimes: List<GolfDetails>? = mutableListOf()
    /**
     * Set only by updateTeeTimes. Both the player and hole labels and the status matching depend
     * on it.
     */
    private var context: Context? = null

    inner class TeeTimeViewHolder(val binding: RecyclerTextBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeeTimeViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_golf_tee_time_detail, parent, false
        )
        return TeeTimeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return teeTimes?.size!!
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: TeeTimeViewHolder, position: Int) {

        // Shadows the field with the single booking at this position; the list must be non-null
        // here.
        val teeTimes = teeTimes!![position]
        holder.binding.let {
            // Display subheader
            it.subheaderText.text = teeTimes.courseName
            // Display header
            it.headerText.text = teeTimes.brandName
            // Display number of players
            it.discountText.text =
                "${teeTimes.noOfPlayers} ${context!!.getString(R.string.players)}"
            // Display number of holes
            it.priceText.text =
                "${teeTimes.holes} ${context!!.getString(R.string.holes)}"
            // Display booking status
            when {
                // Booking cancelled
                teeTimes.golfStatus?.equals(
                    context!!.getString(R.string.booking_cancelled), ignoreCase = true
                ) == true -> {
                    // Reached when golfStatus equals the context's booking_cancelled string,
                    // ignoring case. The label itself is then read from the application context's
                    // resources, not from the adapter's Context.
                    it.tvStatus.visibility = View.VISIBLE
                    val resources = ViyaApp.getAppContext().resources
                    it.tvStatus.text =
                        resources.getString(R.string.booking_cancelled)
                    val color =
                        AppUtils.getColor2(R.color.terra_cotta_color)
                    it.tvStatus.setTextColor(color)
                }
                // Booking confirmed
                teeTimes.golfStatus?.equals(
                    context!!.getString(R.string.booking_confirmed), ignoreCase = true
                ) == true -> {
                    // Built the same way as the cancelled branch, with the confirmed text and a
                    // different colour. Because cancelled is tested first, a status matching both
                    // strings shows as cancelled.
                    it.tvStatus.visibility = View.VISIBLE
                    val resources = ViyaApp.getAppContext().resources
                    it.tvStatus.text = resources.getString(R.string.booking_confirmed)
                    val color = AppUtils.getColor2(R.color.bright_cerluen)
                    it.tvStatus.setTextColor(color)
                }
                else -> {
                    // Hidden explicitly for any other or null status, since a recycled row may
                    // still show the status of a previous booking.
                    it.tvStatus.visibility = View.GONE
                }
            }

            // Display date and time content
            it.tvTime.text =
                "${
                    DateUtils2.convertDate(
                        "dd MMM yyyy",
                        "yyyy-MM-dd",
                        teeTimes.bookingDate
                    )
                }, ${teeTimes.bookTime}"

            // Set up the RecyclerView for player details
            val playersRecyclerView = it.rvPlayersList
            // A new layout manager is attached on every bind, replacing any left from the row's
            // previous use.
            playersRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)

            // Set up the adapter for players detail data
            val bookingPlayersData = teeTimes.playerList
            // The inner adapter receives this booking's playerList directly, so the nested list
            // shows whatever that list holds at bind time.
            val playersAdapter = PlayersListAdapter(bookingPlayersData)
            playersRecyclerView.adapter = playersAdapter
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateTeeTimes(context: Context?, newTeeTime: List<GolfDetails>?) {
        this.teeTimes = newTeeTime
        this.context = context
        notifyDataSetChanged()
    }
}
