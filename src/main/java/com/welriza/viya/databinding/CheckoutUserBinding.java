/*
 * Concrete binding, with no variables or expressions, for a LinearLayout holding a name text and
 * two buttons. The constructor maps four views by slot, hands the three children to
 * ButtonPairBinding and calls invalidateAll, which raises the dirty flag and requests a rebind.
 * The scheduled executeBindings only clears that flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CheckoutUserBinding extends ButtonPairBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public CheckoutUserBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 4 slots: slot 0 is the root and slots 1 to 3 come from sViewsWithIds. Because
        // includes is null, no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private CheckoutUserBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are passed as 3, 2, 1 (accept, reject, name text), so this order must line up with
        // ButtonPairBinding's parameter order.
        super(bindingComponent, view, 0, (RPButton) objects[3], (RPButton) objects[2], (RPTextView) objects[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 set in the constructor with a single pending bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() clears the flag raised by invalidateAll().
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.checkout_shared_user_name_text, 1);
        sViewsWithIds.put(R.id.btnReject, 2);
        sViewsWithIds.put(R.id.btnAccept, 3);
    }
}
