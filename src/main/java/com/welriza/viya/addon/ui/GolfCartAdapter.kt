/*
 * A RecyclerView adapter that shows golf bookings as cart rows. updateItems replaces the backing
 * list, and CartItemViewHolder.bindItem fills each row with course, date, time, holes, players,
 * price and flags. The delete icon removes a row from the same list and reports it to the
 * CommonCallBackListner. When only one row is left, the removal first waits for a CustomDialog
 * confirmation. The list, the dialog field and the fragment are shared between the adapter and its
 * inner holders.
 */
package com.welriza.viya.addon.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.TransactionRowBinding
import com.welriza.viya.golf.booking.model.BookingDetails as GolfCartModel
import com.welriza.viya.golf.confirmtime.GolfCartFragment
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R

class GolfCartAdapter(commonCallBackListner: CommonCallBackListner, golfCartFragment: GolfCartFragment) : RecyclerView.Adapter<GolfCartAdapter.CartItemViewHolder>() {

    val listener: CommonCallBackListner = commonCallBackListner
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever holds the last binding
     * created; each holder keeps its own binding for binding data.
     */
    private var binding: TransactionRowBinding? = null
    /**
     * The backing list for every position: getItemCount, onBindViewHolder and the delete handler
     * all read it, and deletions change it in place.
     */
    private var cartItems: ArrayList<GolfCartModel> = ArrayList()
    /**
     * At most one confirmation dialog is tracked here; building a new one dismisses the previous
     * one first.
     */
    private var dialog: CustomDialog? = null
    /**
     * Supplies the context for the dialog and the Yes/No button labels, so it must be attached to
     * an activity when a delete is clicked.
     */
    private var fragment: GolfCartFragment = golfCartFragment


    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val item = cartItems[position]
        holder.bindItem(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_cart_golf,
            parent,
            false
        ) as TransactionRowBinding
        return CartItemViewHolder(binding!!)
    }

    fun updateItems(list: List<GolfCartModel>) {
        // The cast throws ClassCastException unless the caller passes an ArrayList. It does not
        // copy, so later deletions also shrink the caller's list object. notifyDataSetChanged then
        // rebinds every visible row.
        cartItems = list as ArrayList<GolfCartModel>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    inner class CartItemViewHolder(private val binding: TransactionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: GolfCartModel, position: Int) {
            binding.apply {
                tvCourseName.text = item.courseName
                tvClubName.text = item.clubName
                tvBookingDate.text = DateUtils2.convertDate(
                    "dd MMM yyyy",
                    "yyyy-MM-dd",
                    item.bookingDate
                )
                tvBookingTime.text = item.bookingTime
                tvHolesCount.text = item.holes
                // Concatenating with an empty string turns pax into text whatever its type (4
                // becomes "4"), because TextView.setText would read an Int as a resource id.
                tvPlayersCount.text = "" + item.pax

                // With a coupon, the shown price is couponPrice. Without one, the price string is
                // parsed to a double and then grouped, for example "1500" gives 1500.0 before
                // formatting.
                if (TextHelper.isNonEmpty(item.couponSelectedName)) {
                    llCouponSelected.visibility = View.VISIBLE
                    tvIsCouponSelected.text = item.couponSelectedName
                    var couponPrice = FormatUtils.formatGroupedDecimal(item.couponPrice)
                    // currentActivity is force-unwrapped, so binding throws if no activity is
                    // current.
                    tvPrice.text = "${ViyaApp.currentActivity!!.getString(R.string.aed)} $couponPrice"
                } else {
                    llCouponSelected.visibility = View.GONE
                    val price =
                        FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(item.price))
                    tvPrice.text = "${ViyaApp.currentActivity!!.getString(R.string.aed)} $price"

                }


                if (item.shotgun) {
                    tvShotgun.visibility = View.VISIBLE
                } else {
                    tvShotgun.visibility = View.GONE
                }

                // A non-empty value shows the card. YES sets the right icon and NO sets the cancel
                // icon; any other text keeps whatever icon the recycled view already shows.
                if (TextHelper.isNonEmpty(item.cancel)) {
                    cvIsCancel.visibility = View.VISIBLE
                    if (item.cancel.equals("YES", ignoreCase = true)) {
                        tvIsCancel.setImageResource(R.drawable.ic_right)
                    } else if (item.cancel.equals("NO", ignoreCase = true)) {

                        tvIsCancel.setImageResource(R.drawable.ic_cancel)
                    }
                } else {
                    cvIsCancel.visibility = View.GONE
                }

                // Same three-way rule as cancel, applied to the modify card.
                if (TextHelper.isNonEmpty(item.modify)) {
                    cvIsModify.visibility = View.VISIBLE
                    if (item.modify.equals("YES", ignoreCase = true)) {
                        tvIsModify.setImageResource(R.drawable.ic_right)
                    } else if (item.modify.equals("NO", ignoreCase = true)) {
                        tvIsModify.setImageResource(R.drawable.ic_cancel)
                    }
                } else {
                    cvIsModify.visibility = View.GONE
                }

                // Replaced on every bind. It reads adapterPosition at click time rather than the
                // bound position, so it still targets the right row after earlier rows were
                // removed.
                ivDeleteItem.setOnClickListener {
                    // Removing the last item empties the cart, so ask for confirmation first
                    if (cartItems.size == 1) {
                        // Drops any dialog left from an earlier click, so two confirmations never
                        // stack.
                        if (dialog != null) {
                            dialog!!.dismiss()
                            dialog = null
                        }
                        dialog = CustomDialog(
                            fragment?.context,
                            ViyaApp.instance.getString(R.string.booking_information),
                            ViyaApp.instance.getString(R.string.do_you_want_to_clear_the_cart),
                            null,
                            true
                        )

                        // A transparent window background lets the dialog's own layout draw its
                        // shape.
                        dialog!!.window!!.setBackgroundDrawable(
                            ColorDrawable(
                                Color.TRANSPARENT
                            )
                        )
                        if (dialog != null) {
                            dialog!!.setYesButtonText(fragment.requireContext().resources?.getString(R.string.no))
                        }

                        if (dialog != null) {
                            dialog!!.setNoButtonText(fragment.requireContext().resources?.getString(R.string.yes))
                        }

                        if (dialog != null) {
                            // Back press or an outside touch cannot close it; only the two
                            // callbacks do.
                            dialog!!.setCancelable(false)
                        }

                        if (dialog != null) {
                            dialog!!.show()
                        }
                        if (dialog != null) {
                            // On confirmation, GOLF_CART_EMPTY and the item are reported before
                            // removeAt, while the item is still at that position. The row is then
                            // removed and the change notified, and the dialog is dismissed last.
                            dialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
                                override fun onYes() {

                                    listener.onResult(
                                        AppUtils.createCommonModel(
                                            this@CartItemViewHolder.adapterPosition,
                                            ResultStatus.GOLF_CART_EMPTY,
                                            cartItems[this@CartItemViewHolder.adapterPosition]
                                        )
                                    )
                                    cartItems.removeAt(this@CartItemViewHolder.adapterPosition)
                                    this@GolfCartAdapter.notifyItemRemoved(this@CartItemViewHolder.adapterPosition)
                                    this@GolfCartAdapter.notifyItemRangeChanged(
                                        this@CartItemViewHolder.adapterPosition,
                                        cartItems.size
                                    )
                                    if (dialog != null) {
                                        dialog!!.dismiss()
                                    }
                                }
                            })
                        }

                        if (dialog != null) {
                            dialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
                                override fun onNo() {

                                    if (dialog != null) {
                                        dialog!!.dismiss()
                                    }
                                }
                            })
                        }
                    } else {
                        // With two or more rows, no confirmation is asked. For example, with 3
                        // rows and a delete at index 1, the listener gets index 1 and that item,
                        // the list drops to 2, and the former index 2 row rebinds as index 1.
                        listener.onResult(
                            AppUtils.createCommonModel(
                                this@CartItemViewHolder.adapterPosition,
                                ResultStatus.DELETE_ITEM_CLICKED,
                                cartItems[this@CartItemViewHolder.adapterPosition]
                            )
                        )
                        // Captured once so removeAt and both notify calls use the same index.
                        val removedPosition = this@CartItemViewHolder.adapterPosition
                        cartItems.removeAt(removedPosition)
                        this@GolfCartAdapter.notifyItemRemoved(removedPosition)
                        this@GolfCartAdapter.notifyItemRangeChanged(
                            removedPosition,
                            cartItems.size
                        )

                    }
                }
            }
        }


    }
}
