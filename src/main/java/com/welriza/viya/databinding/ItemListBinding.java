/*
 * Abstract data-binding base holding fifteen views of one layout: header labels for item,
 * quantity, amount, VAT and total, membership contract and new contract-end labels with their
 * values, two LinearLayouts and a RecyclerView. The constructor stores each argument unchanged in
 * the field of the same name, so no view is dropped. No setter or getter is declared, so binding
 * is left to a concrete subclass.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the contract_detail_renew binding: its views, named by their ids, and its variables.
 */
public abstract class ItemListBinding extends ViewDataBinding {
    /**
     * The amount, total and VAT headers each come as a pair, a plain label and an Aed label; item
     * and quantity have a single label each.
     */
    public final RPTextView amountHeaderLabel;
    public final RPTextView amountHeaderLabelAed;
    public final LinearLayout containerLayout;
    public final RecyclerView contractRecylerview;
    public final RPTextView itemHeaderLabel;
    public final RPTextView membershipContractLabel;
    public final RPTextView membershipContractTxt;
    public final RPTextView newContractEndLabel;
    public final RPTextView newContractEndTxt;
    public final LinearLayout qtyColumnContract;
    public final RPTextView qtyHeaderLabel;
    public final RPTextView totalHeaderLabel;
    public final RPTextView totalHeaderLabelAed;
    public final RPTextView vatHeaderLabel;
    public final RPTextView vatHeaderLabelAed;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    protected ItemListBinding(Object component, View root, int localFieldCount, RPTextView amountHeaderLabel, RPTextView amountHeaderLabelAed, LinearLayout containerLayout, RecyclerView contractRecylerview, RPTextView itemHeaderLabel, RPTextView membershipContractLabel, RPTextView membershipContractTxt, RPTextView newContractEndLabel, RPTextView newContractEndTxt, LinearLayout qtyColumnContract, RPTextView qtyHeaderLabel, RPTextView totalHeaderLabel, RPTextView totalHeaderLabelAed, RPTextView vatHeaderLabel, RPTextView vatHeaderLabelAed) {
        super(component, root, localFieldCount);
        this.amountHeaderLabel = amountHeaderLabel;
        this.amountHeaderLabelAed = amountHeaderLabelAed;
        this.containerLayout = containerLayout;
        this.contractRecylerview = contractRecylerview;
        this.itemHeaderLabel = itemHeaderLabel;
        this.membershipContractLabel = membershipContractLabel;
        this.membershipContractTxt = membershipContractTxt;
        this.newContractEndLabel = newContractEndLabel;
        this.newContractEndTxt = newContractEndTxt;
        this.qtyColumnContract = qtyColumnContract;
        this.qtyHeaderLabel = qtyHeaderLabel;
        this.totalHeaderLabel = totalHeaderLabel;
        this.totalHeaderLabelAed = totalHeaderLabelAed;
        this.vatHeaderLabel = vatHeaderLabel;
        this.vatHeaderLabelAed = vatHeaderLabelAed;
    }
}
