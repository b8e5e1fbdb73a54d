/*
 * Shows car plates as numbered rows and reports taps on a row's delete icon to a callback
 * listener. setCarPlates replaces the list and redraws every row, and each row's label and texts
 * come from its position and its CarPlate. A tap sends the row's current position, a delete status
 * and the plate to the listener. The adapter does not drop the row itself; removeItem is called
 * separately for that. The list must be set before the RecyclerView asks for the item count,
 * because getItemCount asserts it is non-null.
 */
package com.welriza.viya.profile.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ItemSummaryBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.profile.data.model.request.CarPlate
import com.wasl.viya.app.R

/**
 * Car plate adapter2 class
 *
 * @property listener
 */
class CarPlateAdapter2(commonCallBackListner: CommonCallBackListner) :
    RecyclerView.Adapter<CarPlateAdapter2.CarPlateViewHolder>() {

    private var carPlates: ArrayList<CarPlate>? = null
    private var binding: ItemSummaryBinding? = null
    var listener: CommonCallBackListner? = commonCallBackListner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarPlateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_car_row_layout, parent, false)
        return CarPlateViewHolder(binding!!)
    }


    override fun onBindViewHolder(holder: CarPlateViewHolder, position: Int) {
        carPlates?.get(position)?.let {
            holder.bind(
                it,
                position
            )
        }
    }

    /**
     * Remove item
     *
     * @param position
     */
    fun removeItem(position: Int) {
        if (carPlates!!.size > 0) {
            carPlates!!.removeAt(position)
            notifyItemRemoved(position)
            // Rows after the removed one move up, so they are rebound to refresh their ordinal
            // labels, which bind derives from position.
            notifyItemRangeChanged(position, carPlates!!.size)
        }
    }

    /**
     * Set car plates
     *
     * @param carPlates
     */
    fun setCarPlates(carPlates: ArrayList<CarPlate>?) {
        this.carPlates = carPlates
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return carPlates!!.size
    }

    inner class CarPlateViewHolder(private val binding: ItemSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind
         *
         * @param carPlateDetail
         * @param position
         */
        fun bind(carPlateDetail: CarPlate, position: Int) {



            // Format the first title part
            val index = position + 1
            // Position 0 gives index 1, so the label reads 1, then the suffix AppUtils returns for
            // 1, a space and the car details string.
            binding.rowCarLabel.text =
                index.toString() + AppUtils.getOrdinalSuffix(index) + " " + ViyaApp.getInstance().getString(R.string.car_details)

            // Display the plate code and plate number in the respective TextViews
            binding.rowCarPlateTxt.text = carPlateDetail.getPlateCode()
            binding.rowCarPlateNumberTxt.text = carPlateDetail.getPlateNo()

            // Report delete clicks to the listener
            binding.iconImage.setOnClickListener {
                // Reads adapterPosition at tap time rather than the bound position, so the plate
                // still matches after earlier rows were removed; a null list gives a null plate.
                val selectedPlate = carPlates?.get(adapterPosition)
                listener!!.onResult(
                    AppUtils.createCommonModel(
                        adapterPosition,
                        ResultStatus.DELETE_ITEM_CLICKED,
                        selectedPlate
                    )
                )
            }
        }

    }

}
