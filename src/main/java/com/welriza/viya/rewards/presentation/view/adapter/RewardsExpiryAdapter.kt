/*
 * Shows one points-expiry row for each PointsExpiry entry. updateExpiryList replaces the list and
 * redraws it. setBalances only stores the store-redemption balances, which are read at bind time,
 * so new balances appear only once rows bind again. Each bind resolves an ExpiryViewModel through
 * Koin, fills it from the expiry and the first balance's storeCount, and sets it as the layout's
 * viewModel. Taps on three text views send REDEEM_OUTLET_CLICK with the row's PointsExpiry to the
 * optional listener.
 */
package com.welriza.viya.rewards.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.BaseScreenBinding
import com.welriza.viya.loyalty.model.PointsExpiry
import com.welriza.viya.loyalty.model.StoreRedemption
import com.welriza.viya.rewards.ExpiryViewModel
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

class RewardsExpiryAdapter : RecyclerView.Adapter<RewardsExpiryAdapter.ExpiryViewHolder> {

    var expiryList: List<PointsExpiry> = emptyList()
        private set
    private var balances: List<StoreRedemption>? = null
    var listener: CommonCallBackListner? = null
        private set

    constructor(context: Context, listener: CommonCallBackListner?) {
        this.listener = listener

    }

    override fun onBindViewHolder(holder: ExpiryViewHolder, position: Int) {
        holder.bindExpiry(expiryList[position])

        // actionText, emailText and titleText all send the same REDEEM_OUTLET_CLICK model, built
        // from the PointsExpiry at the position captured when the row was bound.
        holder.binding.actionText.setOnClickListener {
            if (listener != null) {
                listener!!.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.REDEEM_OUTLET_CLICK,
                        expiryList.get(position)
                    )
                )
            }

        }

        holder.binding.emailText.setOnClickListener {
            if (listener != null) {
                listener!!.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.REDEEM_OUTLET_CLICK,
                        expiryList.get(position)
                    )
                )
            }
        }

        holder.binding.titleText.setOnClickListener {
            if (listener != null) {
                listener!!.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.REDEEM_OUTLET_CLICK,
                        expiryList.get(position)
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiryViewHolder {
        // The cast succeeds only if the rewards_expiry_points layout generates BaseScreenBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rewards_expiry_points,
            parent,
            false
        ) as BaseScreenBinding
        return ExpiryViewHolder(binding)
    }

    fun updateExpiryList(data: List<PointsExpiry>) {
        this.expiryList = data
        notifyDataSetChanged()
    }

    /**
     * This does not call notifyDataSetChanged, so rows already on screen keep their old view
     * models until they bind again.
     */
    fun setBalances(balances: List<StoreRedemption>?) {
        this.balances = balances
    }

    override fun getItemCount(): Int = expiryList.size

    inner class ExpiryViewHolder(rowExpiryPointsBinding: BaseScreenBinding) :
        RecyclerView.ViewHolder(rowExpiryPointsBinding.root) {

        val binding: BaseScreenBinding = rowExpiryPointsBinding

        fun bindExpiry(expiry: PointsExpiry) {
            // inject returns a Lazy, and reading value resolves the ExpiryViewModel from Koin.
            val expiryViewModel: Lazy<ExpiryViewModel> =
                inject(ExpiryViewModel::class.java)

            // Only the first balance's storeCount is used, converted with toInt. When
            // TextHelper.hasItems reports no balances, the view model is bound without
            // updateExpiry.
            if (TextHelper.hasItems(balances))
                expiryViewModel.value.updateExpiry(expiry, balances!![0]!!.storeCount!!.toInt())

            binding.viewModel = expiryViewModel.value
        }
    }
}
