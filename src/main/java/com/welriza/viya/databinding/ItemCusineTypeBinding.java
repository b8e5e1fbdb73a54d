/*
 * Binds a cuisine-type item made of a root LinearLayout in slot 0 and title_text in slot 1, with
 * no includes or observed fields. invalidateAll sets the only dirty bit, 0x1, and executeBindings
 * clears it without updating any view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ItemCusineTypeBinding extends LabelContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id-mapped view takes index 1, after the root at 0, which gives the array size
        // of 2 used in the constructor.
        sViewsWithIds.put(R.id.title_text, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemCusineTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCusineTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field ids, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RPTextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It keeps hasPendingBindings true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
