/*
 * Binds a chip view made of a container, a title text and a check image. mapBindings finds the
 * root and three views by id, and the private constructor passes them to the superclass in its
 * parameter order, then schedules a first pass. No data flows into the views from here; they are
 * only exposed as fields.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * This class has no variables and no observed objects. onFieldChange always returns false and executeBindings() only clears
 * the flags, so the single dirty bit only records whether a pass has run since invalidateAll().
 */
public class ChipBinding extends ImageRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // The three ids take slots 1 to 3 after the root in slot 0, so the array size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_layout, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.checkImage, 3);
    }

    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    public ChipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 3, the check image, is the first argument because of the
        // superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[1], (RPTextView) bindings[2]);
        // All bits are set until invalidateAll() below replaces them with 1.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // The root is held here, not by the superclass, and its tag is cleared.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit so hasPendingBindings() reports true until the next
                // pass.
                mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
