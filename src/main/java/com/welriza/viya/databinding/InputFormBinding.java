/*
 * Serves as the abstract data-binding base for a membership category change form, holding its
 * submit and cancel texts, input field, proceed area with progress bar, and an included toolbar
 * binding. Each field is assigned from the argument of the same name. The
 * MembershipCategoryViewModel is kept in a protected field, written through the abstract
 * setViewModel and read through getViewModel.
 */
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
 * Base of the fragment_membership_change_category binding: its views, named by their ids, and its variables.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    public final RPTextView btnSubmitCategoryChange;
    public final LinearLayout buttonLayoutRenewDetail;
    public final RPTextView cancelCategory;
    public final RPTextView changeCategoryInfo;
    public final RPEditText inputField;
    public final RelativeLayout layoutProceed;
    public final LinearLayout formContainer;
    public final RPTextView membershipCategoryChangeLabel;
    public final ProgressBar progressProceedChange;
    /**
     * toolbarContainer is a binding of an included layout rather than a View, so its own views are
     * reached through that binding.
     */
    public final SettingsBinding2 toolbarContainer;
    /**
     * Not assigned in this class, so it holds null until a subclass stores a model.
     */
    protected MembershipCategoryViewModel mViewModel;

    protected InputFormBinding(Object component, View root, int localFieldCount, RPTextView btnSubmitCategoryChange, LinearLayout buttonLayoutRenewDetail, RPTextView cancelCategory, RPTextView changeCategoryInfo, RPEditText inputField, RelativeLayout layoutProceed, LinearLayout formContainer, RPTextView membershipCategoryChangeLabel, ProgressBar progressProceedChange, SettingsBinding2 toolbarContainer) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding; it is forwarded unchanged before the view fields are set.
        super(component, root, localFieldCount);
        this.btnSubmitCategoryChange = btnSubmitCategoryChange;
        this.buttonLayoutRenewDetail = buttonLayoutRenewDetail;
        this.cancelCategory = cancelCategory;
        this.changeCategoryInfo = changeCategoryInfo;
        this.inputField = inputField;
        this.layoutProceed = layoutProceed;
        this.formContainer = formContainer;
        this.membershipCategoryChangeLabel = membershipCategoryChangeLabel;
        this.progressProceedChange = progressProceedChange;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Implemented by the concrete subclass, which stores the model and schedules the rebind.
     */
    public abstract void setViewModel(MembershipCategoryViewModel membershipCategoryViewModel);

    /**
     * Returns the stored model, which is null if setViewModel has not stored one yet.
     */
    public MembershipCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
