package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.settings.viewmodel.SettingsViewModel;

/**
 * Settings list screen bound to a SettingsViewModel, with an empty-state part, a switch and a
 * RecyclerView.
 */
@SuppressWarnings("unchecked")
public abstract class SettingsBinding3 extends ViewDataBinding{


    @NonNull
    public final RPTextView secondTextView;

    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    /**
     * This field is an EmptyStateBinding, so its views are reached through that object.
     */
    @NonNull
    public final EmptyStateBinding emptyStateLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Calling setChecked() from code also fires any OnCheckedChangeListener when the state
     * changes. Detach the listener before restoring saved state.
     */
    @NonNull
    public final Switch switchView;

    /**
     * Shows nothing until it has both a LayoutManager and an adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SettingsBinding2 settingsLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @Bindable
    protected SettingsViewModel viewModel;

    /**
     * The three RPTextView arguments and the two ConstraintLayout arguments can each be swapped
     * within their type and still compile, so keep the order exact.
     */
    protected SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, ConstraintLayout firstConstraintLayout, EmptyStateBinding emptyStateLayout, ImageView imageView, RPTextView thirdTextView, ProgressBar progressBar, Switch switchView, RecyclerView recyclerView, SettingsBinding2 settingsLayout, ConstraintLayout secondConstraintLayout, View firstView, View secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondTextView = secondTextView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.switchView = switchView;
        this.recyclerView = recyclerView;
        this.settingsLayout = settingsLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    public abstract void setViewModel(@Nullable SettingsViewModel vm);
}
