/*
 * Holds the views of a detail screen: header and content sections, label and value texts, a
 * shimmer container, two progress bars and two included layouts, along with one
 * DineBookingViewModel variable. The constructor stores twenty-two of its twenty-four view
 * arguments, mostly under the same names, after ViewDataBinding's own setup. The view model field
 * is protected and assigned nowhere in this class, so it stays null unless a subclass sets it.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.booking.viewmodel2.DineBookingViewModel;

public abstract class ShimmerContentBinding extends ViewDataBinding {

    public final RPTextView titleText;

    public final RPTextView subtitleText;

    public final RelativeLayout headerLayout;

    public final RPTextView priceText;

    public final RelativeLayout contentLayout;

    public final ProgressBar progressBar;

    public final RPTextView labelText;

    public final RPTextView valueText;

    public final RPTextView footerText;

    public final EmptyStateBinding toolbar;

    public final ConstraintLayout containerLayout;

    public final LinearLayout rowLayout;

    public final ProgressBar loadingBar;

    public final NestedScrollView scrollContainer;

    public final RPTextView codeText;

    public final RPTextView nameText;

    public final RPTextView sizeText;

    public final RPTextView colorText;

    public final RPTextView quantityText;

    /**
     * Shimmer library container that animates over its children between startShimmer and
     * stopShimmer calls.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final RPTextView emptyText;

    public final SettingsBinding2 buttonBar;

    /**
     * Null until a subclass writes it; setDetailViewModel is the only declared way to supply it.
     */
    protected DineBookingViewModel viewModel;
    protected ShimmerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RPTextView titleText, RPTextView subtitleText, RelativeLayout headerLayout, RPTextView priceText
            , RelativeLayout contentLayout, ProgressBar progressBar, RPTextView labelText, RPTextView valueText
            , RPTextView footerText, EmptyStateBinding toolbar, ConstraintLayout containerLayout, LinearLayout rowLayout
            , ProgressBar loadingBar, NestedScrollView scrollView, RPTextView codeText, RPTextView nameText
            , RPTextView sizeText, RPTextView sizeText2, RPTextView colorText, RPTextView quantityText
            , LinearLayout footerLayout, ShimmerFrameLayout shimmerLayout, RPTextView emptyText, SettingsBinding2 buttonBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.rowLayout = rowLayout;
        this.loadingBar = loadingBar;
        // scrollContainer is filled from the scrollView argument, the fourteenth view passed in.
        this.scrollContainer = scrollView;
        this.codeText = codeText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        // colorText takes the nineteenth argument. The eighteenth, sizeText2, sits between
        // sizeText and colorText and must still be passed there, though no field keeps it;
        // footerLayout, the twenty-first, is likewise passed but not kept.
        this.colorText = colorText;
        this.quantityText = quantityText;
        this.shimmerLayout = shimmerLayout;
        this.emptyText = emptyText;
        this.buttonBar = buttonBar;
    }

    public abstract void setDetailViewModel(DineBookingViewModel viewModel);
}
