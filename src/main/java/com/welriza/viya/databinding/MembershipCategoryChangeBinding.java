/*
 * Binds the membership category-change form to a MembershipCategoryViewModel and an included
 * toolbar binding. The view model's commentData fills the input field, an inverse text listener
 * writes edits back, and a click on the submit button calls submit. Observed changes and
 * setViewModel set dirtyFlags bits and request a rebind. executeBindings takes and clears those
 * bits, updates the input only when its bits are set, and then runs the toolbar binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.membership.viewmodel.MembershipCategoryViewModel;
import com.wasl.viya.app.R;

public class MembershipCategoryChangeBinding extends InputFormBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Created with id 1, but onItemClick ignores the id and always calls submit.
     */
    private final View.OnClickListener clickCallback;
    // Bits: 1 comment data, 2 included toolbar, 4 view model, 8 initial bind
    private long dirtyFlags;

    static {
        // The 11 is the slot count. Slot 1 is the parent of the toolbar include, which mapBindings
        // places in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.membership_category_change_label, 5);
        viewsWithIds.put(R.id.change_category_info, 6);
        viewsWithIds.put(R.id.buttonLayout_renew_detail, 7);
        viewsWithIds.put(R.id.cancel_category, 8);
        viewsWithIds.put(R.id.layout_proceed, 9);
        viewsWithIds.put(R.id.progress_proceed_change, 10);
    }

    public MembershipCategoryChangeBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewsWithIds));
    }

    private MembershipCategoryChangeBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 2 matches local field 0 (commentData) and field 1 (the toolbar binding) in
        // onFieldChange. Slot 4 arrives as a SettingsBinding2, not as a view.
        super(component, view, 2, (RPTextView) objArr[3], (LinearLayout) objArr[7], (RPTextView) objArr[8], (RPTextView) objArr[6], (RPEditText) objArr[2], (RelativeLayout) objArr[9], (LinearLayout) objArr[1], (RPTextView) objArr[5], (ProgressBar) objArr[10], (SettingsBinding2) objArr[4]);
        // invalidateAll at the end of the constructor replaces this value with 8.
        this.dirtyFlags = -1;
        this.btnSubmitCategoryChange.setTag(null);
        this.inputField.setTag(null);
        this.formContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.toolbarContainer);
        setRootTag(view);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone. Mask 13 (1|4|8) contains it, so a full pass both attaches the
            // listeners and sets the text.
            this.dirtyFlags = 8;
        }
        this.toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar binding keeps its own flags.
        if (this.toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The toolbar's LiveData is observed under the same owner.
        this.toolbarContainer.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the slot that updateLiveDataRegistration uses for commentData, and 1 is the toolbar
        // binding. Each handler reacts only to fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeCategoryText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCategoryText(MutableLiveData<String> categoryTextUI, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is in no mask that executeBindings tests. It only marks a pass as due, and the
            // toolbar binding runs on every pass anyway.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(MembershipCategoryViewModel membershipCategoryViewModel) {
        // Bit 4 is in mask 13, so the next pass moves the observer to the new commentData and
        // resets the text. The listeners are not attached again.
        this.mViewModel = membershipCategoryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MembershipCategoryViewModel membershipCategoryViewModel = this.mViewModel;
        // A click with no view model set does nothing.
        if (membershipCategoryViewModel != null) {
            membershipCategoryViewModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        LiveData<String> commentData;
        String comment = null;
        synchronized (this) {
            // Reading and zeroing under one lock keeps any change made during this pass for the
            // next one.
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MembershipCategoryViewModel membershipCategoryViewModel = this.mViewModel;
        // 13 is 1|4|8. For example, a fresh setViewModel leaves 4, and 4 & 13 is 4, so commentData
        // is registered again on slot 0 and read.
        long commentDirty = dirtyFlagsCopy & 13;
        if (commentDirty != 0) {
            if (membershipCategoryViewModel != null) {
                commentData = membershipCategoryViewModel.commentData;
            } else {
                commentData = null;
            }
            // A null commentData unregisters slot 0, and comment stays null.
            updateLiveDataRegistration(0, commentData);
            if (commentData != null) {
                comment = commentData.getValue();
            } else {
                comment = null;
            }
        }
        if ((dirtyFlagsCopy & 8) != 0) {
            this.btnSubmitCategoryChange.setOnClickListener(this.clickCallback);
            // The three plain text callbacks are null; only the inverse listener is attached, in
            // the last position.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.commentTextListener);
        }
        if (commentDirty != 0) {
            // setText skips a value equal to the current text, so the write-back does not loop
            // into the field. Typing "a" sets commentData to "a", bit 1 triggers a pass, and
            // setText finds "a" already shown.
            TextViewBindingAdapter.setText(this.inputField, comment);
        }
        // Runs on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarContainer);
    }

    // Two-way binding: pushes the edited text back into the view model
    private InverseBindingListener commentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the field's text in commentData. With no view model or no commentData, the
            // edit stays only in the view.
            String inputFieldValue = TextViewBindingAdapter.getTextString(MembershipCategoryChangeBinding.this.inputField);
            MembershipCategoryViewModel membershipCategoryViewModel = MembershipCategoryChangeBinding.this.mViewModel;
            if (membershipCategoryViewModel != null) {
                MutableLiveData<String> commentData = membershipCategoryViewModel.commentData;
                if (commentData != null) {
                    commentData.setValue(inputFieldValue);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the view model must be set through setViewModel.
        return false;
    }
}
