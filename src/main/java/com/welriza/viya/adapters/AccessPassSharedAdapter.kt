/*
 * Shows the pass users that a pass was shared with or received from, one row per user.
 * setSharedData stores the list, the mode and the data limit together and redraws every row. Each
 * ViewHolder is an inner class, so bind reads mode and dataLimit from the adapter at bind time.
 * The mode picks the row's label prefix, and the data limit decides whether the monthly and weekly
 * counts are shown.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.model.coupon.PassUser
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.AccessPassBinding
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class AccessPassSharedAdapter : RecyclerView.Adapter<AccessPassSharedAdapter.ViewHolder>() {

    /**
     * Holds the binding inflated most recently; each ViewHolder keeps its own binding, so this
     * field only refers to the newest row.
     */
    var binding: AccessPassBinding? = null
    private var sharedByList: List<PassUser>? = null
    var mode: String? = null
    var dataLimit: String? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or a null element skips bind, and the row keeps whatever it showed before.
        sharedByList?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.accesspass_shared_row_layout, parent, false
        )
        return ViewHolder(binding!!)
    }

    /**
     * All three values are replaced at once, and notifyDataSetChanged makes every row pick up the
     * new mode and limit.
     */
    fun setSharedData(sharedByList: List<PassUser>?, mode: String?, dataLimit: String?) {
        this.sharedByList = sharedByList
        this.mode = mode
        this.dataLimit = dataLimit
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The list is dereferenced with !!, so setSharedData has to supply a non-null list before
        // RecyclerView asks for the count.
        return sharedByList!!.size
    }

    inner class ViewHolder(private val myBinding: AccessPassBinding) :
        RecyclerView.ViewHolder(myBinding.root) {

        fun bind(passSharedByModel: PassUser) {
            // The comparison ignores case, so a mode that differs from the sharedto string only in
            // case still matches; a null mode takes the "received from" branch.
            if (mode.equals(ViyaApp.getInstance().getString(R.string.sharedto), true)) {
                myBinding.sharedUserNameText.text = ViyaApp.getInstance().getString(R.string.pass_shared_wtih) + " " + passSharedByModel.getUserName()
            } else {
                myBinding.sharedUserNameText.text = ViyaApp.getInstance().getString(R.string.pass_received_from) + " " + passSharedByModel.getUserName()
            }

            // Usage counts are hidden for passes with an unlimited limit
            if (TextHelper.isNonEmpty(dataLimit) && dataLimit!!.equals(ViyaApp.getInstance().getString(R.string.unlimited), true)) {
                myBinding.accesspassDataLayout.visibility = View.GONE
            } else {
                myBinding.accesspassDataLayout.visibility = View.VISIBLE
                // Each count is appended straight after its label with no separator, so any space
                // has to be part of the string resource.
                myBinding.accesspassMonthText.text =
                    ViyaApp.getInstance().getString(R.string.this_month) + passSharedByModel.getMonthlyCount()
                myBinding.accesspassWeekText.text =
                    ViyaApp.getInstance().getString(R.string.this_week) + passSharedByModel.getWeeeklyCount()
            }
        }
    }
}
