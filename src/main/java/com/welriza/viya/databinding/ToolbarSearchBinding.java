/*
 * Binds a toolbar layout, made of a back icon, a search area, a title, two more icons and a clear
 * text, to the fields of ThreeImageBinding. The constructors map the views into a seven-slot
 * array, hand slots 1 to 6 to the superclass in its own order, keep slot 0 as the Toolbar root and
 * mark the binding dirty. With no variables, executeBindings only clears mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ToolbarSearchBinding extends ThreeImageBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids are paired with slots 1 to 6; slot 0 is the Toolbar root.
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.clSearch, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.ivNotification, 4);
        viewIdMap.put(R.id.ivCart, 5);
        viewIdMap.put(R.id.clearAll, 6);
    }
    // views
    @NonNull
    private final Toolbar toolbar;

    public ToolbarSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside this(...) because the superclass constructor must come first and
        // already needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private ToolbarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go over in the superclass's order: clSearch from slot 2 first, then clearAll from
        // 6, ivBack from 1, ivCart from 5, ivNotification from 4 and tvTitle from 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            );
        // Slot 0 must hold a Toolbar, or the cast throws ClassCastException.
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings only tests for non-zero, so using 0x2 rather than 0x1 does
                // not change its answer.
                mDirtyFlags = 0x2L;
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
