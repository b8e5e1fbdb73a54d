/*
 * Binds a credit card layout of three views. The constructor maps the view tree into an array and
 * hands the image view, the root ConstraintLayout and the text view to the ImageCardBinding
 * constructor. It then clears the inherited view's tag, records itself on the root and calls
 * invalidateAll. Binding state is one dirty-flag word: invalidateAll sets it non-zero and requests
 * a rebind, hasPendingBindings reports it, and executeBindings only clears it, because no variable
 * or observed field feeds any view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class CreditCardBinding extends ImageCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot table for mapBindings. Slot 0 is left for the root, so these two ids fill slots 1
        // and 2, and the array size passed below is 3.
        sViewsWithIds.put(R.id.card_icon, 1);
        sViewsWithIds.put(R.id.txt_credit_card, 2);
    }

    public CreditCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs, so 2
            // becomes 0 after the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a caller trying to set a layout variable learns that this
        // binding takes none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset and no view is written, so a rebind leaves the views as they
            // were inflated.
            this.mDirtyFlags = 0L;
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

    /**
     * Starts at -1, with all bits set. The initializer runs as soon as the superclass constructor
     * returns, and invalidateAll in the constructor body then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    private CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot order from sViewsWithIds: slot 1 is card_icon, slot 2 is
        // txt_credit_card and slot 0 is the root. A slot holding a view of another type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
        );
        // dotsGenral is inherited, so it can be used only after the superclass constructor has
        // returned.
        this.dotsGenral.setTag(null);
        // Records this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

}
