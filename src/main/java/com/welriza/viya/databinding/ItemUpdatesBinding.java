/*
 * Wraps item_updates, a LinearLayout root with an image and two text views. The constructor passes
 * them to UpdatesItemBinding as the image, then text_store_address, then text_store_name. It also
 * clears the root's plain tag, registers the binding on the root and calls invalidateAll to
 * schedule a bind. Nothing is data-bound: executeBindings only resets the dirty flag.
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
 * item_updates: a news item's image, title and text. No bound expressions.
 */
public class ItemUpdatesBinding extends UpdatesItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The superclass receives slot 2 (text_store_address) before slot 3 (text_store_name), so
        // the argument order follows these numbers, not the id names.
        sViewsWithIds.put(R.id.store_image, 1);
        sViewsWithIds.put(R.id.text_store_address, 2);
        sViewsWithIds.put(R.id.text_store_name, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemUpdatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the image at 1 and the two texts at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUpdatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the whole layout dirty; requestRebind then queues the pass that calls
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
