/*
 * Binding for a profile-row layout with no binding expressions. It maps five views by id plus the
 * root, passes them to ProfileHeaderBinding, and its bind pass only clears the single dirty bit.
 * It accepts no variables and observes no fields.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.tt.util.circleImage.CircleImageView;
import com.wasl.viya.app.R;

public class SelectProfileItemBinding extends ProfileHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // The ids map to array slots 1 to 5. Slot 0 is the root ConstraintLayout, giving six slots
        // in all, as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.firstLetterSelectText, 2);
        sViewsWithIds.put(R.id.imageSelectProfile, 3);
        sViewsWithIds.put(R.id.headText, 4);
        sViewsWithIds.put(R.id.progressSelectProfileItem, 5);
    }

    public SelectProfileItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, SelectProfileItemBinding.sIncludes, SelectProfileItemBinding.sViewsWithIds));
    }

    private SelectProfileItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // There are 0 local fields because nothing is observed. The array slots go to the base
        // constructor in the order it declares.
        super(bindingComponent, view, 0, (RPTextView) array[2], (RPTextView) array[4], (CircleImageView) array[3], (LinearLayout) array[1], (ProgressBar) array[5]);
        // -1 is replaced by 1 in invalidateAll below, which also requests the first pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag, which makes
        // hasPendingBindings false again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding has no settable variables.
        return false;
    }
}
