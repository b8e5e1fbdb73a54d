/*
 * Shows a list of CouponDetails rows through CourseActionHolder and reports a row tap to
 * commonCallBackListner as a MY_PASSES result carrying the tapped item. setPasses must run before
 * the RecyclerView first asks for getItemCount, since myPassesList is lateinit and reading it
 * earlier throws.
 */
package com.welriza.viya.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.course.list.holder.CourseActionHolder
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ImageTextBinding2
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class CouponAdapter(var commonCallBackListner: CommonCallBackListner, iscomeFrom: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var myPassesList: List<CouponDetails>
    override fun getItemCount(): Int {
        return myPassesList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var itemView = viewHolder.itemView
        // The listener captures position at bind time; notifyDataSetChanged in setPasses rebinds
        // every row, keeping captured positions in step with the list.
        bindClickListener(itemView, position)
        // The cast holds because onCreateViewHolder only creates CourseActionHolder.
        var holder = viewHolder as CourseActionHolder
        holder.bind(myPassesList[position], "MY_PASSES")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ImageTextBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_coupon, parent, false)
        return CourseActionHolder(binding)
    }

    fun bindClickListener(itemView: View, position: Int) {

        itemView.setOnClickListener {
            // The listener receives code -1 and the MY_PASSES status, with the item at the
            // captured position as payload.
            commonCallBackListner?.onResult(AppUtils.createCommonModel(-1, ResultStatus.MY_PASSES, myPassesList[position]))
        }
    }

    fun setPasses(list: List<CouponDetails>) {
        this.myPassesList = list
        notifyDataSetChanged()
    }
}
