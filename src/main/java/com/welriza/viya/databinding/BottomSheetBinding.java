/*
 * Wraps an inflated bottom-sheet layout that has no variables and no observed data, passing six
 * mapped views to StepHeaderBinding. Slots 1 to 5 come from the ids in viewsWithIds and slot 0
 * becomes the container; the private constructor clears the container's tag, sets the root tag and
 * marks the binding dirty. A binding pass only clears the single dirty bit, and setVariable
 * answers false for every variable id.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class BottomSheetBinding extends StepHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constraint_bottomsheet, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.courseView, 3);
        viewsWithIds.put(R.id.courseMsg, 4);
        viewsWithIds.put(R.id.btn_ok, 5);
    }
    // bit set of bindings that still have to run
    private long dirtyFlags = -1;

    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
            synchronized(this) {
                    // Nothing is bound, so a pass only clears the bit that invalidateAll set.
                    dirtyFlags = 0x0L;
            }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the 0 passed to super), so no change is ever handled.
        return false;
    }
    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow StepHeaderBinding's constructor order, not slot order: slot 5 (btn_ok)
        // comes first and slot 0 (the container) fifth. The leading 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
