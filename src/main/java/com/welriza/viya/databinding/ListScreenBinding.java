/*
 * Exposes a list screen's toolbar and list views, first under positional names and then under the
 * names the booking screens use. Each alias field is assigned an object already held by a
 * positional field, so the aliases add names but no views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class ListScreenBinding extends ViewDataBinding{


    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    /**
     * A nested BackButtonBinding, also held as cancelButton.
     */
    @NonNull
    public final BackButtonBinding backButtonLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * dualImageLayout and imageViewPairLayout are nested bindings, not views; read their views
     * through their own fields.
     */
    @NonNull
    public final DualImageBinding dualImageLayout;

    @NonNull
    public final ImageViewPairBinding imageViewPairLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    @NonNull
    public final ConstraintLayout fourthConstraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RPTextView thirdTextView;
    /**
     * The names the booking screens read the toolbar's views by: the back area, the title, the
     * step-marker row and its list, and the back include.
     */
    public final View backButton;
    /**
     * backButton and backConstraint both hold firstConstraintLayout, so setting visibility or a
     * click listener through either name acts on that one layout.
     */
    public final ConstraintLayout backConstraint;
    /**
     * titleText, toolbarTitle and headerTitle all hold thirdTextView, so setText through any of
     * them replaces the text shown under all three names.
     */
    public final RPTextView titleText;
    public final RPTextView toolbarTitle;
    public final RPTextView headerTitle;
    /**
     * shimmerLayout, markerLayout, timeLineLayout and wheelContainer all hold
     * fourthConstraintLayout, so hiding it through one name hides it for every other.
     */
    public final ConstraintLayout shimmerLayout;
    public final ConstraintLayout markerLayout;
    public final ConstraintLayout timeLineLayout;
    public final ConstraintLayout wheelContainer;
    /**
     * itemList, markerList, timeLineList and timeWheel are one RecyclerView, and a RecyclerView
     * has one adapter. Setting an adapter through any of these names replaces the one set through
     * another.
     */
    public final RecyclerView itemList;
    public final RecyclerView markerList;
    public final RecyclerView timeLineList;
    public final RecyclerView timeWheel;
    public final BackButtonBinding cancelButton;

    /**
     * Each alias is assigned from the same parameter as its positional field. Because all these
     * fields are final, the two always refer to one object for the binding's life.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout firstConstraintLayout, BackButtonBinding backButtonLayout, RPTextView firstTextView, RPTextView secondTextView, ImageView imageView, DualImageBinding dualImageLayout, ImageViewPairBinding imageViewPairLayout, ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout, ConstraintLayout fourthConstraintLayout, RecyclerView recyclerView, RPTextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstConstraintLayout = firstConstraintLayout;
        this.backButtonLayout = backButtonLayout;
        this.imageView = imageView;
        this.dualImageLayout = dualImageLayout;
        this.imageViewPairLayout = imageViewPairLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.fourthConstraintLayout = fourthConstraintLayout;
        this.recyclerView = recyclerView;
        this.thirdTextView = thirdTextView;
        this.backButton = firstConstraintLayout;
        this.backConstraint = firstConstraintLayout;
        this.titleText = thirdTextView;
        this.toolbarTitle = thirdTextView;
        this.headerTitle = thirdTextView;
        this.shimmerLayout = fourthConstraintLayout;
        this.markerLayout = fourthConstraintLayout;
        this.timeLineLayout = fourthConstraintLayout;
        this.wheelContainer = fourthConstraintLayout;
        this.itemList = recyclerView;
        this.markerList = recyclerView;
        this.timeLineList = recyclerView;
        this.timeWheel = recyclerView;
        this.cancelButton = backButtonLayout;
    }
}
