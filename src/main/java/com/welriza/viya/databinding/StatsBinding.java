/*
 * Holds four text views of a player stats row: handicap, name, player number and price.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class StatsBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView tvHandicap;

    @NonNull
    public final RPTextView tvName;

    @NonNull
    public final RPTextView tvPlayerNo;

    @NonNull
    public final RPTextView tvPrice;

    /**
     * All four arguments are RPTextView and are taken by position, first to fourth, as handicap,
     * name, player number and price. A reordered call compiles but shows each value in another's
     * view.
     */
    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHandicap = firstTextView;
        this.tvName = secondTextView;
        this.tvPlayerNo = thirdTextView;
        this.tvPrice = fourthTextView;
    }
}
