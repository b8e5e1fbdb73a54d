/*
 * Abstract binding base keeping eleven views of a layout with a back-button include, a TabLayout,
 * point and expiry texts and a content area. It declares no variables and no setter. The class
 * therefore only offers typed public fields, filled once by the constructor from the arguments a
 * concrete subclass passes in.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TabsBinding extends ViewDataBinding {

    public final RelativeLayout backContainer;
    /**
     * includedContent is a nested BackButtonBinding for an include, so the included layout's views
     * are reached through it.
     */
    public final BackButtonBinding includedContent;
    public final RPTextView countOutlet;
    public final RPTextView expiryDate;
    public final ConstraintLayout expiryPoint;
    public final RPTextView headText;
    public final TabLayout locationsTabs;
    public final RPTextView pointsText;
    public final ConstraintLayout contentLayout;
    /**
     * searchParentLayout is typed only as View, so callers have to cast it to use anything beyond
     * View methods.
     */
    public final View searchParentLayout;
    public final RPTextView worthTxt;

    /**
     * Of the fourteen views passed in, three (the card, the header layout and the fragment
     * container) are not stored.
     */
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout backContainer, BackButtonBinding includedContent
        , CardView cardView, RPTextView countOutlet, RPTextView expiryDate
        , ConstraintLayout expiryPoint
        , RPTextView headText, ConstraintLayout headerExploreLayout, TabLayout locationsTabs
        , RPTextView pointsText, ConstraintLayout contentLayout, View searchParentLayout
        , FrameLayout transactionsFragmentContainer, RPTextView worthTxt) {
        // _localFieldCount comes from the subclass and sizes the table of observed fields in
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backContainer = backContainer;
        this.includedContent = includedContent;
        this.countOutlet = countOutlet;
        this.expiryDate = expiryDate;
        this.expiryPoint = expiryPoint;
        this.headText = headText;
        this.locationsTabs = locationsTabs;
        this.pointsText = pointsText;
        this.contentLayout = contentLayout;
        this.searchParentLayout = searchParentLayout;
        this.worthTxt = worthTxt;
    }
}
