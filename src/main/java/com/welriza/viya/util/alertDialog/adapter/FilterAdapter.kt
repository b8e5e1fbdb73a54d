/*
 * Shows courses as tappable filter rows and keeps at most one selected by changing the
 * isCourseSelected flag on the items of the list it was given. Binding styles each row from that
 * flag. A tap changes the flags, reports the choice to FilterClickListner, then rebinds every row
 * so the styles match the new flags.
 */
package com.welriza.viya.util.alertDialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.booking.model4.CourseListResponse
import com.welriza.viya.databinding.SingleTextBinding
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

/**
 * courses is held by reference, so selection changes made here are visible to the code that passed
 * the list in; filterType is a var and decides what a tap reports.
 */
class FilterAdapter(
    private val courses: List<CourseListResponse.Course>,
    private val clickListner: FilterClickListner,
    var filterType: String?
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    inner class FilterViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = DataBindingUtil.inflate<SingleTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_filter_layout,
            parent,
            false
        ) as SingleTextBinding
        return FilterViewHolder(binding)

    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Use the text view directly from the binding
        val courseBtn = holder.binding.tvFilterName

        // Set the filter name text
        courseBtn.text = courses[position].courseName

        // Apply selection style
        if (!courses[position].isCourseSelected) {
            UiHelper.applyPlainStyle(courseBtn)
        } else {
            UiHelper.applySelectedStyle(courseBtn)
        }

        // Set click listener on the whole item view
        holder.itemView.setOnClickListener {
            // Toggling the course selection
            if (courses[position].isCourseSelected) {
                // Tapping the row that is already selected clears it and reports -1 whatever
                // filterType is.
                courses[position].isCourseSelected = false
                clickListner.onFilterSelected(-1)
            } else {
                // Deselect all other courses
                for (item in courses) {
                    item.isCourseSelected = false
                }
                // Every flag was cleared first, so only this row ends up selected: with row 0
                // selected, tapping row 2 leaves only row 2 selected.
                courses[position].isCourseSelected = true
                // For "tournament" in any case, the row position is reported (2 in the example
                // above). For "Transaction" the course's courseOid is parsed to an Int and
                // reported. With any other or null filterType, the selection changes but nothing
                // is reported.
                if (filterType != null && filterType.equals("tournament", ignoreCase = true)) {
                    clickListner.onFilterSelected(position)
                } else if (filterType != null && filterType.equals("Transaction", ignoreCase = true)) {
                    clickListner.onFilterSelected(FormatUtils.parseInt(courses[position].courseOid))
                }
            }
            // Refresh the adapter to reflect the selection state
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return courses.size
    }

    interface FilterClickListner {
        fun onFilterSelected(position: Int)
    }
}
