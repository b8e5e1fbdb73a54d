/*
 * Declares the public views and a fragment reference of a list layout, as a base for its concrete
 * binding; the constructor stores each of its six view arguments under a new field name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class GridListBinding extends ViewDataBinding {

    //views
    @NonNull
    public final RecyclerView couponRecycle;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView termRecycle;
    @NonNull
    public final RPTextView textError;
    @NonNull
    public final RPTextView tittleTermsCondition;
    @NonNull
    public final ImageView topRectangle;

    /**
     * Starts null; setFragment is the declared way to supply it.
     */
    protected androidx.fragment.app.Fragment mFragment;




    /**
     * textError receives tvCurrentBalanceValueCurrency and tittleTermsCondition receives
     * tvCurrentBalanceValueText, so keep this argument order when changing callers.
     */
    protected GridListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contentList, RelativeLayout noOffers, RecyclerView tabListRecyclerView, RPTextView tvCurrentBalanceValueCurrency, RPTextView tvCurrentBalanceValueText, ImageView visaCardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponRecycle=contentList;
        this.emptyLayout=noOffers;
        this.termRecycle=tabListRecyclerView;
        this.textError=tvCurrentBalanceValueCurrency;
        this.tittleTermsCondition=tvCurrentBalanceValueText;
        this.topRectangle=visaCardImage;
    }

    /**
     * The fragment is passed in by callers of the binding rather than found from the views.
     */
    public abstract void setFragment(androidx.fragment.app.Fragment fragment);
}
