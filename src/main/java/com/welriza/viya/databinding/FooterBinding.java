/*
 * Exposes a footer's linear layout, text view and progress bar, with the text and the progress bar
 * each also reachable under a second name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class FooterBinding extends ViewDataBinding{


    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RPTextView textView;

    @NonNull
    public final ProgressBar progressBar;

    /** The footer text (id exploreCoursesTxt), as ExploreCoursesViewHolder names it. */
    @NonNull
    public final RPTextView exploreText;

    /** The view shown beside a selected footer (id progressGolfExplore), as ExploreCoursesViewHolder names it. */
    @NonNull
    public final ProgressBar exploreArrow;

    /**
     * textView and progressBar are each assigned to two fields. textView and exploreText are
     * therefore one object, as are progressBar and exploreArrow, so a change made through either
     * name shows on the same view.
     */
    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RPTextView textView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.progressBar = progressBar;
        this.exploreText = textView;
        this.exploreArrow = progressBar;
    }
}
