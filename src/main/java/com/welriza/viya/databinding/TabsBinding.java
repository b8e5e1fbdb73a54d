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

    // views
    public final ConstraintLayout contentLayout;
    public final BackButtonBinding includedContent;
    public final RPTextView footerText;
    public final RPTextView badgeText;
    public final View divider;
    public final RPTextView subtitleText;
    public final ConstraintLayout headerLayout;
    public final RPTextView balanceText;
    public final RPTextView headerText;
    public final RelativeLayout rootLayout;
    public final TabLayout tabLayout;

    /**
     * Of the fourteen views passed in, three (the card, the gradient frame and the first
     * RPTextView after the card) are not stored. Every stored field takes a parameter with a
     * different name.
     */
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout Container, BackButtonBinding ContentInclude
        , CardView CardMailChimp, RPTextView DotLevelOne, RPTextView Dinner
        , ConstraintLayout DrawerButton
        , RPTextView Lunch, ConstraintLayout MainContent, TabLayout MainTab
        , RPTextView MessageText, ConstraintLayout NavigationDrawer, View Separator
        , FrameLayout ToolbarGradient, RPTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = Container;
        // includedContent is the included layout's own binding, not a plain view.
        this.includedContent = ContentInclude;
        this.headerText = DotLevelOne;
        this.balanceText = Dinner;
        this.headerLayout = DrawerButton;
        this.subtitleText = Lunch;
        this.tabLayout = MainTab;
        this.badgeText = MessageText;
        this.contentLayout = NavigationDrawer;
        this.divider = Separator;
        this.footerText = tvName;
    }
}
