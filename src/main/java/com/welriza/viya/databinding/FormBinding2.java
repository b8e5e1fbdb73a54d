package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ContractViewModel;

/**
 * Base binding for a contract form layout with text fields, lists, an autocomplete input, a
 * switch, shimmer and included header, toolbar and footer bindings, backed by a ContractViewModel.
 */
public abstract class FormBinding2 extends ViewDataBinding {

    public final RPTextView primaryText;
    public final RPTextView secondaryText;
    public final LinearLayout detailsLayout;
    public final RPTextView labelText;
    public final ItemListBinding headerInclude;
    public final RPTextView valueText;
    public final LinearLayout buttonLayout;
    public final EmptyStateBinding toolbarInclude;
    public final LinearLayout footerLayout;
    public final LinearLayout sectionLayout;
    public final NestedScrollView scrollView;
    public final RPTextView actionText;
    public final ConstraintLayout formLayout;
    public final RecyclerView optionList;
    public final ProgressBar progressBar;
    public final FrameLayout overlayLayout;
    public final RPAutoCompleteTextView autoCompleteInput;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView resultList;
    public final RPTextView hintText;
    public final Switch enableSwitch;
    public final FooterBlockBinding loadingInclude;
    public final RPTextView errorText;
    protected ContractViewModel viewModel;

    /**
     * Most arguments share a type, so only position decides each field. Text views 1, 2, 4, 6, 9,
     * 10 and 15 become primary, secondary, label, value, action, hint and error text. Linear
     * layouts 1, 2, 5 and 6 become details, button, footer and section. constraintLayout2 is
     * formLayout. recyclerView is optionList and recyclerView2 is resultList. A misplaced argument
     * of the same type compiles and binds the wrong view.
     */
    protected FormBinding2(Object obj, View view, int i, RPTextView rPTextView, RPTextView rPTextView2, LinearLayout linearLayout, RPTextView rPTextView3, ConstraintLayout constraintLayout, RPTextView rPTextView4, ItemListBinding itemListBinding, RPTextView rPTextView5, RPTextView rPTextView6, LinearLayout linearLayout2, EmptyStateBinding emptyStateBinding, LinearLayout linearLayout3, LinearLayout linearLayout4, RPTextView rPTextView7, RelativeLayout relativeLayout, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, NestedScrollView nestedScrollView, RPTextView rPTextView8, RPTextView rPTextView9, ConstraintLayout constraintLayout2, RecyclerView recyclerView, ProgressBar progressBar, FrameLayout frameLayout, RPAutoCompleteTextView rPAutoCompleteTextView, ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView2, ConstraintLayout constraintLayout3, RPTextView rPTextView10, RPTextView rPTextView11, RPTextView rPTextView12, RPTextView rPTextView13, Switch switchR, FooterBlockBinding footerBlockBinding, RPTextView rPTextView14, ConstraintLayout constraintLayout4, RPTextView rPTextView15, RPTextView rPTextView16) {
        super(obj, view, i);
        this.primaryText = rPTextView;
        this.secondaryText = rPTextView2;
        this.detailsLayout = linearLayout;
        this.labelText = rPTextView4;
        this.headerInclude = itemListBinding;
        this.valueText = rPTextView6;
        this.buttonLayout = linearLayout2;
        this.toolbarInclude = emptyStateBinding;
        this.footerLayout = linearLayout5;
        this.sectionLayout = linearLayout6;
        this.scrollView = nestedScrollView;
        this.actionText = rPTextView9;
        this.formLayout = constraintLayout2;
        this.optionList = recyclerView;
        this.progressBar = progressBar;
        this.overlayLayout = frameLayout;
        this.autoCompleteInput = rPAutoCompleteTextView;
        this.shimmerLayout = shimmerFrameLayout;
        this.resultList = recyclerView2;
        this.hintText = rPTextView10;
        this.enableSwitch = switchR;
        this.loadingInclude = footerBlockBinding;
        this.errorText = rPTextView15;
    }

    /**
     * Subclasses supply the view model setter and store it in the protected field.
     */
    public abstract void setViewModel(ContractViewModel viewModel);

    /**
     * Returns the protected field, which stays null until a subclass assigns it.
     */
    public ContractViewModel getViewModel() {
        return viewModel;
    }
}
