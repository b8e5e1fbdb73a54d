package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a scrolling detail layout with a PaymentViewModel. It exposes twenty-two of the
 * thirty-four views it receives, plus a getter for the view model.
 */
public abstract class DetailScrollBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final com.welriza.viya.databinding.ItemListBinding headerInclude;
    @NonNull
    public final android.widget.LinearLayout lineOneLayout;
    @NonNull
    public final android.widget.LinearLayout lineTwoLayout;
    @NonNull
    public final android.widget.LinearLayout lineThreeLayout;
    @NonNull
    public final com.welriza.viya.databinding.SingleTextBinding3 stateInclude;
    @NonNull
    public final android.widget.LinearLayout lineFourLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final android.widget.LinearLayout lineFiveLayout;
    @NonNull
    public final android.widget.LinearLayout lineSixLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueOneText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueTwoText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueThreeText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    public final android.widget.LinearLayout lineSevenLayout;
    @NonNull
    public final android.widget.LinearLayout lineEightLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPButton actionButton;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.welriza.viya.databinding.SettingsBinding2 toolbarInclude;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueFourText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPButton actionButtonTwo;
    @Nullable
    protected com.welriza.viya.membership.viewmodel.PaymentViewModel viewModel;

    /**
     * Arguments are matched by position. headerLayout, valueFiveText, labelFiveText, labelOneText,
     * labelTwoText, labelThreeText, lineFiveOneLayout, labelFiveOneText, labelFour,
     * labelTwoOneText, labelSixText and lineTwoOneLayout are not stored. Dropping or reordering
     * any parameter shifts every later view into the wrong field.
     */
    protected DetailScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPTextView titleText
        , android.widget.LinearLayout headerLayout
        , com.welriza.viya.core.uiwidget.RPTextView subtitleText
        , com.welriza.viya.databinding.ItemListBinding headerInclude
        , com.welriza.viya.core.uiwidget.RPTextView valueFiveText
        , com.welriza.viya.core.uiwidget.RPTextView labelFiveText
        , android.widget.LinearLayout lineOneLayout
        , android.widget.LinearLayout lineTwoLayout
        , android.widget.LinearLayout lineThreeLayout
        , com.welriza.viya.databinding.SingleTextBinding3 stateInclude
        , android.widget.LinearLayout lineFourLayout
        , androidx.recyclerview.widget.RecyclerView itemsList
        , android.widget.LinearLayout lineFiveLayout
        , android.widget.LinearLayout lineSixLayout
        , com.welriza.viya.core.uiwidget.RPTextView labelOneText
        , com.welriza.viya.core.uiwidget.RPTextView valueOneText
        , com.welriza.viya.core.uiwidget.RPTextView labelTwoText
        , com.welriza.viya.core.uiwidget.RPTextView valueTwoText
        , com.welriza.viya.core.uiwidget.RPTextView labelThreeText
        , android.widget.LinearLayout lineFiveOneLayout
        , com.welriza.viya.core.uiwidget.RPTextView labelFiveOneText
        , com.welriza.viya.core.uiwidget.RPTextView valueThreeText
        , androidx.core.widget.NestedScrollView scrollRoot
        , android.widget.LinearLayout lineSevenLayout
        , com.welriza.viya.core.uiwidget.RPTextView labelFour
        , android.widget.LinearLayout lineEightLayout
        , com.welriza.viya.core.uiwidget.RPButton actionButton
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , com.welriza.viya.core.uiwidget.RPTextView labelTwoOneText
        , com.welriza.viya.databinding.SettingsBinding2 toolbarInclude
        , com.welriza.viya.core.uiwidget.RPTextView labelSixText
        , android.widget.LinearLayout lineTwoOneLayout
        , com.welriza.viya.core.uiwidget.RPTextView valueFourText
        , com.welriza.viya.core.uiwidget.RPButton actionButtonTwo
        ) {
        // The local field count is passed through unchanged. It must cover every observable slot
        // the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerInclude = headerInclude;
        this.lineOneLayout = lineOneLayout;
        this.lineTwoLayout = lineTwoLayout;
        this.lineThreeLayout = lineThreeLayout;
        this.stateInclude = stateInclude;
        this.lineFourLayout = lineFourLayout;
        this.itemsList = itemsList;
        this.lineFiveLayout = lineFiveLayout;
        this.lineSixLayout = lineSixLayout;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.scrollRoot = scrollRoot;
        this.lineSevenLayout = lineSevenLayout;
        this.lineEightLayout = lineEightLayout;
        this.actionButton = actionButton;
        this.shimmerLayout = shimmerLayout;
        this.toolbarInclude = toolbarInclude;
        this.valueFourText = valueFourText;
        this.actionButtonTwo = actionButtonTwo;
    }
    public abstract void setViewModel(@Nullable com.welriza.viya.membership.viewmodel.PaymentViewModel viewModel);
    @Nullable
    public com.welriza.viya.membership.viewmodel.PaymentViewModel getViewModel() {
        return viewModel;
    }
}
