/*
 * Wraps item_player_type_member. mapBindings yields the LinearLayout root, a label text and a
 * content LinearLayout. The constructor passes the label and content layout to TextListBinding,
 * then clears the root's plain tag, attaches the binding to the root and requests a bind. Nothing
 * is bound from data, so executeBindings only resets the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * item_player_type_member: a player type label and its row. No bound expressions.
 */
public class ItemPlayerTypeMemberBinding extends TextListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // label_text fills slot 1, cast to RPTextView, and content_layout fills slot 2, cast to
        // LinearLayout. A view of another type under either id throws ClassCastException in the
        // constructor.
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemPlayerTypeMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPlayerTypeMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields passed here, there are no fields for onFieldChange to handle.
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (android.widget.LinearLayout) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
