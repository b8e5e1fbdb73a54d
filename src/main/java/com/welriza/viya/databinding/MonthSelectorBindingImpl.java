/*
 * Binds a month selector item made of a month label and a selector line to its superclass fields,
 * without binding any data. mapBindings fills three slots from the id table, and the private
 * constructor passes slots 1 and 2 to the superclass. dirtyFlags only marks whether invalidateAll
 * has run since the last executeBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class MonthSelectorBindingImpl extends TwoTextBinding {


    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags =-1l;

    static {
        includes=null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.month_text, 1);
        viewsWithIds.put(R.id.selector_line, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags =1l;
        }
        requestRebind();
    }

    public MonthSelectorBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Slot 0 is the root LinearLayout; month_text fills slot 1 and selector_line fills slot 2.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includes, viewsWithIds));
    }

    private MonthSelectorBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (RPTextView)paramArrayOfObject[1], (RPTextView)paramArrayOfObject[2]);
        this.rootLayout = (LinearLayout)paramArrayOfObject[0];
        // Removes the tag mapBindings used to locate the root, so setRootTag can attach the
        // binding.
        this.rootLayout.setTag(null);

        setRootTag(paramView);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // Nothing is bound; executeBindings only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it.
        return true;
    }
}
