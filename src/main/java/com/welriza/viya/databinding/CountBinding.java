/*
 * Concrete binding, with no variables, for a LinearLayout wrapping one count text. The constructor
 * maps two views, gives the text to SingleTextBinding2, then invalidateAll marks a pass as
 * pending. executeBindings only clears that mark, so hasPendingBindings reports true until the
 * requested rebind runs.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CountBinding extends SingleTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public CountBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slot 1 is count_text, the only id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private CountBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (RPTextView) objects[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the tag mapBindings used to locate the root, before setRootTag records this
        // binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding size passed up is 0, so no observed field exists that could mark this
        // binding dirty.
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
        sparseIntArray.put(R.id.count_text, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers true for any id while storing nothing.
        return true;
    }
}
