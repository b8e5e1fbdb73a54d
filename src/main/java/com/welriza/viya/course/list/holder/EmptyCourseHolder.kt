/*
 * Wraps a header-layout row; bind accepts a null CouponDetails and changes nothing in the view.
 */
package com.welriza.viya.course.list.holder

import androidx.recyclerview.widget.RecyclerView

import com.welriza.viya.databinding.HeaderLayoutBinding
import com.welriza.viya.coupon.model.CouponDetails

class EmptyCourseHolder(binding: HeaderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(resModel: CouponDetails?) {
    }
}
