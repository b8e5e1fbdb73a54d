/*
 * Binds a single text view inside a LinearLayout root. mapBindings collects two slots, putting the
 * text view found by the slot_text id into slot 1, and both slots go to the superclass. The only
 * state is the dirty flag, which the constructor's invalidateAll sets to 1 and executeBindings
 * resets to 0 without touching the views.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * Has no root field of its own. The LinearLayout root in slot 0 goes to the superclass, and this
 * class reaches it as parentLayout.
 */
public class SlotTextBinding extends CaptionRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.slot_text, 1);
    }

    private long dirtyFlags = -1;

    public SlotTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots are needed: slot 0 for the root and slot 1 for the one id in viewIds; the
        // private constructor reads both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SlotTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
        );
        // parentLayout is the root here, so this clears the root's tag before setRootTag.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true; the value is not kept in any field.
        return true;
    }
}
