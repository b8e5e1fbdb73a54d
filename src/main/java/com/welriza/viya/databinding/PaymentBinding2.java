package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.webtrans.viewmodel.WebTransViewModel;

/**
 * Holds the views of this layout plus a bindable WebTransViewModel. Every view field is final and
 * set once by the constructor, so a binding always points at the views it was built with. Showing
 * other views needs a new binding.
 */
public abstract class PaymentBinding2 extends ViewDataBinding {

    @NonNull
    public final RPTextView textView1;

    @NonNull
    public final RPTextView textView2;

    @NonNull
    public final RPTextView textView3;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final RPTextView textView4;

    @NonNull
    public final RPTextView textView5;

    @NonNull
    public final RPTextView textView6;

    @NonNull
    public final RPTextView textView7;

    @NonNull
    public final RPTextView textView8;

    @NonNull
    public final RPTextView textView9;

    @NonNull
    public final RPTextView textView10;

    @NonNull
    public final RPTextView textView11;

    @NonNull
    public final RPTextView textView12;

    @NonNull
    public final RPTextView textView13;

    @NonNull
    public final RPTextView textView14;

    @NonNull
    public final RPTextView textView15;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * This is a nested binding, not a view. Its views and variables are reached through its own
     * fields.
     */
    @NonNull
    public final EmptyStateBinding emptyStateBinding;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RPTextView textView16;

    @NonNull
    public final RPTextView textView17;

    @NonNull
    public final RPTextView textView18;

    @NonNull
    public final RPTextView textView19;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RPTextView textView20;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RPTextView textView21;

    @NonNull
    public final RPTextView textView22;

    @NonNull
    public final RPTextView textView23;

    @NonNull
    public final RPTextView textView24;

    @NonNull
    public final RPTextView textView25;

    @NonNull
    public final RPTextView textView26;

    @NonNull
    public final RPTextView textView27;

    @NonNull
    public final RPTextView textView28;

    @NonNull
    public final RPTextView textView29;

    @NonNull
    public final RPTextView textView31;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final RPTextView textView32;

    @NonNull
    public final RPTextView textView33;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final RPTextView textView35;

    @NonNull
    public final RPTextView textView36;

    /**
     * This is a shimmer container from the Facebook shimmer library. Nothing in this class starts
     * or stops its animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RPTextView textView37;

    @NonNull
    public final RPTextView textView38;

    @NonNull
    public final RPTextView textView39;

    @NonNull
    public final RPTextView textView40;

    /**
     * This is another nested binding. Its views and variables are handled through settingsBinding,
     * not through fields on this class.
     */
    @NonNull
    public final SettingsBinding2 settingsBinding;

    @NonNull
    public final RPTextView textView41;

    @NonNull
    public final RecyclerView recyclerView4;

    @NonNull
    public final RPTextView textView43;

    /**
     * view1 to view4 are typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    /**
     * The constructor does not set this, so it stays null until bindViewModel is called.
     */
    @Bindable
    protected WebTransViewModel viewModel;

    /**
     * Views are matched to fields by position. Many parameters share a type, so swapping two of
     * them still compiles but wires a field to the wrong view. Keep the order in step with the
     * subclass's call. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
     * fields by it.
     */
    protected PaymentBinding2(Object _bindingComponent, View _root,
                              int _localFieldCount, RPTextView textView1, RPTextView textView2, RPTextView textView3, ImageView imageView1, RPTextView textView4, RPTextView textView5, ConstraintLayout constraintLayout1, RPTextView textView6, RPTextView textView7, RPTextView textView8, RPTextView textView9, RPTextView textView10, RPTextView textView11, RPTextView textView12, RPTextView textView13, RPTextView textView14, RPTextView textView15, ConstraintLayout constraintLayout2, EmptyStateBinding emptyStateBinding, RecyclerView recyclerView1, RPTextView textView16, RPTextView textView17, RPTextView textView18, RPTextView textView19, RecyclerView recyclerView2, RPTextView textView20, LinearLayout linearLayout1, ImageView imageView2, RPTextView textView21, RPTextView textView22, RPTextView textView23, RPTextView textView24, RPTextView textView25, RPTextView textView26, RPTextView textView27, RPTextView textView28, RPTextView textView29, RelativeLayout relativeLayout, RPTextView textView30, RPTextView textView31, ConstraintLayout constraintLayout3, RPTextView textView32, RPTextView textView33, LinearLayout linearLayout2, RPTextView textView34, RecyclerView recyclerView3, ConstraintLayout constraintLayout4, RPTextView textView35, RPTextView textView36, ShimmerFrameLayout shimmerLayout, RPTextView textView37, RPTextView textView38, RPTextView textView39, RPTextView textView40, SettingsBinding2 settingsBinding, RPTextView textView41, RPTextView textView42, RecyclerView recyclerView4, RPTextView textView43, RPTextView textView44, RPTextView textView45, View view1, View view2, View view3, View view4, ConstraintLayout constraintLayout5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.constraintLayout2 = constraintLayout2;
        this.emptyStateBinding = emptyStateBinding;
        this.recyclerView1 = recyclerView1;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.recyclerView2 = recyclerView2;
        this.textView20 = textView20;
        this.linearLayout1 = linearLayout1;
        this.imageView2 = imageView2;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView31 = textView31;
        this.constraintLayout3 = constraintLayout3;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.linearLayout2 = linearLayout2;
        this.recyclerView3 = recyclerView3;
        this.constraintLayout4 = constraintLayout4;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.shimmerLayout = shimmerLayout;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.settingsBinding = settingsBinding;
        this.textView41 = textView41;
        this.recyclerView4 = recyclerView4;
        this.textView43 = textView43;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.constraintLayout5 = constraintLayout5;
    }

    /**
     * Null is accepted and leaves the layout with no model to read from.
     */
    public abstract void bindViewModel(@Nullable WebTransViewModel viewModel);

}
