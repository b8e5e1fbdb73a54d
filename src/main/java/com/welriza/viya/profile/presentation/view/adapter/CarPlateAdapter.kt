/*
 * Shows a list of CarPlate entries in a RecyclerView, choosing for each row either an editable
 * form or a read-only summary from that plate's getPlateIndex. The caller hands over its list with
 * setCarPlates, and the adapter keeps that same list. Editable rows write each keystroke straight
 * back into its CarPlate objects. Delete taps do not change the list themselves: they are reported
 * to the CommonCallBackListner with the row position, a ResultStatus and the plate. removeCarPlate
 * is the method that drops a row and renumbers the rest.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.FormInputBinding2
import com.welriza.viya.databinding.ItemSummaryBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.profile.data.model.request.CarPlate
import com.wasl.viya.app.R

class CarPlateAdapter(
    var listener: CommonCallBackListner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setCarPlates runs; getItemCount and the text watchers dereference it with !!, so
     * setCarPlates must be called before the RecyclerView first asks for items.
     */
    private var carPlates: ArrayList<CarPlate>? = null
    /**
     * Read only by AddCarViewHolder, to decide whether a lone plate may show its delete icon.
     */
    private var editable = false

    /**
     * Removes the plate, then notifies the removed slot, the range from that slot onward and
     * finally the whole data set. The full refresh rebinds every row, so ordinal labels are
     * renumbered: removing index 1 of three plates leaves two, and the former third plate is
     * rebound as the 2nd. A position outside the list makes removeAt throw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeCarPlate(position: Int) {
        carPlates?.removeAt(position)
        notifyItemRemoved(position)
        carPlates?.let { notifyItemRangeChanged(position, it.size) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCarPlates(
        carPlateDetails: List<CarPlate>,
        isPlateEnabled: Int,
        editable1: Boolean,
    ) {
        // The list is cast, not copied, so the caller and the adapter share one ArrayList and
        // edits made in rows are visible to the caller; a List that is not an ArrayList throws
        // ClassCastException.
        carPlates = carPlateDetails as ArrayList<CarPlate>
        editable = editable1
        notifyDataSetChanged()
    }

    override fun getItemCount() = carPlates!!.size
    override fun getItemViewType(position: Int): Int {
        // Each plate supplies its own view type; a null plate index makes !! throw here.
        return carPlates?.get(position)?.getPlateIndex()!!
    }

    // View type 1 is an editable plate row, 0 a read-only plate row
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other index binds nothing, so a row created for it by the fallback branch keeps
        // whatever text its layout or a previous use left.
        when (carPlates?.get(position)?.getPlateIndex()) {
            1 -> {
                (holder as AddCarViewHolder).bind(carPlates?.get(position)!!, position)
            }
            0 -> {
                (holder as CarRowViewHolder).bind(carPlates?.get(position)!!, position)
            }
        }
    }

    /**
     * Type 1 maps to the add layout and 0 to the read-only layout; any other type falls back to
     * the read-only layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding: FormInputBinding2 = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_car_add_row_layout,
                parent,
                false
            )
            AddCarViewHolder(binding)
        } else if (viewType == 0) {
            CarRowViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_car_row_layout,
                    parent,
                    false
                )
            )
        } else {
            CarRowViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_car_row_layout,
                    parent,
                    false
                )
            )
        }
    }

    inner class CarRowViewHolder(private val binding: ItemSummaryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(carPlateDetail: CarPlate, position: Int) {
            // Labels are 1-based: position 2 gives displayPosition 3, followed by
            // AppUtils.getOrdinalSuffix(3) and the car_details string.
            val displayPosition = position + 1
            val suffix = AppUtils.getOrdinalSuffix(displayPosition)
            val label = "$displayPosition$suffix ${ViyaApp.instance.getString(R.string.car_details)}"

            binding.rowCarLabel.text = label

            binding.rowCarPlateTxt.text = carPlateDetail.getPlateCode()
            binding.rowCarPlateNumberTxt.text = carPlateDetail.getPlateNo()

            binding.iconImage.setOnClickListener {
                // The plate is looked up again with adapterPosition at click time instead of using the bound
                // argument.
                val carPlateDetail = carPlates?.get(adapterPosition)
                // Read-only rows always report DELETE_ITEM_CLICKED, without the carPlateID check
                // that editable rows make.
                listener.onResult(
                    AppUtils.createCommonModel(
                        adapterPosition,
                        ResultStatus.DELETE_ITEM_CLICKED,
                        carPlateDetail
                    )
                )
            }
        }
    }


    inner class AddCarViewHolder(val binding: FormInputBinding2) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Kept per holder so the next bind can detach them before loading new text.
         */
        private var plateNoWatcher: TextWatcher? = null
        private var plateCodeWatcher: TextWatcher? = null
        fun bind(carPlateDetail: CarPlate, position: Int) {
            // Numbered from adapterPosition here, whereas CarRowViewHolder uses the position argument.
            val displayPosition = adapterPosition + 1
            val suffix = AppUtils.getOrdinalSuffix(displayPosition)
            val label = "$displayPosition$suffix ${ViyaApp.instance.getString(R.string.car_details)}"

            binding.rowCarLabel.text = label

            // Detaching first stops a recycled holder from stacking one more watcher on every
            // bind. It also keeps setText below from firing old watchers, which would write the
            // loaded values back into the list through AppUtils.decrypt.
            plateNoWatcher?.let { binding.etCarPlateNo.removeTextChangedListener(it) }
            plateCodeWatcher?.let { binding.etCarPlateCode.removeTextChangedListener(it) }
            binding.etCarPlateNo.setText(carPlateDetail.getPlateNo(), TextView.BufferType.EDITABLE)
            binding.etCarPlateCode.setText(carPlateDetail.getPlateCode(), TextView.BufferType.EDITABLE)
            // The delete icon is hidden only when exactly one plate exists and editable is false;
            // a single plate with editable true shows it, and so do two or more plates.
            if (carPlates != null && carPlates!!.size == 1 && !editable) {
                binding.imgDeleteItem.visibility = View.GONE
            } else {
                binding.imgDeleteItem.visibility = View.VISIBLE
            }
            plateNoWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val carPlate = carPlates!![adapterPosition]
                    // Each edit stores the text, passed through AppUtils.decrypt, into the plate
                    // at adapterPosition, updating the shared list in place.
                    carPlate.setPlateNo(AppUtils.decrypt(s.toString()))
                }
            }.also { binding.etCarPlateNo.addTextChangedListener(it) }

            plateCodeWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val carPlate = carPlates!![adapterPosition]
                    carPlate.setPlateCode(AppUtils.decrypt(s.toString()))
                }
            }.also { binding.etCarPlateCode.addTextChangedListener(it) }


            binding.imgDeleteItem.setOnClickListener {
                // Both fields lose focus before the callback runs, so neither keeps focus while
                // the caller acts on the delete.
                binding.etCarPlateCode.clearFocus()
                binding.etCarPlateNo.clearFocus()
                val carPlateDetail = carPlates?.get(adapterPosition)
                // A plate that already has a carPlateID reports DELETE_ITEM_CLICKED, and one
                // without reports ITEM_CLICK. Both carry adapterPosition and the plate.
                if (TextHelper.isNonEmpty(carPlateDetail?.getCarPlateID())) {
                    listener.onResult(
                        AppUtils.createCommonModel(
                            adapterPosition,
                            ResultStatus.DELETE_ITEM_CLICKED,
                            carPlateDetail
                        )
                    )
                } else {
                    listener.onResult(
                        AppUtils.createCommonModel(
                            adapterPosition,
                            ResultStatus.ITEM_CLICK,
                            carPlateDetail
                        )
                    )
                }
            }
        }
    }
}
