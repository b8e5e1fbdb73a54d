package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.GolfCartViewModel;

/**
 * Abstract base for a list with a title, a subtitle, a progress bar and an included state layout.
 */
public abstract class ListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    /**
     * Nullable, unlike the view fields, so read it with a null check.
     */
    @Nullable
    public final com.welriza.viya.databinding.SettingsBinding2 stateInclude;

    /**
     * Seven views follow localFieldCount in a fixed order. The LinearLayout headerLayout has no
     * matching field.
     */
    protected ListBinding2(
            Object bindingComponent, View root, int localFieldCount
            , RPTextView titleText
            , RPTextView subtitleText
            , LinearLayout headerLayout
            , LinearLayout contentLayout
            , RecyclerView itemList
            , SettingsBinding2 stateInclude
            , ProgressBar progressBar
    ){
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.stateInclude = stateInclude;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable GolfCartViewModel viewModel);

}
