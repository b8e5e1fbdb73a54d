/*
 * Binds a layout holding a title text view and a RecyclerView. The public constructor has
 * mapBindings collect three views: the ConstraintLayout root goes in slot 0, and slots 1 and 2 are
 * found by the ids in viewIds. The private constructor then passes them on and marks the binding
 * dirty. No variables or observable fields are bound, so a rebind pass only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class GolfTitleBinding extends RecyclerTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here index the array that mapBindings returns; the private constructor
        // reads bindings[1] as the title and bindings[2] as the list.
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.rvGolfT, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public GolfTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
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

    private GolfTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
        );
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
