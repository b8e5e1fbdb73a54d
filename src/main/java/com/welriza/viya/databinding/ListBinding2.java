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
    public final LinearLayout toolbarContainer;
    public final RecyclerView itemList;
    public final SettingsBinding2 lltoolbar;
    public final ProgressBar updateProgress;
    protected GolfCartViewModel mViewModel;

    protected ListBinding2(Object component, View root, int localFieldCount, RPTextView btnAddMoreTeeTime, RPTextView btnProceed, LinearLayout layoutButtonsBottom, LinearLayout toolbarContainer, RecyclerView itemList, SettingsBinding2 lltoolbar, ProgressBar updateProgress) {
        super(component, root, localFieldCount);
        this.btnAddMoreTeeTime = btnAddMoreTeeTime;
        this.btnProceed = btnProceed;
        this.layoutButtonsBottom = layoutButtonsBottom;
        this.toolbarContainer = toolbarContainer;
        this.itemList = itemList;
        this.lltoolbar = lltoolbar;
        this.updateProgress = updateProgress;
    }

    public abstract void setViewModel(GolfCartViewModel viewModel);

    public GolfCartViewModel getViewModel() {
        return mViewModel;
    }
}
