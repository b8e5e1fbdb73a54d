/*
 * Binds an order summary row of seven text views. mapBindings finds them by id in slots 1 to 7,
 * with the root ConstraintLayout in slot 0. The constructor passes the text views to
 * QuadTextBinding and keeps the root itself. No variable or observed field reaches a view, so the
 * rebind started by invalidateAll only clears the dirty flag, and setVariable accepts any id while
 * storing nothing.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class OrderSummaryBinding2 extends QuadTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root of the row from slot 0. This class holds it because it is not passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Seven ids plus the root slot make the array size 8.
        sViewsWithIds.put(R.id.couponTittleTxt, 1);
        sViewsWithIds.put(R.id.quantityTxt, 2);
        sViewsWithIds.put(R.id.quantityValue, 3);
        sViewsWithIds.put(R.id.unitPriceTxt, 4);
        sViewsWithIds.put(R.id.unitPriceValue, 5);
        sViewsWithIds.put(R.id.priceTxt, 6);
        sViewsWithIds.put(R.id.priceValue, 7);
    }

    public OrderSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed are coupon title (1), price label (6), price value (7), quantity label
        // (2), quantity value (3), unit price label (4) and unit price value (5).
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
        );
        // The root is cast from slot 0 and untagged here, after the superclass constructor has
        // received the seven text views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
