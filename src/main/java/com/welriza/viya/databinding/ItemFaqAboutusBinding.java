/*
 * Wraps the inflated item_faq_aboutus row. The constructor has mapBindings gather the root and the
 * two id-mapped views into an array, hands the arrow and text views to IconTextBinding, stores the
 * binding on the root and requests a first bind. The layout has no variables or observed fields,
 * so the dirty flag only moves between being set by invalidateAll and being cleared by
 * executeBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.wasl.viya.app.R;
import com.welriza.viya.core.uiwidget.RPTextView;

/** Binding for item_faq_aboutus: one row with an arrow icon and the title text. */
public class ItemFaqAboutusBinding extends IconTextBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_arrow, 1);
        sViewsWithIds.put(R.id.text_item, 2);
    }

    @NonNull
    public final RPTextView textItem;
    private long mDirtyFlags = -1L;

    public ItemFaqAboutusBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus two mapped views. It must exceed the largest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemFaqAboutusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RPTextView) bindings[2]);
        this.textItem = (RPTextView) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
