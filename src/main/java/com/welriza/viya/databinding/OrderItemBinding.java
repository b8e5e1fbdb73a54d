/*
 * Binds four text views of an order line under a ConstraintLayout root. mapBindings returns five
 * slots; the private constructor casts slots 1 to 4 for the superclass and keeps slot 0 itself as
 * rootLayout. invalidateAll marks one dirty bit and asks for a rebind, and executeBindings only
 * clears it, since no variable or observable field is bound.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class OrderItemBinding extends QuadTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.txt_item_name, 1);
        viewIds.put(R.id.txt_item_qty, 2);
        viewIds.put(R.id.txt_unit_Price, 3);
        viewIds.put(R.id.txt_player_aed, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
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

    private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order is the superclass parameter order, slots 1, 2, 4, 3, so the view found by
        // txt_player_aed is passed before txt_unit_Price.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
        );
        // The root is kept here because the superclass takes only the four text views; its plain
        // tag is cleared before setRootTag stores this binding on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
