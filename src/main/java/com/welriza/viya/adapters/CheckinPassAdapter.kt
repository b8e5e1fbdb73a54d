/*
 * Lists passes shared with the user, each labelled with the pass name and the sharer's name, and
 * lets at most one be chosen at a time. setPasses supplies the list and the listener. A row tap
 * records its index in selectedPosition and redraws every row, so only that row keeps the check
 * icon and the selected flag. It then reports the tapped pass to the listener.
 */
package com.welriza.viya.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.model.coupon.PassUser
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.PassItemBinding
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class CheckinPassAdapter constructor(
) : RecyclerView.Adapter<CheckinPassAdapter.SharePassViewHolder>() {
    private var passes: List<PassUser>? = null
    private var binding: PassItemBinding? = null

    fun setPasses(
        passes: List<PassUser>?,
        commonCallBackListner: CommonCallBackListner,
    ) {
        this@CheckinPassAdapter.passes = passes
        this@CheckinPassAdapter.listener = commonCallBackListner
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharePassViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.sharable_passes_item,
            parent,
            false
        )

        return SharePassViewHolder(binding!!)
    }

    inner class SharePassViewHolder(private val binding: PassItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindPass(passSharedByModel: PassUser) {
            binding.tvPassName.text = passSharedByModel.getPassName()+" "+
                     ViyaApp.getInstance().getString(R.string.shared_wtih)+" "+passSharedByModel.getUserName()
           // Each bind also syncs the pass's selected flag with selectedPosition, clearing the
           // flag on rows that are not the chosen one.
           if(selectedPosition==adapterPosition){
               passes?.get(adapterPosition)?.setSelected(true)
               binding.iconImage.setImageResource(R.drawable.ic_check)

           }else{
               passes?.get(adapterPosition)?.setSelected(false)
               binding.iconImage.setImageResource(R.drawable.ic_uncheck_share)

           }
            binding.root.setOnClickListener {
                selectedPosition=adapterPosition
                passes?.get(adapterPosition)?.setSelected(true)

                // A full rebind is needed so the previously checked row gets unchecked.
                notifyDataSetChanged()
                // The position sent is always 0; the pass itself identifies the choice.
                listener?.onResult(
                    AppUtils.createCommonModel(
                        0,
                        ResultStatus.ITEM_CLICK,
                        passSharedByModel
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(holder: SharePassViewHolder, position: Int) {
        passes?.get(position)?.let { holder.bindPass(it) }


    }

    /**
     * Index of the chosen row, or -1 while nothing has been picked.
     */
    var selectedPosition=-1
    private var listener: CommonCallBackListner? = null
    /**
     * passes is asserted non-null, so setPasses must be called before the list asks for its count.
     */
    override fun getItemCount() = passes!!.size
}
