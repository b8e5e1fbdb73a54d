/*
 * Binds five text views of a purchase row under a LinearLayout root. The public constructor asks
 * mapBindings for six slots, with the root in slot 0 and each text view in the slot that viewIds
 * gives its id. The private constructor passes slots 1 to 5 to the superclass and keeps slot 0 as
 * rootLayout. The dirty flag is the only state: invalidateAll sets it to 1 and executeBindings
 * clears it without writing to any view.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class PurchaseTypeBinding3 extends FiveLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.tv_purchasetype, 1);
        viewIds.put(R.id.tv_amount, 2);
        viewIds.put(R.id.tv_qty, 3);
        viewIds.put(R.id.tv_startDate, 4);
        viewIds.put(R.id.tv_endDate, 5);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public PurchaseTypeBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so a pass started by that
            // request finds it set and clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PurchaseTypeBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 (tv_amount) goes first and slot 5 (tv_endDate) second, following the superclass
        // parameter list rather than the viewIds numbering.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
