/*
 * Binds a filter option row to a FilterValue, writing its name into a text view beside a checkbox.
 * setViewModel sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings reads the name only when either bit is set, then pushes it to the text view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welriza.viya.coupon.model.FilterValue;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class OptionsCheckItemBinding extends CheckBoxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id; the root and name text fill slots 0 and 1 from their
        // layout tags.
        sViewsWithIds.put(R.id.options_check, 2);
    }

    private long mDirtyFlags = -1L;

    public OptionsCheckItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and is distinct from the view-model bit 0x1; mask 3 in
            // executeBindings checks both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(FilterValue ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change made during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterValue viewModel = this.viewModel;
        String nameGet = null;

        // With a null view model the name stays null, and the text view is cleared below.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            nameGet = viewModel.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            // The adapter leaves the view untouched when the text is unchanged.
            TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private OptionsCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2]);
        // These two views are fields of this subclass rather than the superclass, so they are
        // assigned here before their tags are cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (RPTextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final ConstraintLayout rootLayout;
    private final RPTextView nameText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so viewModel changes only through
        // setViewModel.
        return true;
    }
}
