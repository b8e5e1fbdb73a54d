/*
 * Binds a booking row of six views under a ConstraintLayout to the fields of ImageHeaderBinding.
 * The public constructor collects the views into a seven-slot array. The private one hands slots 1
 * to 6 to the superclass, keeps slot 0 as the root and marks the binding dirty. There are no
 * variables or observed fields, so a rebind only clears mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings resets it to zero, each under the instance lock.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class BookingItemBinding extends ImageHeaderBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id is paired with the array slot its view lands in; slot 0 is kept for the root, so
        // six ids need seven slots.
        viewIdMap.put(R.id.item_thumbnail, 1);
        viewIdMap.put(R.id.status_text, 2);
        viewIdMap.put(R.id.booking_text, 3);
        viewIdMap.put(R.id.head_text, 4);
        viewIdMap.put(R.id.date_text, 5);
        viewIdMap.put(R.id.price_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because Java requires the superclass
        // constructor to come first, and that constructor already needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the superclass's parameter order, not slot order: booking_text
        // from slot 3 is the first view argument and status_text from slot 2 the last. A view of
        // another type at any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run once super(...) returned, so this 0x1 overwrites the
        // all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Nothing is bound, so this only marks the bindings done; hasPendingBindings returns
            // false from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }
}
