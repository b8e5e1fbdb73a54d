package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.EmailVerificationViewModel;

/**
 * Base for an input form bound to an EmailVerificationViewModel. The concrete binding supplies the
 * views and the view model handling.
 */
public abstract class EditFormBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RPEditText inputEditText;
    @NonNull
    public final RPTextView hintText;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerView;
    @Nullable
    protected EmailVerificationViewModel viewModel;

    /**
     * Argument order must match the subclass call. titleText is taken from the headerText
     * argument.
     */
    protected EditFormBinding2(final Object o, final View view, final int n, final RPTextView headerText, final RPTextView secondaryText, final ConstraintLayout container, final RPEditText inputEditText, final RPTextView subtitleText, final RPTextView hintText, final ProgressBar progressBar, final ConstraintLayout progress_layout, final ImageView iconImage, final View dividerView, final View footerView) {
        super(o, view, n);
        this.titleText = headerText;
        this.inputEditText = inputEditText;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    /**
     * Each concrete binding decides how the model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable EmailVerificationViewModel p0);
}
