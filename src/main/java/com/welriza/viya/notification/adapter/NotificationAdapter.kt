/*
 * Shows a list of notifications in a RecyclerView and reports taps back to a listener. setData
 * swaps in the whole list and forces a full redraw. onCreateViewHolder inflates one
 * item_notification binding per holder. onBindViewHolder has NotificationViewHolder fill the row
 * and attaches the click handler. The holder picks the icon and detail line from the notification
 * content type, and the title colour from the read status.
 */
package com.welriza.viya.notification.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.CardTextBinding
import com.welriza.viya.notification.model.Notification
import com.welriza.viya.notifications.view.NotificationListFragment
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

/**
 * The context parameter is not stored or read in this class. A null listener turns off click
 * reporting entirely.
 */
class NotificationAdapter(context: Context, val listener: CommonCallBackListner?) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the most recently inflated
     * row, not to any bound item.
     */
    private var binding: CardTextBinding? = null
    private var items: List<Notification> = emptyList()

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
        // The handler captures the position from bind time. It writes the shared static
        // NotificationListFragment.lastPosition before notifying the listener, so the fragment can
        // read which row was tapped. It then sends the clicked item wrapped with ITEM_CLICK and -1
        // as the first argument.
        holder.itemView.setOnClickListener {
            if (listener != null) {
                NotificationListFragment.lastPosition = position
                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.ITEM_CLICK, items[position]))
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_notification, parent, false)
        return NotificationViewHolder(binding!!)
    }

    /**
     * Keeps the caller's list reference rather than copying it, and redraws every row because no
     * diff is computed.
     */
    fun setData(data: List<Notification>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class NotificationViewHolder(private val notificationItemBinding: CardTextBinding) : RecyclerView.ViewHolder(notificationItemBinding.root) {

        fun bind(notificationItem: Notification) {


            val notificationContent = notificationItem.notificationContent
            val notificationType = notificationContent?.type


            val time = notificationItem.createdTime
            val timeText = notificationItemBinding.timeText
            val headerText = notificationItemBinding.headerTxt
            val viewTitle = notificationItemBinding.tittleTxt
            val detailText = notificationItemBinding.detailTxt
            val iconImage = notificationItemBinding.notifyIconImg

            // Every branch sets the icon, time, header, title and detail, so a recycled holder
            // keeps nothing from its previous item. A null content or type falls to the else
            // branch and shows the bell icon.
            when (notificationType) {
                "Transaction Details - DINE - PENDING PAYMENT",

                "Transaction Details - TABLE",

                "Transaction Details - DINE" -> {
                    // Holders are reused, so clearing the filter stops a taupe tint left by a golf
                    // row from colouring this icon.
                    iconImage.colorFilter = null
                    notificationItemBinding.notifyIconImg.setImageResource(R.drawable.dine_notification_icon)
                    // A missing created time blanks the field instead of leaving the previous
                    // row's text.
                    timeText.text = if (time != null) DateUtils2.getTimeAgo(time) else null
                    headerText.text = notificationContent?.heading
                    viewTitle.text = notificationContent?.title
                    // Dine and table rows show the order id after the localized label in place of
                    // the free-text content.
                    detailText.text = "${ViyaApp.context.resources.getString(R.string.order_id)} ${notificationContent?.orderId}"


                }

                "Transaction Details - GOLF MEMBER",
                "Transaction Details - GOLF NON MEMBER",
                "Transaction Details - TOURNAMENT MEMBER" -> {
                    // The golf icon is tinted taupe with MULTIPLY, so only this branch and the
                    // next leave a filter set.
                    notificationItemBinding.notifyIconImg.setColorFilter(AppUtils.getColor2(R.color.taupe), PorterDuff.Mode.MULTIPLY)
                    notificationItemBinding.notifyIconImg.setImageResource(R.drawable.golf_icon)
                    timeText.text = if (time != null) DateUtils2.getTimeAgo(time) else null
                    headerText.text = notificationContent?.heading
                    viewTitle.text = notificationContent?.title
                    detailText.text = notificationContent?.content


                }

                "Transaction Details - TOURNAMENT NON MEMBER" -> {
                    // Produces the same icon, tint and text as the golf branch above.
                    notificationItemBinding.notifyIconImg.setImageResource(R.drawable.golf_icon)
                    notificationItemBinding.notifyIconImg.setColorFilter(AppUtils.getColor2(R.color.taupe), PorterDuff.Mode.MULTIPLY)
                    timeText.text = if (time != null) DateUtils2.getTimeAgo(time) else null
                    headerText.text = notificationContent?.heading
                    viewTitle.text = notificationContent?.title
                    detailText.text = notificationContent?.content


                }
                else -> {
                    iconImage.colorFilter = null
                    notificationItemBinding.notifyIconImg.setImageResource(R.drawable.icon_notification_bell)
                    timeText.text = if (time != null) DateUtils2.getTimeAgo(time) else null
                    headerText.text = notificationContent?.heading
                    viewTitle.text = notificationContent?.title
                    detailText.text = notificationContent?.content


                }
            }

            // Compares the status with the localized "read" string, ignoring case. A match gets
            // taupe, and any other status gets the blue unread colour.
            if (notificationItem.status.equals(ViyaApp.context.resources.getString(R.string.read), ignoreCase = true))
                notificationItemBinding.tittleTxt.setTextColor(AppUtils.getColor2(R.color.taupe))
            else
                notificationItemBinding.tittleTxt.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))


        }
    }


}
