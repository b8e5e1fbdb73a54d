/*
 * Ties a cancellation-feedback form to a MembershipViewModel. The model's reason and comment
 * LiveData are observed in slots 0 and 1; each change sets a dirty bit, and executeBindings()
 * pushes the new text into otherReasonBox or remarksBox. Edits in those boxes flow back through
 * the two InverseBindingListeners. Clicks reach onItemClick by callback id. A full rebind attaches
 * all listeners once, and every pass also runs the included toolbar binding. setViewModel must be
 * called before edits or clicks reach anything, because each listener checks for a null model.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Binding for the cancel-feedback form. It keeps otherReasonBox and remarksBox in two-way sync, sends
 * submit and reason-list clicks to the view model, and holds one included toolbar_layout.
 */
public class CancelFeedbackBinding extends CheckoutFormBinding implements com.welriza.viya.generated.callback.OnClickListener.Listener {

    /**
     * 50 is the total slot count. Slots 0 to 5 are the tagged bound views, 6 is the toolbar
     * include, and 7 to 49 come from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(50);
    private static final SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 carries id 1 and goes to the submit button; mCallback3 carries id 2 and goes to
     * the reason field. onItemClick tells them apart only by these ids.
     */
    private final android.view.View.OnClickListener mCallback3;

    // Writes the edited remarks text back into viewModel.comment
    private androidx.databinding.InverseBindingListener remarksTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This listener is attached to remarksBox only in a full-rebind pass (bit 0x10), so
            // it stays in place across later passes.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksBox);
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel
            com.welriza.viya.membership.viewmodel.MembershipViewModel viewModel = mViewModel;
            // viewModel.comment
            androidx.lifecycle.MutableLiveData<String> viewModelComment = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // If the model or its comment LiveData is null, the typed text is dropped rather than
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where the text
                    // watcher fires. The new value triggers the slot 1 observer, sets bit 0x2 and
                    // leads to setText on remarksBox with the same text.
                    // TextViewBindingAdapter.setText skips unchanged text, so no loop follows.
                    viewModelComment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the edited reason text back into viewModel.reason
    private androidx.databinding.InverseBindingListener reasonTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otherReasonBox);
            // viewModel.reason != null
            boolean viewModelReasonJavaLangObjectNull = false;
            // viewModel
            com.welriza.viya.membership.viewmodel.MembershipViewModel viewModel = mViewModel;
            // viewModel.reason
            androidx.lifecycle.MutableLiveData<String> viewModelReason = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Same null checks as the remarks listener: with no model or no reason LiveData,
                // the edit is discarded.
                viewModelReason = viewModel.getReason();

                viewModelReasonJavaLangObjectNull = (viewModelReason) != (null);
                if (viewModelReasonJavaLangObjectNull) {




                    // Writing here notifies the slot 0 observer, which sets bit 0x1 and rewrites
                    // otherReasonBox. Because the text is unchanged, setText leaves the box as it
                    // is.
                    viewModelReason.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // Slot 1 contains an include of toolbar_layout that lands in bindings[6]. That index must
        // match the SettingsBinding2 cast in the constructor.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{6}, new int[]{com.wasl.viya.app.R.layout.toolbar_layout});
        // The ids map to slots 7 to 49. Any id added here needs a free slot below the count passed
        // to mapBindings, or it will not be captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wasl.viya.app.R.id.nestedScrollView, 7);
        sViewsWithIds.put(com.wasl.viya.app.R.id.info_label, 8);
        sViewsWithIds.put(com.wasl.viya.app.R.id.name_label, 9);
        sViewsWithIds.put(com.wasl.viya.app.R.id.name_txt, 10);
        sViewsWithIds.put(com.wasl.viya.app.R.id.member_no_label, 11);
        sViewsWithIds.put(com.wasl.viya.app.R.id.member_no_txt, 12);
        sViewsWithIds.put(com.wasl.viya.app.R.id.category_label, 13);
        sViewsWithIds.put(com.wasl.viya.app.R.id.category_txt, 14);
        sViewsWithIds.put(com.wasl.viya.app.R.id.joining_date_label, 15);
        sViewsWithIds.put(com.wasl.viya.app.R.id.joining_date_txt, 16);
        sViewsWithIds.put(com.wasl.viya.app.R.id.cancel_reason_label, 17);
        sViewsWithIds.put(com.wasl.viya.app.R.id.reasonListConstraint, 18);
        sViewsWithIds.put(com.wasl.viya.app.R.id.categoryInputLayout, 19);
        sViewsWithIds.put(com.wasl.viya.app.R.id.reason_dropdown, 20);
        sViewsWithIds.put(com.wasl.viya.app.R.id.reason_progress, 21);
        sViewsWithIds.put(com.wasl.viya.app.R.id.one_star, 22);
        sViewsWithIds.put(com.wasl.viya.app.R.id.text_question_one, 23);
        sViewsWithIds.put(com.wasl.viya.app.R.id.radio_rating_layout, 24);
        sViewsWithIds.put(com.wasl.viya.app.R.id.radio_group_one, 25);
        sViewsWithIds.put(com.wasl.viya.app.R.id.mem_1, 26);
        sViewsWithIds.put(com.wasl.viya.app.R.id.mem_2, 27);
        sViewsWithIds.put(com.wasl.viya.app.R.id.mem_3, 28);
        sViewsWithIds.put(com.wasl.viya.app.R.id.radio_group_two, 29);
        sViewsWithIds.put(com.wasl.viya.app.R.id.mem_4, 30);
        sViewsWithIds.put(com.wasl.viya.app.R.id.mem_5, 31);
        sViewsWithIds.put(com.wasl.viya.app.R.id.view_fill, 32);
        sViewsWithIds.put(com.wasl.viya.app.R.id.two_star, 33);
        sViewsWithIds.put(com.wasl.viya.app.R.id.text_question_two, 34);
        sViewsWithIds.put(com.wasl.viya.app.R.id.radio_yes_no_layout, 35);
        sViewsWithIds.put(com.wasl.viya.app.R.id.recom_yes, 36);
        sViewsWithIds.put(com.wasl.viya.app.R.id.recom_no, 37);
        sViewsWithIds.put(com.wasl.viya.app.R.id.three_star, 38);
        sViewsWithIds.put(com.wasl.viya.app.R.id.text_question_three, 39);
        sViewsWithIds.put(com.wasl.viya.app.R.id.radio_yes_no_layout_guest, 40);
        sViewsWithIds.put(com.wasl.viya.app.R.id.future_yes, 41);
        sViewsWithIds.put(com.wasl.viya.app.R.id.future_no, 42);
        sViewsWithIds.put(com.wasl.viya.app.R.id.four_star, 43);
        sViewsWithIds.put(com.wasl.viya.app.R.id.text_question_four, 44);
        sViewsWithIds.put(com.wasl.viya.app.R.id.end_text, 45);
        sViewsWithIds.put(com.wasl.viya.app.R.id.buttonLayout, 46);
        sViewsWithIds.put(com.wasl.viya.app.R.id.btn_cancel_feedback, 47);
        sViewsWithIds.put(com.wasl.viya.app.R.id.layout_proceed, 48);
        sViewsWithIds.put(com.wasl.viya.app.R.id.progress_submit, 49);
    }

    public CancelFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 50-entry array using the include and id
        // tables. The private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private CancelFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        // Arguments follow the parent constructor's parameter order, not slot order, so reordering
        // them breaks the field assignments.
        super(bindingComponent, root, 3
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[47]
                , (android.widget.LinearLayout) bindings[46]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[17]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[45]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[43]
                , (android.widget.RadioButton) bindings[42]
                , (android.widget.RadioButton) bindings[41]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioButton) bindings[30]
                , (android.widget.RadioButton) bindings[31]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[3]
                , (android.widget.ProgressBar) bindings[49]
                , (android.widget.RadioGroup) bindings[25]
                , (android.widget.RadioGroup) bindings[29]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.RadioGroup) bindings[35]
                , (android.widget.RadioGroup) bindings[40]
                , (com.welriza.viya.core.uiwidget.RPAutoCompleteTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[21]
                , (android.widget.RadioButton) bindings[37]
                , (android.widget.RadioButton) bindings[36]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[44]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[23]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[39]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[34]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[38]
                , (SettingsBinding2) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[33]
                , (android.view.View) bindings[32]
        );
        // Clears the tags the layout used to mark these bound views now that they have been
        // captured.
        this.btSubmitNotRenew.setTag(null);
        this.remarksBox.setTag(null);
        this.slot1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherReasonBox.setTag(null);
        this.reasonAutoCompleteTextView.setTag(null);
        // Registers the toolbar include as a child binding, so its changes are reported back here
        // under the toolbar slot.
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        // listeners
        mCallback4 = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.welriza.viya.generated.callback.OnClickListener(this, 2);
        // Replaces the field's initial all-ones value with the full-rebind bit. The first pass
        // therefore attaches the listeners and loads both texts.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the all-ones initial value and any partial bits are replaced by
     * the single full-rebind bit 0x10. Then cascades to toolbarLayout before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the toolbar include still counts as pending, because
        // executeBindings() runs it through executeBindingsOn.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the LiveData registrations made in executeBindings(), and slot 2 is
        // the toolbar include. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelReason((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelRemarks((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelReason(androidx.lifecycle.MutableLiveData<String> ViewModelReason, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData observer reports. Returning true is
        // what makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemarks(androidx.lifecycle.MutableLiveData<String> ViewModelRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is the comment bit. It lies in mask 0x1a only, so this change refreshes
                // remarksBox and nothing else.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 is in none of the masks used in executeBindings(). It only keeps
                // hasPendingBindings() true until the next pass, while the toolbar rebinds itself
                // through executeBindingsOn.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData observers follow this screen's
        // lifecycle.
        this.toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x8 is set under the lock before requestRebind(). It is in both masks 0x19 and 0x1a, so the next o()
     * re-reads reason and comment from the new model.
     */
    @Override
    public void setViewModel(com.welriza.viya.membership.viewmodel.MembershipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the same lock means a bit set while the pass runs is kept
            // for the next pass and never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.welriza.viya.membership.viewmodel.MembershipViewModel viewModel = mViewModel;
        // viewModel.reason.get()
        java.lang.String viewModelReasonGet = null;
        // viewModel.comment.get()
        java.lang.String viewModelCommentGet = null;


        // 0x1b combines the reason (0x1), comment (0x2), viewModel (0x8) and full-rebind (0x10)
        // bits. For example, a comment change alone gives 0x2: the 0x19 branch is skipped, and
        // only the comment is re-read and written.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.reason
                LiveData viewModelReason = null;
                if (viewModel != null) {
                    viewModelReason = viewModel.getReason();
                }
                // Re-registering slot 0 moves the observer onto the current model's reason
                // LiveData. When there is no model, null is passed and the old observer is
                // dropped.
                updateLiveDataRegistration(0, viewModelReason);
                if (viewModelReason != null) {
                    // With no model or no LiveData, viewModelReasonGet stays null and is still
                    // passed to setText below.
                    viewModelReasonGet = (java.lang.String) viewModelReason.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.comment
                LiveData viewModelComment = null;
                if (viewModel != null) {
                    viewModelComment = viewModel.getComment();
                }
                // Slot 1 is registered the same way for the comment LiveData, so a model swap
                // under bit 0x8 moves both observers.
                updateLiveDataRegistration(1, viewModelComment);
                if (viewModelComment != null) {
                    viewModelCommentGet = (java.lang.String) viewModelComment.getValue();
                }
            }
        }
        // Listeners are attached only when bit 0x10 is set. Passes with only data bits leave them
        // in place, so they are never added twice.
        if ((dirtyFlags & 0x10L) != 0) {
            this.reasonAutoCompleteTextView.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksBox, null, null, null, remarksTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otherReasonBox, null, null, null, reasonTextListener);
            this.btSubmitNotRenew.setOnClickListener(mCallback4);
        }
        // remarksBox is refreshed only for the comment, viewModel or full-rebind bits, so a
        // reason change never rewrites it.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksBox, viewModelCommentGet);
        }
        // otherReasonBox follows the reason, viewModel and full-rebind bits only, so a comment
        // change never rewrites it.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherReasonBox, viewModelReasonGet);
        }
        // Runs the toolbar include's pending bindings as part of this pass, after this binding's
        // own views are updated.
        ViewDataBinding.executeBindingsOn(toolbarContainer);
    }

    // Dispatches clicks: 1 = submit, 2 = reason list
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        com.welriza.viya.membership.viewmodel.MembershipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // callbackId is 1 or 2, from the listeners built in the constructor. Any other id matches
        // no case and does nothing.
        switch (callbackId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // With no model set, both clicks are silently ignored.
                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loadCancellationReasonsIfOnline();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.reason
        flag 1 (0x2L): viewModel.comment
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model can only be set through setViewModel.
        return false;
    }
}
