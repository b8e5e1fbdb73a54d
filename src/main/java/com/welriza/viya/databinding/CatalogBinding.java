package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Catalog layout with a RecyclerView and eight text views kept as fields. No bindable variable is
 * declared.
 */
@SuppressWarnings("unchecked")
public abstract class CatalogBinding extends ViewDataBinding{


    @NonNull
    public final View view;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    /**
     * Draws nothing until both a LayoutManager and an adapter are set.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView secondTextView;

    @NonNull
    public final RPTextView thirdTextView;

    @NonNull
    public final RPTextView fourthTextView;

    @NonNull
    public final RPTextView fifthTextView;

    @NonNull
    public final RPTextView sixthTextView;

    @NonNull
    public final RPTextView seventhTextView;

    @NonNull
    public final RPTextView eighthTextView;

    /**
     * Ten RPTextView arguments follow two ConstraintLayouts, and all are matched by position. Keep
     * the subclass call in the same order.
     */
    protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, ImageView firstImageView, ImageView secondImageView, ConstraintLayout firstConstraintLayout, RecyclerView recyclerView, ConstraintLayout secondConstraintLayout, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, RPTextView ninthTextView, RPTextView tenthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.recyclerView = recyclerView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
    }
}
