package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ProfileViewModel;

/**
 * Abstract base for a screen with three lists, a shimmer placeholder, an empty state and a bottom
 * action area.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPButton actionButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tertiaryList;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Marked nullable, unlike the view fields, so callers check it before use.
     */
    @Nullable
    public final com.welriza.viya.databinding.SettingsBinding2 stateInclude;

    protected ListLayoutBinding(
            Object bindingComponent, View root, int localFieldCount
            , RecyclerView listView
            , RPButton actionView
            , RPTextView emptyText
            , RelativeLayout bottomLayout
            , RecyclerView secondaryList
            , LinearLayout emptyLayout
            , NestedScrollView scrollView
            , ShimmerFrameLayout shimmerLayout
            , LinearLayout actionLayout
            , SettingsBinding2 includeLayout
            , RecyclerView tertiaryList
    ){
        super(bindingComponent, root, localFieldCount);
        // primaryList and actionButton are filled from listView and actionView.
        this.primaryList = listView;
        this.actionButton = actionView;
        this.secondaryList = secondaryList;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        // bottomLayout is filled from actionLayout, a LinearLayout. That is why the field type is
        // LinearLayout and not the RelativeLayout type of the parameter named bottomLayout.
        this.bottomLayout = actionLayout;
        this.stateInclude = includeLayout;
        this.tertiaryList = tertiaryList;

    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

}
