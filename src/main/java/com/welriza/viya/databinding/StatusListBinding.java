/*
 * Abstract binding base that exposes a list screen's texts, progress bars, RecyclerView, container
 * layouts and two nested bindings as public final fields, and requires subclasses to accept a
 * ManagePaxViewModel through setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.addplayers.model.ManagePaxViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class StatusListBinding extends ViewDataBinding {

    public final RPTextView titleText;
    public final RPTextView subtitleText;
    public final ConstraintLayout rootLayout;
    /**
     * Nested EmptyStateBinding; its views are read through its own fields.
     */
    public final EmptyStateBinding noInternetInclude;
    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final ProgressBar secondaryProgress;
    public final RecyclerView itemList;
    /**
     * Typed SettingsBinding2 and filled from the footerBlockBinding argument.
     */
    public final SettingsBinding2 toolbarInclude;
    public final ConstraintLayout listLayout;
    public final RPTextView summaryText1;
    public final RPTextView summaryText2;
    public final RPTextView summaryText3;
    public final RPTextView summaryText4;
    public final RPTextView summaryText5;
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass stores the model here.
     */
    protected ManagePaxViewModel viewModel;

    /**
     * Arguments are positional and many share a type: the first two RPTextViews become titleText
     * and subtitleText, the first ProgressBar progressBar and the second secondaryProgress, and
     * the last five RPTextViews fill summaryText1 to summaryText5 in order; swapping any two still
     * compiles.
     */
    protected StatusListBinding(Object obj, View view, int i, RPTextView rPTextView, RPTextView rPTextView2, ConstraintLayout constraintLayout, EmptyStateBinding emptyStateBinding, ProgressBar progressBar, FrameLayout frameLayout, ProgressBar progressBar2, RecyclerView recyclerView, SettingsBinding2 footerBlockBinding, ConstraintLayout constraintLayout2, RPTextView rPTextView3, RPTextView rPTextView4, RPTextView rPTextView5, RPTextView rPTextView6, RPTextView rPTextView7) {
        super(obj, view, i);
        this.titleText = rPTextView;
        this.subtitleText = rPTextView2;
        this.rootLayout = constraintLayout;
        this.noInternetInclude = emptyStateBinding;
        this.progressBar = progressBar;
        this.container = frameLayout;
        this.secondaryProgress = progressBar2;
        this.itemList = recyclerView;
        this.toolbarInclude = footerBlockBinding;
        this.listLayout = constraintLayout2;
        this.summaryText1 = rPTextView3;
        this.summaryText2 = rPTextView4;
        this.summaryText3 = rPTextView5;
        this.summaryText4 = rPTextView6;
        this.summaryText5 = rPTextView7;
    }

    public abstract void setViewModel(ManagePaxViewModel viewModel);
}
