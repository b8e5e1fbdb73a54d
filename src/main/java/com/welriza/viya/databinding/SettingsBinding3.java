/*
 * Holds the views of a settings screen: an app version value, a settings list, a switch, a divider
 * image, a progress bar, an error container with a nested no-internet binding, and a nested
 * toolbar binding. It also keeps a @Bindable SettingsViewModel.
 */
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

@SuppressWarnings("unchecked")
public abstract class SettingsBinding3 extends ViewDataBinding{

    @NonNull
    public final RPTextView appVersionValueTxt;

    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final EmptyStateBinding noInternetLayout;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ProgressBar progressSetting;

    /**
     * An android.widget.Switch; its checked state is read and set through this field directly.
     */
    @NonNull
    public final Switch settingSwitch;

    @NonNull
    public final RecyclerView settingsRecycler;

    /**
     * A nested SettingsBinding2 rather than a view; its own fields give its views.
     */
    @NonNull
    public final SettingsBinding2 toobar;

    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Each field is filled from the parameter of the same name. appVersionTxt and
     * appVersionValueTxt are both RPTextView, so they must be passed in that order, or
     * appVersionValueTxt ends up holding the label view.
     */
    protected SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount, RPTextView appVersionTxt, RPTextView appVersionValueTxt, ConstraintLayout errorContainer, EmptyStateBinding noInternetLayout, ImageView ivLine, RPTextView offerNotificationsTxt, ProgressBar progressSetting, Switch settingSwitch, RecyclerView settingsRecycler, SettingsBinding2 toobar, ConstraintLayout toolbarContainer, View view, View viewSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersionValueTxt = appVersionValueTxt;
        this.errorContainer = errorContainer;
        this.noInternetLayout = noInternetLayout;
        this.ivLine = ivLine;
        this.progressSetting = progressSetting;
        this.settingSwitch = settingSwitch;
        this.settingsRecycler = settingsRecycler;
        this.toobar = toobar;
    }
    /**
     * Accepts null, as annotated.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel vm);
}
