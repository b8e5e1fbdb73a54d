/*
 * Lists the rooms of a booking, one row per Room, with its description, a price prefixed by the
 * aed string, and an occupancy label built from the adult and child counts. updateRooms swaps in
 * the list and the Context used for string lookups, then redraws everything, so it must run before
 * rows bind for the labels to resolve. onBindViewHolder points the shared binding field at the
 * current holder before calling bindMemberText, which writes through that field.
 */
package com.welriza.viya.booking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.model5.Room
import com.welriza.viya.databinding.TripleTextBinding3
import com.welriza.viya.helpers.FormatUtils
import com.wasl.viya.app.R

class RoomAdapter :
    RecyclerView.Adapter<RoomAdapter.RoomViewHolder>() {
    private lateinit var binding: TripleTextBinding3

    private var rooms: List<Room>? = mutableListOf()
    private var context: Context? = null

    inner class RoomViewHolder(val binding: TripleTextBinding3) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_room_detail, parent, false
        )
        return RoomViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rooms?.size!!
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {

        val room = rooms!![position]
        // bindMemberText writes to this field, not to a parameter, so this assignment is what
        // makes it update the row being bound; if it came after the call, the label would go into
        // another row.
        binding = holder.binding
        binding.let {
            // Display room name
            it.roomNameTxt.text = room.roomDesc
            // Display room price
            it.roomriceTxt.text =
                context?.resources?.getString(R.string.aed) + " " + FormatUtils.formatGroupedDecimal(
                    FormatUtils.parseDouble(
                        room.roomPrice
                    )
                )
            // Display selected member
            bindMemberText(room)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateRooms(context: Context?, newRoom: List<Room>?) {
        this.rooms = newRoom
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Picks singular or plural labels separately for each count. With adult 2 and child 1 the row
     * reads "2 " + adults + ", 1 " + child; with adult 0 and child 3, only "3 " + children
     * appears. adult must be non-null, and child must be non-null wherever it is compared through
     * !!.
     */
    private fun bindMemberText(room: Room) {
        val adult = room.adult!!
        val child = room.child
        val selectedMember: String

        // When both counts are positive the two parts are joined with a comma; adult 1 and child 1
        // match none of the inner tests and fall to the last branch, which uses both singular
        // labels.
        if (adult > 0 && child!! > 0) {
            selectedMember = if (adult > 1 && child == 1) {
                "$adult ${context?.getString(R.string.adults)}, $child ${
                    context?.getString(R.string.child)
                }"
            } else if (adult == 1 && child > 1) {
                "$adult ${context?.getString(R.string.adult)}, $child ${
                    context?.getString(R.string.children)
                }"
            } else if (adult > 1 && child > 1) {
                "$adult ${context?.getString(R.string.adults)}, $child ${
                    context?.getString(R.string.children)
                }"
            } else {
                "$adult ${context?.getString(R.string.adult)}, $child ${
                    context?.getString(R.string.child)
                }"
            }
        } else if (adult == 0 && child!! > 1) {
            selectedMember = "$child ${context?.getString(R.string.children)}"
        } else if (adult == 0 && child == 1) {
            selectedMember = "$child ${context?.getString(R.string.child)}"
        } else if (adult > 1 && child == 0) {
            selectedMember = "$adult ${context?.getString(R.string.adults)}"
        } else if (adult == 1 && child == 0) {
            selectedMember = "$adult ${context?.getString(R.string.adult)}"
        } else {
            // Other combinations leave the text unchanged
            return
        }
        binding.roomMemberTxt.text = selectedMember
    }
}
