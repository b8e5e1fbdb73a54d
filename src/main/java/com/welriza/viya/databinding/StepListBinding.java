/*
 * Serves as the abstract data-binding base for a step list screen, holding a title, progress bar,
 * frame container, step RecyclerView and an included binding as public final fields. The
 * BookTournamentViewModel sits in a protected field that only a subclass fills through
 * setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.tournament.viewmodel.BookTournamentViewModel;

public abstract class StepListBinding extends ViewDataBinding {
    public final RPTextView titleText;
    public final ProgressBar progressBar;
    public final FrameLayout stepContainer;
    public final RecyclerView stepList;
    /**
     * includedSteps is the binding of an included layout, taken from the membershipSteps2
     * argument.
     */
    public final SettingsBinding2 includedSteps;

    /**
     * Null until a subclass assigns it.
     */
    protected BookTournamentViewModel viewModel;

    protected StepListBinding(Object component, View view, int viewCount
            , RPTextView textStep
            , ProgressBar progress
            , FrameLayout frameLayout
            , RecyclerView rvSteps
            , SettingsBinding2 membershipSteps2) {
        super(component, view, viewCount);
        this.titleText = textStep;
        this.progressBar = progress;
        this.stepContainer = frameLayout;
        this.stepList = rvSteps;
        this.includedSteps = membershipSteps2;
    }

    /**
     * Implemented by the concrete subclass, which stores the model and rebinds.
     */
    public abstract void setViewModel(BookTournamentViewModel bookTournamentViewModel);
}
