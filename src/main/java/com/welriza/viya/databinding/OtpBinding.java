/*
 * Wraps a PIN entry layout: a ConstraintLayout root, a LinearLayout container and five RPEditText
 * fields, all passed to FiveInputBinding. mapBindings fills a seven-slot array in which slot 0 is
 * the root and slots 1 to 6 follow the id map below. The binding observes nothing and binds no
 * values. Its only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.wasl.viya.app.R;

public class OtpBinding extends FiveInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_view, 1);
        sViewsWithIds.put(R.id.pin_first_edittext, 2);
        sViewsWithIds.put(R.id.pin_second_edittext, 3);
        sViewsWithIds.put(R.id.pin_third_edittext, 4);
        sViewsWithIds.put(R.id.pin_forth_edittext, 5);
        sViewsWithIds.put(R.id.pin_hidden_edittext, 6);
    }

    public OtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. After the container
        // (slot 1) and the root (slot 0) come slot 2 (pin_first_edittext), slot 5
        // (pin_forth_edittext), slot 6 (pin_hidden_edittext), slot 3 and slot 4. Reordering either
        // side would hand the wrong field to a parameter.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RPEditText) bindings[2]
                , (RPEditText) bindings[5]
                , (RPEditText) bindings[6]
                , (RPEditText) bindings[3]
                , (RPEditText) bindings[4]
        );
        // this.root is the superclass field holding slot 0, not the constructor's View parameter.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
