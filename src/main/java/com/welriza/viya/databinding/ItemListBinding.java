package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ItemListBinding extends ViewDataBinding {

    // views
    public final LinearLayout containerLayout;
    public final RecyclerView itemRecycler;
    public final RPTextView titleText;
    public final RPTextView subtitleText;
    public final RPTextView amountText;
    public final RPTextView totalText;
    public final LinearLayout footerLayout;

    /**
     * Seven of the fifteen views passed in are kept. Field names do not follow parameter names;
     * for example, Name becomes titleText and ContainerLayout becomes footerLayout.
     */
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RPTextView CreditCardNumber, RPTextView CardName
        , LinearLayout ConstraintParent, RecyclerView ItemRecycler
        , RPTextView LabelItem, RPTextView Name
        , RPTextView QuantityValue
        , RPTextView UnitPriceValue, RPTextView TotalValue, LinearLayout ContainerLayout
        , RPTextView lableTaxandFeeSubtotal_i, RPTextView lableTotalAmoteTotal_i
        , RPTextView lablePayAmount_i
        , RPTextView lablePayAmount_i_t, RPTextView lable) {
        super(_bindingComponent, _root, _localFieldCount);
        // ConstraintParent is typed as a LinearLayout here, despite its name.
        this.containerLayout = ConstraintParent;
        this.itemRecycler = ItemRecycler;
        this.titleText = Name;
        this.subtitleText = QuantityValue;
        this.amountText = UnitPriceValue;
        this.totalText = TotalValue;
        this.footerLayout = ContainerLayout;
    }
}
