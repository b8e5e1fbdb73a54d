/*
 * Binds an image, a title text, two RecyclerViews and an error text inside a ConstraintLayout
 * root. mapBindings fills six slots by the ids in viewIds, and the private constructor hands all
 * six, root included, to the superclass, which exposes the root as rootContainer. After that the
 * binding only tracks a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class TermsConditionBinding extends ThumbnailListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.top_rectangle, 1);
        viewIds.put(R.id.tittleTermsCondition, 2);
        viewIds.put(R.id.coupon_recycle, 3);
        viewIds.put(R.id.term_recycle, 4);
        viewIds.put(R.id.text_error, 5);
    }

    private long dirtyFlags = -1;

    public TermsConditionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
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

    private TermsConditionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass order puts slot 3 (coupon_recycle) first, the root from slot 0 second and
        // slot 4 (term_recycle) third, followed by the error text, the title, and the image from
        // slot 1.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // rootContainer holds slot 0, the root, so this clears the root's plain tag before
        // setRootTag links the binding to it.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
