/*
 * Abstract data-binding base for a screen with a header and a ViewPager slider. The constructor
 * keeps the header view, two text views, a LinearLayout and the ViewPager as public final fields.
 * Each concrete subclass must implement setViewModel for a HeaderViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.HeaderViewModel;

public abstract class ViewPagerScreenBinding extends ViewDataBinding {

    public final View headerView;

    public final RPTextView contentText;

    public final RPTextView contentTitle;

    public final LinearLayout listContainer;

    public final ViewPager vpSlider;

    /**
     * The titleText argument is stored as contentText, subtitleText as contentTitle and
     * linearLayout as listContainer. Callers must pass the views in this parameter order.
     */
    protected ViewPagerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, RPTextView titleText, RPTextView subtitleText, ConstraintLayout headerLayout, ConstraintLayout titleLayout, LinearLayout linearLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentText = titleText;
        this.contentTitle = subtitleText;
        this.listContainer = linearLayout;
        this.vpSlider = viewPager;

    }

    public abstract void setViewModel(HeaderViewModel viewModel);
}
