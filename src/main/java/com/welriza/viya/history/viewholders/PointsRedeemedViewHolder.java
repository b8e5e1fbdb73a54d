/*
 * Fills a points-redeemed row from a LoyaltyTransaction or a DineTransaction, laid out like the
 * earned row but with a minus sign and terra_cotta_color.
 */
package com.welriza.viya.history.viewholders;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.ThreeTextBinding2;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.dining.model.Language;
import com.welriza.viya.loyalty.model.LoyaltyTransaction;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.wasl.viya.app.R;

public class PointsRedeemedViewHolder extends RecyclerView.ViewHolder {
    ThreeTextBinding2 binding;

    public PointsRedeemedViewHolder(ThreeTextBinding2 binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The first entry of getDebitCreditPointsLocales(), cast to Language, gives the description,
     * so the list must not be empty. The color is reset on every bind; bonus points 50 show "-50 "
     * followed by the pts string, the sign being added as text.
     */
    public void bindPointsRedeemed(LoyaltyTransaction transaction) {
        binding.labelOne.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", transaction.getTransactionDate()));
        binding.labelTwo.setText(((Language) transaction.getDebitCreditPointsLocales().get(0)).getDescription());
        binding.labelThree.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
        binding.labelThree.setText("-" + transaction.getBonusPoints() + " " + ViyaApp.getInstance().getResources().getString(R.string.pts));
    }

    /**
     * Same three labels from a DineTransaction, with the same non-empty locale list requirement.
     */
    public void bindPointsRedeemedOrder(DineTransaction dineTransaction) {
        binding.labelOne.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", dineTransaction.getTransactionDate()));
        binding.labelTwo.setText(((Language) dineTransaction.getDebitCreditPointsLocales().get(0)).getDescription());
        binding.labelThree.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
        binding.labelThree.setText("-" + dineTransaction.getBonusPoints() + " " + ViyaApp.getInstance().getResources().getString(R.string.pts));
    }
}
