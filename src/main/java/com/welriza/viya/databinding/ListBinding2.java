/*
 * Holds the golf cart screen's views and a GolfCartViewModel for a concrete subclass. The subclass
 * finds the views and passes them to the constructor, which stores each in its field.
 * setViewModel, also left to the subclass, supplies the model that getViewModel later returns.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.GolfCartViewModel;

/**
 * Base of the fragment_golf_cart binding: its views, named by their ids, and its variables.
 */
public abstract class ListBinding2 extends ViewDataBinding {
    public final RPTextView btnAddMoreTeeTime;
    public final RPTextView btnProceed;
    public final LinearLayout layoutButtonsBottom;
    public final LinearLayout lltoolbar;
    public final RecyclerView itemList;
    /**
     * Binding of an included layout, not a view; its toolbar views are reached through it.
     */
    public final SettingsBinding2 toolbarContainer;
    public final ProgressBar updateProgress;
    /**
     * Null until a subclass sets it; getViewModel only reads it.
     */
    protected GolfCartViewModel mViewModel;

    /**
     * No argument is checked, so a null view passed here stays null in its field.
     */
    protected ListBinding2(Object component, View root, int localFieldCount, RPTextView btnAddMoreTeeTime, RPTextView btnProceed, LinearLayout layoutButtonsBottom, LinearLayout lltoolbar, RecyclerView itemList, SettingsBinding2 toolbarContainer, ProgressBar updateProgress) {
        super(component, root, localFieldCount);
        this.btnAddMoreTeeTime = btnAddMoreTeeTime;
        this.btnProceed = btnProceed;
        this.layoutButtonsBottom = layoutButtonsBottom;
        this.lltoolbar = lltoolbar;
        this.itemList = itemList;
        this.toolbarContainer = toolbarContainer;
        this.updateProgress = updateProgress;
    }

    public abstract void setViewModel(GolfCartViewModel viewModel);

    public GolfCartViewModel getViewModel() {
        return mViewModel;
    }
}
