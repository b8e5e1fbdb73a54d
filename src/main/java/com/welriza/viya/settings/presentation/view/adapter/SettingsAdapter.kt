/*
 * Shows notification settings as a list of chips and toggles an item's selection when its chip is
 * tapped. The caller supplies the items and a status flag through updateItems, which redraws the
 * whole list. Each tap flips the flag on the shared item object. The listener hears about the tap
 * only while the status flag reads "YES".
 */
package com.welriza.viya.settings.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welriza.viya.databinding.ImageRowBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.settings.response.UserSettingsResponse.UserNotificationSetting
import com.wasl.viya.app.R

class SettingsAdapter(
        clickListner: ClickListner) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {
    /**
     * Holds the most recently inflated row binding. Each ViewHolder keeps its own binding, which
     * is the one used when binding data.
     */
    private var binding: ImageRowBinding? = null
    private var items: List<UserNotificationSetting> = emptyList()
    private val clickListener = clickListner
    /**
     * The tap callback fires only when this equals "YES", ignoring case. With null, equals returns
     * false, so taps change items silently.
     */
    private var statusFlag: String? = null


    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(data: List<UserNotificationSetting>, statusFlag: String?) {
        this.statusFlag = statusFlag
        this.items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_settings,
                parent,
                false
        )
        return ViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textTitle.text = item.settingName
        // A null selectNotification is drawn as unselected, the same as false.
        if (item.selectNotification == true) {
            holder.binding.iconImage.setImageResource(R.drawable.ic_check)
            holder.binding.chipLayout.background = AppUtils.getDrawable2(R.drawable.shape_chip_blue)
            holder.binding.textTitle.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
        } else {
            holder.binding.iconImage.setImageResource(R.drawable.ic_uncheck)
            holder.binding.chipLayout.background = AppUtils.getDrawable2(R.drawable.shape_chip_gray)
            holder.binding.textTitle.setTextColor(AppUtils.getColor2(R.color.taupe))
        }

        holder.binding.chipLayout.setOnClickListener {
            // This mutates the item in the list the caller passed in, so the new state survives
            // rebinding. The chip's look is not redrawn here and changes only when the row is
            // bound again. For example, null or false becomes true, and true becomes false.
            item.selectNotification = item.selectNotification != true
            if (statusFlag.equals("YES", true)) {
                // The position is captured when the row was bound.
                clickListener.onItemClick(position, item.settingId, item.selectNotification)
            }
        }

    }


    interface ClickListner {
        fun onItemClick(pos: Int, settingId: String?, selectNotification: Boolean?)


    }

    inner class ViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
