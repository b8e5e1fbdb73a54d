/*
 * Concrete binding for a share sheet with a title, a row of four share options, each a
 * LinearLayout wrapping an ImageButton, and a cancel text. The library maps the tree into a
 * twelve-slot array and hands every slot, including the root in slot 0, to the superclass. A dirty
 * flag tracks rebinding: invalidateAll sets it and requests a rebind, executeBindings clears it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ShareOptionsBinding extends ImageButtonBarBinding {
    private static final IncludedLayouts sIncludes =
            null;
    /**
     * Eleven ids map to slots 1 to 11; slot 0 is reserved for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.share_text, 1);
        sViewsWithIds.put(R.id.image_linear, 2);
        sViewsWithIds.put(R.id.sms_linear, 3);
        sViewsWithIds.put(R.id.sms_img, 4);
        sViewsWithIds.put(R.id.email_linear, 5);
        sViewsWithIds.put(R.id.email_img, 6);
        sViewsWithIds.put(R.id.whatsapp_linear, 7);
        sViewsWithIds.put(R.id.whatsapp_img, 8);
        sViewsWithIds.put(R.id.others_linear, 9);
        sViewsWithIds.put(R.id.others_img, 10);
        sViewsWithIds.put(R.id.txt_cancel, 11);
    }
    /**
     * Starts at -1 so everything reads dirty until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ShareOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus eleven ids; sms_img, for example, lands in slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShareOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, so slot 6 (email_img) comes first and the
        // root from slot 0 sits sixth.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
        );
        // rootLayout is inherited from the superclass, so this relies on the superclass
        // constructor having already stored it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Held under the lock so a concurrent executeBindings cannot undo the invalidation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only marks the binding clean.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers this layout takes no variables.
        return false;
    }
}
