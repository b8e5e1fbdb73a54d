/*
 * Holds the views of a membership feedback form: submit and cancel controls, reason and remarks
 * inputs, member details, radio groups, two progress indicators and a nested toolbar binding. The
 * constructor stores each argument in the field of the same name. The MembershipViewModel is kept
 * in a protected field, which getViewModel returns as is.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.MembershipViewModel;

/**
 * Base of the fragment_feedback_membership_not_renew binding: its views, named by their ids, and its variables.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
    /**
     * The submit and cancel controls are typed RPTextView, not Button.
     */
    public final RPTextView btSubmitNotRenew;
    public final RPTextView btnCancelFeedback;
    /**
     * remarksLayout and remarksBox are separate fields: the layout is a LinearLayout and the box
     * is the RPEditText that takes input.
     */
    public final LinearLayout remarksLayout;
    public final RPTextView cancelReasonLabel;
    /**
     * proceedLayout is an RPTextInputLayout, the only text-input wrapper among these fields.
     */
    public final RPTextInputLayout proceedLayout;
    public final RPTextView categoryLabel;
    public final RPTextView categoryTxt;
    public final RPEditText remarksBox;
    /**
     * Fields named slot plus a number are kept as they stand. Tie each to its view only through
     * the constructor argument of the same name, since several share a type.
     */
    public final RPTextView slot45;
    public final RPTextView slot43;
    public final RadioButton slot42;
    public final RadioButton slot41;
    public final RPTextView slot8;
    public final RPTextView slot15;
    public final RPTextView joiningDateTxt;
    public final RelativeLayout slot48;
    public final LinearLayout slot1;
    public final RadioButton slot26;
    public final RadioButton slot27;
    public final RadioButton slot28;
    public final RadioButton slot30;
    public final RadioButton slot31;
    public final RPTextView slot11;
    public final RPTextView memberNoTxt;
    public final RPTextView nameLabel;
    public final RPTextView nameTxt;
    public final NestedScrollView slot7;
    public final RPTextView slot22;
    /**
     * otherReasonBox is a second RPEditText, distinct from remarksBox; read each through its own
     * field.
     */
    public final RPEditText otherReasonBox;
    /**
     * progressSubmit is a plain ProgressBar. reasonProgress below is a ContentLoadingProgressBar,
     * whose show() and hide() wait out a minimum delay and display time before changing
     * visibility.
     */
    public final ProgressBar progressSubmit;
    /**
     * Four RadioGroup fields, radioGroupOne, radioGroupTwo, radioYesNoLayout and
     * radioYesNoLayoutGuest, are held apart; the checked id of each is read from its own group.
     */
    public final RadioGroup radioGroupOne;
    public final RadioGroup radioGroupTwo;
    public final LinearLayout slot24;
    public final RadioGroup radioYesNoLayout;
    public final RadioGroup radioYesNoLayoutGuest;
    public final RPAutoCompleteTextView reasonAutoCompleteTextView;
    public final AppCompatImageView reasonDropdown;
    public final ConstraintLayout slot18;
    public final ContentLoadingProgressBar reasonProgress;
    public final RadioButton slot37;
    public final RadioButton slot36;
    public final RPTextView slot44;
    public final RPTextView slot23;
    public final RPTextView slot39;
    public final RPTextView slot34;
    public final RPTextView slot38;
    /**
     * A nested SettingsBinding2, not a view; reach the toolbar's own views through that binding's
     * fields.
     */
    public final SettingsBinding2 toolbarContainer;
    public final RPTextView slot33;
    public final View slot32;
    /**
     * Not final and never set by the constructor, so it holds null until something assigns it.
     */
    protected MembershipViewModel mViewModel;

    /**
     * ViewDataBinding first takes the component, root and count of observed fields. The 49 view
     * arguments then follow in field order, and each is stored under the same name. Many share a
     * type, such as RPTextView, RadioButton or RadioGroup, so swapping two at the call site still
     * compiles but binds views under the wrong names.
     */
    protected CheckoutFormBinding(Object component, View root, int localFieldCount, RPTextView btSubmitNotRenew, RPTextView btnCancelFeedback, LinearLayout remarksLayout, RPTextView cancelReasonLabel, RPTextInputLayout proceedLayout, RPTextView categoryLabel, RPTextView categoryTxt, RPEditText remarksBox, RPTextView slot45, RPTextView slot43, RadioButton slot42, RadioButton slot41, RPTextView slot8, RPTextView slot15, RPTextView joiningDateTxt, RelativeLayout slot48, LinearLayout slot1, RadioButton slot26, RadioButton slot27, RadioButton slot28, RadioButton slot30, RadioButton slot31, RPTextView slot11, RPTextView memberNoTxt, RPTextView nameLabel, RPTextView nameTxt, NestedScrollView slot7, RPTextView slot22, RPEditText otherReasonBox, ProgressBar progressSubmit, RadioGroup radioGroupOne, RadioGroup radioGroupTwo, LinearLayout slot24, RadioGroup radioYesNoLayout, RadioGroup radioYesNoLayoutGuest, RPAutoCompleteTextView reasonAutoCompleteTextView, AppCompatImageView reasonDropdown, ConstraintLayout slot18, ContentLoadingProgressBar reasonProgress, RadioButton slot37, RadioButton slot36, RPTextView slot44, RPTextView slot23, RPTextView slot39, RPTextView slot34, RPTextView slot38, SettingsBinding2 toolbarContainer, RPTextView slot33, View slot32) {
        super(component, root, localFieldCount);
        this.btSubmitNotRenew = btSubmitNotRenew;
        this.btnCancelFeedback = btnCancelFeedback;
        this.remarksLayout = remarksLayout;
        this.cancelReasonLabel = cancelReasonLabel;
        this.proceedLayout = proceedLayout;
        this.categoryLabel = categoryLabel;
        this.categoryTxt = categoryTxt;
        this.remarksBox = remarksBox;
        this.slot45 = slot45;
        this.slot43 = slot43;
        this.slot42 = slot42;
        this.slot41 = slot41;
        this.slot8 = slot8;
        this.slot15 = slot15;
        this.joiningDateTxt = joiningDateTxt;
        this.slot48 = slot48;
        this.slot1 = slot1;
        this.slot26 = slot26;
        this.slot27 = slot27;
        this.slot28 = slot28;
        this.slot30 = slot30;
        this.slot31 = slot31;
        this.slot11 = slot11;
        this.memberNoTxt = memberNoTxt;
        this.nameLabel = nameLabel;
        this.nameTxt = nameTxt;
        this.slot7 = slot7;
        this.slot22 = slot22;
        this.otherReasonBox = otherReasonBox;
        this.progressSubmit = progressSubmit;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.slot24 = slot24;
        this.radioYesNoLayout = radioYesNoLayout;
        this.radioYesNoLayoutGuest = radioYesNoLayoutGuest;
        this.reasonAutoCompleteTextView = reasonAutoCompleteTextView;
        this.reasonDropdown = reasonDropdown;
        this.slot18 = slot18;
        this.reasonProgress = reasonProgress;
        this.slot37 = slot37;
        this.slot36 = slot36;
        this.slot44 = slot44;
        this.slot23 = slot23;
        this.slot39 = slot39;
        this.slot34 = slot34;
        this.slot38 = slot38;
        this.toolbarContainer = toolbarContainer;
        this.slot33 = slot33;
        this.slot32 = slot32;
    }

    /**
     * Takes the MembershipViewModel for the layout; the concrete binding provides the body.
     */
    public abstract void setViewModel(MembershipViewModel vm);

    /**
     * Returns mViewModel as stored, which is null if nothing has assigned it.
     */
    public MembershipViewModel getViewModel() {
        return mViewModel;
    }
}
