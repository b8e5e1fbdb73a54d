/*
 * Binds a welcome dialog layout, a ConstraintLayout root holding a LinearLayout with two text
 * views, to the fields of LinearTextBinding. The constructors map the views into a four-slot
 * array, pass all four to the superclass with the root included, then mark the binding dirty. With
 * no variables, executeBindings only clears mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class WelcomeDialogBinding extends LinearTextBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Three ids fill slots 1 to 3; slot 0 is the root, so the array needs four slots.
        viewIdMap.put(R.id.welcome_dialog_parent, 1);
        viewIdMap.put(R.id.welcome_text, 2);
        viewIdMap.put(R.id.welcome_subtext, 3);
    }

    public WelcomeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private WelcomeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 also goes to the superclass here, and welcome_subtext from slot 3
        // comes before welcome_text from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            );
        // rootLayout is not declared in this class; it is the superclass field, read here after
        // super(...) has returned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers have run by now, so this 0x1 replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
