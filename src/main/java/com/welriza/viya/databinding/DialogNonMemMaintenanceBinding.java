/*
 * Binds the non-member maintenance dialog: four views found by id are mapped into slots 1 to 4 and
 * handed to ListBinding. There are no variables or observed fields, so a binding pass only clears
 * the dirty flag.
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
 * dialog_non_mem_maintenance: the non-member maintenance dialog: title, divider and the course list. No bound expressions.
 */
public class DialogNonMemMaintenanceBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root layout, which is why ids start at 1 and mapBindings below is given
        // five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogNonMemMaintenanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogNonMemMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second and sixth ListBinding parameters get null because this layout maps no view
        // for them, so code reaching them through ListBinding must allow null.
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], null, (android.view.View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], null);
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
        // There are no included bindings, so only this binding's own flag counts.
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
