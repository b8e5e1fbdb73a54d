package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.MembershipCategoryViewModel;

/**
 * Binding for a non-member category form: a title, subtitle, input field, form container, progress
 * bar and nested block.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    public final RPTextView titleText;
    public final RPTextView subtitleText;
    public final RPEditText inputField;
    public final LinearLayout formContainer;
    public final ProgressBar progressBar;
    public final SettingsBinding2 includedBlock;

    /**
     * Set only through the subclass implementation of setViewModel.
     */
    protected MembershipCategoryViewModel viewModel;

    /**
     * Arguments are positional. inputField comes from etDriver, formContainer from
     * linNonMemberForm, and includedBlock from the last argument.
     */
    protected InputFormBinding(Object component, View view, int viewCount, RPTextView textNonMemberCategoryTitle,
                               LinearLayout linTile,
                               RPTextView textNonMemberCategorySubtitle,
                               RPTextView textLabel,
                               RPEditText etDriver,
                               RelativeLayout relativeDropDown,
                               LinearLayout linNonMemberForm, RPTextView textTpinMobNumber,
                               ProgressBar progress, SettingsBinding2 nonMemberForm) {
        super(component, view, viewCount);

        this.titleText = textNonMemberCategoryTitle;
        this.subtitleText = textNonMemberCategorySubtitle;
        this.inputField = etDriver;
        this.formContainer = linNonMemberForm;
        this.progressBar = progress;
        this.includedBlock = nonMemberForm;
    }

    public abstract void setViewModel(MembershipCategoryViewModel membershipCategoryViewModel);
}
